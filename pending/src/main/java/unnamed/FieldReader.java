/*
 * Reads one JSON object's fields into a NamedMode, taking the name from key nm and the mode from
 * the integer under mm.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class FieldReader {

    public static NamedMode read(JsonReader reader) throws IOException {

        String name = null;
        NamedMode.Mode type = null;

        // The caller must already have entered the object; unknown keys are skipped, and absent
        // keys leave name or type null.
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "mm":
                    type = NamedMode.Mode.forId(reader.nextInt());
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new NamedMode(name, type);
    }

    private FieldReader() {
    }
}
