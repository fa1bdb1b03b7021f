package unnamed

/**
 * Returns its single argument.
 */
object IdentityFunction : UnaryFunction<Any?, Any?> {
    /**
     * One shared instance that is cast to whatever element type is needed.
     */
    override fun invoke(value: Any?) = value
}
