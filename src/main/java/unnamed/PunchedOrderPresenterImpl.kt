package unnamed

import javax.inject.Inject

/**
 * PunchedOrderActivity's presenter: the activity only hosts the two order tabs and calls nothing
 * on it (each tab has its own PunchedOrderPresentation).
 */
class PunchedOrderPresenterImpl @Inject constructor() : PunchedOrderPresenter {

    /** Messages for the punched-order screen are logged; nothing on the screen shows them. */
    override fun onMessage(message: String) {
        Logger5.debug("PunchedOrderPresenter", message)
    }
}
