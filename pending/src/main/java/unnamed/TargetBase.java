/*
 * Abstract image target that only remembers the LoadRequest set on it; every lifecycle and load
 * callback is an empty default for subclasses to override.
 */
package unnamed;

import android.graphics.drawable.Drawable;

@Deprecated
public abstract class TargetBase<Z> implements ImageTarget<Z> {
    /**
     * Null until setRequest is called.
     */
    private LoadRequest request;

    @Override
    public LoadRequest getRequest() {
        return this.request;
    }

    @Override
    public void setRequest(LoadRequest request) {
        this.request = request;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
