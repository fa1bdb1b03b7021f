/*
 * Contract for any type that exposes a nullable Result through one getter.
 */
package unnamed

interface ResultSource {
    fun getResult(): Result?
}
