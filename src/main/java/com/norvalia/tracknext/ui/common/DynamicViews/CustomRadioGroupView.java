/*
 * Renders one dynamic-form field as a vertical group of radio buttons and writes the chosen option
 * into a JSON object. The first constructor builds the heading, inflates and tags the layout, and
 * installs the change listener. It then adds one button per option, pre-checking any that match
 * stored values. The second constructor only keeps a view that already contains the widget, and
 * views are bound lazily by finding the child tagged with the field id. putValueToJson rebinds,
 * checks the required rule and writes the checked button's text.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtility;
import unnamed.LabelsRepository;
import unnamed.Logger5;

public class CustomRadioGroupView {
    @BindView(R.id.main_container_radio)
    LinearLayout llmainContainer;
    @BindView(R.id.radio_grp_widget)
    RadioGroup radio_grp_widget;
    @BindView(R.id.tv_heading_widget)
    TextView tv_heading_widget;
    @BindView(R.id.tv_error_radio)
    TextView tv_error_radio;

    private String TAG = CustomCalendarView.class.getSimpleName();
    private Context mContext;
    private DynamicStructureModel.ValidationBean validations;
    private DynamicStructureModel.DropDownValues dropDownValues;
    private String heading, errorMessage;
    private View mView;
    private DynamicStructureModel structure;
    private LabelsRepository labelsRepository;

    public CustomRadioGroupView() {
    }

    /**
     * Binds on demand when views are not yet bound, then reads the checked button's label. It
     * returns null when nothing is checked, because the checked id is then -1 and findViewById
     * finds nothing for it.
     */
    public String getSelectedText() {
        if (llmainContainer == null)
            bindContainer();

        RadioButton radioButton = radio_grp_widget.findViewById(radio_grp_widget.getCheckedRadioButtonId());
        if (radioButton != null) {
            return radioButton.getText().toString();
        }
        return null;
    }

    public View getContainerView() {
        if (llmainContainer == null)
            bindContainer();
        return llmainContainer;
    }

    /**
     * Rebinds all fields to the view inside mView whose tag is the field id. In the first
     * constructor's path mView itself carries that tag, and findViewWithTag also matches the view
     * it is called on.
     */
    public View bindContainer() {
        ButterKnife.bind(this, mView.findViewWithTag(structure.getId()));
        return llmainContainer;
    }

    /**
     * Runs before the options are added, so the checked-change listener is already in place when
     * addRadioButtons pre-checks a button.
     */
    public final void init() {
        mView = View.inflate(mContext, R.layout.custom_radio_group, null);
        ButterKnife.bind(this, mView);
        tv_error_radio.setVisibility(View.GONE);
        tagView();
        setHeading(heading);
        setupCheckListener();
    }

    public CustomRadioGroupView(Context context, DynamicStructureModel structure, LabelsRepository labelsRepository) {
        mContext = context;
        StringBuffer stringBuffer = new StringBuffer(structure.getLabel());
        if (structure.getValidation() != null && structure.getValidation().getRequired() != null) {
            stringBuffer.append(" " + context.getString(R.string.sub_astric));
        }
        heading = stringBuffer.toString();
        this.structure = structure;
        this.validations = structure.getValidation();
        this.dropDownValues = structure.getDropdownValues();

        this.labelsRepository = labelsRepository;
        init();
        populateOptions(dropDownValues);
    }

    /**
     * Unlike the first constructor, the heading comes from the field name, nothing is inflated and
     * labelsRepository stays null.
     */
    public CustomRadioGroupView(Context context, DynamicStructureModel structure, View view) {
        StringBuffer stringBuffer = new StringBuffer(structure.getFieldName());
        if (structure.getValidation() != null && structure.getValidation().getRequired() != null) {
            stringBuffer.append(" " + context.getString(R.string.sub_astric));
        }
        heading = stringBuffer.toString();

        this.validations = structure.getValidation();
        this.dropDownValues = structure.getDropdownValues();
        mContext = context;
        this.structure = structure;
        mView = view;
    }

    /**
     * Null hides the error row; any other string is shown in it.
     */
    public void showError(String errorMessage) {
        if (errorMessage == null) {
            tv_error_radio.setVisibility(View.GONE);
        } else {
            tv_error_radio.setVisibility(View.VISIBLE);
            tv_error_radio.setText(errorMessage);
        }
    }

    public void setHeading(String heading) {
        // Covers the case where no views are bound yet, such as straight after the second
        // constructor.
        if (tv_heading_widget == null)
            return;
        tv_heading_widget.setText(heading);
    }

    public void populateOptions(DynamicStructureModel.DropDownValues dropDownValues) {
        addRadioButtons(dropDownValues.getDynamicProperties());
    }

    /**
     * Button ids are the option positions 0, 1, 2 and so on, in the map's insertion order. Each
     * button shows the option's value as its label.
     */
    public void addRadioButtons(LinkedHashMap<String, String> options) {
        radio_grp_widget.setOrientation(RadioGroup.VERTICAL);
        int i = 0;
        String jsonValue = structure.getJsonValue();
        // a button is checked when its key matches the stored value or its label matches the JSON value
        for (Map.Entry<String, String> entry : options.entrySet()) {
            String key = entry.getKey();
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            View view1 = mInflater.inflate(R.layout.custom_radio_button_layout, null);
            AppCompatRadioButton rb = view1.findViewById(R.id.rbItem);
            rb.setId(i);
            rb.setText(options.get(key));
            rb.setTextColor(ContextCompat.getColor(mContext.getApplicationContext(), R.color.black));
            rb.setHighlightColor(ContextCompat.getColor(mContext.getApplicationContext(), R.color.colorAccent));
            radio_grp_widget.addView(rb);
            // Example: with options Y to Yes and N to No, a stored value y checks the first button
            // by key, and a JSON value no checks the second by label. When both match different
            // buttons, the RadioGroup keeps only the one checked last.
            if (structure.getValue()!= null && !TextUtils.isEmpty(key) && key.equalsIgnoreCase(structure.getValue())) {
                rb.setChecked(true);
            }
            if (!TextUtils.isEmpty(jsonValue) && jsonValue.equalsIgnoreCase(options.get(key))) {
                rb.setChecked(true);
            }
            i++;
        }
    }

    public final void setupCheckListener() {
        radio_grp_widget.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Any change clears a shown error. The key looked up from the label is only
                // logged, not stored.
                showError(null);
                RadioButton radioButton = (RadioButton) llmainContainer.findViewById(radioGroup.getCheckedRadioButtonId());
                Logger5.logMessage(TAG, "setRadioButtonValue onCheckedChanged: " + radioButton.getText().toString());
                String key = dropDownValues.getKey(radioButton.getText().toString());
                Logger5.logMessage(TAG, "onCheckedChanged: key " + key);

            }
        });
    }

    /**
     * Returns false only when validation fails; a JSON error is logged and still yields true. The
     * value written is the button's label, not its option key, and it is an empty string when
     * nothing is checked.
     */
    public boolean putValueToJson(JSONObject jsonObject) {
        bindContainer();
        if (!validate()) return false;
        try {
            if (!TextUtils.isEmpty(getSelectedText())) {
                jsonObject.put("key", structure.getId());
                jsonObject.put("type", "RADIO");
                jsonObject.put("value", getSelectedText());
            } else {
                jsonObject.put("key", structure.getId());
                jsonObject.put("type", "RADIO");
                jsonObject.put("value", "");
            }
        } catch (JSONException e) {
            Logger5.logException(e);
        }
        return true;
    }

    /**
     * A field without a required rule always passes, even with nothing checked. A required field
     * fails when no button is checked or the checked button's text is empty. It then shows the
     * rule's message or the field_is_mandatory label.
     */
    public final boolean validate() {
        RadioButton radioButton = radio_grp_widget.findViewById(radio_grp_widget.getCheckedRadioButtonId());
        if (validations == null || validations.getRequired() == null) {
            return true;
        }
        if (radioButton == null || radioButton.getText() == null || radioButton.getText().toString().isEmpty()) {
            if (validations.getRequired().getMessage() != null) {
                showError(validations.getRequired().getMessage());
            } else {
                showError(CommonUtility.getLabelOrDefault("field_is_mandatory", mContext.getString(R.string.field_is_mandatory), labelsRepository));
            }
            return false;
        } else {
            showError(null);
        }
        return true;
    }

    public void tagView() {
        // The tag is the field id that bindContainer searches for.
        mView.setTag(structure.getId());
    }
}
