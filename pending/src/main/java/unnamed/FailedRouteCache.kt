/*
 * Keeps a set of routes marked as failed, with add, remove and lookup all synchronized on the
 * cache instance so threads can share it.
 */
package unnamed

class FailedRouteCache {

    private val failedRoutes: MutableSet<Route2> = linkedSetOf()

    @Synchronized
    fun removeFailedRoute(route: Route2) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun addFailedRoute(failedRoute: Route2) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isRouteFailed(route: Route2): Boolean {
        return failedRoutes.contains(route)
    }
}
