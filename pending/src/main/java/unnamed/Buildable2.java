/*
 * Narrows Buildable's builder() so the builder it returns produces Buildable2 subtypes.
 */
package unnamed;

public interface Buildable2 extends Buildable {
    @Override
    Buildable.Builder<? extends Buildable2> builder();
}
