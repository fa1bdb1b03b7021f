/*
 * Wraps a Java class as a KClassSource whose equality and hash depend only on that class, ignoring
 * moduleName.
 */
package unnamed

internal class ModuleClassReference(override val jClass: Class<*>, private val moduleName: String) : KClassSource {

    override fun equals(other: Any?): Boolean = other is ModuleClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
