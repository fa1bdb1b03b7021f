/*
 * Singleton mapper that casts each input to byte[], reached through INSTANCE.
 */
package unnamed;

/**
 * Typed cast mapper.
 */
public final class ByteArrayCaster implements Mapper {
  private ByteArrayCaster() {}

  @Override
  public final Object apply(Object object) {
    // Non-byte[] input throws ClassCastException, while null passes through.
    return (byte[]) object;
  }

  public static final ByteArrayCaster INSTANCE = new ByteArrayCaster();
}
