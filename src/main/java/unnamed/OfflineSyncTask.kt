package unnamed

/**
 * The name OdometerPresenter uses for TripIdRefresher (same arguments, with progress callbacks).
 */
typealias OfflineSyncTask = TripIdRefresher
