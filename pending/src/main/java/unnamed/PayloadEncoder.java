/*
 * Encoder interface that fixes the context type to DataEncoderContext for any payload type.
 */
package unnamed;

public interface PayloadEncoder<T> extends GenericEncoder<T, DataEncoderContext> {}
