/*
 * Opens files from the app's asset store as input streams, through the Context given to the
 * constructor.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamOpener
        implements StreamOpener {
    private final Context context;

    public AssetStreamOpener(Context context) {
        this.context = context;
    }

    @Override
    public final InputStream open(String asset) throws IOException {
        // A missing asset surfaces as IOException; the caller must close the stream.
        return context.getAssets().open(asset);
    }
}
