package unnamed

/**
 * Presenter contract of PunchedOrderActivity; the activity only holds it. PunchedOrderModule2 binds it as
 * the MessageListener.
 */
interface PunchedOrderPresenter : MessageListener
