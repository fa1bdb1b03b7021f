/*
 * Type that exposes its source as a BaseOptions value.
 */
package unnamed;

public interface OrderSource extends Sourced {
    BaseOptions getSource();
}
