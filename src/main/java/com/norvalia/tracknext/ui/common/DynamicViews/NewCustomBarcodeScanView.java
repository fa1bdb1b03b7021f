/*
 * Connects one barcode-list form field to the host screen. The field never adds codes itself; it
 * passes each code to the listener, together with the scan-list container to draw it in. The
 * scannedItems list it is given is the same object that putValueInJson later validates and writes,
 * so codes the host adds to that list are counted. The second constructor takes no listener and
 * sets no input handlers, so a field rebuilt that way can be validated and read but does not react
 * to input.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.CrateActionListener;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.PreferencesManager;

/**
 * Dynamic form field that collects a list of barcodes: typed in and entered, or scanned with the
 * scan icon. The codes are kept by the host (CrateActionListener.onBarcodeEnter /
 * onScanBarcodeClick) and drawn into this field's scan-list container (onScanListRendered). The
 * first constructor inflates the field; the second reads back a field already on screen, found by
 * its tag (the model id), together with the codes scanned for it.
 */
public class NewCustomBarcodeScanView {
    private final Context mContext;
    private final DynamicStructureModel structureModel;
    private final LabelsRepository labelsRepository;
    private CrateActionListener mDynamicHelperClickListener;
    /**
     * The caller's list, stored without copying; it may be null, which putValueInJson treats like
     * an empty list.
     */
    private ArrayList<String> scannedItems;
    private View mView;
    private TextInputLayout tilHeading;
    private EditText etBarcode;
    private LinearLayout llScanList;

    public NewCustomBarcodeScanView(DynamicStructureModel structureModel, Context context, LabelsRepository labelsRepository,
                                    CrateActionListener listener, ClientPropertyRepository clientPropertyRepository,
                                    PreferencesManager preferencesManager, ArrayList<String> totalScannedItems) {
        this.structureModel = structureModel;
        this.mContext = context;
        this.labelsRepository = labelsRepository;
        this.mDynamicHelperClickListener = listener;
        this.scannedItems = totalScannedItems;
        initView();
    }

    public NewCustomBarcodeScanView(Context context, DynamicStructureModel structureModel, View parentView,
                                    LabelsRepository labelsRepository, ArrayList<String> scannedItems) {
        this.mContext = context;
        this.structureModel = structureModel;
        this.labelsRepository = labelsRepository;
        this.scannedItems = scannedItems;
        // initView sets the model id as the tag, so this finds the inflated field. If none
        // matches, mView stays null, no views are bound and putValueInJson returns true without
        // writing anything.
        this.mView = parentView.findViewWithTag(structureModel.getId());
        if (mView != null) {
            bindViews();
        }
    }

    private void initView() {
        mView = View.inflate(mContext, R.layout.custom_new_barcode_view, null);
        mView.setTag(structureModel.getId());
        bindViews();

        // The hint is the label, followed by a space and R.string.sub_astric when the field has a
        // required rule.
        StringBuilder heading = new StringBuilder(structureModel.getLabel());
        if (structureModel.getValidation() != null && structureModel.getValidation().getRequired() != null) {
            heading.append(" ").append(mContext.getString(R.string.sub_astric));
        }
        tilHeading.setHint(heading.toString());

        ImageView scanImage = mView.findViewById(R.id.imgBarcodeScanner);
        scanImage.setOnClickListener(v -> {
            if (mDynamicHelperClickListener != null) {
                // llScanList is passed so that the host can draw the scanned code inside this
                // field.
                mDynamicHelperClickListener.onScanBarcodeClick(structureModel.getId(), llScanList);
            }
        });
        etBarcode.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the keyboard's Done action and a hardware Enter key. Only the key-down
            // of Enter counts, so one press submits once and the key-up returns false.
            boolean enterPressed = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
                submitTypedBarcode();
                return true;
            }
            return false;
        });
        // Codes already collected for this field are drawn again when it is built, but only when
        // there is a listener to draw them.
        if (scannedItems != null && !scannedItems.isEmpty() && mDynamicHelperClickListener != null) {
            mDynamicHelperClickListener.onScanListRendered(llScanList, scannedItems, structureModel.getId());
        }
    }

    private void bindViews() {
        tilHeading = mView.findViewById(R.id.til_heading);
        etBarcode = mView.findViewById(R.id.et_barcode);
        llScanList = mView.findViewById(R.id.ll_scan_list);
    }

    /** Hands a typed, non-blank code to the host and clears the field. */
    private void submitTypedBarcode() {
        String barcode = etBarcode.getText().toString().trim();
        // Blank input is ignored and the field keeps its text; without a listener nothing is sent
        // and the text is not cleared.
        if (!barcode.isEmpty() && mDynamicHelperClickListener != null) {
            mDynamicHelperClickListener.onBarcodeEnter(structureModel.getId(), barcode, llScanList);
            etBarcode.setText("");
        }
    }

    public View getMainContainer() {
        return mView;
    }

    /**
     * Writes key, value (the codes joined with ", ") and type into mainObject. A hidden field
     * writes nothing and passes; a required field without codes shows its error and fails.
     */
    public boolean putValueInJson(JSONObject mainObject) {
        // Only GONE counts as hidden; an INVISIBLE field is still validated and written.
        if (mView == null || mView.getVisibility() == View.GONE) {
            return true;
        }
        boolean hasCodes = scannedItems != null && !scannedItems.isEmpty();
        // A field is required when its validation has a required entry, and any code at all meets
        // that rule.
        if (!hasCodes && structureModel.getValidation() != null && structureModel.getValidation().getRequired() != null) {
            String message = structureModel.getValidation().getRequired().getMessage();
            if (TextUtils.isEmpty(message)) {
                // An empty message from the model falls back to the localized field_is_mandatory
                // label, and then to its string resource.
                message = CommonUtility.getLocalizedString("field_is_mandatory", mContext.getString(R.string.field_is_mandatory), labelsRepository);
            }
            if (tilHeading != null) {
                tilHeading.setErrorEnabled(true);
                tilHeading.setError(message);
            }
            // The message is also stored on the model, and the valid path below resets it to an
            // empty string.
            structureModel.setStrError(message);
            return false;
        }
        if (tilHeading != null) {
            tilHeading.setErrorEnabled(false);
            tilHeading.setError(null);
        }
        structureModel.setStrError("");
        try {
            mainObject.put("key", structureModel.getId());
            // Codes are joined in list order, so ["A1", "B2"] gives "A1, B2"; an optional field
            // without codes writes an empty string.
            mainObject.put("value", hasCodes ? TextUtils.join(", ", scannedItems) : "");
            mainObject.put("type", structureModel.getFieldType());
        } catch (JSONException e) {
            Logger5.logError(e);
        }
        return true;
    }
}
