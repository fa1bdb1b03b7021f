/*
 * A stateless singleton that reads a JSON value as a PointF by delegating to JsonUtils.jsonToPoint
 * with the given scale.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

public class PointValueReader implements JsonValueReader<PointF> {
  public static final PointValueReader INSTANCE = new PointValueReader();

  private PointValueReader() {}

  @Override
  public PointF read(JsonReader reader, float scale) throws IOException {
    return JsonUtils.jsonToPoint(reader, scale);
  }
}
