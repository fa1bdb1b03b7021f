/*
 * Exposes one shared instance of an rw2 subclass, built with a fixed name and calling f(true) on
 * construction.
 */
package unnamed

class FallbackBuiltIns private constructor() : rw2(t53("FallbackBuiltIns")) {
    init {
        f(true)
    }

    override fun M(): d64.a = d64.a

    companion object {
        @JvmStatic
        val Instance: rw2 = FallbackBuiltIns()
    }
}
