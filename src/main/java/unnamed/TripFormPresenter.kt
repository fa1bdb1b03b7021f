package unnamed

import javax.inject.Inject

/**
 * Presenter injected into TripFormActivity (TripFormActivityInjector.injectPresenter). The screen
 * does its work through the form builder fragment and calls no member of it.
 */
class TripFormPresenter @Inject constructor()
