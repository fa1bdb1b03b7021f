/*
 * Chains two type mappers so that the first is applied and the second then works on its output.
 * Annotation and top-level type steps run first then second, field lookup asks the first and falls
 * back to the second, and each captured-type check is true if either mapper reports it. A
 * composite is only built when both sides are non-empty, so it always reports itself as non-empty.
 */
package unnamed

class CompositeTypeMapper private constructor(
    private val first: TypeMapper,
    private val second: TypeMapper
) : TypeMapper() {
    override fun substituteAnnotations(annotations: Annotations): Annotations {
        return second.substituteAnnotations(
            first.substituteAnnotations(annotations)
        )
    }

    override fun get(key: BaseOptions): TypedField? {
        return first[key] ?: second[key]
    }

    override fun prepareTopLevelType(topLevelType: BaseOptions, position: Variance): BaseOptions {
        return second.prepareTopLevelType(
            first.prepareTopLevelType(topLevelType, position),
            position
        )
    }

    override fun hasCapturedTypes(): Boolean {
        return first.hasCapturedTypes() || second.hasCapturedTypes()
    }

    override fun hasContravariantCapturedTypes(): Boolean {
        return first.hasContravariantCapturedTypes() || second.hasContravariantCapturedTypes()
    }

    override fun isEmpty(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun combine(first: TypeMapper, second: TypeMapper): TypeMapper {
            // Skipping an empty side avoids a needless wrapper; for example, combine(empty, m)
            // returns m itself.
            if (first.isEmpty()) return second
            if (second.isEmpty()) return first

            return CompositeTypeMapper(first, second)
        }
    }
}
