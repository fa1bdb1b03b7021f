/*
 * Describes one callable parameter: its position, name, type, kind, and whether it is optional or
 * vararg.
 */
package unnamed

/**
 * Represents a parameter of a callable.
 */
interface Parameter : Annotatable {
    val isOptional: Boolean

    val isVararg: Boolean

    val name: String?

    val index: Int

    val type: ReflectType2

    val kind: ParameterKind

    enum class ParameterKind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE,
    }
}
