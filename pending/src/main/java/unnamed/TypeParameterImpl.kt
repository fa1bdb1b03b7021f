/*
 * Describes a type variable whose upper bounds default to a single bound for Any and whose text
 * form comes from the companion's render, which puts "in " or "out ", chosen from the variance
 * that genericDeclaration returns, before the name.
 */
package unnamed

class TypeParameterImpl : TypeVariableInfo {
    private var isReified: Boolean = false
    override val name: String = ""
    private var container: Any? = null
    private var variance: Variance? = null

    @Volatile
    private var bounds: List<TypeDescriptor>? = null

    override val genericDeclaration: Variance?
        get() = variance

    override val upperBounds: List<TypeDescriptor>
        get() {
            // The default bound list is built on the first read and reused on later reads.
            if (bounds == null) {
                bounds = listOfOne(classOf(Any::class.java))
            }
            return bounds!!
        }

    /**
     * Only container and name take part, matching hashCode; variance and bounds are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is TypeParameterImpl && container == other.container && name == other.name
    }

    override fun hashCode(): Int {
        return 31 * (container?.hashCode() ?: 0) + name.hashCode()
    }

    override fun toString(): String {
        return render(this)
    }

    companion object {
        fun render(typeParameter: TypeVariableInfo): String {
            val builder = StringBuilder()

            // Any other value, null included, adds no prefix.
            when (typeParameter.genericDeclaration) {
                Variance.IN -> builder.append("in ")
                Variance.OUT -> builder.append("out ")
                else -> {
                }
            }

            builder.append(typeParameter.name)

            return builder.toString()
        }
    }
}
