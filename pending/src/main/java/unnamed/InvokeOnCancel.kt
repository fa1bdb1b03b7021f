/*
 * Adapts a cause-taking handler into a BaseModel cancellation callback, so both onCancellation and
 * invoke forward the throwable to the handler.
 */
package unnamed

class InvokeOnCancel(private val handler: Function1<@ParameterName(name = "cause") Throwable, Unit>) : BaseModel() {

	override fun onCancellation(e: Throwable) {
		handler.invoke(e)
	}

	override fun invoke(p1: Any?): Any {
		// A non-Throwable argument fails this cast with ClassCastException.
		onCancellation(p1 as Throwable)
		return Unit
	}

	override fun toString(): String {
		return "InvokeOnCancel[${handler.simpleClassName}@${identityHexAddress()}]"
	}
}
