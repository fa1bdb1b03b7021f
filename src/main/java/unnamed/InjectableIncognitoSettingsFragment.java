package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of IncognitoSettingsFragment: injects the fragment's members from its fragment component when it first
 * attaches to the incognito screen.
 */
public abstract class InjectableIncognitoSettingsFragment extends Fragment {
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((IncognitoSettingsFragmentInjector) new ComponentManager(this).generatedComponent()).inject((IncognitoSettingsFragment) ContextUtils.unwrap(this));
        }
    }
}
