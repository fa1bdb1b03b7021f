package unnamed

/**
 * Presenter contract of CustomerOrderGeneralDetailsFragment; the fragment only shows the order it
 * is given, so nothing is called on it.
 */
interface CustomerOrderDetailsPresenter
