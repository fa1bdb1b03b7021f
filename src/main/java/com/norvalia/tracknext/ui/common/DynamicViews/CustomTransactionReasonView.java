/*
 * Builds a dropdown-style text field for a dynamic form and turns its selection into a JSON entry.
 * The inflating constructor composes the hint, inflates the layout, binds views, tags the root
 * with the model id, prefills the transactionCategory or reason field from a
 * NewCashTransactionModel and forwards taps to a DynamicFieldListener; the reattaching constructor
 * finds an existing field by that tag instead. populateJson rebinds, runs validateSelection to
 * collect a pass or fail into isDropDownValid, and writes key, value and type only when it passed.
 * showError and applyRequired keep the model's error text and required rule in step with the
 * field.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtility;
import unnamed.DynamicFieldListener;
import unnamed.DynamicValidator;
import unnamed.LabelsRepository;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.Logger5;
import unnamed.NewCashTransactionModel;

public class CustomTransactionReasonView implements DynamicValidator {
    static {
        // Runs once when the class loads and switches vector drawables from resources on for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private String TAG = CustomTransactionReasonView.class.getSimpleName();
    @BindView(R.id.atv_dropdown)
    AutoCompleteTextView atvDropdown;
    @BindView(R.id.til_heading_dropdown)
    TextInputLayout til;
    @BindView(R.id.main_content_dropdown)
    LinearLayout mainContainer;
    @BindView(R.id.pb_loading_indicator)
    ProgressBar progressBar;
    private DynamicFieldListener dynamicValueCallback;
    private List<String> dropDownList;
    private View mView;
    private DynamicStructureModel structure;
    private DynamicStructureModel.ValidationBean validations;
    private Integer previouslySelectedItem;
    private String transactionCategory;
    private LabelsRepository labelsRepository;
    private NewCashTransactionModel newCashTransactionModel;
    private String heading;
    private Context mContext;
    private String viewTAG;
    /**
     * Gathers one result per validateSelection call during populateJson; any false fails the whole
     * populate.
     */
    private List<Boolean> isDropDownValid;

    /**
     * Inflating constructor: the heading is the label plus a space and the sub_astric string when
     * a required rule exists, and setupView runs last because it reads every field set here.
     */
    public CustomTransactionReasonView(Context mContext, DynamicStructureModel structureModel,
                                       DynamicFieldListener dynamicFieldListener,
                                       LabelsRepository labelsRepository,
                                       NewCashTransactionModel cashTransactionModel) {

        this.mContext = mContext;

        String label = structureModel.getLabel();

        this.heading = structureModel.getValidation() != null && structureModel.getValidation().getRequired() != null
                ? label + " " + mContext.getString(R.string.sub_astric) : label;
        this.validations = structureModel.getValidation();

        this.mContext = mContext;
        this.structure = structureModel;
        this.dynamicValueCallback = dynamicFieldListener;
        this.labelsRepository = labelsRepository;
        this.newCashTransactionModel = cashTransactionModel;
        setupView();
    }

    public DynamicValidator asValidator() {
        return this;
    }

    @Override
    public void applyRequired(DynamicStructureModel.ValidationBean.RequiredBean required) {
        if (required != null && TextUtils.isEmpty(til.getEditText().getText().toString())) {
            structure.getValidation().setRequired(required);
        } else {
            structure.getValidation().setRequired(null);
            showError("");
        }
    }

    /**
     * Binds from the stored view when the fields are not bound yet, then returns the shown text.
     */
    public String getDropdownText() {
        if (atvDropdown == null) {
            mView = bindViews();
        }
        return atvDropdown.getText().toString();
    }

    /**
     * When not yet bound, it binds and returns the text input layout instead of the container.
     */
    public View getContainer() {
        if (mainContainer == null) {
            bindViews();
            return til;
        }

        return mainContainer;
    }

    /** To get the View**/


    public View bindViews() {
        // The lookup tag is the model id, or viewTAG when no model is set; the subtree found
        // becomes the binding root, so that tag must exist under mView.
        String id;
        if (structure == null) {
            id = viewTAG;
        } else {
            id = structure.getId();
        }
        View childView = mView.findViewWithTag(id);
        ButterKnife.bind(this, childView);
        return mainContainer;
    }

    public final void setupView() {

        // Inflated without a parent; views are bound straight from this layout.
        mView = View.inflate(mContext, R.layout.custom_dropdown_view, null);

        ButterKnife.bind(this, mView);

        // The field type picks behaviour: selectDeliveryAssociate gets a right arrow instead of
        // the down arrow, and only dropdown gets the list watcher.
        boolean isDropdownForSetLeave = "selectDeliveryAssociate".equalsIgnoreCase(structure.getFieldType());
        boolean isHelperNeeded = "dropdown".equalsIgnoreCase(structure.getFieldType());

        if (isHelperNeeded) {
            addDropDownWatcher(dropDownList);
        }

        // Tagging and the hint need the bound views, so they follow binding.
        setTagFromId();
        setHintText(heading);

        Drawable iconDrawable = null;
        if (isDropdownForSetLeave) {
            iconDrawable = mContext.getResources().getDrawable(R.drawable.ic_right_arrow, null);
        } else {
            iconDrawable = mContext.getResources().getDrawable(R.drawable.ic_down_arrow, null);
        }

        atvDropdown.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null);
        // Single line, hidden cursor and no long press stop the field from being edited like free
        // text.
        atvDropdown.setSingleLine();
        atvDropdown.setCursorVisible(false);
        atvDropdown.setLongClickable(false);

        // The transaction category is prefilled from the model, shown by its label. It defaults
        // to "Branch Deposit" when the model has none.
        if ("transactionCategory".equals(structure.getId())) {
            String strCategory = newCashTransactionModel.getTransactionCategory();
            if (strCategory != null) {
                atvDropdown.setText(CommonUtility.getLabel(strCategory, strCategory, labelsRepository));
            } else {
                atvDropdown.setText("Branch Deposit");
            }
        }

        // A null reason leaves the field empty.
        if ("reason".equals(structure.getId())) {
            String reason = newCashTransactionModel.getReason();
            if (reason != null) {
                atvDropdown.setText(reason);
            }
        }

        atvDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap makes the field focusable unless it is transactionCategory, which becomes
                // unfocusable; then the listener is told the field id.
                atvDropdown.setFocusable(!structure.getId().equals("transactionCategory"));
                if (dynamicValueCallback != null) {
                    dynamicValueCallback.onDropdownClick(structure.getId());
                }
            }
        });

        // Gaining focus opens the dropdown and forwards to the click listener
        atvDropdown.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    atvDropdown.showDropDown();
                    atvDropdown.callOnClick();
                }
            }
        });
    }

    /**
     * Non-null text is shown on the layout and copied into the model; null only clears the model's
     * error string and leaves any error on the layout in place.
     */
    public void showError(String error) {
        if (error != null) {
            til.setError(error);
            structure.setStrError(error);
        } else {
            structure.setStrError("");
        }
    }

    /**
     * Method Sets heading or hint text for the view
     *
     * @param headingName
     **/

    public void setHintText(String headingName) {
        // Does nothing when the views are not bound.
        if (til == null) return;
        til.setHint(headingName);
    }

    public void setTagFromId() {

        if (atvDropdown == null) {
            return;
        }

        // Tags the inflated root with the model id so bindViews in a reattaching instance can find
        // it.
        mView.setTag(structure.getId());
    }

    /**
     * Flags any text not exactly contained in dropDownValues; the comparison is case-sensitive.
     * A null dropDownValues skips the check.
     */
    public void addDropDownWatcher(final List<String> dropDownValues) {
        // Registered only when both views are bound; each edit rechecks the whole current text.
        if (atvDropdown != null && til != null)
            atvDropdown.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (dropDownValues == null) {
                        return;
                    }
                    String text = atvDropdown.getText().toString();
                    Logger5.log(TAG, "afterTextChanged: " + text + " dropDownValue " + dropDownValues.contains(text));
                    // With values ["Cash", "Card"], the text "cash" or an empty text sets the
                    // please_select_from_list error; "Cash" clears it.
                    if (text == null || !dropDownValues.contains(text)) {
                        til.setError(CommonUtility.getLocalizedString("please_select_from_list",
                                mContext.getString(R.string.please_select_from_list), labelsRepository));
                        til.setErrorEnabled(true);
                    } else {
                        // clear the error
                        til.setError(null);
                        til.setErrorEnabled(false);
                    }
                }
            });

    }

    /* This method populates the given JSON object with the field's key, value and type */

    public boolean populateJson(JSONObject jsonObject) {

        // Hidden fields pass without writing anything; the check repeats after rebinding because
        // bindViews may point mainContainer at a different view.
        if (mainContainer.getVisibility() == View.GONE) {
            return true;
        } else {
            bindViews();
            if (mainContainer.getVisibility() == View.GONE) {
                return true;
            }
            new JSONObject();
            // A fresh list per call keeps results from earlier calls out of this one.
            isDropDownValid = new ArrayList<>();

            validateSelection();

            if (isDropDownValid.contains(false)) {
                return false;
            }

            // Both branches write the same three keys, with an empty selection written as an empty
            // value; a JSONException is logged and the method still returns true.
            try {
                if (!TextUtils.isEmpty(getDropdownText())) {
                    jsonObject.put("key", structure.getId());
                    jsonObject.put("value", getDropdownText());
                    jsonObject.put("type", structure.getFieldType());
                } else {
                    jsonObject.put("key", structure.getId());
                    jsonObject.put("value", "");
                    jsonObject.put("type", structure.getFieldType());
                }
            } catch (JSONException e) {
                Logger5.logException(e);
            }
            return true;
        }
    }

    public final void validateSelection() {
        // Returns with no result when there is no required rule, so isDropDownValid stays empty
        // and populateJson passes.
        String selectedItem = atvDropdown.getText().toString();
        if (atvDropdown == null || validations == null || validations.getRequired() == null)
            return;
        // selection is validated only when the field is required
        if (!TextUtils.isEmpty(selectedItem)) {
            if (isDropDownValid != null)
                isDropDownValid.add(true);
            showError(null);
        } else {
            if (isDropDownValid != null)
                isDropDownValid.add(false);
            // The rule's own message goes through showError, which also stores it on the model;
            // the localized fallback is set on the layout only.
            if (validations.getRequired().getMessage() != null)
                showError(validations.getRequired().getMessage());
            else {
                til.setError(CommonUtility.getLocalizedString("field_is_mandatory"
                        , mContext.getString(R.string.field_is_mandatory), labelsRepository));
            }
        }
    }

    /**
     * Reattaching constructor: it stores no listener and setupView does not run; bindViews finds
     * the subtree tagged with the model id inside view.
     */
    public CustomTransactionReasonView(Context mContext, DynamicStructureModel structureModel, View view,
                                       LabelsRepository labelsRepository,
                                       NewCashTransactionModel cashTransactionModel) {

        String label = structureModel.getLabel();

        this.heading = structureModel.getValidation() != null && structureModel.getValidation().getRequired() != null
                ? label + " " + mContext.getString(R.string.sub_astric) : label;
        this.validations = structureModel.getValidation();

        this.mContext = mContext;
        this.structure = structureModel;
        this.labelsRepository = labelsRepository;
        this.mView = view;
        this.newCashTransactionModel = cashTransactionModel;
        bindViews();
    }

}
