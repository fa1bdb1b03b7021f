/*
 * Turns three boolean flags into one modality: sealed wins over abstract, abstract over open, and
 * no flag set gives FINAL.
 */
package unnamed

enum class Modality {
    FINAL, SEALED, OPEN, ABSTRACT;

    companion object {
        fun fromFlags(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean) = when {
            isSealed -> Modality.SEALED
            isAbstract -> Modality.ABSTRACT
            isOpen -> Modality.OPEN
            else -> Modality.FINAL
        }
    }
}
