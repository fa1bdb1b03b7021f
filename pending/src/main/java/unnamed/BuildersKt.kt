package unnamed

/**
 * Starts the [block] in this scope with the given [context] and [start] mode and returns its pending result.
 */
public fun <T> ScopeHandle.createAsync(
    context: ExecutionContext,
    start: StartMode,
    block: BinaryFunction<in ScopeHandle, in ResumeHandle<in T>, out Any?>,
): ValueSource<T> {
    // Only adds receiver syntax. Scope, context, start mode and block go to CoroutineBuilders
    // unchanged.
    return CoroutineBuilders.createAsync(this, context, start, block)
}

/**
 * Variant of [createAsync] where [mask] selects the arguments that take their default values.
 */
public fun ScopeHandle.createAsyncWithDefaults(
    context: ExecutionContext?,
    start: StartMode?,
    block: BinaryFunction<*, *, *>?,
    mask: Int,
    marker: Any?,
): ValueSource<*> {
    // Arguments are nullable so callers can pass null wherever mask asks for a default. marker is
    // passed through untouched.
    return CoroutineBuilders.createAsyncWithDefaults(this, context, start, block, mask, marker)
}

/**
 * Starts the [block] in this scope with the given [context] and [start] mode and returns its job.
 */
public fun ScopeHandle.createLaunch(
    context: ExecutionContext,
    start: StartMode,
    block: BinaryFunction<in ScopeHandle, in ResumeHandle<in UnitResult>, out Any?>,
): Job2 {
    // Unlike createAsync, this returns the job itself, so the block's result is not available to
    // the caller.
    return CoroutineBuilders.createLaunch(this, context, start, block)
}

/**
 * Variant of [createLaunch] where [mask] selects the arguments that take their default values.
 */
public fun ScopeHandle.createLaunchWithDefaults(
    context: ExecutionContext?,
    start: StartMode?,
    block: BinaryFunction<*, *, *>?,
    mask: Int,
    marker: Any?,
): Job2 {
    return CoroutineBuilders.createLaunchWithDefaults(this, context, start, block, mask, marker)
}

/**
 * Runs the [block] with the given [context] and blocks until its result is available.
 */
public fun <T> runBlockingWith(
    context: ExecutionContext,
    block: BinaryFunction<in ScopeHandle, in ResumeHandle<in T>, out Any?>,
): T {
    // The calling thread stays blocked until block completes, and then its result is returned as
    // T.
    return BlockingBuilders.runBlockingWith(context, block)
}

/**
 * Variant of [runBlockingWith] where [mask] selects the arguments that take their default values.
 */
public fun runBlockingWithDefaults(
    context: ExecutionContext?,
    block: BinaryFunction<*, *, *>?,
    mask: Int,
    marker: Any?,
): Any? {
    // The result is untyped because the block is untyped here. Callers must cast it to the
    // expected type.
    return BlockingBuilders.runBlockingWithDefaults(context, block, mask, marker)
}

/**
 * Runs the [block] in the given [context] and hands its result to [continuation].
 */
public fun <T> runWithContext(
    context: ExecutionContext,
    block: BinaryFunction<in ScopeHandle, in ResumeHandle<in T>, out Any?>,
    continuation: ResumeHandle<in T>,
): Any? {
    // Returns Any? rather than T because the result is delivered through continuation, not as a
    // typed return value.
    return CoroutineBuilders.runWithContext(context, block, continuation)
}
