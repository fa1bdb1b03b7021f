package unnamed;

import android.content.Context;

/**
 * Reads an entry-point interface off the component of the given holder (the application, an activity …).
 */
public final class EntryPoints {
    private EntryPoints() {}

    public static <T> T get(Object component, Class<T> entryPoint) {
        if (component instanceof Context && !(component instanceof AppComponentProvider)) {
            component = ((Context) component).getApplicationContext();
        }
        if (component instanceof AppComponentProvider) {
            component = ((AppComponentProvider) component).generatedComponent();
        }
        return entryPoint.cast(component);
    }
}
