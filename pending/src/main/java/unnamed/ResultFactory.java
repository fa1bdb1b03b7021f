/*
 * Builds a Result from an it0 source and a boolean named isNotError.
 */
package unnamed;

public interface ResultFactory<R> {
    Result<R> create(it0 dataSource, boolean isNotError);
}
