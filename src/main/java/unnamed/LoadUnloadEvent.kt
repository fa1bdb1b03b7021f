package unnamed

/**
 * A load/unload screen request with no payload: the refresh and reload events LoadUnloadPresenter
 * sends to LoadUnloadActivity.
 */
class LoadUnloadEvent
