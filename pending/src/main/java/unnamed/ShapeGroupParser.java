/*
 * Reads one shape-group object from a Lottie JSON stream, keeping the name, index and transform
 * and skipping every other key.
 */
package unnamed;

import android.util.JsonReader;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

public class ShapeGroupParser {

    public static ShapeGroup parse(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableTransform transform = null;
        String name = null;
        int ind = 0;
        // Reads names until the current object ends but neither opens nor closes it, so the caller
        // handles beginObject and endObject; absent keys leave name null, ind 0 and transform
        // null.
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "ks":
                    transform = AnimatableTransformParser.parse(reader, composition);
                    break;
                case "ind":
                    ind = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }

        }
        return new ShapeGroup(name, ind, transform);
    }

    private ShapeGroupParser() {
    }
}
