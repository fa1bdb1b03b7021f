package unnamed

import androidx.fragment.app.DialogFragment

/**
 * Common base of the app's dialog fragments (NotificationFilterFragment, CustomCrateItemDialog).
 */
abstract class BaseDialogFragment : DialogFragment()
