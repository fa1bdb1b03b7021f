package unnamed;

import android.content.Context;

public class ContextServiceFactory {
    /**
     * Each call builds a new launcher. Using the application context keeps the caller's
     * short-lived context from being retained.
     */
    public static RequestLauncher create(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Prefer the application context, falling back to the given one.
        Context targetContext = applicationContext != null ? applicationContext : context;
        return new ContextRequestLauncher(new ContextRequestClient(targetContext));
    }

    private ContextServiceFactory() {
    }
}
