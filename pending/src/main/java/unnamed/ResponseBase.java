/*
 * Empty abstract base typed by a Result3 subtype; it holds no state.
 */
package unnamed;

public abstract class ResponseBase<R extends Result3> {
}
