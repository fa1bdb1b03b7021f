/*
 * Keeps a message's info string, object array and default instance, and decodes an integer flags
 * value from the start of the info string. getSyntax and isSecondFlagSet each read one bit of
 * those flags.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfo {
    private final String info;
    private final Object[] objects;
    private final int flags;
    private final MessageLite defaultInstance;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are encoded as a variable-length sequence of 13-bit chunks
        char c = info.charAt(0);
        if (c < '\ud800') {
            this.flags = c;
        } else {
            int result = c & 8191;
            int shift = 13;
            int index = 1;

            char currentChar;
            while ((currentChar = info.charAt(index++)) >= '\ud800') {
                result |= (currentChar & 8191) << shift;
                shift += 13;
            }

            this.flags = result | currentChar << shift;
        }

    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override
    public final boolean isSecondFlagSet() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final MessageLite getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final int getSyntax() {
        // Bit 0 set yields 1, clear yields 2, so flags 3 gives syntax 1 with the second flag also
        // set.
        return (this.flags & 1) == 1 ? 1 : 2;
    }
}
