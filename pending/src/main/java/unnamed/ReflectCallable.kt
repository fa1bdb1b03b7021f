package unnamed

/**
 * Represents an entity that can be called with arguments.
 */
public interface ReflectCallable<out R> : ReflectElement {
    /**
     * The name of this callable.
     */
    public val name: String

    /**
     * The parameters required for a call of this callable.
     */
    public val parameters: List<ReflectParameter>

    /**
     * The return type of this callable.
     */
    public val returnType: ReflectType

    /**
     * Calls this callable with the specified arguments.
     */
    public fun call(vararg args: Any?): R

    /**
     * Calls this callable with the arguments mapped to its parameters.
     */
    public fun callBy(args: Map<ReflectParameter, Any?>): R
}
