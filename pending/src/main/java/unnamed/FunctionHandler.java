/*
 * Callback contract taking a string and a map of named values, returning any object.
 */
package unnamed;

import java.util.Map;

public interface FunctionHandler {
    Object invoke(String str, Map<String, Object> map);
}
