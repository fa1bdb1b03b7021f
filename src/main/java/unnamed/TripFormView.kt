package unnamed

/**
 * The trip form screen as its presenter sees it; TripFormActivity implements it. The app's code
 * calls none of its members, so it declares none.
 */
interface TripFormView
