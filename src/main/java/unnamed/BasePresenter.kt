package unnamed

import androidx.lifecycle.ViewModel

/** Base of the app's presenters that live as view models. */
abstract class BasePresenter : ViewModel()
