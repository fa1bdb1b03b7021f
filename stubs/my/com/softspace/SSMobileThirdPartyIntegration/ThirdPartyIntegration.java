// Stand-in for the SoftSpace mPOS third-party integration SDK (my.com.softspace), which Maven Central
// does not serve; class and member names follow the app's callers. The mPOS app stands in as installed
// and takes no payment: each request launches it and it returns (through the activity's onNewIntent, as
// the mPOS app's return does) a transaction that is not paid, status NOT_PAID with its message and the
// request's reference. Only a test's own call to setResultForTest makes the next request answer that
// result instead. No key is checked and nothing is sent anywhere.
package my.com.softspace.SSMobileThirdPartyIntegration;

import android.app.Activity;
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
        synchronized (ThirdPartyIntegration.class) {
            pendingResult = result != null ? result : notPaid(request);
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

    private static TransactionDetails notPaid(PaymentRequest request) {
        TransactionDetails details = new TransactionDetails();
        details.setStatusCode("NOT_PAID");
        details.setStatusMessage(request.getActionType() == PaymentRequest.ActionType.ActionTypePayment
                ? "Card payment of " + request.getAmount() + " not made" : "No paid transaction for " + request.getReferenceNo());
        details.setReferenceNo(request.getReferenceNo());
        return details;
    }

    public static synchronized TransactionDetails getResult(Activity activity) {
        TransactionDetails result = pendingResult;
        pendingResult = null;
        return result;
    }
}
