/*
 * An ExceptionMapper whose subclasses must test an ApiClient2 and supply its Feature array.
 */
package unnamed;

public abstract class ItemFilter extends ExceptionMapper {
    public ItemFilter(int value) {
        super(value);
    }

    public abstract boolean matches(ApiClient2 apiClient);

    public abstract Feature[] getItems(ApiClient2 apiClient);
}
