package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public abstract class LogResponse {
  private static final String LOG_TAG = "LogResponseInternal";

  /**
   * Static factory for a response with the given wait time.
   */
  public static LogResponse create(long durationInMillis) {
    return new NextWaitResponse(durationInMillis);
  }

  /**
   * Parses the response, reading the nextRequestWaitMillis field as a number or numeric string.
   *
   * @param reader The reader to read the object from.
   * @throws IOException if there is a parse error or the field is missing.
   */
  public static LogResponse parse(Reader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String key = jsonReader.nextName();
        if (key.equals("nextRequestWaitMillis")) {
          // The wait is accepted as a JSON number or a quoted string such as "5000"; non-numeric
          // text throws NumberFormatException.
          if (jsonReader.peek() == JsonToken.STRING) {
            // Returns at the first nextRequestWaitMillis, so later fields are never read.
            return create(Long.parseLong(jsonReader.nextString()));
          }
          return create(jsonReader.nextLong());
        }
        // In case a new name was added. We just ignore it.
        jsonReader.skipValue();
      }
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      // Closing the JsonReader also closes the Reader passed in.
      jsonReader.close();
    }
  }

  /**
   * @return the nextRequestWaitMillis
   */
  public abstract long getNextRequestWaitMillis();
}
