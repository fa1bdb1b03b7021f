/*
 * Builds and validates one dynamic form field for a transaction id that can be typed, scanned or
 * generated. The first constructor inflates a fresh layout, binds it, and sets up the heading, the
 * listeners and a tag holding the field id. The second constructor attaches to an existing view by
 * finding the descendant with that tag. Text changes revalidate the field and pass the id to the
 * CrateActionListener, and appendToJson() validates again before writing key, value and type.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.CrashReporter;
import unnamed.CrateActionListener;
import unnamed.Logger5;
import unnamed.LabelsRepository;
import unnamed.NewCashTransactionModel;
import unnamed.PreferencesManager;

public class CustomBarcodeScanView {
    /**
     * Filled by ButterKnife.bind from the inflated or tagged layout; the getters rebind when these
     * are still null.
     */
    @BindView(R.id.til_heading)
    TextInputLayout tilHeading;
    @BindView(R.id.et_transactionId)
    EditText etGeoTagValue;
    @BindView(R.id.main_content_barcode_view)
    RelativeLayout rlParent;
    /**
     * Assigned only in initView(), so they stay null with the second constructor, which also sets
     * no listeners.
     */
    public ImageView barcodeScanImage;
    public ImageView generateTransactionIdImage;
    public ClientPropertyRepository helper;
    public PreferencesManager dataProvider;

    private final String TAG = CustomBarcodeScanView.class.getSimpleName();
    private View mView;
    private String viewTAG;
    private DynamicStructureModel structureModel;
    private DynamicStructureModel.ValidationBean validations;
    private String heading;
    public boolean isValid;
    private Context mContext;
    private LabelsRepository labelsRepository;
    private CrateActionListener mDynamicHelperClickListener;
    private NewCashTransactionModel newCashTransactionModel;

    static {
        // Turns on vector drawables from resources for compat views across the whole process, once
        // when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public CustomBarcodeScanView(DynamicStructureModel structureModel, Context context, final LabelsRepository labelsRepository, final CrateActionListener mDynamicHelperClickListener, ClientPropertyRepository helper, PreferencesManager pref,NewCashTransactionModel newCashTransactionModel) {
        this.structureModel = structureModel;
        this.mContext = context;
        this.labelsRepository = labelsRepository;
        this.mDynamicHelperClickListener = mDynamicHelperClickListener;
        this.helper = helper;
        this.dataProvider = pref;
        this.validations = structureModel.getValidation();
        this.newCashTransactionModel = newCashTransactionModel;
        initView();
    }

    /**
     * The given view must contain a descendant, or be the view itself, tagged with
     * structureModel's id; only the bound fields are set up here, with no heading and no
     * listeners.
     */
    public CustomBarcodeScanView(Context context, DynamicStructureModel structureModel, View view, LabelsRepository labelsRepository,NewCashTransactionModel newCashTransactionModel) {
        this.mContext = context;
        this.mView = view;
        this.viewTAG = viewTAG;
        this.labelsRepository = labelsRepository;
        this.structureModel = structureModel;
        this.validations = structureModel.getValidation();
        this.newCashTransactionModel = newCashTransactionModel;
        bindViewByTag();
    }

    public String getTransactionId() {
        if (etGeoTagValue == null) {
            rebindViews();
        }
        return etGeoTagValue.getText().toString();
    }

    public View getParentLayout() {
        if (rlParent == null) {
            rebindViews();
        }
        return rlParent;
    }

    /**
     * Binds the three view fields again to the view under mView tagged with the field id, or with
     * viewTAG when there is no model. findViewWithTag checks mView itself first, so on the view
     * from initView() the root is rebound.
     */
    public View rebindViews() {
        String tag = structureModel == null ? viewTAG : structureModel.getId();
        View root = mView.findViewWithTag(tag);
        ButterKnife.bind(this, root);
        return rlParent;
    }

    public final void initView() {
        mView = View.inflate(mContext, R.layout.custom_barcode_view, null);
        ButterKnife.bind(this, mView);

        // The heading is the label, plus a space and the required marker when a required rule
        // exists. A label "Transaction ID" therefore becomes "Transaction ID", a space, then the
        // marker string.
        StringBuffer sbHeading = new StringBuffer(structureModel.getLabel());
        if (structureModel.getValidation() != null && structureModel.getValidation().getRequired() != null) {
            sbHeading.append(" " + mContext.getString(R.string.sub_astric));
        }

        barcodeScanImage = (ImageView) mView.findViewById(R.id.imgBarcodeScanner);
        generateTransactionIdImage = (ImageView) mView.findViewById(R.id.imgGenerateTransactiionID);
        heading = sbHeading.toString();
        tilHeading.setHint(heading);

        // Runs after the two image lookups above because it attaches click handlers to those
        // views.
        setListeners();
        setViewTag();
        
        // A preset id is shown read-only. Setting the text fires the watcher, which validates and
        // forwards the id; editing and focus are then turned off and the id becomes the display
        // value. Here the generate icon is only dimmed to half opacity, and its click listener
        // stays attached.
        if (newCashTransactionModel.getTransactionId() != null) {
            String transactionId = newCashTransactionModel.getTransactionId();
            etGeoTagValue.setText(transactionId);
            etGeoTagValue.setClickable(false);
            etGeoTagValue.setLongClickable(false);
            etGeoTagValue.setFocusable(false);
            structureModel.setDisplayValue(transactionId);
            if (mDynamicHelperClickListener.isGenerateDisabled()) {
                generateTransactionIdImage.setAlpha(0.5f);
            }
        }
    }

    public final void bindViewByTag() {
        View root = mView.findViewWithTag(structureModel.getId());
        ButterKnife.bind(this, root);
    }

    /**
     * A null message hides the error and stores an empty string in the model; any other message is
     * shown and stored.
     */
    public final void showError(String strMsg) {
        tilHeading.setErrorEnabled(strMsg != null);
        tilHeading.setError(strMsg);
        if (strMsg != null) {
            structureModel.setStrError(strMsg);
        } else {
            structureModel.setStrError("");
        }
    }

    public final void setListeners() {
        if (etGeoTagValue != null) {
            // Every change forwards the full current text, including empty text, so the listener
            // holds the latest id.
            etGeoTagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    validate();
                    String transactionId = etGeoTagValue.getText().toString();
                    mDynamicHelperClickListener.setTransactionID(transactionId);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            barcodeScanImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDynamicHelperClickListener != null) {
                        // When a listener exists, a failed camera permission check turns the tap
                        // into a no-op.
                        if (!CommonUtility.checkCameraPermission(mContext, labelsRepository)) {
                            return;
                        }
                    }
                    mDynamicHelperClickListener.onCameraClick(structureModel.getId());
                }
            });

            generateTransactionIdImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDynamicHelperClickListener.onGenerateTransactionId();
                }
            });

        }
    }

    /**
     * Applies the rules in order: required, then minimum length, then maximum length. isValid
     * starts true and any failing rule sets it false, and the last showError call decides which
     * message is visible. Empty text skips the length rules, so it fails only through the required
     * rule.
     */
    public final void validate() {
        String value = etGeoTagValue.getText().toString();
        isValid = true;
        if (etGeoTagValue != null && validations != null) {
            if (validations.getRequired() != null) {
                if (!TextUtils.isEmpty(value)) {
                    isValid = true;
                    showError(null);
                } else {
                    isValid = false;
                    if (validations.getRequired().getMessage() != null) {
                        showError(validations.getRequired().getMessage());
                    } else {
                        // This path sets the error directly, so the message is not copied into the
                        // model, unlike with showError().
                        tilHeading.setError(CommonUtility.getLocalizedString("field_is_mandatory", mContext.getString(R.string.field_is_mandatory), labelsRepository));
                    }
                }
            }

            try {
                if (validations.getMinlength() != null && value != null && !value.isEmpty()) {
                    // args is parsed as an integer. With args "5", "1234" fails and "12345"
                    // passes. A non-numeric args throws; the error goes to the crash reporter and
                    // this rule leaves isValid unchanged.
                    if (value.length() < Integer.valueOf(validations.getMinlength().getArgs())) {
                        isValid = false;
                        if (validations.getMinlength().getMessage() != null) {
                            showError(validations.getMinlength().getMessage());
                        } else {
                            showError(CommonUtility.getLocalizedString("invalid_length", mContext.getString(R.string.invalid_length), labelsRepository));
                        }
                    } else {
                        // A passing check clears any error set by the rules before it, without
                        // changing isValid.
                        showError(null);
                    }
                }
            } catch (Exception e) {
                CrashReporter.getInstance().log(e.getMessage());
                CrashReporter.getInstance().recordException(e);
            }


            try {
                if (validations.getMaxlength() != null && value != null && !value.isEmpty()) {
                    // With args "10", an 11-character id fails. A passing maximum check clears the
                    // error only when no earlier rule failed, so a minimum-length message stays
                    // visible.
                    if (value.length() > Integer.valueOf(validations.getMaxlength().getArgs())) {
                        isValid = false;
                        if (validations.getMaxlength().getMessage() != null) {
                            showError(validations.getMaxlength().getMessage());
                        } else {
                            showError(CommonUtility.getLocalizedString("invalid_length", mContext.getString(R.string.invalid_length), labelsRepository));
                        }
                    } else if (isValid) {
                        showError(null);
                    }
                }
            } catch (Exception e) {
                CrashReporter.getInstance().log(e.getMessage());
                CrashReporter.getInstance().recordException(e);
            }
        }
    }

    /**
     * Returns true without writing anything when the parent layout is hidden, checking again after
     * rebinding to the tagged view. Returns false when validation fails. Otherwise it writes key,
     * value and type straight into mainObject, using an empty value when no id was entered.
     */
    public boolean appendToJson(JSONObject mainObject) {
        if (rlParent.getVisibility() == View.GONE) {
            return true;
        }
        rebindViews();
        if (rlParent.getVisibility() == View.GONE) {
            return true;
        }
        JSONObject jsonObject = new JSONObject();
        validate();
        if (!isValid) {
            return false;
        } else {
            try {
                if(!TextUtils.isEmpty(getTransactionId())) {
                    mainObject.put("key", structureModel.getId());
                    mainObject.put("value", getTransactionId());
                    mainObject.put("type", structureModel.getFieldType());
                }else {
                    mainObject.put("key", structureModel.getId());
                    mainObject.put("value", "");
                    mainObject.put("type", structureModel.getFieldType());
                }
            } catch (JSONException e) {
                // A JSON error is only logged, and the method still returns true.
                Logger5.logError(e);
            }
        }
        return true;
    }

    /**
     * Tags the inflated root with the field id so that rebindViews() and bindViewByTag() can find
     * it later.
     */
    public void setViewTag() {
        mView.setTag(structureModel.getId());
    }

}
