package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.norvalia.tracknext.R

/**
 * First page of the incognito screen, shown in its container before the settings page. The app's code holds no
 * check for it, so its Continue hands the screen straight on to the settings page (IncognitoActivity.stop()).
 */
class IncognitoLoginFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return Button(requireContext()).apply {
            setText(R.string.incognito_continue)
            setOnClickListener { (requireActivity() as Stoppable).stop() }
        }
    }
}
