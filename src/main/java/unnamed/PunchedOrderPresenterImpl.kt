package unnamed

import javax.inject.Inject

/**
 * PunchedOrderActivity's presenter: the activity only hosts the two order tabs and calls nothing
 * on it (each tab has its own PunchedOrderPresentation).
 */
class PunchedOrderPresenterImpl @Inject constructor() : PunchedOrderPresenter
