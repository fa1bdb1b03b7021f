package unnamed

/**
 * Returns a debug string for the continuation: its own [toString] for a [DispatchedContinuation],
 * otherwise "toString@hexAddress", falling back to "className@hexAddress" if [toString] fails.
 */
internal fun Continuation<*>.toDebugString(): String = if (this is DispatchedContinuation<*>) {
    this.toString()
} else {
    // The template calls toString, which may throw. getOrElse then falls back to the class name.
    runCatching { "$this@${this.hexAddress}" }.getOrElse { "${this::class.java.name}@${this.hexAddress}" }
}

internal val Any.classSimpleName: String get() = this::class.java.simpleName
/**
 * identityHashCode ignores any overridden hashCode. For example, 255 becomes "ff".
 */
internal val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))
