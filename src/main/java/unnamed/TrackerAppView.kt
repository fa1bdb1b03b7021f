package unnamed

/**
 * The tracker-app tab as a view (TrackerAppFragment implements it; TrackerAppFragmentModule binds it).
 */
interface TrackerAppView
