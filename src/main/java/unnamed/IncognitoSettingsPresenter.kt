package unnamed

/**
 * Presenter of the incognito settings page: the create-order rows hand their taps to it
 * (pickup row -> onStop, deliver row -> onStart).
 */
interface IncognitoSettingsPresenter {
    fun onStart()
    fun onStop()
}
