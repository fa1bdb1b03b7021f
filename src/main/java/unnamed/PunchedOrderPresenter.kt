package unnamed

/**
 * Presenter contract of PunchedOrderActivity; the activity only holds it.
 */
interface PunchedOrderPresenter
