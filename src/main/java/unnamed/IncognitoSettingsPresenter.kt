package unnamed

import javax.inject.Inject

/**
 * Presenter of the incognito settings page, the LifecycleCallbacks that IncognitoSettingsFragment holds: its
 * create-order rows hand their taps to it (pickup row -> onStop, deliver row -> onStart). The app's code names no
 * work for those taps, so they change nothing.
 */
class IncognitoSettingsPresenter @Inject constructor() : LifecycleCallbacks {
    override fun onStart() {}

    override fun onStop() {}
}
