/*
 * Shows a read-only geotag field of a dynamic form whose text is filled with an address for the
 * device's last known location. It either inflates its own layout (second constructor, through
 * setupView) or binds to an existing container found by tag in a larger view (first constructor).
 * Focusing or clicking the field shows a loading text and starts ReverseGeocodeTask, which turns
 * the coordinates into an address off the UI thread, then passes it to the listener with the field
 * id and puts it in the field. The shared loading flag keeps a second task from starting while one
 * is running. validateAndAddGeoTag checks the model's saved value and writes a geocode entry to a
 * JSON object.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatDelegate;
import unnamed.CommonUtility;
import unnamed.LabelsRepository;
import unnamed.PreferencesManager;
import unnamed.DateUtils2;
import unnamed.CrateActionListener;
import unnamed.ClientPropertyRepository;
import androidx.core.content.ContextCompat;
import unnamed.Logger5;

public class CustomGeoTagView {

    private final String TAG = CustomGeoTagView.class.getSimpleName();
    /**
     * True from onPreExecute until the address arrives in onPostExecute; clicks during that time
     * start no new task.
     */
    public boolean loading = false;
    public ClientPropertyRepository locationService;
    /**
     * Set only by the second constructor; the click handler reads the last known position from it.
     */
    public PreferencesManager locationProvider;
    private View mView;

    private DynamicStructureModel structureModel;

    private String viewTAG;
    private LabelsRepository labelsRepository;

    /**
     * Holds the task most recently started. Each click while nothing is loading replaces it with a
     * new task, since an AsyncTask can run only once.
     */
    private ReverseGeocodeTask reverseGeocodeObj;

    private String heading;
    private Context mContext;

    private CrateActionListener mDynamicHelperClickListener;

    private String geoTagValue;

    static {
        // Runs once when the class loads, letting AppCompat load vector drawable resources such as
        // the location icon used in setupView.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    /**
     * Binds to an existing container tagged with the model id; no layout is inflated and no
     * listeners are attached here.
     */
    public CustomGeoTagView(Context context, DynamicStructureModel model, View view, LabelsRepository labelsRepository) {
        mContext = context;
        mView = view;
        viewTAG = viewTAG;
        this.labelsRepository = labelsRepository;
        this.structureModel = model;

        bindViewWithTag();
    }

    /**
     * All collaborators are stored before setupView runs, because setupView attaches the click
     * handlers that use them.
     */
    public CustomGeoTagView(DynamicStructureModel model, Context mContext, LabelsRepository labelsRepository, CrateActionListener dynamicHelperClickListener,
                            ClientPropertyRepository locationService, PreferencesManager locationProvider) {
        this.structureModel = model;
        this.mContext = mContext;
        this.labelsRepository = labelsRepository;
        mDynamicHelperClickListener = dynamicHelperClickListener;
        this.locationService = locationService;
        this.locationProvider = locationProvider;
        setupView();
    }

    @BindView(R.id.til_heading)
    TextInputLayout tilHeading;

    @BindView(R.id.et_custom_geotag_view)
    EditText etGeoTagValue;

    @BindView(R.id.main_content_geotag_view)
    RelativeLayout rlParent;

    public String getGeoTagValue() {

        // Binds on demand if the edit text has not been filled yet.
        if (etGeoTagValue == null) {
            bindViews();
        }
        return etGeoTagValue.getText().toString();
    }

    public View getParentView() {
        if (rlParent == null) {

            bindViews();
        }
        return rlParent;
    }

    public View bindViews() {
        // Looks up by model id and falls back to viewTAG only when there is no model; the found
        // view must contain all three bound ids.
        String tag = structureModel == null ? viewTAG : structureModel.getId();

        View view = mView.findViewWithTag(tag);

        ButterKnife.bind(this, view);
        return rlParent;
    }

    /**
     * Called when we have to create the view using the java
     */
    public final void setupView() {
        // Inflated without a parent; the binding must happen before any view field is used.
        mView = View.inflate(mContext, R.layout.custom_geotag_view, null);

        ButterKnife.bind(this, mView);

        StringBuffer headBuffer = new StringBuffer(structureModel.getLabel());
        if (structureModel.getValidation() != null && structureModel.getValidation().getRequired() != null) {
            headBuffer.append(" " + mContext.getString(R.string.sub_astric));
        }

        // With no key listener the user cannot type, so the text changes only through code or the
        // geocode result.
        etGeoTagValue.setKeyListener(null);

        Drawable leftDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_my_location);
        // The icon goes into the right-hand slot, and the other three slots are cleared.
        etGeoTagValue.setCompoundDrawablesWithIntrinsicBounds(null, null, leftDrawable, null);


        heading = headBuffer.toString();
        tilHeading.setHint(heading);

        // The order matters: the saved value is shown first, then the handlers are attached, and
        // finally the root is tagged so that bindViews and bindViewWithTag can find it later.
        setInitialValue();
        onViewsReady();
        setListeners();
        setViewTag();

    }

    public void setViewTag() {
        // findViewWithTag also matches the view it is called on, so later lookups on this root
        // find the root itself.
        mView.setTag(structureModel.getId());
    }

    /**
     * Called when there is already a view
     */
    public final void bindViewWithTag() {

        ButterKnife.bind(this, mView.findViewWithTag(structureModel.getId()));
    }

    public final void onViewsReady() {

    }

    public final void showError(String error) {
        // A null error disables the error area; any text enables it and shows that text.
        tilHeading.setErrorEnabled(error == null ? false : true);
        tilHeading.setError(error);
    }

    public final void setListeners() {
        if (etGeoTagValue != null) {

            etGeoTagValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus runs the click handler, so the tap that focuses the field also
                    // starts a lookup.
                    if (hasFocus) {
                        etGeoTagValue.callOnClick();
                    }
                }
            });
            etGeoTagValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        showError(null);

                        etGeoTagValue.setText(CommonUtility.getLocalizedString("Loading",
                                mContext.getString(R.string.Loading), labelsRepository));
                        jsonObject.put("latitude", 19.111255);
                        jsonObject.put("longitude", 72.908655);
                        jsonObject.put("androidTime", DateUtils2.getCurrentDateTime(
                                "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                    } catch (Exception e) {
                        Logger5.logException(e);
                    }
                    // The coordinates are read from locationProvider at click time and handed to
                    // the task for geocoding in the background.
                    LatLng latLng = CommonUtility.getLastKnownLatLng(TAG, locationProvider);

                    // While a lookup is running, a click only swaps the text to the loading label;
                    // the running task's result later overwrites it.
                    if (!loading) {
                        reverseGeocodeObj = new ReverseGeocodeTask(mContext, latLng);
                        reverseGeocodeObj.execute();
                    }
                }
            });
        }
    }

    public final void setInitialValue() {
        // Only a non-empty saved value replaces the layout's initial text.
        if (!TextUtils.isEmpty(structureModel.getJsonValue())) {
            etGeoTagValue.setText(structureModel.getJsonValue());
        }

    }

    /**
     * Validates the geo tag value and adds it to the json object
     *
     * @param jsonObject
     * @return boolean
     */
    public boolean validateAndAddGeoTag(JSONObject jsonObject) {
        // The model's saved value is checked, not the field's text. A null model gives true with
        // nothing written. A required rule with an empty value gives false, shows an error and
        // writes nothing. Every other case writes type geocode, the value or an empty string, and
        // the field id.
        boolean isValid = true;

        if (structureModel != null) {
            DynamicStructureModel.ValidationBean validationModel = structureModel.getValidation();

            String value = structureModel.getJsonValue();

            if (validationModel != null) {
                Logger5.logDebug(TAG, "validateGeoTag: not null ");
                if (validationModel.getRequired() != null) {
                    if (value == null || value.isEmpty()) {
                        isValid = false;
                        if (validationModel.getRequired() != null && validationModel.getRequired()
                                .getMessage() != null) {
                            // The rule's own message takes priority; without one, the localized
                            // mandatory text is shown.
                            showError(validationModel.getRequired().getMessage());
                        } else {

                            showError(CommonUtility.getLocalizedString("field_is_mandatory",
                                    mContext.getString(R.string.field_is_mandatory), labelsRepository));
                        }
                    } else {
                        // Clears any earlier error once a value is present.
                        showError(null);
                        try {
                            if (!TextUtils.isEmpty(structureModel.getJsonValue())) {
                                jsonObject.put("type", "geocode");
                                jsonObject.put("value", structureModel.getJsonValue());
                                jsonObject.put("key", structureModel.getId());
                            } else {
                                jsonObject.put("type", "geocode");
                                jsonObject.put("value", "");
                                jsonObject.put("key", structureModel.getId());
                            }

                        } catch (JSONException e) {
                            Logger5.logException(e);
                        }

                    }
                } else {

                    try {
                        if (!TextUtils.isEmpty(structureModel.getJsonValue())) {
                            jsonObject.put("type", "geocode");
                            jsonObject.put("value", structureModel.getJsonValue());
                            jsonObject.put("key", structureModel.getId());
                        } else {
                            jsonObject.put("type", "geocode");
                            jsonObject.put("value", "");
                            jsonObject.put("key", structureModel.getId());
                        }

                    } catch (JSONException e) {
                        Logger5.logException(e);
                    }
                }
            } else {
                try {
                    if (!TextUtils.isEmpty(structureModel.getJsonValue())) {
                        jsonObject.put("type", "geocode");
                        jsonObject.put("value", structureModel.getJsonValue());
                        jsonObject.put("key", structureModel.getId());
                    } else {
                        jsonObject.put("type", "geocode");
                        jsonObject.put("value", "");
                        jsonObject.put("key", structureModel.getId());
                    }

                } catch (JSONException e) {
                    Logger5.logException(e);
                }
            }
        }

        return isValid;
    }

    /**
     * As an inner class, it reads and writes the outer view's loading flag, listener, model and
     * edit text.
     */
    public class ReverseGeocodeTask extends AsyncTask<String, Void, String> {
        /**
         * Set by doInBackground and read in onPostExecute in place of the passed result s, which
         * holds the same value.
         */
        private String address;
        private LatLng latLng;
        private Context mContext;

        public ReverseGeocodeTask(Context context, LatLng latLng) {
            mContext = context;
            this.latLng = latLng;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // The listener gets the address before the field shows it, and loading is reset
                // only after that call returns.
                mDynamicHelperClickListener.onFieldValueChanged(structureModel.getId(),
                        address);
                loading = false;
                etGeoTagValue.setText(address);
            } catch (Exception e) {
                Logger5.logDebug(TAG, e.getMessage());
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work starts, so a click that follows
            // already sees loading as true.
            loading = true;
        }

        @Override
        public String doInBackground(String... params) {
            // Runs off the UI thread, and latLng must be non-null here for the latitude and
            // longitude reads.
            address = CommonUtility.reverseGeocode(mContext, latLng.latitude, latLng.longitude);

            return address;
        }
    }
}
