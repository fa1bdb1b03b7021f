/*
 * Presenter built by constructor injection, with view filled by field injection; its init block
 * only writes debug logs tagged with the class's simple name.
 */
package unnamed

import javax.inject.Inject

class CommentPresenter2 @Inject
constructor() : CommentPresenter {

    /* The CommentView associated with the Presenter */
    @Inject
    @JvmField
    var view: ViewDependency? = null

    init {
        Logger3.debug(TAG, "Initializing CommentPresenter View")
        Logger3.debug(TAG, if (view == null) "CommentView is null" else "CommentView is initialized")
    }

    companion object {
        private val TAG = CommentPresenter2::class.java.simpleName
    }
}
