/*
 * Message type holding two doubles, x and y, plus a bit field, built on base class l. One default
 * instance is created at class load and passed to l.x. E answers the base class's numbered
 * selector calls, and both static getters return that shared default instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l;

public final class PointMessage extends l
        implements MessageLite3 {
    private static final PointMessage defaultInstance;

    static {
        PointMessage pointMessage;
        defaultInstance = pointMessage = new PointMessage();
        l.x(PointMessage.class, pointMessage);
    }

    private int bitField0;
    private double x;
    private double y;
    /**
     * Starts at 2, a value distinct from the 0 and 1 that E writes.
     */
    private byte memoizedIsInitialized = 2;

    private PointMessage() {
    }

    @Override
    public final Object E(int methodToInvoke, Object arg0, Object arg1) {
        // Selectors start at 1: 1 returns the stored state, 3 the result of l.r on the default, 4
        // a new instance, 5 a builder, 6 the default. Any other value, 2 included, stores 1 or 0
        // for whether arg0 is non-null and returns null.
        switch (methodToInvoke - 1) {
            case 0 -> {
                return this.memoizedIsInitialized;
            }
            case 2 -> {
                return l.r(PointMessage.defaultInstance, "", new Object[]{"", "", ""});
            }
            case 3 -> {
                return new PointMessage();
            }
            case 4 -> {
                return new PointMessageBuilder(null);
            }
            case 5 -> {
                return PointMessage.defaultInstance;
            }
            default -> {
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            }
        }
    }

    public static PointMessage getDefaultInstance() {
        return PointMessage.defaultInstance;
    }

    public final double getX() {
        return this.x;
    }

    public static PointMessage getDefaultInstanceForType() {
        return PointMessage.defaultInstance;
    }

    public final double getY() {
        return this.y;
    }
}
