/*
 * Builds an HTTP request from a Uri and app context whose method is always GET.
 */
package unnamed;

import android.net.Uri;

public class UriGetRequest extends HttpRequest {

    public UriGetRequest(final Uri uri, AppContext appContext) {
        super(uri, appContext);
    }

    /**
     * {@inheritDoc}
     *
     * @see unnamed.HttpRequest#getMethod()
     */
    @Override
    public String getMethod() {
        return "GET";
    }
}
