/*
 * Builds a Flow by wrapping a suspending collector block in a BlockFlow.
 */
package unnamed

import kotlin.coroutines.Continuation

object FlowBuilders {

	@JvmStatic
	fun <T> flow(block: Function2<in FlowCollector<in T>, in Continuation<Unit>, Any?>): Flow<T> {
		return BlockFlow(block)
	}
}
