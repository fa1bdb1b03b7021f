/*
 * Every override except H ends in fail, which throws ex2 and returns Nothing, so it can fill any
 * declared return type; H returns null instead.
 */
package unnamed

object UnsupportedKotlinReflection : qu2() {

    override fun F(): Collection<di0> = fail()

    override fun g(): Class<*> = fail()

    override fun G(name: uk3): Collection<gr1> = fail()

    override fun K(name: uk3): Collection<wb4> = fail()

    override fun H(index: Int): wb4? = null

    fun fail(): Nothing {
        throw ex2("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }
}
