/*
 * Builds a form field for a date, time or date-and-time value described by a
 * DynamicStructureModel: a read-only text box that opens a picker dialog when clicked or focused.
 * The first constructor inflates and tags a new layout, while the second wraps an existing view.
 * Both get their fields through ButterKnife, and bindViews rebinds by finding the subtree tagged
 * with the structure id. The dialog shows pickers by field type and seeds them from the text box
 * or from mCalendar. On apply it writes the formatted text, tells the CrateActionListener and
 * clears the error. fillJson checks the required rule and writes key, type and a server-converted
 * value into a JSONObject.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NorvaLiaConstants;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import androidx.core.content.ContextCompat;
import unnamed.CrateActionListener;
import unnamed.DateUtils2;
import unnamed.LabelsRepository;
import unnamed.Logger5;

public class CustomCalendarView {
    private String TAG = CustomCalendarView.class.getSimpleName();
    @BindView(R.id.et_value_calendar_view)
    EditText valueText;
    @BindView(R.id.til_heading)
    TextInputLayout tilHeading;
    @BindView(R.id.main_content_calender_view)
    RelativeLayout mainContainer;
    /**
     * Used by bindViews as the tag to search for only when structure is null.
     */
    private String viewTAG;
    private Toast[] toasts;
    private String heading;
    /**
     * Null, or a null required rule, makes isValid accept any text, including empty.
     */
    private DynamicStructureModel.ValidationBean validations;
    private DynamicStructureModel structure;
    private Context mContext;
    private View mView;
    private String errorMessage;
    /**
     * SimpleDateFormat pattern read from client properties; used alone for dates, and followed by
     * "HH:mm" for times.
     */
    private String dateFormat;
    private ClientPropertyRepository clientPropertyRepository;
    /**
     * Kept across dialogs and written on every apply, so a dialog whose text cannot be parsed
     * opens at the last applied moment rather than today.
     */
    private Calendar mCalendar;
    private LabelsRepository labelsRepository;
    private CrateActionListener iDynamicHelperClickListener;

    /**
     * heading must be set before initView, because initView passes it to setHint; a required rule
     * adds a space and the sub_astric string to the label.
     */
    public CustomCalendarView(Context mContext, DynamicStructureModel structure, LabelsRepository labelsRepository, ClientPropertyRepository clientPropertyRepository, CrateActionListener iDynamicHelperClickListener) {
        this.mContext = mContext;
        StringBuffer label = new StringBuffer(structure.getLabel());
        if (structure.getValidation() != null && structure.getValidation().getRequired() != null) {
            label.append(" " + mContext.getString(R.string.sub_astric));
        }
        heading = label.toString();
        this.structure = structure;
        this.clientPropertyRepository = clientPropertyRepository;
        dateFormat = CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository);
        mCalendar = Calendar.getInstance();
        errorMessage = CommonUtility.getLocalizedResourceString("selected_time_cannot_be_of_past", mContext.getString(R.string.selected_time_cannot_be_of_past), labelsRepository);
        toasts = new Toast[1];
        this.labelsRepository = labelsRepository;
        this.iDynamicHelperClickListener = iDynamicHelperClickListener;
        initView();
        validations = structure.getValidation();
    }


    /**
     * Rebinds lazily when the field is unset, for instance after an unbind.
     */
    public String getValueText() {
        if (valueText == null)

            bindViews();
        return valueText.getText().toString();
    }

    /**
     * When the container is unbound, it binds and then returns the text box rather than the
     * container.
     */
    public View getMainContainer() {
        if (mainContainer == null) {
            bindViews();
            return valueText;
        } else {
            return mainContainer;
        }
    }


    /**
     * Searches mView for the view tagged with the structure id. findViewWithTag also matches mView
     * itself, which is the view tagViewtags, so the fields are bound again to the same layout.
     */
    public View bindViews() {

        String id = structure == null ? viewTAG : structure.getId();
        ButterKnife.bind(this, mView.findViewWithTag(id));
        return mainContainer;
    }

    /**
     * Inflates the layout, binds the fields, then tags the root so that later bindViews calls can
     * find it. A stored JSON value is shown as the initial text.
     */
    public final void initView() {
        mView = View.inflate(mContext, R.layout.custom_calendar_view, null);
        ButterKnife.bind(this, mView);
        // With no key listener the text cannot be typed, so the picker is the only way to enter a
        // value.
        valueText.setKeyListener(null);
        Drawable calendarIconDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_calendar);
        valueText.setCompoundDrawablesWithIntrinsicBounds(null, null, calendarIconDrawable, null);
        setHint(heading);
        tagView();
        isValid();
        attachListeners();
        if (!TextUtils.isEmpty(structure.getJsonValue())) {
            valueText.setText(structure.getJsonValue());
        }
    }

    public final void attachListeners() {
        if (valueText != null) {
            valueText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus acts like a click, so tabbing into the field also opens the
                    // picker.
                    if (hasFocus) {
                        valueText.callOnClick();
                    }
                }
            });
            valueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDateTimePicker();
                }
            });
        }


    }


    /**
     * Null turns the error display off; a message is passed to setError so it shows under the
     * field.
     */
    public void showError(String error) {
        if (error == null) {
            tilHeading.setErrorEnabled(false);

        } else {
            tilHeading.setEnabled(true);
        }
        tilHeading.setError(error);
    }

    public void setHint(String hint) {
        if (valueText == null)
            return;
        tilHeading.setHint(hint);

    }

    /**
     * The only check is the required rule. Empty text gives false and shows the rule's message;
     * any non-empty text clears the error and gives true.
     */
    public boolean isValid() {
        String value = getValueText();
        String error;
        if (value == null || validations == null || validations.getRequired() == null)
            return true;
        if (TextUtils.isEmpty(value)) {
            error = validations.getRequired().getMessage();
            showError(error);
            return false;
        }
        showError(null);
        return true;
    }

    /**
     * Builds a fresh dialog each time it is called. The current text is read before the pickers
     * are set up, so they can be seeded from it.
     */
    public final void showDateTimePicker() {
        String fieldType = structure.getFieldType();
        String finalValue;
        Date dDate = null;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.layout_date_time_picker, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setView(view);

        finalValue = valueText.getText().toString();
        TextView title = view.findViewById(R.id.tv_title);
        Button applyButton = view.findViewById(R.id.apply_button);
        Button cancelButton = view.findViewById(R.id.cancel_button);
        cancelButton.setText(CommonUtility.getLocalizedResourceString("Cancel", mContext.getString(R.string.CANCEL), labelsRepository));
        ImageButton cancelIcon = view.findViewById(R.id.ib_cancel);
        applyButton.setText(CommonUtility.getLocalizedResourceString("SET", mContext.getString(R.string.SET), labelsRepository));
        final DatePicker datePicker = view.findViewById(R.id.wd_datepicker);
        final TimePicker timePicker = view.findViewById(R.id.wd_timepicker);
        timePicker.setIs24HourView(true);

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelButton.callOnClick();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Field type "date" shows only the date picker and "time" shows only the time picker; any
        // other type, including null, shows both.
        if (!"date".equalsIgnoreCase(fieldType)) {
            timePicker.setVisibility(View.VISIBLE);
        } else {
            timePicker.setVisibility(View.GONE);
        }

        if (!"time".equalsIgnoreCase(fieldType)) {
            datePicker.setVisibility(View.VISIBLE);
        } else {
            datePicker.setVisibility(View.GONE);
        }

        // The title follows the visible pickers: both, date only, or time only. With neither
        // visible it is empty.
        title.setText(datePicker.getVisibility() == View.VISIBLE && timePicker.getVisibility() == View.VISIBLE ?
                CommonUtility.getLocalizedResourceString("select_date_time", mContext.getString(R.string.select_date_time), labelsRepository) :
                datePicker.getVisibility() == View.VISIBLE ? CommonUtility.getLocalizedResourceString("select_date", mContext.getString(R.string.select_date), labelsRepository) :
                        timePicker.getVisibility() == View.VISIBLE ? CommonUtility.getLocalizedResourceString("select_time", mContext.getString(R.string.select_time), labelsRepository) : "");
        // Starts the date picker at mCalendar's day; the change listener is empty because values
        // are only read on apply.
        datePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        });

        Date date = null;

        // Each branch parses with the pattern for its type. A parse failure leaves date null, and
        // so does empty text.
        if ("date".equalsIgnoreCase(fieldType)) {
            DateFormat format = new SimpleDateFormat(dateFormat);
            try {
                if (finalValue != null && !finalValue.isEmpty()) {
                    date = format.parse(finalValue);
                    Logger5.e(TAG, "showPopUpForDateTime: inside " + date);
                }
                Logger5.e(TAG, "showPopUpForDateTime: outside " + date);
            } catch (ParseException e) {
            }
        } else if ("datetime".equalsIgnoreCase(fieldType)) {
            DateFormat format = new SimpleDateFormat(dateFormat + "HH:mm");
            try {
                if (finalValue != null && !finalValue.isEmpty()) {
                    Logger5.e(TAG, "showPopUpForDateTime:NorvaLiaConstants.FIELD_TYPE_DATE_TIME " + dDate);
                    date = format.parse(finalValue);
                }
            } catch (ParseException e) {
            }
        } else if ("time".equalsIgnoreCase(fieldType)) {
            DateFormat format = new SimpleDateFormat("HH:mm");
            try {
                if (finalValue != null && !finalValue.isEmpty()) {
                    Logger5.e(TAG, "showPopUpForDateTime:NorvaLiaConstants.FIELD_TYPE_TIME " + dDate);
                    date = format.parse(finalValue);
                }
            } catch (ParseException e) {
            }
        }

        // This parse is tried for every type, with the date-plus-time pattern. If it throws, the
        // assignment is skipped, so date keeps the result of the branch above.
        try {
            if (finalValue != null && !finalValue.isEmpty()) {
                Logger5.e(TAG, "showPopUpForDateTime: out " + finalValue);
                date = new SimpleDateFormat(dateFormat + "HH:mm").parse(finalValue);
            }
        } catch (ParseException e) {

        }

        // With no parsed date, mCalendar is set to its own year, month and day, so the pickers
        // keep the values from init.
        if (date == null) {
            // Current time
            mCalendar.set(new Integer(mCalendar.get(Calendar.YEAR)), new Integer(mCalendar.get(Calendar.MONTH)), new Integer(mCalendar.get(Calendar.DAY_OF_MONTH)));
        } else {
            // The date picker is moved to the parsed moment. For a "time" value, the parsed Date
            // carries the SimpleDateFormat default day, which this call sets on the hidden date
            // picker.
            mCalendar.setTime(date);
            datePicker.updateDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
            // setHour and setMinute exist from API 23; older releases use the deprecated
            // setCurrentHour and setCurrentMinute.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                timePicker.setHour(mCalendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(mCalendar.get(Calendar.MINUTE));
            } else {
                timePicker.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(mCalendar.get(Calendar.MINUTE));
            }
        }
        alertDialog.show();
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                Logger5.e(TAG, "onTimeChanged: ");

            }
        });
        // Reads both pickers even when one is hidden. A hidden picker contributes whatever value
        // it was seeded with.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int day = datePicker.getDayOfMonth();
                int month = datePicker.getMonth();
                int year = datePicker.getYear();
                int hour;
                int min;
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    hour = timePicker.getHour();
                    min = timePicker.getMinute();
                } else {
                    hour = timePicker.getCurrentHour();
                    min = timePicker.getCurrentMinute();
                }
                // DatePicker months are zero-based like Calendar's, so the month passes through
                // unchanged.
                mCalendar.set(year, month, day, hour, min);
                String stringFormatedDate = new SimpleDateFormat(dateFormat).format(mCalendar.getTime());
                String formatedTime = new SimpleDateFormat("HH:mm").format(mCalendar.getTime());
                StringBuilder dateTime = new StringBuilder();
                // With hour 9 and minute 5 the time text is "09:05". "datetime" joins the date
                // text, a space and "09:05"; "date" and "time" use one part each. Any other type
                // gives an empty string.
                if ("datetime".equalsIgnoreCase(structure.getFieldType())) {
                    dateTime.append(stringFormatedDate);
                    dateTime.append(" " + formatedTime);
                } else if ("date".equalsIgnoreCase(structure.getFieldType())) {
                    dateTime.append(stringFormatedDate);
                } else if ("time".equalsIgnoreCase(structure.getFieldType())) {
                    dateTime.append(formatedTime);
                }

                Logger5.e(TAG, "showPopUpForDateTime:  Date : " + stringFormatedDate + " Formated Time: " + formatedTime);
                Logger5.e(TAG, " Date : " + dateTime.toString());

                // The listener is told before the text box changes, and it gets the same string.
                iDynamicHelperClickListener.onFieldValueChanged(structure.getId(), dateTime.toString());
                valueText.setText("" + dateTime.toString());
                showError(null);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Reads the value stored in the structure, not the text box. Returns true for a hidden
     * container and false only when isValid fails. JSON errors are logged, and the method still
     * returns true.
     */
    public boolean fillJson(JSONObject fillThis) {
        bindViews();
        if (mainContainer.getVisibility() == View.GONE)
            return true;

        if (!isValid()) {
            return false;
        }

        try {
            String type;
            String value = structure.getJsonValue();
            // The conversion pattern has a space before "HH:mm", matching the text that apply
            // writes for "datetime".
            if ("datetime".equalsIgnoreCase(structure.getFieldType())) {
                type = "datetime".toUpperCase();
                if (null != value) {
                    String dateFormate = CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository);
                    value = String.valueOf(DateUtils2.getServerTimeFromDate(value,dateFormate+" HH:mm"));
                    Logger5.e(TAG, "validateFields: FIELD_TYPE_DATE_TIME :" + value);
                }else {
                    value="";
                }
            } else if ("date".equalsIgnoreCase(structure.getFieldType())) {
                type = "date".toUpperCase();
                Logger5.e(TAG, "validateFields: FIELD_TYPE_DATE :value " + value);
                if (null != value) {
                    String dateFormate = CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository);
                    value=String.valueOf(DateUtils2.getServerTimeFromDate(value,dateFormate));
                    Logger5.e(TAG, "validateFields: FIELD_TYPE_DATE :" + value);
                }else {
                    value="";
                }
            } else if ("time".equalsIgnoreCase(structure.getFieldType())) {
                // Time values are written unconverted.
                type = "time".toUpperCase();
                Logger5.e(TAG, "validateFields: FIELD_TYPE_TIME value:" + value);
            } else {
                value = null;
                type = null;
            }
            // Both branches write key and type; an empty or null value becomes "".
            if(!TextUtils.isEmpty(value)) {
                fillThis.put("key", structure.getId());
                fillThis.put("type", type);
                fillThis.put("value", value);
            }else {
                fillThis.put("key", structure.getId());
                fillThis.put("type", type);
                fillThis.put("value", "");
            }
        } catch (JSONException e1) {
            Logger5.logException(e1);
        }
        return true;
    }

    /**
     * Wraps a view that already exists. It does not inflate, tag or attach listeners, and it
     * leaves dateFormat, labelsRepository and the listener unset, so the view must already contain
     * the subtree tagged with the structure id.
     */
    public CustomCalendarView(Context mContext, DynamicStructureModel structure, View view, ClientPropertyRepository clientPropertyRepository) {
        StringBuffer label = new StringBuffer(structure.getLabel());
        if (structure.getValidation() != null && structure.getValidation().getRequired() != null) {
            label.append(" " + mContext.getString(R.string.sub_astric));
        }
        heading = label.toString();
        validations = structure.getValidation();
        this.mContext = mContext;
        this.structure = structure;
        this.clientPropertyRepository = clientPropertyRepository;
        this.mView = view;
        bindViews();
    }

    /**
     * This tag is what bindViews searches for, so it must match structure.getId().
     */
    public void tagView() {
        mView.setTag(structure.getId());
    }
}
