package unnamed

/**
 * One update of the add-crate screen: the form to render and/or a message to show.
 */
data class AddCrateResult(
    val formResult: AddCrateForm? = null,
    val message: String? = null
)
