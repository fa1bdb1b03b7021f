/*
 * Static entry points that turn a JSON string, character stream or token reader into a JsonElement
 * tree, converting low-level failures into Gson's unchecked exceptions.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public final class JsonParser {

  @Deprecated
  public JsonParser() {
  }

  public static JsonElement parseString(String json) {
    return parseReader(new StringReader(json));
  }

  public static JsonElement parseReader(Reader reader) {
    try {
      JsonTokenReader jsonReader = new JsonTokenReader(reader);
      JsonElement element = parseReader(jsonReader);
      // Trailing content after the first value is rejected, e.g. "{} 1", unless the parsed value
      // is JSON null.
      if (!element.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonSyntaxException("Did not consume the entire document.");
      } else {
        return element;
      }
    } catch (MalformedJsonException e) {
      // MalformedJsonException extends IOException, so it has to be caught before the IOException
      // clause to become a syntax error.
      throw new JsonSyntaxException(e);
    } catch (IOException e) {
      throw new JsonIOException(e);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
  }

  public static JsonElement parseReader(JsonTokenReader reader) {
    boolean lenient = reader.isLenient();
    // Parsing always runs lenient; the caller's setting is restored in finally even when parsing
    // throws.
    reader.setLenient(true);
    JsonElement element;
    try {
      element = JsonElementReader.parse(reader);
    } catch (StackOverflowError e) {
      // Deeply nested or very large input surfaces as JsonParseException instead of an Error.
      throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
    } catch (OutOfMemoryError e) {
      throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
    } finally {
      reader.setLenient(lenient);
    }

    return element;
  }
}
