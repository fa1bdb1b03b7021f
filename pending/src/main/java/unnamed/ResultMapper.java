/*
 * Single-method contract that turns a Request into a Response2.
 */
package unnamed;

public interface ResultMapper {
    Response2 map(Request request);
}
