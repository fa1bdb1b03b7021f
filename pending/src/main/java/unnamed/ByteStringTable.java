/*
 * Holds a fixed two-element array of shared byte string constants.
 */
package unnamed;

public final class ByteStringTable
{
    public static final AbstractByteString[] VALUES = new AbstractByteString[] {
        ByteStrings.FIRST, ByteStrings.SECOND
    };
}
