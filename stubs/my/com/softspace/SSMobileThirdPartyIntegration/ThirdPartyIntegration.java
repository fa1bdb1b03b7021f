// Stand-in for the SoftSpace mPOS third-party integration SDK (my.com.softspace), which Maven Central
// does not serve; class and member names follow the app's callers. There is no mPOS app here: sendRequest fails as when the mPOS app is not installed, and getResult has no transaction, so no payment is ever taken as made. Only a test's own call to setResultForTest makes the next request launch and answer that result (through the activity's onNewIntent, as the mPOS app's return does). No key is checked and nothing is sent anywhere.
package my.com.softspace.SSMobileThirdPartyIntegration;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class ThirdPartyIntegration {
    private static TransactionDetails testResult;
    private static TransactionDetails pendingResult;

    private ThirdPartyIntegration() {
    }

    public interface ThirdPartyCallback {
        void onLaunchFailed(Exception exception);

        void onLaunchSuccess();
    }

    /** For tests only: the next sendRequest launches and its result is this transaction. */
    public static synchronized void setResultForTest(TransactionDetails details) {
        testResult = details;
    }

    public static void initialize(Activity activity) {
    }

    public static void sendRequest(final Activity activity, final PaymentRequest request) {
        final TransactionDetails result;
        synchronized (ThirdPartyIntegration.class) {
            result = testResult;
            testResult = null;
        }
        if (result == null) {
            ActivityNotFoundException e = new ActivityNotFoundException("mPOS app " + request.getMposUrl()
                    + " is not installed");
            if (activity instanceof ThirdPartyCallback) {
                ((ThirdPartyCallback) activity).onLaunchFailed(e);
            }
            throw e;
        }
        synchronized (ThirdPartyIntegration.class) {
            pendingResult = result;
        }
        if (activity instanceof ThirdPartyCallback) {
            ((ThirdPartyCallback) activity).onLaunchSuccess();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
                m.setAccessible(true);
                m.invoke(activity, new Intent(request.getReturnIntentName()));
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    public static synchronized TransactionDetails getResult(Activity activity) {
        TransactionDetails result = pendingResult;
        pendingResult = null;
        return result;
    }
}
