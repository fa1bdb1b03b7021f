/*
 * Renders one drop-down field of a dynamic form from a DynamicStructureModel, as an
 * AutoCompleteTextView inside a TextInputLayout whose choices are the label values of the
 * structure's dropdown map. The context-and-callback constructor inflates and wires a new layout
 * through initView. The constructor that takes a View looks up an already rendered field by its
 * structure-id tag through bindViews and adds no listeners. At submit time putValueInJson rebinds,
 * runs validateDropDown, and writes key, value and type only if every recorded check passed.
 * isDropDownValid is the list that carries those pass or fail results between the two methods.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtility;
import unnamed.LabelsRepository;
import unnamed.DynamicFieldListener;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.Logger;

public class CustomDropDownView {
    static {
        // Runs once when the class loads, so that AppCompat can resolve vector drawables such as
        // the down arrow used in initView.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private String TAG = CustomDropDownView.class.getSimpleName();
    /**
     * The four bound views are filled by ButterKnife.bind through CustomDropDownView_ViewBinding
     * and stay null until a bind has run, which is why most methods check them for null first.
     */
    @BindView(R.id.atv_dropdown)
    AutoCompleteTextView atvDropdown;
    @BindView(R.id.til_heading_dropdown)
    TextInputLayout til;
    @BindView(R.id.main_content_dropdown)
    LinearLayout mainContainer;
    @BindView(R.id.pb_loading_indicator)
    ProgressBar progressBar;
    private Context mContext;
    private DynamicStructureModel structure;
    private DynamicFieldListener dynamicValueCallback;

    /**
     * The raw option map from the structure; dropDownList holds the labels derived from it by the
     * last buildDropDownList call.
     */
    private DynamicStructureModel.DropDownValues dropDownValues;
    private View mView;
    private DynamicStructureModel.ValidationBean validations;
    private LabelsRepository labelsRepository;
    /**
     * Used as the lookup tag in bindViews only when structure is null.
     */
    private String viewTAG;
    private List<String> dropDownList;
    /**
     * Created fresh in putValueInJson; while it is null, validateDropDown only sets errors and
     * records nothing.
     */
    private List<Boolean> isDropDownValid;

    /**
     * The label with the required marker appended, used as the floating hint.
     */
    private String heading;

    /**
     * Creates a new field: a required rule appends a space and the sub_astric string to the label,
     * so "Color" becomes "Color " plus that string. initView must run last because it reads every
     * field set above.
     */
    public CustomDropDownView(Context context, DynamicStructureModel structure, DynamicFieldListener callback, LabelsRepository labelsRepository) {
        this.mContext = context;
        String heading = structure.getLabel();
        if (structure.getValidation() != null && structure.getValidation().getRequired() != null)
            heading = heading + " " + mContext.getString(R.string.sub_astric);
        this.heading = heading;
        this.validations = structure.getValidation();
        this.dropDownValues = structure.getDropdownValues();
        this.mContext = context;
        this.structure = structure;
        dynamicValueCallback = callback;
        this.labelsRepository = labelsRepository;
        initView();
    }

    /**
     * Attaches to a field that is already rendered somewhere under view, without inflating
     * anything; no listeners are added and dynamicValueCallback stays null.
     */
    public CustomDropDownView(Context context, DynamicStructureModel structure, View view, LabelsRepository labelsRepository) {
        String heading = structure.getLabel();
        if (structure.getValidation() != null && structure.getValidation().getRequired() != null)
            heading = heading + " " + context.getString(R.string.sub_astric);
        this.heading = heading;
        this.validations = structure.getValidation();
        this.dropDownValues = structure.getDropdownValues();
        this.mContext = context;
        this.structure = structure;
        this.labelsRepository = labelsRepository;
        this.mView = view;
        bindViews();
    }

    /**
     * Keeps only the map's values, in HashMap iteration order rather than insertion order, and
     * drops the keys; duplicate labels appear twice. Returns null and leaves dropDownList
     * unchanged when no values are given.
     */
    public final List<String> buildDropDownList(DynamicStructureModel.DropDownValues dropDownValues) {
        if (dropDownValues == null)
            return null;
        HashMap<String, String> values = dropDownValues.getDynamicProperties();
        List<String> labelList = new ArrayList<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            String key = entry.getKey();
            labelList.add(values.get(key));
        }
        dropDownList = labelList;
        return labelList;
    }

    public void setDropDownValues(DynamicStructureModel.DropDownValues dropDownValues) {
        setDropDownAdapter(buildDropDownList(dropDownValues));
    }

    /**
     * Binds lazily when no view has been bound yet, so the text can be read from a rendered form.
     */
    public String getValue() {
        if (atvDropdown == null)
            mView = bindViews();
        return atvDropdown.getText().toString();
    }


    /**
     * When nothing is bound yet, this binds and then returns the TextInputLayout instead of the
     * container.
     */
    public View getMainContainer() {
        if (mainContainer != null)
            return mainContainer;
        bindViews();
        return til;
    }

    /**
     * Finds the descendant of mView (or mView itself) whose tag equals the structure id set by
     * setViewTag, then binds the annotated fields from that view.
     */
    public View bindViews() {
        String id = structure == null ? viewTAG : structure.getId();
        View view = mView.findViewWithTag(id);
        ButterKnife.bind(this, view);
        return mainContainer;
    }

    /**
     * Inflate and bind come first so that setDropDownValues finds atvDropdown and fills
     * dropDownList before the watcher captures that list. Only fields of type "dropdown" get live
     * list checking.
     */
    public final void initView() {
        mView = View.inflate(mContext, R.layout.custom_dropdown_view, null);
        ButterKnife.bind(this, mView);
        setDropDownValues(dropDownValues);
        if ("dropdown".equalsIgnoreCase(structure.getFieldType()))
            addTextWatcher(dropDownList);
        setViewTag();
        setDropDownAdapter(dropDownList);
        setHint(heading);

        // Resources.getDrawable with a theme argument needs API 21 or later; passing null uses no
        // theme.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_down_arrow, null);

        atvDropdown.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // The watcher is already attached at this point, so a saved value that is not in the list
        // shows the select-from-list error immediately.
        if (!TextUtils.isEmpty(structure.getJsonValue()))
            atvDropdown.setText(structure.getJsonValue());

        atvDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap only gives focus, which the focus listener handles; later taps on
                // the focused field reopen the list.
                if (atvDropdown.isFocused()) {
                    atvDropdown.showDropDown();
                }
            }
        });
        atvDropdown.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus gain the list is shown, and callOnClick runs the click listener, which
                // now sees focus and shows the list again.
                if (hasFocus) {
                    if (atvDropdown != null) {
                        atvDropdown.showDropDown();
                        atvDropdown.callOnClick();
                    }
                }
            }
        });
    }

    /**
     * Builds a new one-line text adapter on every call; AutoCompleteTextView filters these
     * suggestions as the user types.
     */
    public void setDropDownAdapter(List<String> valuesList) {
        Logger.e(TAG, "setDropDownList: " + valuesList + " Atv: " + atvDropdown);
        ArrayAdapter adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, valuesList);
        if (atvDropdown != null)
            atvDropdown.setAdapter(adapter);
    }

    /**
     * Does nothing before binding, when til is still null.
     */
    public void setError(String error) {
        if (til != null)
            til.setError(error);
    }


    public void setHint(String heading) {
        if (til == null)
            return;
        til.setHint(heading);
    }

    /**
     * Tags the inflated root with the structure id; bindViews later finds this view by that tag.
     */
    public void setViewTag() {
        if (atvDropdown == null)
            return;
        mView.setTag(structure.getId());
    }

    /**
     * Compares the exact text against the captured labels, case-sensitive, on every edit. Any text
     * that is not exactly a label, including an empty field, shows the localized
     * "please_select_from_list" message. A null list disables the check.
     */
    public void addTextWatcher(final List<String> dropDownValue) {
        if (atvDropdown == null || til == null)
            return;
        atvDropdown.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                String value = atvDropdown.getText().toString();
                if (dropDownValue == null)
                    return;
                Logger.e(TAG, "afterTextChanged: " + value + " dropDownValue " + dropDownValue.contains(value));
                if (value == null || !dropDownValue.contains(value)) {
                    til.setError(CommonUtility.getLocalizedString("please_select_from_list", mContext.getString(R.string.please_select_from_list), labelsRepository));
                    til.setErrorEnabled(true);
                } else {
                    til.setError(null);
                    til.setErrorEnabled(false);

                }


            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

        });
    }

    /**
     * Hidden fields count as valid and write nothing. Visibility is checked again after bindViews
     * because rebinding can point mainContainer at a different view. Each call starts a new result
     * list, so results from earlier calls do not carry over.
     */
    public boolean putValueInJson(JSONObject jsonObject) {
        if (mainContainer.getVisibility() == View.GONE)
            return true;
        bindViews();
        if (mainContainer.getVisibility() == View.GONE)
            return true;
        JSONObject fieldObject = new JSONObject();
        isDropDownValid = new ArrayList<>();
        validateDropDown();
        // A single failed check blocks the write; the errors are already shown by
        // validateDropDown.
        if (isDropDownValid.contains(false))
            return false;
        try {
            if (!TextUtils.isEmpty(getValue())) {
                // Writes directly into the caller's object, replacing any existing key, value and
                // type entries; an empty field is written as an empty string.
                jsonObject.put("key", structure.getId());
                jsonObject.put("value", getValue());
                jsonObject.put("type", structure.getFieldType());
            } else {
                jsonObject.put("key", structure.getId());
                jsonObject.put("value", "");
                jsonObject.put("type", structure.getFieldType());
            }
        } catch (JSONException e) {
            // A JSON failure is only logged, and the method still reports success.
            Logger.logException(e);
        }
        return true;
    }

    /**
     * Runs two stages. A required rule fails on empty text and shows either the rule's own message
     * or "field_is_mandatory". Non-empty text must then be one of the labels. For example, with
     * options {"a":"Red","b":"Blue"}, "red" fails because matching is case-sensitive. An empty
     * optional field records nothing and so passes.
     */
    public final void validateDropDown() {
        String value = atvDropdown.getText().toString();
        if (atvDropdown != null && validations != null && validations.getRequired() != null) {
            if (!TextUtils.isEmpty(value)) {
                if (isDropDownValid != null)
                    isDropDownValid.add(true);
                setError(null);
            } else {
                if (isDropDownValid != null)
                    isDropDownValid.add(false);
                if (validations.getRequired().getMessage() != null)
                    setError(validations.getRequired().getMessage());
                else
                    til.setError(CommonUtility.getLocalizedString("field_is_mandatory", mContext.getString(R.string.field_is_mandatory), labelsRepository));
            }
        }
        if (!TextUtils.isEmpty(value)) {
            if (dropDownValues != null) {
                // The labels are rebuilt from the map here rather than read from dropDownList, so
                // the check uses the current structure values.
                HashMap<String, String> values = dropDownValues.getDynamicProperties();
                List<String> labelList = new ArrayList<>();
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    String key = entry.getKey();
                    labelList.add(entry.getValue());
                }
                Logger.e(TAG, "validateDropDown: value" + labelList.contains(value));
                if (labelList.contains(value)) {
                    if (isDropDownValid != null)
                        isDropDownValid.add(true);
                    setError(null);
                } else {
                    if (isDropDownValid != null)
                        isDropDownValid.add(false);
                    til.setError(CommonUtility.getLocalizedString("please_select_from_list", mContext.getString(R.string.please_select_from_list), labelsRepository));
                }
            } else if (dropDownList != null && dropDownList.size() > 0) {
                if (dropDownList.contains(value)) {
                    if (isDropDownValid != null)
                        isDropDownValid.add(true);
                    setError(null);
                } else {
                    if (isDropDownValid != null)
                        isDropDownValid.add(false);
                    til.setError(CommonUtility.getLocalizedString("please_select_from_list", mContext.getString(R.string.please_select_from_list), labelsRepository));
                }
            }
        }
    }

}
