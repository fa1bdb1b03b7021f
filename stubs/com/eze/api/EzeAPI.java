// Stand-in for the Ezetap payment terminal SDK (com.eze.api), which Maven Central does not serve.
// There is no terminal here: every call answers the calling activity, through its
// onActivityResult with the request code it gave, RESULT_CANCELED and a "fail" response, so no
// payment is ever taken as made. Only a test's own call to setResponseForTest changes the
// answer for one request code. No key is checked and nothing is sent anywhere.
package com.eze.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class EzeAPI {
    private static final String NOT_AVAILABLE =
            "{\"status\":\"fail\",\"error\":{\"code\":\"EZETAP_NOT_AVAILABLE\","
                    + "\"message\":\"No payment terminal is available\"}}";
    private static final Map<Integer, Object[]> TEST_RESPONSES = new HashMap<>();

    private EzeAPI() {
    }

    /** For tests only: the next call with this request code answers resultCode and response. */
    public static synchronized void setResponseForTest(int requestCode, int resultCode, String responseJson) {
        TEST_RESPONSES.put(requestCode, new Object[] {resultCode, responseJson});
    }

    public static void initialize(Activity activity, int requestCode, JSONObject params) {
        answer(activity, requestCode);
    }

    public static void prepareDevice(Activity activity, int requestCode) {
        answer(activity, requestCode);
    }

    public static void doSaleTxn(Activity activity, int requestCode, JSONObject params) {
        answer(activity, requestCode);
    }

    public static void doRemoteTxn(Activity activity, int requestCode, JSONObject params) {
        answer(activity, requestCode);
    }

    public static void doQRCodeTxn(Activity activity, int requestCode, JSONObject params) {
        answer(activity, requestCode);
    }

    public static void getTransaction(Activity activity, int requestCode, String orderNumber) {
        answer(activity, requestCode);
    }

    private static void answer(final Activity activity, final int requestCode) {
        Object[] set;
        synchronized (EzeAPI.class) {
            set = TEST_RESPONSES.remove(requestCode);
        }
        final int resultCode = set != null ? (Integer) set[0] : Activity.RESULT_CANCELED;
        final Intent data = new Intent().putExtra("response", set != null ? (String) set[1] : NOT_AVAILABLE);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
