package unnamed

/**
 * This subclass overrides no callbacks and only gives the right image slot its own type.
 */
class RightImageLoadingListener : SimpleImageLoadingListener()
