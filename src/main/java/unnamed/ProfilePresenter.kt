package unnamed

import javax.inject.Inject

/**
 * Presenter of the profile screen. The screen reads the user details itself, so this holds no
 * work of its own.
 */
class ProfilePresenter @Inject constructor()
