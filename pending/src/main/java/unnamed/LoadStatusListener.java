/*
 * Callbacks for an image load: one receives the failure, the other the loaded resource and its
 * source.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface LoadStatusListener<R> {
    boolean handleLoadFailed(GlideException e, Object obj, ImageTarget<R> imageTarget, boolean flag);

    boolean handleResourceReady(R resource, Object obj, ImageTarget<R> imageTarget, ImageDataSource dataSource, boolean flag);
}
