/*
 * Receives each stage of a load: a placeholder when it starts, the resource with a transition, or
 * an error drawable. It reports its size through SizeReadyCallback and holds its Request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Target that a loaded resource is delivered to.
 */
public interface ImageTarget<R> extends LifecycleListener {

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable errorDrawable);

    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(Request request);

    Request getRequest();
}
