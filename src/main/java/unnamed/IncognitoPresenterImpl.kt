package unnamed

import javax.inject.Inject

/**
 * The incognito screen's presenter as IncognitoModule binds it. The screen calls nothing on it.
 */
class IncognitoPresenterImpl @Inject constructor() : IncognitoPresenter
