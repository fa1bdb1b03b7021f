package unnamed

class LazyScopeHolder @JvmOverloads constructor(
    storageManager: sa5 = t53.b,
    getScope: () -> wd3
) : a2() {

    // The scope is computed on first access; a wrapped scope is unwrapped to its actual scope
    private val lazyScope: ro3<wd3> = storageManager.i {
        val scope = getScope()
        // Unwrapping means calls reach the inner scope directly rather than through another a2
        // layer.
        if (scope is a2) scope.h() else scope
    }

    /**
     * Delegates every call to the value held in lazyScope.
     */
    override fun i(): wd3 = lazyScope.g()
}
