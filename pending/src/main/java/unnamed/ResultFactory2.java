/*
 * Declares a conversion from a Context2 into a caller-chosen type T.
 */
package unnamed;

public interface ResultFactory2<T> {
    T transform(Context2 result);
}
