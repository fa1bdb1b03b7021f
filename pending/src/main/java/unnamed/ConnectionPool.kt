/*
 * Wraps a ConnectionPoolDelegate built on PoolRunner.INSTANCE. The no-argument constructor passes
 * 5 idle connections and a 5-minute keep-alive.
 */
package unnamed

import java.util.concurrent.TimeUnit

class ConnectionPool(val delegate: ConnectionPoolDelegate) {

	constructor() : this(5, 5L, TimeUnit.MINUTES)

	constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) : this(ConnectionPoolDelegate(PoolRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit))
}
