/*
 * Adds nothing to SimpleImageLoadingListener; renderImages passes it for left-slot images.
 */
package unnamed

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

class LeftImageLoadingListener : SimpleImageLoadingListener()
