/*
 * Exposes one shared encoder, built once from EncoderConfig.CONFIG, through the static a method,
 * which turns any instance into bytes.
 */
package unnamed;

public abstract class ByteEncoder {
    private ByteEncoder() {
    }

    private static final InstanceEncoder ENCODER =
            InstanceEncoder.builder()
                    .configure(EncoderConfig.CONFIG)
                    .build();

    public abstract SchemaDescriptor getSchema();

    public static byte[] a(Object instance) {
        return ENCODER.encode(instance);
    }
}
