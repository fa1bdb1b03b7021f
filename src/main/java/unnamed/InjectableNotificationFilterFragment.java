package unnamed;

import android.content.Context;

/**
 * Base of NotificationFilterFragment: injects the fragment's members from its fragment component when it first
 * attaches to the notification history screen.
 */
public abstract class InjectableNotificationFilterFragment extends BaseDialogFragment {
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((NotificationFilterFragmentInjector) new ComponentManager(this).generatedComponent()).inject((NotificationFilterFragment) ContextUtils.unwrap(this));
        }
    }
}
