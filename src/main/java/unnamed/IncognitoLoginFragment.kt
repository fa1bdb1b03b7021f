package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * First page of the incognito screen, shown in its container before the settings page. The
 * entry check that lets the user on to the settings (IncognitoActivity.stop()) was not part of
 * the first commit, so this page lets nobody through: it shows an empty page.
 */
class IncognitoLoginFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext())
    }
}
