package unnamed

/**
 * Job attached to a parent that reports whether every parent up its chain handles exceptions.
 */
public open class ExceptionHandlingNode(parent: Job2?) : JobNode(true), SuspendableMarker {
    override val isRootScope: Boolean get() = true

    /**
     * The node attaches to its parent before the chain walk, which reads the node's parent.
     */
    override val handlesException: Boolean = run {
        attachToParent(parent)
        isExceptionHandlingChain()
    }

    /**
     * Returns false at the first ancestor that is not a ChildHandleNode. Returns true at the first
     * one whose next node handles exceptions.
     */
    fun isExceptionHandlingChain(): Boolean {
        var handlerChildNode = parent as? ChildHandleNode ?: return false
        while (!handlerChildNode.next.handlesException) {
            handlerChildNode = handlerChildNode.next.parent as? ChildHandleNode ?: return false
        }
        return true
    }
}
