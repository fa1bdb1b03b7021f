package unnamed;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks from the dynamic form fields (barcode, e-sign, image, gallery, checkbox, calendar,
 * geo tag, transaction id and proof images) to the screen hosting the form. The transaction-id
 * callbacks have default bodies (see DefaultListenerHelper) since only the cash screen uses them.
 */
public interface CrateActionListener {

    /** A barcode was typed in and entered for the scanner field key; layout holds its scan list. */
    void onBarcodeEnter(String key, String barcode, LinearLayout layout);

    /** A single-value field (date, time, address, ...) changed. */
    void onFieldValueChanged(String key, String value);

    /** The scan icon of the scanner field key was tapped; layout holds its scan list. */
    void onScanBarcodeClick(String key, LinearLayout layout);

    /** The checked values of a multi-value field (checkbox) changed. */
    void onMultiValueChanged(String key, List<String> values);

    /** The e-sign field key was tapped. */
    void onEsignClick(String key);

    /** The camera / capture icon of the field key was tapped. */
    void onCameraClick(String key);

    /** The gallery icon of the field key was tapped. */
    void onGalleryClick(String key);

    /** Whether generating a transaction id is switched off (already asked for). */
    default boolean isGenerateDisabled() {
        return DefaultListenerHelper.isGenerateDisabled(this);
    }

    /** The transaction id field now holds transactionId. */
    default void setTransactionID(String transactionId) {
        DefaultListenerHelper.setTransactionID(this, transactionId);
    }

    /** The proof image at index of the field key was tapped. */
    default void onProofImageClick(String key, Integer index) {
        DefaultListenerHelper.onProofImageClick(this, key, index);
    }

    /** The generate-transaction-id icon was tapped. */
    default void onGenerateTransactionId() {
        DefaultListenerHelper.onGenerateTransactionId(this);
    }

    /** The scanned codes of the scanner field key are to be shown in layout. */
    default void onScanListRendered(LinearLayout layout, ArrayList<String> scannedList, String key) {
        DefaultListenerHelper.onScanListRendered(this, layout, scannedList, key);
    }
}
