/*
 * Read-only byte sequence giving its length and the byte at an offset.
 */
package unnamed;

public interface ByteSequence {
  int size();

  byte byteAt(int offset);
}
