/*
 * Builds a ShapeGroup from the current JSON object of a Lottie animation by reading its name and
 * its list of child content models and ignoring every other key. The reader must already be inside
 * the object, because this method neither opens nor closes it.
 */
package unnamed;

import android.util.JsonReader;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser2 {

    private ShapeGroupParser2() {
    }

    public static ShapeGroup parse(JsonReader reader, LottieComposition composition) throws IOException {
        String nm = null;
        List<ContentModel> items = new ArrayList<>();

        while(reader.hasNext()) {
            String key = reader.nextName();
            switch(key) {
                // ContentModelParser parses each array element, and null results are dropped, so
                // the list can be shorter than the array.
                case "it":
                    reader.beginArray();

                    while(reader.hasNext()) {
                        ContentModel item = ContentModelParser.parse(reader, composition);
                        if(item != null) {
                            items.add(item);
                        }
                    }

                    reader.endArray();
                    break;
                case "nm":
                    nm = reader.nextString();
                    break;
                // Unknown values must be skipped so that the reader lands on the next name.
                default:
                    reader.skipValue();
                    break;
            }
        }

        // A missing "nm" leaves the name null, and a missing "it" gives an empty list.
        return new ShapeGroup(nm, items);
    }
}
