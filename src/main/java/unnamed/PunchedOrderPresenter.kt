package unnamed

/**
 * Presenter contract of PunchedOrderActivity; the activity only holds it. PunchedOrderFragmentModule binds it as
 * the MessageListener.
 */
interface PunchedOrderPresenter : MessageListener
