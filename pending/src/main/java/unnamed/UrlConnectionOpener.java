/*
 * ConnectionFactory that opens the URL's connection and casts it to HttpURLConnection, so a
 * non-HTTP URL throws ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlConnectionOpener implements ConnectionFactory {
    @Override
    public HttpURLConnection openConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
