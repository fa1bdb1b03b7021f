package unnamed

/**
 * What ConsentFormDetailsPresenter posts: a result, or a message to show.
 */
data class ConsentFormDetailsState(val result: ConsentFormDetailsResult? = null, val message: String? = null)
