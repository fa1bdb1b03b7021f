/*
 * Renders one multi-select checkbox field from a DynamicStructureModel and checks it before
 * submission. The first constructor builds a vertical LinearLayout with a heading, one checkbox
 * per dropdown value and a hidden error line, pre-checks options found in the structure's
 * jsonValue, and reports the checked labels to a CrateActionListener on each toggle. The second
 * constructor instead finds an already built field and its error line inside a parent view by tag.
 * validateAndFill then applies the required rule to the structure's jsonValue and writes a key,
 * type and value entry into a JSONObject.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicCheckboxField {
    private final String TAG = DynamicCheckboxField.class.getSimpleName();
    private DynamicStructureModel structure;
    private LinearLayout mView;
    private String viewTAG;
    private Context mContext;
    private TextView tvHeading;
    private TextView tvError;
    private CrateActionListener mDynamicHelperClickListener;
    private DynamicStructureModel.ValidationBean validations;
    private List<String> dropDownList;
    private String heading;
    private View parentView;
    private LabelsRepository labelsRepository;

    //inflate mview on the basis of structure
    public DynamicCheckboxField(Context mContext, DynamicStructureModel structure, CrateActionListener mDynamicHelperClickListener) {
        this.mContext = mContext;
        this.structure = structure;
        this.mDynamicHelperClickListener = mDynamicHelperClickListener;
        initViews();
    }

    /**
     * Builds the option labels from the property map's values in HashMap iteration order, which is
     * not insertion order, so checkbox order need not match the source. Returns null for null
     * input, and expects the property map itself to be non-null.
     */
    public final List<String> toDropDownList(DynamicStructureModel.DropDownValues dropDownValues) {
        if (dropDownValues == null) return null;
        HashMap<String, String> dynamicProperties = dropDownValues.getDynamicProperties();
        List<String> dropDownList = new ArrayList<>();
        for (Map.Entry o : dynamicProperties.entrySet()) {
            dropDownList.add(dynamicProperties.get(((Map.Entry) o).getKey()));
        }
        this.dropDownList = dropDownList;
        return dropDownList;
    }

    public View getView() {
        if (mView == null) {
            bindViews();
        }
        return mView;
    }

    /**
     * Looks up the view tagged with the structure id, or with viewTAG when there is no structure,
     * and binds ButterKnife targets on it. After initViews mView itself carries that tag, and
     * findViewWithTag checks the view itself first, so the lookup returns mView.
     */
    public View bindViews() {
        String viewTag;
        if (structure == null) {
            viewTag = viewTAG;
        } else viewTag = structure.getId();

        if (mView == null) return null;
        View view = mView.findViewWithTag(viewTag);
        ButterKnife.bind(this, view);
        return mView;
    }

    /**
     * Order matters: tvHeading and tvError must exist before buildCheckBoxes adds them, and the
     * tag is set last.
     */
    public final void initViews() {
        mView = new LinearLayout(mContext);
        mView.setOrientation(LinearLayout.VERTICAL);

        // This params object is shared with tvHeading below, so both get the same 10 dp top margin
        // and 0 bottom margin.
        LinearLayout.LayoutParams matchparentlayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        matchparentlayout.bottomMargin = CommonUtility.dpToPxRounded(mContext, 0f);
        matchparentlayout.topMargin = CommonUtility.dpToPxRounded(mContext, 10f);
        mView.setLayoutParams(matchparentlayout);

        mView.setPadding(CommonUtility.dpToPxRounded(mContext, 5f), 0, CommonUtility.dpToPxRounded(mContext, 5f), 0);

        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.sfprodisplay_regular);
        tvHeading = new TextView(mContext);
        tvHeading.setTypeface(typeface);
        tvHeading.setLayoutParams(matchparentlayout);
        tvHeading.setTextAppearance(mContext, R.style.CheckBoxSecondaryAccent);
        heading = structure.getLabel();
        // When a required rule is present the sub_astric string is appended after a space, so a
        // label "Colour" gets a space and that marker.
        if (structure.getValidation() != null && structure.getValidation().getRequired() != null) {
            heading = heading + " " + mContext.getString(R.string.sub_astric);
        }
        setHeadingText(heading);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = CommonUtility.dpToPxRounded(mContext, 15f);
        params.topMargin = CommonUtility.dpToPxRounded(mContext, -5f);
        tvError = new TextView(mContext);
        tvError.setTypeface(typeface);
        // This tag, the structure id plus "_ERROR", is what findViewsInParent searches for, so the
        // two must stay identical.
        tvError.setTag(structure.getId() + "_ERROR");
        tvError.setLayoutParams(params);
        tvError.setTextAppearance(mContext, R.style.TextErrorAppearance);
        tvError.setVisibility(View.GONE);

        buildCheckBoxes();
        applyStructureTag();
    }

    /**
     * Only mView and tvError are recovered; tvHeading, the checkboxes and the listener stay null
     * on this path, and with a null structure nothing is looked up.
     */
    public final void findViewsInParent() {
        if (structure != null) {
            mView = parentView.findViewWithTag(structure.getId());
            tvError = (TextView) mView.findViewWithTag(structure.getId() + "_ERROR");
        }
    }

    public final void buildCheckBoxes() {
        List<String> options = toDropDownList(structure.getDropdownValues());
        List<View> views = new LinkedList<>();


        // With no options nothing is added, not even the heading or the error line, so mView stays
        // empty.
        if (options != null && options.size() > 0) {
            String jsonValue = structure.getJsonValue();
            // Shared by the listener of every checkbox in this field, so each toggle reports the
            // full current selection.
            final List<String> checkedValues = new ArrayList<>();

            Typeface typeface = ResourcesCompat.getFont(mContext, R.font.sfprodisplay_regular);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = CommonUtility.dpToPxRounded(mContext, -5f);
            params.rightMargin = CommonUtility.dpToPxRounded(mContext, 0f);
            params.bottomMargin = CommonUtility.dpToPxRounded(mContext, 5f);
            params.topMargin = CommonUtility.dpToPxRounded(mContext, -5f);
            for (int i = 0; i < options.size(); i++) {
                View checkboxView = LayoutInflater.from(mContext).inflate(R.layout.custom_checkbox, null);
                AppCompatCheckBox checkBox = checkboxView.findViewById(R.id.cb_custom);
                checkBox.setText(options.get(i));
                checkBox.setTypeface(typeface);
                checkBox.setLayoutParams(params);
                views.add(checkBox);

                // Pre-checking is a substring test on jsonValue: with jsonValue "Red,Blue",
                // options "Red" and "Blue" start checked and enter checkedValues once each.
                if (!TextUtils.isEmpty(options.get(i)) && jsonValue != null && jsonValue.contains(options.get(i))) {
                    if (!checkedValues.contains(options.get(i)))
                        checkedValues.add(options.get(i));
                    // setChecked runs before the listener is attached below, so pre-checking sends
                    // no onMultiValueChanged callback.
                    checkBox.setChecked(true);
                }


                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        Logger5.e(TAG, "onCheckedChanged: " + b + " " + compoundButton.getText());
                        tvError.setVisibility(View.GONE);
                        // Unchecking a label that is in the list removes it; every other event
                        // adds the label. E.g. [Red] becomes [] after unchecking Red, then [Blue]
                        // after checking Blue.
                        if (checkedValues.contains(compoundButton.getText().toString()) && b == false) {
                            checkedValues.remove(compoundButton.getText().toString());
                        } else {
                            checkedValues.add(compoundButton.getText().toString());
                        }
                        mDynamicHelperClickListener.onMultiValueChanged(DynamicCheckboxField.this.structure.getId(), checkedValues);
                        Logger5.e(TAG, "onCheckedChanged: " + String.valueOf(checkedValues));
                    }
                });
            }
            // The heading goes first, the checkboxes follow, and the error line takes index
            // views.size() + 1, the last slot: with three checkboxes it lands at 4.
            mView.addView(tvHeading, 0);
            for (View v : views) {
                mView.addView(v);
            }
            mView.addView(tvError, views.size() + 1);
            mView.invalidate();
        }
    }

    /**
     * Validates the structure's stored jsonValue, not the checkbox states in checkedValues. When
     * the required rule is present and the value is null or empty, the error line shows the rule's
     * message or, lacking one, the localized mandatory text, and false is returned; a non-empty
     * value hides the line.
     */
    public boolean validateAndFill(JSONObject jsonObject) {
        DynamicStructureModel.ValidationBean validation = structure.getValidation();
        String value = structure.getJsonValue();
        boolean isValid = true;
        if (validation != null && validation.getRequired() != null) {
            if (value == null || value.isEmpty()) {
                isValid = false;
                tvError.setVisibility(View.VISIBLE);
                if (validation.getRequired().getMessage() != null) {
                    tvError.setText(validation.getRequired().getMessage());
                } else
                    tvError.setText(CommonUtility.getLocalizedString("field_is_mandatory", mContext.getString(R.string.field_is_mandatory), labelsRepository));
            } else tvError.setVisibility(View.GONE);
        }
        // The entry is written whether or not validation passed: key is the structure id, type is
        // CHECKBOX, and value is jsonValue or "" when empty. A JSONException is only logged, and
        // isValid is still returned.
        try {
            if (!TextUtils.isEmpty(structure.getJsonValue())) {
                jsonObject.put("key", structure.getId());
                jsonObject.put("type", "CHECKBOX");
                jsonObject.put("value", structure.getJsonValue());
            } else {
                jsonObject.put("key", structure.getId());
                jsonObject.put("type", "CHECKBOX");
                jsonObject.put("value", "");
            }
        } catch (JSONException e) {
            Logger5.logException(e);
        }
        return isValid;
    }

    /**
     * Attaches to an existing field inside the given view by tag instead of building one, so this
     * instance only validates and fills.
     */
    public DynamicCheckboxField(Context mContext, DynamicStructureModel structure, View mView, LabelsRepository labelsRepository) {
        this.mContext = mContext;
        this.structure = structure;
        this.parentView = mView;
        this.labelsRepository = labelsRepository;
        findViewsInParent();
    }

    public final void setHeadingText(String heading) {
        tvHeading.setText(heading);
    }

    /**
     * Gives mView the structure id tag that bindViews and findViewsInParent search for.
     */
    public final void applyStructureTag() {
        mView.setTag(structure.getId());
    }
}
