/*
 * Creates a Scope of any element type as a ScopeImpl, optionally under a parent Job2.
 */
package unnamed

fun <T> createScope(parent: Job2? = null): Scope<T> {
    return ScopeImpl(parent)
}
