/*
 * Wraps a ParcelRequest passed through Preconditions3.checkNotNull at construction and hands it
 * back unchanged.
 */
package unnamed;

public final class ValueHolder {

    private final ParcelRequest request;

    public ValueHolder(ParcelRequest req) {
        request = Preconditions3.checkNotNull(req);
    }

    public final ParcelRequest getRequest() {
        return this.request;
    }
}
