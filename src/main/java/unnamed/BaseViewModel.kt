package unnamed

import androidx.lifecycle.ViewModel

/** Base of the app's view models (the screens' presenters held by viewModels()). */
abstract class BaseViewModel : ViewModel()
