// Stand-in for the Ezetap payment terminal SDK (com.eze.api), which Maven Central does not serve.
// A terminal kept in memory: initialize and prepareDevice answer ready; each payment started (a card
// sale, a payment link sent to the customer's phone, a QR code shown) is kept as a transaction of its
// order (the request's reference1) and answered as not paid (RESULT_CANCELED, status "fail"): the card
// is declined, the link and the QR wait for the customer. getTransaction lists the order's
// transactions with their status (PENDING, FAILED; AUTHORIZED once paid). Only a test's own call to
// markPaid makes an order's waiting link or QR paid. Answers reach the calling activity through its
// onActivityResult with the request code it gave. No key is checked and nothing is sent anywhere.
package com.eze.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EzeAPI {
    /** The transactions started, by order number, oldest first. */
    private static final Map<String, List<JSONObject>> TRANSACTIONS = new LinkedHashMap<>();
    private static int nextId = 1;

    private EzeAPI() {
    }

    /** For tests only: the customer pays the order's newest waiting link or QR code. */
    public static synchronized void markPaid(String orderNumber) throws JSONException {
        List<JSONObject> txns = TRANSACTIONS.get(orderNumber);
        for (int i = txns == null ? -1 : txns.size() - 1; i >= 0; i--) {
            if (txns.get(i).getString("status").equals("PENDING")) {
                txns.get(i).put("status", "AUTHORIZED").put("authCode", "A" + txns.get(i).getString("transactionId"));
                return;
            }
        }
        throw new IllegalStateException("No link or QR code of " + orderNumber + " waits for payment");
    }

    /** The transactions started for an order (each with its paymentMode, amount, status and the customer's phone). */
    public static synchronized List<JSONObject> transactions(String orderNumber) {
        return new ArrayList<>(TRANSACTIONS.getOrDefault(orderNumber, new ArrayList<>()));
    }

    public static synchronized void reset() {
        TRANSACTIONS.clear();
    }

    public static void initialize(Activity activity, int requestCode, JSONObject params) {
        answer(activity, requestCode, Activity.RESULT_OK, ready("Terminal ready"));
    }

    public static void prepareDevice(Activity activity, int requestCode) {
        answer(activity, requestCode, Activity.RESULT_OK, ready("Card reader ready"));
    }

    public static void doSaleTxn(Activity activity, int requestCode, JSONObject params) {
        JSONObject txn = start(params, "CARD", "FAILED");
        answer(activity, requestCode, Activity.RESULT_CANCELED, notPaid("DECLINED", "Card payment of " + txn.optString("amount") + " not made"));
    }

    public static void doRemoteTxn(Activity activity, int requestCode, JSONObject params) {
        JSONObject txn = start(params, "LINK", "PENDING");
        System.out.println("== payment link of " + txn.optString("amount") + " for " + txn.optString("orderNumber")
                + " sent to the customer's phone " + txn.optString("mobileNo"));
        answer(activity, requestCode, Activity.RESULT_CANCELED, notPaid("PENDING",
                "Payment link sent to " + txn.optString("mobileNo") + ": not paid yet"));
    }

    public static void doQRCodeTxn(Activity activity, int requestCode, JSONObject params) {
        JSONObject txn = start(params, "UPI", "PENDING");
        answer(activity, requestCode, Activity.RESULT_CANCELED, notPaid("PENDING",
                "QR code of " + txn.optString("amount") + " shown to the customer: not paid yet"));
    }

    /** The order's transactions, newest first, under result.data (each as txn) and result.transactions (each as txnData). */
    public static void getTransaction(Activity activity, int requestCode, String orderNumber) {
        JSONArray data = new JSONArray();
        JSONArray transactions = new JSONArray();
        List<JSONObject> txns = transactions(orderNumber);
        try {
            for (int i = txns.size() - 1; i >= 0; i--) {
                data.put(new JSONObject().put("txn", txns.get(i)));
                transactions.put(new JSONObject().put("txnData", txns.get(i)));
            }
            answer(activity, requestCode, Activity.RESULT_OK, new JSONObject().put("status", "success")
                    .put("result", new JSONObject().put("data", data).put("transactions", transactions)).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized JSONObject start(JSONObject params, String paymentMode, String status) {
        try {
            JSONObject options = params.getJSONObject("options");
            String id = "TXN" + nextId++;
            JSONObject txn = new JSONObject().put("transactionId", id).put("txnId", id).put("paymentMode", paymentMode)
                    .put("status", status).put("amount", params.getString("amount"))
                    .put("orderNumber", options.getJSONObject("references").getString("reference1"))
                    .put("mobileNo", options.getJSONObject("customer").optString("mobileNo"))
                    .put("deviceSerial", "STAND-IN-1").put("rrNumber", "RR" + id);
            TRANSACTIONS.computeIfAbsent(txn.getString("orderNumber"), k -> new ArrayList<>()).add(txn);
            return txn;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String ready(String message) {
        try {
            return new JSONObject().put("status", "success").put("result", new JSONObject().put("message", message)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String notPaid(String code, String message) {
        try {
            return new JSONObject().put("status", "fail").put("error", new JSONObject().put("code", code).put("message", message)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(final Activity activity, final int requestCode, final int resultCode, String response) {
        final Intent data = new Intent().putExtra("response", response);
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
