package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

/**
 * Thread that appends one query parameter per map entry to a fixed base URL and logs the resulting
 * string. The RequestConfig argument is not kept.
 */
public final class QueryParamSender extends Thread
{

    public final Map params;

    public QueryParamSender(final RequestConfig requestConfig, final Map map) {
        this.params = map;
    }

    @Override
    public final void run() {
        final Map params = this.params;
        final Uri.Builder appIdsBuilder =
                Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps")
                        .buildUpon();
        // Keys are cast to String and values are cast to String; a non-String value throws
        // ClassCastException on this thread. Parameters follow the map's iteration order.
        for (final String key : (Set<String>) params.keySet()) {
            appIdsBuilder.appendQueryParameter(key, (String)params.get(key));
        }
        final String uri = appIdsBuilder.build().toString();
        Logger.log(uri);
    }
}
