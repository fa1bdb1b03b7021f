/*
 * Reads a value of type V from a JsonReader, using a float argument.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueReader<V> {
    V read(JsonReader jsonReader, float f) throws IOException;
}
