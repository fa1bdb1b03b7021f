/*
 * Turns a map of named values into a string.
 */
package unnamed;

import java.util.Map;

public interface TemplateRenderer {

  String render(Map<String, Object> data);
}
