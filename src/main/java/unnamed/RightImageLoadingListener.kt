/*
 * Adds nothing to SimpleImageLoadingListener; renderImages passes it for right-slot images.
 */
package unnamed

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

class RightImageLoadingListener : SimpleImageLoadingListener()
