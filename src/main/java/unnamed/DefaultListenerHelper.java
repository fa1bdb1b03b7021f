package unnamed;

import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * The default bodies of CrateActionListener's optional callbacks, callable from implementers that
 * override them and still want the default: generating a transaction id is allowed and the other
 * callbacks are ignored.
 */
public final class DefaultListenerHelper {

    private DefaultListenerHelper() {
    }

    public static boolean isGenerateDisabled(CrateActionListener listener) {
        return false;
    }

    public static void setTransactionID(CrateActionListener listener, String transactionId) {
    }

    public static void onProofImageClick(CrateActionListener listener, String key, Integer index) {
    }

    public static void onGenerateTransactionId(CrateActionListener listener) {
    }

    public static void onScanListRendered(CrateActionListener listener, LinearLayout layout, ArrayList<String> scannedList, String key) {
    }
}
