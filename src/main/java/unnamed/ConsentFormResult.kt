package unnamed

/**
 * What ConsentFormListPresenter posts to its screen: a message to show, or the list request outcome
 * (the forms with the raw reply, or the empty state).
 */
data class ConsentFormResult(
    val message: String? = null,
    val consentFormRequest: ConsentFormRequest? = null
)
