/*
 * Declares a read-only name, an upper-bound list and a generic declaration for implementers of
 * ReflectType.
 */
package unnamed

interface TypeVariableInfo: ReflectType {
    val name: String
    val upperBounds: List<ReflectType2>
    val genericDeclaration: GenericDeclaration
}
