package unnamed

/**
 * The image stream store under the name that screens inject it by.
 */
interface ImageStreamRepository : ImageStreamStore
