package unnamed;

import android.content.Context;
import android.telephony.PhoneStateListener;

/**
 * Registered with TelephonyManager.listen(.., LISTEN_CALL_STATE) just before the app places a call
 * (help, account-expiry and order screens). The callers say nothing about what a state change
 * should do, so it only logs the states.
 */
public class CallStateListener extends PhoneStateListener {
    private static final String TAG = "CallStateListener";
    private final Context context;

    public CallStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        Logger5.debug(TAG, "onCallStateChanged state: " + state);
    }
}
