package unnamed

/**
 * The trip form screen as its presenter sees it; TripFormActivity implements it. The first commit
 * calls none of its members, so it declares none.
 */
interface TripFormView
