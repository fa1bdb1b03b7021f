/*
 * Passes a name and request options unchanged to BaseRequest.
 */
package unnamed;

public final class NamedSplitter extends BaseRequest {
    public NamedSplitter(String name, RequestOptions options) {
        super(name, options);
    }
}
