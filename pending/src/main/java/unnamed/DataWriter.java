/*
 * Declares a closeable sink that writes ints, doubles, strings, longs and byte arrays at given
 * offsets.
 */
package unnamed;

import java.io.Closeable;

public interface DataWriter extends Closeable {
    void writeInt(int offset);

    void writeDouble(int offset, double value);

    void writeString(int offset, String value);

    void writeLong(int offset, long value);

    void writeBytes(int offset, byte[] bytes);
}
