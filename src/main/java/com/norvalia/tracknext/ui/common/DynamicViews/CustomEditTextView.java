/*
 * Renders one text field of a dynamic form, either as an EditText inside a TextInputLayout or, for
 * a TextArea field with no saved value, as a read-only HTML paragraph built from the label. The
 * constructor that takes a callback inflates a new layout through initView. The constructor that
 * takes a View rebinds to a rendered field by its structure-id tag through bindViews. validate
 * runs on every text change and again in putValueInJson before key, value and type are written.
 * Its rules are applied in a fixed order, and it stops at the first one that fails and shows that
 * rule's message. The EditText id is offset by the field sequence, so bindViews tries both the
 * plain id and the offset id.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtility;
import unnamed.LabelsRepository;
import unnamed.DynamicFieldListener;
import unnamed.PreferencesManager;
import unnamed.CrashReporter;
import unnamed.Logger;

public class CustomEditTextView {

    private final String TAG = CustomEditTextView.class.getSimpleName();
    @BindView(R.id.til_heading)
    TextInputLayout til;
    @BindView(R.id.main_content)
    RelativeLayout mainContainer;
    /**
     * Base resource ids; field sequence numbers are added to these to look up views, and to give
     * the EditText its own id.
     */
    public int editTextIdRes = R.id.et_value_edit_text_view;
    public int paragraphTextIdRes = R.id.paragraphText;
    public int paragraphTitleIdRes = R.id.paragraphTitle;
    /**
     * Looked up by hand rather than by ButterKnife because its id changes after inflation.
     */
    public EditText editTextView;
    public TextView paragraphTextView;
    public TextView paragraphTitleView;

    private View mView;
    private Context mContext;
    private DynamicStructureModel structure;
    private DynamicFieldListener dynamicValueCallback;
    private DynamicStructureModel.ValidationBean validations;
    private String mValue;
    private String heading;
    /**
     * Read from preferences under "countryCode" and passed to the phone-number check.
     */
    private String countryCode;
    private LabelsRepository labelsRepository;
    /**
     * Used as the lookup tag in bindViews only when structure is null.
     */
    private String viewTAG;

    /**
     * Creates a new field; the heading gets the required marker when a required rule exists.
     * initView must run last because it reads every field set above.
     */
    public CustomEditTextView(Context context, DynamicStructureModel structure, DynamicFieldListener callback, PreferencesManager preferencesManager, LabelsRepository labelsRepository) {
        validations = structure.getValidation();
        this.structure = structure;
        String heading = structure.getLabel();
        if (structure.getValidation() != null && structure.getValidation().getRequired() != null)
            heading = heading + " " + context.getString(R.string.sub_astric);
        this.heading = heading;
        mContext = context;
        dynamicValueCallback = callback;
        countryCode = preferencesManager.getString("countryCode");
        this.labelsRepository = labelsRepository;
        initView();
    }

    /**
     * Attaches to a field already rendered under view; no watcher or listeners are added, and
     * dynamicValueCallback stays null.
     */
    public CustomEditTextView(Context context, DynamicStructureModel structure, View view, LabelsRepository labelsRepository, PreferencesManager preferencesManager) {
        mView = view;
        validations = structure.getValidation();
        this.structure = structure;
        String heading = structure.getLabel();
        if (structure.getValidation() != null && structure.getValidation().getRequired() != null)
            heading = heading + " " + context.getString(R.string.sub_astric);
        this.heading = heading;
        mContext = context;
        countryCode = preferencesManager.getString("countryCode");
        this.labelsRepository = labelsRepository;
        bindViews();
    }

    /**
     * Binds lazily when the EditText has not been found yet.
     */
    public String getValue() {
        if (editTextView == null)
            bindViews();
        return editTextView.getText().toString();
    }

    /**
     * When nothing is bound yet, this binds and returns the EditText instead of the container.
     */
    public View getMainContainer() {
        if (mainContainer != null)
            return mainContainer;
        bindViews();
        return editTextView;
    }

    /**
     * The edit text is searched only within the tagged view. The plain id is
     * tried first, then the id shifted by fieldSequence.
     */
    public View bindViews() {
        String id = structure == null ? viewTAG : structure.getId();
        View view = mView.findViewWithTag(id);
        ButterKnife.bind(this, view);
        editTextView = view.findViewById(editTextIdRes);
        // After initView has offset the id, the plain lookup misses; for a field with sequence 3
        // the match is at editTextIdRes + 3.
        if (editTextView == null)
            editTextView = view.findViewById(editTextIdRes + structure.getFieldSequence());
        return mainContainer;

    }

    /*
        inflates the layout, makes the edit text id unique per field sequence,
        sets the input type for number fields and shows either the value
        input or, for TextArea fields, a read-only paragraph
    */
    public final void initView() {
        mView = View.inflate(mContext, R.layout.custom_edit_text_view, null);

        ButterKnife.bind(this, mView);

        editTextView = mView.findViewById(editTextIdRes);
        paragraphTextView = mView.findViewById(paragraphTextIdRes);
        paragraphTitleView = mView.findViewById(paragraphTitleIdRes);
        // Falls back to the offset ids in case the layout's views already carry them.
        if (editTextView == null)
            editTextView = mView.findViewById(editTextIdRes + structure.getFieldSequence());

        if (paragraphTextView == null)
            paragraphTextView = mView.findViewById(paragraphTextIdRes + structure.getFieldSequence());
        // Offsets the id so that several fields inflated from the same layout do not share one id.
        editTextView.setId(editTextView.getId() + structure.getFieldSequence());
        if ("number".equalsIgnoreCase(structure.getFieldType())) {
            // Lets the keyboard enter digits, a sign and a decimal point.
            editTextView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        editTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // The watcher is attached before the saved value is set below, so that value is validated
        // at once and any error shows immediately.
        addTextWatcher();
        setViewTag();
        setHint(heading);
        // A saved value takes priority over the paragraph, so even a TextArea field that has a
        // value shows the editable box.
        if (!TextUtils.isEmpty(structure.getJsonValue())) {
            paragraphTextView.setVisibility(View.GONE);
            paragraphTitleView.setVisibility(View.GONE);
            editTextView.setVisibility(View.VISIBLE);
            editTextView.setText(structure.getJsonValue());
        } else if ("TextArea".equalsIgnoreCase(structure.getFieldType())) {
            paragraphTitleView.setVisibility(View.VISIBLE);
            paragraphTextView.setVisibility(View.VISIBLE);
            editTextView.setVisibility(View.GONE);
            paragraphTextView.setId(0);
            // An empty hint keeps a floating label from appearing above the paragraph.
            setHint("");
            paragraphTextView.setBackground(null);
            paragraphTextView.setFocusable(false);
            paragraphTitleView.setText(structure.getFieldName());
            // Html.fromHtml treats raw newlines as spaces, so blank lines become paragraph breaks
            // and single newlines become <br>; "A\n\nB\nC" becomes "A</p><p>B<br>C".
            String paragraphData = structure.getLabel().replace("\n\n", "</p><p>").replace("\n", "<br>").replace("%20", "%");
            // API 24 and later needs the flags argument; older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                paragraphTextView.setText(Html.fromHtml(structure.getLabel(), Html.FROM_HTML_MODE_LEGACY));
                paragraphTextView.setText(Html.fromHtml(paragraphData, Html.FROM_HTML_MODE_LEGACY));
            } else {
                paragraphTextView.setText(Html.fromHtml(structure.getLabel()));
                paragraphTextView.setText(Html.fromHtml(paragraphData));
            }
            // Turns web addresses, email addresses and phone numbers into links, unless the
            // paragraph already has HTML links.
            CharSequence paragraph = paragraphTextView.getText();
            // Linkify.addLinks removes existing URLSpans, so it is applied only when fromHtml
            // produced no links.
            if (paragraph instanceof Spanned && ((Spanned) paragraph).getSpans(0, paragraph.length(), URLSpan.class).length > 0)
                paragraphTextView.setMovementMethod(LinkMovementMethod.getInstance());
            else
                Linkify.addLinks(paragraphTextView, Linkify.ALL);
            paragraphTextView.getLinksClickable();
            paragraphTextView.setEnabled(true);
            paragraphTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.isClickable();
                    Logger.e("TAG", "scanListCustomForm paragraphText" + v.toString());
                }
            });

        }
    }

    /**
     * A null error turns the error area off so its space collapses; any other value is shown with
     * the error area turned on.
     */
    public void setError(String error) {
        if (error == null) {
            til.setErrorEnabled(false);
            til.setError(error);
        } else {
            til.setError(error);
            til.setErrorEnabled(true);
        }
    }


    public void setHint(String heading) {
        if (til == null)
            return;
        til.setHint(heading);
    }

    /**
     * Tags the inflated root with the structure id, which bindViews later searches for.
     */
    public void setViewTag() {
        if (editTextView == null)
            return;
        mView.setTag(structure.getId());
    }

    /**
     * Returns true with no checks when there are no rules or no bound views. Checks run in order:
     * required, then pattern (or a numeric parse when no pattern is set), min, max, min length,
     * max length, email and phone. A failure sets its message and returns false, and a pass clears
     * the error. An exception inside any try block is reported to CrashReporter, and that check
     * counts as passed.
     */
    public final boolean validate() {
        if (validations == null || editTextView == null || til == null)
            return true;
        boolean isCorrectNumber = true;
        String textValue = editTextView.getText().toString();
        if (validations.getRequired() != null) {
            if (TextUtils.isEmpty(textValue)) {
                setError(validations.getRequired().getMessage());
                return false;
            } else
                setError(null);
        }
        try {
            if (validations.getPattern() != null) {
                if (validations.getPattern().getArgs() != null && !textValue.isEmpty()) {
                    if (!CommonUtility.matchesPattern(textValue, validations.getPattern().getArgs())) {
                        if (validations.getPattern().getMessage() != null)
                            setError(validations.getPattern().getMessage());
                        else
                            setError(CommonUtility.getLocalizedString("invalid_pattern", mContext.getString(R.string.invalid_pattern), labelsRepository));
                        return false;
                    } else {
                        setError(null);
                    }
                }
            } else {
                try {
                    if (!textValue.isEmpty()) {
                        // Without a pattern, the text must parse as a double, but only fields of
                        // type "number" are rejected for it; "12a" in a number field shows
                        // please_enter_valid_input.
                        Double.parseDouble(textValue);
                    }
                } catch (NumberFormatException e) {
                    isCorrectNumber = false;
                }
                if ("number".equalsIgnoreCase(structure.getFieldType()) && !isCorrectNumber) {
                    setError(CommonUtility.getLocalizedTitle("please_enter_valid_input", mContext.getString(R.string.please_enter_valid_input), labelsRepository, false));
                    return false;
                } else {
                    setError(null);
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
        try {
            if (validations.getMin() != null && !TextUtils.isEmpty(textValue)) {
                // A lone "." is treated as 0.0, and the box is rewritten to "0." with the cursor
                // at its end (index 2). That setText fires the watcher, which runs validate again.
                if (".".equalsIgnoreCase(textValue.trim())) {
                    textValue = "0.0";
                    editTextView.setText("0.");
                    editTextView.setSelection(2);
                }
                Double min = Double.valueOf(textValue);
                // compareTo returns -1 only when the value is below the minimum; with a minimum of
                // "10", "7.5" fails and "10" passes. Text that is not a number throws, is caught,
                // and passes this check.
                if (min.compareTo(Double.valueOf(validations.getMin().getArgs())) == -1) {
                    if (validations.getMin().getMessage() != null)
                        setError(validations.getMin().getMessage());
                    else
                        setError(CommonUtility.getLocalizedString("invalid_number", mContext.getString(R.string.invalid_number), labelsRepository));
                    return false;
                } else {
                    setError(null);
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
        try {
            if (validations.getMax() != null) {
                if (textValue != null && !textValue.isEmpty()) {
                    Double min = Double.valueOf(textValue);
                    // A result of 1 means the value is above the maximum; a value equal to the
                    // maximum passes.
                    if (min.compareTo(Double.valueOf(validations.getMax().getArgs())) == 1) {
                        if (validations.getMax().getMessage() != null)
                            setError(validations.getMax().getMessage());
                        else
                            setError(CommonUtility.getLocalizedString("invalid_number", mContext.getString(R.string.invalid_number), labelsRepository));
                        return false;
                    } else {
                        setError(null);
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
        try {
            if (validations.getMinlength() != null) {
                if (textValue != null && !textValue.isEmpty()) {
                    // Length counts chars; with a minimum length of "3", "ab" fails.
                    if (textValue.length() < Integer.valueOf(validations.getMinlength().getArgs())) {
                        if (validations.getMinlength().getMessage() != null)
                            setError(validations.getMinlength().getMessage());
                        else
                            setError(CommonUtility.getLocalizedString("invalid_length", mContext.getString(R.string.invalid_length), labelsRepository));
                        return false;
                    } else {
                        setError(null);
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
        try {
            if (validations.getMaxlength() != null) {
                if (textValue != null && !textValue.isEmpty()) {
                    if (textValue.length() > Integer.valueOf(validations.getMaxlength().getArgs())) {
                        if (validations.getMaxlength().getMessage() != null)
                            setError(validations.getMaxlength().getMessage());
                        else
                            setError(CommonUtility.getLocalizedString("invalid_length", mContext.getString(R.string.invalid_length), labelsRepository));
                        return false;
                    } else {
                        setError(null);
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
        // Empty text skips the email check, so an optional email field may be left blank.
        if ("email".equalsIgnoreCase(structure.getFieldType()) && !TextUtils.isEmpty(textValue)) {
            if (!isValidEmail(textValue)) {
                setError(CommonUtility.getLocalizedString("invalid_email", mContext.getString(R.string.invalid_email), labelsRepository));
                return false;
            } else {
                setError(null);
            }
        }
        if (validations.getPhonenumber() != null) {
            if (!TextUtils.isEmpty(textValue)) {
                // Text containing "." is rejected even when the phone check accepts it; the
                // failure message comes from getMessage2.
                if (!CommonUtility.isPhoneNumberValid(textValue, countryCode) || textValue.contains(".")) {
                    if (validations.getPhonenumber().getMessage2() != null)
                        setError(validations.getPhonenumber().getMessage2());
                    else
                        setError(CommonUtility.getLocalizedString("phone_no_validation_alert", mContext.getString(R.string.phone_no_validation_alert), labelsRepository));
                    return false;
                } else {
                    setError(null);
                }
            }
        }
        return true;
    }

    /**
     * Validation runs from onTextChanged, so the error updates on every keystroke.
     */
    public final void addTextWatcher() {
        if (editTextView == null)
            return;
        editTextView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                validate();
            }

        });
    }

    /**
     * Hidden fields count as valid and write nothing. Otherwise the field is rebound and
     * validated; on failure nothing is written and the error stays visible.
     */
    public boolean putValueInJson(JSONObject jsonObject) {
        if (mainContainer.getVisibility() == View.GONE)
            return true;
        bindViews();
        if (!validate()) {
            return false;
        }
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

    public boolean isValidEmail(CharSequence target) {
        // Empty or null input is never a valid email; anything else must fully match Android's
        // EMAIL_ADDRESS pattern.
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
