/*
 * Renders a server-defined custom form as cards of input widgets, keeps each answer in an
 * in-memory field map, and on submit validates, stores and sends the answers through the injected
 * presenter. Control runs from onCreate, which reads the arguments, through onCreateView to
 * initView, which loads the structure and either renders it at once or asks
 * getPrefilledCustomFormData for saved values; handleFormResponse then merges those values in
 * saveFormDataAfterFetch before renderFormStructure builds one card per section in
 * inflateDynamicViews. Widget callbacks for field edits, e-sign, camera and barcodes write into
 * fieldsMap and barcodeScannedMap, and textViewCustomLinearLayout names the barcode container that
 * the next list redraw targets. renderFormStructure must run before setValueToMap, saveFormData or
 * submitForm, because it creates fieldsMap and structureJSON. onResume shows the host's loader
 * and, 400 ms later, refreshes the submit and skip state and restores saved images.
 */
package com.norvalia.tracknext.ui.formBuilder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureJson;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;
import com.norvalia.tracknext.dataSource.domain.FormBuilderImageData;
import com.norvalia.tracknext.dataSource.domain.response.GetCustomFormResponse;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.common.ScanListAdapter;
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity;
import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity;
import com.norvalia.tracknext.ui.dlc.DLCActivity;
import com.norvalia.tracknext.ui.dlc.epod.gallery.GalleryActivity;
import com.norvalia.tracknext.ui.dlc.esign.pad.EsignPadActivity;
import com.norvalia.tracknext.ui.tripCustomForm.TripFormActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.FormStructureListResponse;
import unnamed.AlertDialogs;
import unnamed.AnalyticsUtility;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.CrateActionListener;
import unnamed.DateUtils;
import unnamed.DefaultListenerHelper;
import unnamed.DialogActionListener;
import unnamed.DlcEntitiesRedirection;
import unnamed.DynamicFormListener;
import unnamed.DynamicFormViewBuilder;
import unnamed.EventLogger;
import unnamed.FormBuilderImageRepository;
import unnamed.FormDataListener;
import unnamed.FormInputData;
import unnamed.FormBuilderContract;
import unnamed.FormBuilderView;
import unnamed.ImageStreamStore;
import unnamed.InjectableFormBuilderFragment;
import unnamed.LabelsRepository;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.SnackbarHelper;
import unnamed.UserRepository;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import androidx.core.app.ActivityCompat;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import androidx.core.content.ContextCompat;

public class FormBuilderFragment extends InjectableFormBuilderFragment implements DynamicFormListener, CrateActionListener, FormInputData, FormDataListener, FormBuilderView {
    private static final String _tag = FormBuilderFragment.class.getSimpleName();
    /**
     * Request code for the combined camera and storage permission request made by
     * hasCameraPermission; onRequestPermissionsResult compares incoming results against it.
     */
    private final int PERMISSION_REQUEST = 101;
    private final String TAG = "Custom_Form";

    /**
     * Argument keys known only to this class. For non-order forms, tripIdKey carries the value
     * passed in as shipmentLocationId, and onCreate reads it back into that same field.
     */
    private static final String tripIdKey = "tripIdKey";
    private static final String formTypeKey = "formTypeKey";

    private static final String deliveryTypeKey = "deliveryTypeKey";
    private static final String sectionNameKey = "sectionNameKey";
    private static final String attemptCountKey = "attemptCountKey";

    private static FormBuilderFragment formBuilderFragment;

    @Inject
    AnalyticsUtility analyticsTracker;
    @Inject
    LabelsRepository localizer;
    @Inject
    UserRepository userRepository;
    @Inject
    FormBuilderImageRepository imageDataRepository;
    @Inject
    ImageStreamStore imageStreamStore;
    @Inject
    FormBuilderContract formBuilderPresenter;
    @Inject
    ClientPropertyRepository clientPropertyRepository;
    @Inject
    PreferencesManager connectionHelper;
    @Inject
    PreferencesManager preferences;
    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;
    @Inject
    MenuAccessRepository menuAccessRepository;
    @BindView(R.id.ll_dynamic_view)
    LinearLayout lDynamicView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.parent_layout)
    RelativeLayout parent_layout;
    @BindView(R.id.scroll_view_form)
    ScrollView mScrollView;
    @BindView(R.id.pg_form)
    ProgressBar mProgressBar;
    /**
     * Both ids come from the arguments and key most presenter calls, the stored image records and
     * the e-sign record id built in saveEsignToDatabase.
     */
    private long shipmentId;
    private long shipmentLocationId;
    private String formId, formName;
    /**
     * Parsed section array from the last renderFormStructure call. saveFormData walks it again to
     * rebuild each section with the current values, so it is null until a render has started.
     */
    private JSONArray structureJSON;
    private LayoutInflater mLayoutInflater;
    private String formSectionName;
    private String deliveryType;
    private String fromScreen;
    private Unbinder unbinder;
    private static final int ESIGN_BITMAP = 111;
    private DlcEntitiesRedirection mDlcEntitiesRedirection;
    private String shipmentType;
    private EventLogger iconsClickListener;
    private boolean isOrderClubbed;
    /**
     * Field key to model for every field of every rendered section, in render order; each model's
     * jsonValue holds the current answer. renderFormStructure recreates it, inflateDynamicViews
     * fills it, setValueToMap updates it, and saveFormData and submitForm read it.
     */
    private LinkedHashMap<String, DynamicStructureModel> fieldsMap;
    /**
     * esignFieldKey is set by onEsignClick and used once the signature pad returns. imageName
     * holds the last signature file name and must be set before saveEsignToDatabase reads it.
     */
    private String imageKey, imageName, esignFieldKey;
    /**
     * Barcode container that the next list redraw goes into. onScanBarcodeClick, onBarcodeEnter
     * and onScanListRendered set it, and showScanList and renderScanLists draw into it.
     */
    private LinearLayout textViewCustomLinearLayout;
    private FormStructureListResponse.FormBean formStructure;
    private RecyclerView.LayoutParams params;
    private RecyclerView recyclerView;
    private ScanListAdapter scanListAdapter;
    private String lengthOfScannedArrayList;
    /**
     * Scanner or field id mapped to its scanned codes, with codes added by onBarcodeEnter kept
     * newest first. initView replaces it with an empty map, inflateDynamicViews, onActivityResult,
     * onBarcodeEnter and renderScanLists write entries, and submitForm passes it to validation.
     */
    private Map<String, ArrayList<String>> barcodeScannedMap;
    private int SCANNER_MODE;
    private Integer attemptCount;
    /**
     * Reference time for the TimeTaken log lines; onCreate resets it, so those lines measure from
     * fragment creation.
     */
    private long debugTime = System.currentTimeMillis();
    private ImageLoader imageLoader;
    /**
     * Entity position handed to moveToEntity after submit or skip on ORDER forms; it stays -1
     * unless the arguments set it.
     */
    private int actualPosition = -1;
    /**
     * Form kind from the arguments: ORDER, MARKED_ORDER or any other value. initView and
     * submitForm declare a local formType that holds the structure's own type, which is why they
     * write this.formType when they mean the argument value.
     */
    private String formType = "";
    /**
     * Clubbed-order ids, read from the arguments only for ORDER forms. A location array longer
     * than one sends saveFormData down the clubbed path, and updateSubmitState may fill
     * shipmentIdArray when it arrives empty.
     */
    private long[] shipmentIdArray;
    private long[] shipmentLocationIdArray;
    /**
     * Loaded in onCreate only for ORDER and MARKED_ORDER forms. When it or its delivery type code
     * is null, initView and submitForm fall back to the structure's own location type.
     */
    private ShipmentLocationBean shipmentLocationDTOsBean;
    private View parentView;
    private final boolean isNetworkCheckNeeded = false;
    /**
     * Starts true, so updateSubmitState shows the skip button only after initView has read a
     * structure that is not mandatory.
     */
    private boolean isMandatory = true;
    private boolean isLoading = false;
    private final boolean isViewScrolled = false;

    /**
     * Packs the arguments that onCreate reads back with the same keys. formType must be non-null,
     * and for ORDER the caller's bundle must be non-null because the clubbing flag and both id
     * arrays are copied from it.
     */
    public static FormBuilderFragment newInstance(long shipmentId, long shipmentLocationId, String shipmentType,
                                                  String formSectionName, String formId, String deliveryType,
                                                  int actualPosition, String formType, int attemptCount,
                                                  Bundle bundle, String fromScreen) {
        // Holds the most recently created instance, and onDestroyView clears it.
        formBuilderFragment = new FormBuilderFragment();
        Bundle mBundle = new Bundle();
        // ORDER and MARKED_ORDER store the location under SHIPMENT_LOCATION_ID_KEY together with
        // shipment type, position, source screen and attempt count; every other kind keeps only
        // the ids, form id, delivery type and section.
        if (formType.equalsIgnoreCase("ORDER") || formType.equalsIgnoreCase("MARKED_ORDER")) {
            mBundle.putString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
            mBundle.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
            mBundle.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
            mBundle.putString("FORM_ID", formId);
            mBundle.putString(sectionNameKey, formSectionName);
            mBundle.putString(deliveryTypeKey, deliveryType);
            mBundle.putInt("ENTITY_ACTUAL_POSITION", actualPosition);
            mBundle.putString("FROM", fromScreen);
            mBundle.putInt(attemptCountKey, attemptCount);
            if (formType.equalsIgnoreCase("ORDER")) {
                mBundle.putBoolean("is_order_clubbed", bundle.getBoolean("is_order_clubbed"));
                mBundle.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, bundle.getLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY));
                mBundle.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, bundle.getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY));
            }
        } else {
            mBundle.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
            mBundle.putLong(tripIdKey, shipmentLocationId);
            mBundle.putString("FORM_ID", formId);
            mBundle.putString(deliveryTypeKey, deliveryType);
            mBundle.putString(sectionNameKey, formSectionName);
        }
        // Written for every kind, because onCreate reads it first to decide which of the other
        // keys to read.
        mBundle.putString(formTypeKey, formType);
        formBuilderFragment.setArguments(mBundle);
        return formBuilderFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger5.debug(_tag, "onActivityResult_Esign_Returned_to_preview");
        // The signature result is matched by the same value used as the request code when starting
        // EsignPadActivity. The view is found through the imageKey extra, and the database save
        // uses esignFieldKey from onEsignClick.
        if (resultCode == ESIGN_BITMAP) {
            Logger5.debug(TAG, "Esign_Returned_to_preview");
            String key = data.getStringExtra("imageKey");
            // Each signature widget is tagged with its field key, so findViewWithTag on the root
            // view finds the RelativeLayout for the returned imageKey.
            RelativeLayout esignLayout = parentView.findViewWithTag(key);
            ImageView esignImageView = esignLayout.findViewById(R.id.iv_esign_widget);
            esignImageView.setVisibility(View.VISIBLE);
            TextView tvInfoImage = esignLayout.findViewById(R.id.tv_info_esign);
            TextView tvErrorImage = esignLayout.findViewById(R.id.tv_error_esign);
            tvInfoImage.setVisibility(View.VISIBLE);
            imageName = data.getStringExtra("esign");
            // Reads the file from the app's external Pictures/esign_images folder under the name
            // in the esign extra, the same folder restoreSubmittedImages uses. A failed decode
            // gives a null bitmap, which leaves the view without a drawable, and
            // saveEsignToDatabase then stores nothing.
            Bitmap bitmap = BitmapFactory.decodeFile(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "esign_images" + File.separator + imageName);
            esignImageView.setImageBitmap(bitmap);
            tvErrorImage.setVisibility(View.GONE);
            Logger5.debug(_tag, "onActivityResult_Esign_saveEsignToDatabase");
            saveEsignToDatabase(esignFieldKey);
        } else if (resultCode == 3003) {
            boolean isFromBarcodeActivity = data.getBooleanExtra("isFromBarcodeActivity", false);
            if (isFromBarcodeActivity) {
                ArrayList<String> barcodeScanList = data.getStringArrayListExtra("barcodeScanList");
                String scanKey;
                if (data.hasExtra("scannerId")) {
                    scanKey = data.getStringExtra("scannerId");
                    barcodeScannedMap.put(scanKey, barcodeScanList);
                }
                if (barcodeScanList != null && !barcodeScanList.isEmpty()) {
                    Logger5.info(_tag, "CUSTOM_BARCODE_SCAN_SCREEN : onActivityResult 001 ==> " + barcodeScanList);
                    showScanList(barcodeScanList);
                }
            }
        }

    }

    /**
     * Replaces everything in the current barcode container with a new list view.
     * textViewCustomLinearLayout must already have been set by onScanBarcodeClick, onBarcodeEnter
     * or onScanListRendered.
     */
    public final void showScanList(ArrayList<String> barcodeScanList) {
        if (barcodeScanList != null && !barcodeScanList.isEmpty()) {
            recyclerView = new RecyclerView(getContext());
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(params);
            recyclerView.removeAllViews();
            // Clearing first leaves one list in the container at a time. A null or empty list
            // returns before this point, so the previous list stays visible.
            textViewCustomLinearLayout.removeAllViews();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            scanListAdapter = new ScanListAdapter(getContext(), this, null, barcodeScanList, barcodeScanList);
            recyclerView.setAdapter(scanListAdapter);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setVisibility(View.VISIBLE);
            textViewCustomLinearLayout.addView(recyclerView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement EventLogger, or this cast throws ClassCastException;
        // image thumbnails and the camera button report their clicks through it.
        iconsClickListener = (EventLogger) context;
    }

    /**
     * Returns a new list of the map's entries ordered by fieldSequence ascending; the map itself
     * is not reordered. With sequences 3 and 1 the comparator returns 2, so sequence 1 comes
     * first. Collections.sort is stable, so entries with equal sequences keep the map's iteration
     * order.
     */
    public List<Map.Entry<String, DynamicStructureModel>> sortFieldEntries(Map<String, DynamicStructureModel> fields) {
        final List<Map.Entry<String, DynamicStructureModel>> entryList = new ArrayList<>(fields.entrySet());
        Collections.sort(entryList, new Comparator<Map.Entry<String, DynamicStructureModel>>() {
            @Override
            public int compare(Map.Entry<String, DynamicStructureModel> o1, Map.Entry<String, DynamicStructureModel> o2) {
                return o1.getValue().getFieldSequence() - o2.getValue().getFieldSequence();
            }
        });
        return entryList;
    }

    /**
     * Merges server values only when the response holds at least one entry and a structure was
     * given; otherwise the bare structure is rendered. With a null structure, renderFormStructure
     * fails on toString inside its try, and its catch shows the retry toast.
     */
    public void handleFormResponse(GetCustomFormResponse.DataBeanX customFormSectionDataResp,
                                   Object formStructure) {
        if (customFormSectionDataResp != null
                && !customFormSectionDataResp.getData()
                .isEmpty()
                && formStructure != null) {
            Logger5.debug(TAG, "Custom_Form renderFormAPI saveFormDataAfterGetAPI 801 ==> ");
            saveFormDataAfterFetch(formStructure, customFormSectionDataResp);
        } else {
            Logger5.debug(TAG, "Custom_Form renderFormAPI saveFormDataAfterGetAPI 804 ==> ");
            renderFormStructure(formStructure);
        }
    }

    /**
     * Clears the loading flag before anything else, then asks a DLCActivity or
     * CompleteIncompleteFormActivity host to hide its loader; any other host is only logged.
     */
    public void hideLoadingView() {
        Logger5.debug(TAG, "Custom_Form hideLoadingView isVisible " + isVisible());
        isLoading = false;
        if (getActivity() != null && isAdded()) {
            if (getActivity() instanceof DLCActivity) {
                Logger5.debug(TAG, "hideLoadingView_DLCActivityontext_OK");
                if (isAdded() && !isDetached()) {
                    ((DLCActivity) requireActivity()).hideLoading();
                }
            } else if (getActivity() instanceof CompleteIncompleteFormActivity) {
                if (isAdded() && !isDetached()) {
                    Logger5.debug(TAG, "hideLoadingView_CompleteIncompleteFormActivity_OK");
                    ((CompleteIncompleteFormActivity) requireActivity()).hideLoading();
                }
            } else {
                Logger5.debug(TAG, "hideLoadingView_OK");
            }
        }
    }

    /**
     * Builds one card for a section: sorts its fields, renumbers fieldSequence from 1 in that
     * order, registers each model in fieldsMap, seeds each barcode list, and adds every field view
     * the builder returns. It returns false only when an exception is thrown, and
     * renderFormStructure passes that result to the submit button.
     */
    public final boolean inflateDynamicViews(String label,
                                             LinkedHashMap<String, DynamicStructureModel> fields,
                                             int sectionNo) {
        Logger5.debug(_tag, "inflateDynamicViews_Called");
        try {
            Logger5.debug(TAG, "Custom_Form TimeTaken_onCreateView_inflateDynamicViews start " + (System.currentTimeMillis() - debugTime));
            CardView mView = (CardView) LayoutInflater.from(getContext()).inflate(R.layout.custom_card_view, lDynamicView, false);
            // Alternates card colours by section index: sections 0 and 2 keep the default,
            // sections 1 and 3 get the gray background.
            if (sectionNo % 2 != 0) {
                mView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_color_gray));
            }
            TextView tvSectionName = mView.findViewById(R.id.tv_section_name);
            tvSectionName.setText(CommonUtility.toCamelCase(label));
            LinearLayout view = mView.findViewById(R.id.ll_dynamic_container);
            View fieldView = null;
            int viewCount = 0;
            int visibleFieldCount = 0;
            List<Map.Entry<String, DynamicStructureModel>> mList = sortFieldEntries(fields);
            // Draws nothing while textViewCustomLinearLayout is still null, which holds until a
            // barcode callback has set it.
            renderScanLists(mList, null, null);
            for (Map.Entry<String, DynamicStructureModel> sequence : mList) {
                String key = sequence.getKey();
                ArrayList<String> barcodeDataList = new ArrayList<>();
                viewCount = viewCount + 1;
                DynamicStructureModel model = fields.get(key);
                // Renumbering turns sequences 5, 10 and 20 into 1, 2 and 3. The model put into
                // fieldsMap is the same object taken from fields, so later setValueToMap calls
                // change the model this section was built from.
                model.setFieldSequence(viewCount);
                fieldsMap.put(key, model);
                // True for every barCode field, whether or not it has a value; whether a saved
                // value exists is checked on the next line.
                boolean isBarcodeFilled = model.getFieldType().equalsIgnoreCase("barCode");
                if (model.getJsonValue() != null && isBarcodeFilled) {
                    // A saved value is a comma-joined list: "A1,B2,A1" splits into three entries,
                    // and the HashSet reduces them to A1 and B2 in the set's iteration order
                    // rather than the saved order.
                    String[] barcodeValue = model.getJsonValue().split(",");
                    ArrayList<String> barcodeScannedList = new ArrayList<>(Arrays.asList(barcodeValue));
                    Logger5.debug(TAG, "barcodeScannedList ==> " + barcodeScannedList);
                    if (!barcodeScannedList.isEmpty()) {
                        HashSet<String> hs = new HashSet<>(barcodeScannedList);
                        barcodeDataList = barcodeScannedMap.get(key);
                        // An existing list object is cleared and refilled in place rather than
                        // replaced, so other holders of that list, such as a ScanListAdapter built
                        // from it, see the new contents.
                        if (barcodeDataList != null && !barcodeDataList.isEmpty() && !key.isEmpty()) {
                            barcodeDataList.clear();
                            barcodeDataList.addAll(hs);
                            barcodeScannedMap.put(key, barcodeDataList);
                        } else {
                            if (!key.isEmpty()) {
                                barcodeDataList = new ArrayList<>(hs);
                                barcodeScannedMap.put(key, barcodeDataList);
                            }
                        }
                    }

                } else {
                    // Without a saved value, a barcode field keeps the list scanned in this
                    // session, or gets a new empty one, so each barcode field has a map entry
                    // before its view is built.
                    if (isBarcodeFilled) {
                        barcodeDataList = barcodeScannedMap.get(key);
                        if (barcodeDataList != null && !barcodeDataList.isEmpty() && !key.isEmpty()) {
                            barcodeScannedMap.put(key, barcodeDataList);
                        } else {
                            barcodeDataList = new ArrayList<>();
                            barcodeScannedMap.put(key, barcodeDataList);
                        }
                    }
                }


                DynamicFormViewBuilder formViewBuilder =
                        new DynamicFormViewBuilder(model, getContext(), localizer,
                                clientPropertyRepository, connectionHelper, this, imageDataRepository,
                                barcodeDataList);
                fieldView = formViewBuilder.createView();
                if (fieldView != null) {
                    // When a section holds several epod fields, imageKey ends up as the id of the
                    // last one built.
                    if ("epod".equalsIgnoreCase(model.getFieldType())) {
                        imageKey = model.getId();
                    }
                    // Inserting at visibleFieldCount appends in sorted order; fields whose builder
                    // returned null leave no gap.
                    view.addView(fieldView, visibleFieldCount);
                    visibleFieldCount++;
                }
            }
            if (visibleFieldCount > 0) {
                // Cards are placed at the section index, clamped to the current child count, so
                // empty sections add no card. If section 1 had no visible field, section 2 goes to
                // position min(2, 1) = 1. The progress bar is hidden once the first card is added.
                lDynamicView.addView(mView, Math.min(sectionNo, lDynamicView.getChildCount()));
                mProgressBar.setVisibility(View.GONE);
            }
            Logger5.debug(TAG, "Custom_Form TimeTaken onCreateView inflateDynamicViews end 1 " + (System.currentTimeMillis() - debugTime));
            return true;
        } catch (Exception e) {
            // A failure partway leaves the card unadded, while the fields handled so far are
            // already in fieldsMap; submit is re-enabled so the user is not locked out.
            btnSubmit.setEnabled(true);
            Logger5.logError(e);
            Logger5.debug(TAG, "Custom_Form TimeTaken onCreateView inflateDynamicViews end 2 " + (System.currentTimeMillis() - debugTime));
            return false;
        }
    }

    /**
     * Configures the shared ImageLoader singleton and then clears its memory and disk caches;
     * restoreSubmittedImages needs imageLoader to have been set here. The default display options
     * disable both caches and decode RGB_565 bitmaps at exact scale.
     */
    public final void initImageLoader() {
        try {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();

            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getContext())
                    .defaultDisplayImageOptions(options)
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    .writeDebugLogs()
                    .threadPoolSize(3)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                    .memoryCacheSize(2 * 1024 * 1024)
                    .diskCacheFileCount(13)
                    .build();
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);
            if (imageLoader != null) {
                imageLoader.clearMemoryCache();
                imageLoader.clearDiskCache();
            }
        } catch (Exception e) {
            Logger5.logError(e);
            mProgressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), CommonUtility.getLocalizedString("please_try_again",
                    getContext().getResources().getString(R.string.please_try_again), localizer), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs on every onCreateView. It resets barcodeScannedMap, localises the buttons, and loads
     * the structure for this location, section, delivery type and form id; a null structure only
     * hides the progress bar and shows a retry toast.
     */
    public final void initView() {
        barcodeScannedMap = new LinkedHashMap<>();
        SCANNER_MODE = preferences.getInt("scannerMode");
        Logger5.debug(TAG, "ENTRY_FROM : SCANNER_MODE : " + SCANNER_MODE);
        Logger5.debug(_tag, "initView_Called");
        Logger5.debug(TAG, "Custom_Form TimeTaken onCreateView initView " + (System.currentTimeMillis() - debugTime));
        mProgressBar.setVisibility(View.VISIBLE);
        btnSubmit.setText(CommonUtility.getLocalizedString("SUBMIT", getString(R.string.SUBMIT), localizer));
        btnSkip.setText(CommonUtility.getLocalizedString("SKIP", getString(R.string.SKIP), localizer));
        long time = System.currentTimeMillis();
        String dateStr = DateUtils.getDateStringWithFormat(time,
                "dd MMM, yyyy HH:mm:ss");
        String log = dateStr + " : " + TAG + "FormBuilder initView :" +
                "shipmentLocationId" + shipmentLocationId + ", formSectionName : " + formSectionName + ", deliveryType :" + deliveryType + ", formId : " + formId;
        NorvaLiaLocationService.Companion.writeLogFile(this.getContext(), log, "APICallLogs.txt");
        // The form id and name passed in may be replaced below by the structure's own values, and
        // later log lines and presenter calls use the replaced values.
        formStructure = formBuilderPresenter.getStructure(shipmentLocationId, formSectionName, deliveryType, formId);
        if (formStructure != null) {
            formId = formStructure.getFormId();
            formName = formStructure.getFormName();
            isMandatory = formStructure.isMandatory();
            // A mandatory form hides and disables skip; a form that is not mandatory shows it, and
            // updateSubmitState may hide it again later.
            if (isMandatory) {
                btnSkip.setEnabled(false);
                btnSkip.setVisibility(View.GONE);
            } else {
                btnSkip.setEnabled(true);
                btnSkip.setVisibility(View.VISIBLE);
            }
            String formType = formStructure.getFormType();
            String orderLocation = formStructure.getFormLocationType();
            String formLocationType = "";
            // Location type rule: a known location whose delivery type code equals
            // PICKUP_LOCATION_TYPE, compared ignoring case, gives PICKUP, and any other code gives
            // DELIVER. Without a location or a code, the structure's location type is used.
            // submitForm repeats the same rule.
            if (shipmentLocationDTOsBean != null && shipmentLocationDTOsBean.getDeliveryTypeCd() != null)
                if (shipmentLocationDTOsBean.getDeliveryTypeCd().equalsIgnoreCase(NorvaLiaConstants.PICKUP_LOCATION_TYPE))
                    formLocationType = "PICKUP";
                else
                    formLocationType = "DELIVER";
            else
                formLocationType = orderLocation;
            // Offline, or with the form already submitted, the stored structure is rendered
            // directly. Online, locally saved data sends the request through the presenter for
            // prefilled values; otherwise the stored structure is rendered directly.
            if (!CommonUtility.isConnectedToNetwork(getContext()) || formBuilderPresenter.isFormSubmitted(shipmentLocationId, formSectionName)) {
                Logger5.debug(TAG, "Custom_Form renderFormAPI TimeTaken onCreateView initView 397 ===> ");
                renderFormStructure(formStructure.getStructure());
            } else {
                if (formBuilderPresenter.getIsCustomFormDataExist(shipmentLocationId, formSectionName)) {
                    Logger5.debug(TAG, "Custom_Form renderFormAPI TimeTaken onCreateView initView 394 ===> ");
                    // Rendering waits on this request. Both this.formType from the arguments and
                    // the local structure formType are passed along.
                    formBuilderPresenter.getPrefilledCustomFormData(shipmentId, shipmentLocationId, shipmentIdArray, shipmentLocationIdArray, deliveryType, formStructure.getFormId(), formSectionName, formName, this.formType, formType, formLocationType, attemptCount, formStructure.getStructure());
                } else {
                    Logger5.debug(TAG, "Custom_Form renderFormAPI TimeTaken onCreateView initView 397 ===> ");
                    renderFormStructure(formStructure.getStructure());
                }
            }
            // Called after rendering has started; restoreSubmittedImages, reached later through
            // updateSubmitState, draws thumbnails with this loader.
            initImageLoader();
        } else {
            mProgressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), CommonUtility.getLocalizedString("please_try_again",
                    getContext().getResources().getString(R.string.please_try_again), localizer), Toast.LENGTH_LONG).show();
        }
        // Tapping the form background hides the keyboard, but only while the fragment is added.
        parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded())
                    CommonUtility.hideKeyboard(getActivity());
            }
        });
        Logger5.debug(TAG, "Custom_Form TimeTaken onCreateView initView " + (System.currentTimeMillis() - debugTime));
    }

    /**
     * Adds a typed or scanned code to one scanner's list, newest first, refusing repeats and
     * totals over 10000 characters, and redraws that list in the given container.
     */
    @Override
    public void onBarcodeEnter(String scannerId, String barcode, LinearLayout linearLayout) {
        analyticsTracker.trackEvent("Barcode_Scanner_Enter_Click");
        CommonUtility.hideKeyboard(getActivity());
        // When the map is null it is only created; this call adds nothing and draws nothing.
        if (barcodeScannedMap == null) {
            barcodeScannedMap = new LinkedHashMap<>();
        } else if (barcodeScannedMap.containsKey(scannerId)) {
            ArrayList<String> barcodeScannedList = new ArrayList<>();
            barcodeScannedList = barcodeScannedMap.get(scannerId);
            textViewCustomLinearLayout = linearLayout;
            // A repeat is an exact, case-sensitive match against the codes already stored for this
            // scanner.
            if (barcodeScannedList != null && !barcodeScannedList.contains(barcode)) {
                String listString = TextUtils.join(",", barcodeScannedList);
                lengthOfScannedArrayList = listString;
                // Length check example: stored [A1, B2] and new C3 give "A1,B2C3,", 8 characters,
                // well under 10000. The join without the new code is also kept in
                // lengthOfScannedArrayList for BarcodeActivity.
                String temp_scannedBarcode = listString + barcode.trim();
                temp_scannedBarcode = temp_scannedBarcode + ",";
                if (temp_scannedBarcode.length() <= 10000) {
                    CommonUtility.playSound(getActivity(), R.raw.barcode_scanned);
                    // Inserting at index 0 keeps the newest code at the top of the list.
                    barcodeScannedList.add(0, barcode.trim());
                    barcodeScannedMap.put(scannerId, barcodeScannedList);
                    showScanList(barcodeScannedList);
                } else {
                    showSnackbar(CommonUtility.getLocalizedString("size_of_char_length", getString(R.string.size_of_char_length), localizer), SnackbarHelper.MessageType.INFO);
                }
            } else if (barcodeScannedList != null) {
                CommonUtility.playSound(getActivity(), R.raw.invalid_barcode);
                showSnackbar(CommonUtility.getLocalizedString("MOBILE_alreadyOrderScanned", getString(R.string.already_order_scanned), localizer), SnackbarHelper.MessageType.INFO);
            }
        } else {
            // The first code for a scanner starts a new list, with no length check.
            textViewCustomLinearLayout = linearLayout;
            ArrayList<String> barcodeScannedList = new ArrayList<>();
            CommonUtility.playSound(getActivity(), R.raw.barcode_scanned);
            barcodeScannedList.add(0, barcode.trim());
            barcodeScannedMap.put(scannerId, barcodeScannedList);
            showScanList(barcodeScannedList);
        }
    }

    /**
     * Reads the arguments written by newInstance, using the same formType split to choose the id
     * keys; for ORDER and MARKED_ORDER it also loads the location record. formTypeKey must be
     * present, because formType is compared with equalsIgnoreCase at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        debugTime = System.currentTimeMillis();
        Logger5.debug(_tag, "Open_" + _tag);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            fromScreen = bundle.getString("FROM");
            formType = bundle.getString(formTypeKey);
            if (formType.equalsIgnoreCase("ORDER") || formType.equalsIgnoreCase("MARKED_ORDER")) {
                shipmentType = bundle.getString(NorvaLiaConstants.SHIPMENT_TYPE_KEY);
                shipmentId = bundle.getLong(NorvaLiaConstants.SHIPMENT_ID_KEY);
                shipmentLocationId = bundle.getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY);
                formSectionName = bundle.getString(sectionNameKey);
                formId = bundle.getString("FORM_ID");
                deliveryType = bundle.getString(deliveryTypeKey);
                actualPosition = bundle.getInt("ENTITY_ACTUAL_POSITION");
                shipmentLocationDTOsBean = shipmentLocationRepository.getShipmentLocationById(shipmentLocationId);
                // attemptCount is set only for order kinds. For any other kind it stays null, and
                // null is what initView and submitForm pass to the presenter.
                attemptCount = bundle.getInt(attemptCountKey);
                if (formType.equalsIgnoreCase("ORDER")) {
                    isOrderClubbed = bundle.getBoolean("is_order_clubbed");
                    shipmentIdArray = bundle.getLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY);
                    shipmentLocationIdArray = bundle.getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
                }
            } else {
                shipmentId = bundle.getLong(NorvaLiaConstants.SHIPMENT_ID_KEY);
                shipmentLocationId = bundle.getLong(tripIdKey);
                formId = bundle.getString("FORM_ID");
                deliveryType = bundle.getString(deliveryTypeKey);
                formSectionName = bundle.getString(sectionNameKey);
            }
        }
        Logger5.debug(TAG, "Custom_Form TimeTaken onCreate complete " + (System.currentTimeMillis() - debugTime));
        long time = System.currentTimeMillis();
        String date = DateUtils.getDateStringWithFormat(time,
                "dd MMM, yyyy HH:mm:ss");
        // formName is still null here, since initView fills it from the structure later.
        String log = date + " : " + TAG + " FormBuilderFragment onCreate :-    shipmentId:- " + shipmentId + " formName " + formName + " formId " + formId;
        NorvaLiaLocationService.Companion.writeLogFile(this.getActivity().getApplicationContext(), log, "APICallLogs.txt");
    }

    /**
     * When the permission is missing, this requests camera and write-storage together and returns
     * false. onCameraClick then shows a snackbar instead of logging the image event.
     */
    public final boolean hasCameraPermission(String permission) {
        int permissionState = ContextCompat.checkSelfPermission(getActivity(), permission);
        if (permissionState != PackageManager.PERMISSION_GRANTED && isAdded()) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST);
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger5.debug(_tag, "onCreateView_Created");
        Logger5.debug(TAG, "Custom_Form TimeTaken onCreateView " + (System.currentTimeMillis() - debugTime));
        // Get reference to activities.
        if ("ORDER".equalsIgnoreCase(formType) && getContext() != null) {
            // Only ORDER forms need the host as DlcEntitiesRedirection; submitForm and skipForm
            // use it to refresh entities and move to actualPosition. For other kinds it stays
            // null.
            mDlcEntitiesRedirection = (DlcEntitiesRedirection) getActivity();
        }

        parentView = inflater.inflate(R.layout.fragment_form_builder, container, false);
        mLayoutInflater = inflater;
        // Get a reference to our butterknife unbinder.
        unbinder = ButterKnife.bind(this, parentView);
        Logger5.debug(TAG, "Custom_Form TimeTaken onCreateView before initView " + (System.currentTimeMillis() - debugTime));
        // initView reads the bound views, so it must run after ButterKnife.bind.
        initView();
        Logger5.debug(TAG, "Custom_Form TimeTaken onCreateView post initView " + (System.currentTimeMillis() - debugTime));
        return parentView;
    }

    /**
     * Two modes. With a field list, it rebuilds a list view for each barCode field from that
     * field's stored codes. Without one, it stores barcodeList under id, then draws it. In both
     * modes everything goes into the single textViewCustomLinearLayout.
     */
    public final void renderScanLists(List<Map.Entry<String, DynamicStructureModel>> mList,
                                      ArrayList<String> barcodeList, String id) {
        if (mList != null) {
            for (Map.Entry<String, DynamicStructureModel> sequence : mList) {
                String key = sequence.getKey();
                DynamicStructureModel mDynamicStructureModel = sequence.getValue();
                if (mDynamicStructureModel.getFieldType() != null) {
                    if (mDynamicStructureModel.getFieldType().equalsIgnoreCase("barCode")) {
                        // Nothing is drawn until some callback has set textViewCustomLinearLayout.
                        if (textViewCustomLinearLayout != null) {
                            recyclerView = new RecyclerView(this.getContext());
                            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            recyclerView.setLayoutParams(params);
                            recyclerView.removeAllViews();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            ArrayList<String> barcodeScannedList;
                            barcodeScannedList = barcodeScannedMap.get(key);
                            if (barcodeScannedList != null) {
                                scanListAdapter = new ScanListAdapter(getContext(), this, null, barcodeScannedList, barcodeScannedList);
                            } else {
                                scanListAdapter = new ScanListAdapter(getContext(), this, null, new ArrayList<>(),
                                        new ArrayList<>());
                            }
                            recyclerView.setAdapter(scanListAdapter);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The container is cleared for every barcode field, so with several
                            // barcode fields in mList the last one's list is the one left showing.
                            textViewCustomLinearLayout.removeAllViews();
                            textViewCustomLinearLayout.addView(recyclerView);
                        }
                    }
                }
            }
        } else {
            if (textViewCustomLinearLayout != null) {
                recyclerView = new RecyclerView(this.getContext());
                params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                recyclerView.setLayoutParams(params);
                recyclerView.removeAllViews();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                // The entry is overwritten even when barcodeList is null.
                barcodeScannedMap.put(id, barcodeList);
                // With a null or empty barcodeList, the adapter from the previous draw is kept, or
                // none if nothing was drawn yet.
                if (barcodeList != null && !barcodeList.isEmpty()) {
                    scanListAdapter = new ScanListAdapter(getContext(), this, null, barcodeList, barcodeList);
                }
                recyclerView.setAdapter(scanListAdapter);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setVisibility(View.VISIBLE);
                textViewCustomLinearLayout.removeAllViews();
                textViewCustomLinearLayout.addView(recyclerView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the delayed onResume helpers
        // test btnSubmit before using it.
        if (unbinder != null)
            unbinder.unbind();
        formBuilderFragment = null;
    }

    @Override
    public void onEsignClick(String key) {
        Logger5.debug(_tag, "esignViewClicked_Open_EsignPadActivity: Key-> " + key);
        esignFieldKey = key;
        Intent intent = new Intent(getActivity(), EsignPadActivity.class);
        intent.putExtra("shipmentId", shipmentId);
        intent.putExtra("shipmentLocationId", shipmentLocationId);
        intent.putExtra("FROM", "FORM");
        // Combines shipment id, section and field key with underscores: shipment 42, section
        // PICKUP and field sig1 give 42_PICKUP_sig1.
        intent.putExtra("FORM_KEY", shipmentId + "_" + formSectionName + "_" + esignFieldKey);
        intent.putExtra("imageKey", esignFieldKey);
        startActivityForResult(intent, ESIGN_BITMAP);
    }

    public final void openBarcodeScanner(String scannerId) {
        try {
            analyticsTracker.trackEvent("Barcode_Scanner_Opened");
            Intent intent = new Intent(getActivity(), BarcodeActivity.class);
            intent.putExtra("ENTRY_FROM", FormBuilderFragment.class.getSimpleName());
            // Holds the comma-joined list from the latest onBarcodeEnter for any scanner, or null
            // if none has run.
            intent.putExtra("LENGTH_SCAN_LIST_SIZE", lengthOfScannedArrayList);
            // The scanner id is always sent, and the current list only when it is non-empty.
            intent.putExtra("scannerId", scannerId);
            // Lets the scanner open with the codes this field already holds.
            if (barcodeScannedMap.containsKey(scannerId) && !barcodeScannedMap.get(scannerId).isEmpty()) {
                intent.putStringArrayListExtra("scannedBarcodeList", barcodeScannedMap.get(scannerId));
            }
            // The result comes back through onActivityResult in the 3003 branch.
            CommonUtility.startFragmentActivityForResult(this, intent, 3003);
        } catch (Exception e) {
            // A failure to start the scanner is only reported to Crashlytics; the user sees
            // nothing.
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Redraws images saved earlier for this section and shipment. POD entries become thumbnails
     * inside the widget tagged with the entry's image key; ESIGN entries load the signature file
     * into their widget and write the file name back into fieldsMap.
     */
    public final void restoreSubmittedImages() {
        if (isAdded() && getActivity() != null) {
            try {
                List<FormBuilderImageData> submittedImagesData =
                        formBuilderPresenter.getSubmittedImagesData(formSectionName, shipmentId);
                if (submittedImagesData != null && submittedImagesData.size() > 0) {
                    final int ItemCount = submittedImagesData.size();
                    for (int i = 0; i < ItemCount; i++) {
                        final FormBuilderImageData data = submittedImagesData.get(i);
                        if (data.getImageType()
                                .equalsIgnoreCase("POD")) {
                            // This local parentView is the POD widget found under lDynamicView; it
                            // shadows the root-view field only inside this branch.
                            final View parentView =
                                    lDynamicView.findViewWithTag(data.getImagekey());
                            final TextView errorText =
                                    parentView.findViewById(R.id.tv_error_image_widget);
                            final ImageView cameraIcon = parentView.findViewById(R.id.ib_camera);
                            final HorizontalScrollView galleryScroll =
                                    parentView.findViewById(R.id.horizontalscrollview_gallery);

                            final LinearLayout imageContainer =
                                    galleryScroll.findViewById(R.id.linear_layout_image_capture);

                            // The two posted runnables run in order, so old thumbnails are cleared
                            // and the camera icon hidden before the new thumbnail is added.
                            if (isAdded())
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        errorText.setVisibility(View.GONE);
                                        cameraIcon.setVisibility(View.GONE);
                                        galleryScroll.setVisibility(View.VISIBLE);
                                        if (imageContainer.getChildCount() > 0)
                                            imageContainer.removeAllViewsInLayout();
                                    }
                                });
                            // POD files live in the app's external Pictures/PODImage folder under
                            // each entry's stored path.
                            final File file = new File(getActivity()
                                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                    + File.separator
                                    + "PODImage"
                                    + File.separator + data.getImagePath());
                            if (isAdded())
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        View imageLayout = mLayoutInflater.inflate(R.layout.layout_form_image, imageContainer, false);
                                        final ImageView thumbView = imageLayout.findViewById(R.id.thumb_imageview);
                                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                                .displayer(new RoundedBitmapDisplayer(10))
                                                .build();
                                        // Shows the no_media placeholder while the file loads,
                                        // then the image with 10 px rounded corners.
                                        imageLoader.displayImage("file://" + file.getAbsolutePath(), thumbView, options, new SimpleImageLoadingListener() {
                                            @Override
                                            public void onLoadingStarted(String imageUri, View view) {
                                                thumbView.setImageResource(R.drawable.no_media);
                                                super.onLoadingStarted(imageUri, view);
                                            }
                                        });
                                        // Tapping a thumbnail reports section, image key and
                                        // shipment through EventLogger, the same call the camera
                                        // button makes.
                                        imageLayout.findViewById(R.id.thumb_imageview).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                iconsClickListener.logEvent(formSectionName, data.getImagekey(), shipmentId);
                                            }
                                        });
                                        imageContainer.addView(imageLayout);
                                    }

                                });

                        } else if (data.getImageType()
                                .equalsIgnoreCase("ESIGN")) {

                            // Here parentView is the fragment's root view field, because the POD
                            // branch's local of the same name is out of scope.
                            RelativeLayout esignLayout = parentView.findViewWithTag(data.getImagekey());
                            ImageView esignImageView = esignLayout.findViewById(R.id.iv_esign_widget);
                            esignImageView.setVisibility(View.VISIBLE);
                            TextView tvInfoImage = esignLayout.findViewById(R.id.tv_info_esign);
                            TextView tvErrorImage = esignLayout.findViewById(R.id.tv_error_esign);
                            tvInfoImage.setVisibility(View.VISIBLE);
                            imageName = data.getImagePath();
                            Bitmap bitmap =
                                    BitmapFactory.decodeFile(getActivity()
                                            .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                            + File.separator + "esign_images"
                                            + File.separator + imageName);
                            esignImageView.setImageBitmap(bitmap);
                            tvErrorImage.setVisibility(View.GONE);
                            // The file name is stored as the field's value, so saveFormData writes
                            // it with the form.
                            setValueToMap(data.getImagekey(), imageName);

                        }
                    }
                }
            } catch (Exception e) {
                // Any failure ends the loop, so the remaining entries are not drawn; it is
                // reported to Crashlytics.
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Rebuilds each section from the structure, keeping only fields whose id matches a key in the
     * server response and giving each its value, then renders the result. The comparison ignores
     * case and trims the field id, so response key NAME matches field id " name ".
     */
    public final void saveFormDataAfterFetch(Object formStructure, GetCustomFormResponse.DataBeanX customFormSectionDataResp) {
        final long debugStartTime = System.currentTimeMillis();
        Logger5.debug(TAG, "Custom_Form renderFormAPI saveFormDataAfterGetAPI 000==> " + (System.currentTimeMillis() - debugStartTime));
        try {
            JSONArray structureJSON = null;
            JSONArray prefilledFormJSONResult = new JSONArray();
            structureJSON = new JSONArray(formStructure.toString());
            for (int i = 0; i < structureJSON.length(); i++) {
                JSONObject jsonObject = structureJSON.getJSONObject(i);
                String label = jsonObject.getString("label");
                JSONObject fields = jsonObject.getJSONObject("fields");
                final ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                        false);
                DynamicStructureJson dynamicStructureJson =
                        objectMapper.readValue(fields.toString(), DynamicStructureJson.class);

                LinkedHashMap<String, DynamicStructureModel> sectionDynamicMap =
                        new LinkedHashMap<>();
                Map<String, DynamicStructureModel> signatureImageViews = new LinkedHashMap<>();
                List<Map.Entry<String, DynamicStructureModel>> sectionViews = sortFieldEntries(dynamicStructureJson.getDynamicProperties());
                for (Map.Entry<String, DynamicStructureModel> mEntry : sectionViews) {
                    for (int k = 0; k < customFormSectionDataResp.getData()
                            .size(); k++) {
                        String jsonKey = customFormSectionDataResp.getData()
                                .get(k)
                                .getKey();
                        String jsonValue = customFormSectionDataResp.getData()
                                .get(k)
                                .getValue();
                        // When several response entries match one field, the last one's value
                        // stays, because each match calls setJsonValue and put again.
                        if (jsonKey.equalsIgnoreCase(mEntry.getValue().getId().trim())) {
                            mEntry.getValue().setJsonValue(jsonValue);
                            sectionDynamicMap.put(mEntry.getKey(), mEntry.getValue());
                        }
                    }
                    if (mEntry.getValue().getLabelKey().equalsIgnoreCase("e-signature")) {
                        signatureImageViews.put(mEntry.getKey(), mEntry.getValue());
                    } else if (mEntry.getValue().getLabelKey().equalsIgnoreCase("image")) {
                        signatureImageViews.put(mEntry.getKey(), mEntry.getValue());
                    }
                }
                // Fields without a matching response entry are dropped here, so the rendered form
                // holds only the fields the server returned values for.
                dynamicStructureJson.setDynamicProperties(sectionDynamicMap);
                final String prefilledJSON = objectMapper.writeValueAsString(dynamicStructureJson);
                final JSONObject preFilledJSONObj = new JSONObject(prefilledJSON);
                final JSONObject preFilledObj = new JSONObject();
                preFilledObj.put("label", label);
                preFilledObj.put("fields", preFilledJSONObj);
                prefilledFormJSONResult.put(preFilledObj);

                // Sits inside the section loop: each stored image record of this section and
                // shipment is reset to sync status 0, saved and passed to uploadESign.
                List<FormBuilderImageData> formBuilderList = formBuilderPresenter.getFormBuilderList(formSectionName, shipmentId);
                if (formBuilderList != null) {
                    for (FormBuilderImageData formBuilderListElement : formBuilderList) {
                        formBuilderListElement.setSyncStatus(0);
                        imageDataRepository.save(formBuilderListElement);
                        formBuilderPresenter.uploadESign(formBuilderListElement);
                    }
                }
            }
            // Rendering runs once, after all sections are merged.
            renderFormStructure(prefilledFormJSONResult);
        } catch (Exception e) {
            e.printStackTrace();
            long time = System.currentTimeMillis();
            String dateStr = DateUtils.getDateStringWithFormat(time,
                    "dd MMM, yyyy HH:mm:ss");
            String log = dateStr + " :  FormBuilderFragment :-  Exception " + e.getMessage();
            NorvaLiaLocationService.Companion.writeLogFile(this.getActivity().getApplicationContext(), log, "APICallLogs.txt");
            Logger5.logError(e);
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            // On any failure the original structure is rendered without values, and the partly
            // built result is discarded.
            renderFormStructure(formStructure);
        }

    }

    /**
     * Parses the structure, a JSON array of objects with label and fields, maps each section's
     * fields to DynamicStructureJson while ignoring unknown properties, and inflates one card per
     * section.
     */
    public final void renderFormStructure(Object formStructure) {
        Logger5.debug(_tag, "renderFormStructure_Called");
        Logger5.debug(TAG, "Custom_Form TimeTaken onCreateView renderFormStructure " + (System.currentTimeMillis() - debugTime));
        try {
            long time = System.currentTimeMillis();
            String dateStr = DateUtils.getDateStringWithFormat(time,
                    "dd MMM, yyyy HH:mm:ss");
            String log = dateStr + " : " + TAG + " FormBuilderFragment :-  renderFormStructure  formName " + formName + " formId " + formId;
            NorvaLiaLocationService.Companion.writeLogFile(this.getActivity().getApplicationContext(), log, "APICallLogs.txt");
            // A fresh map drops any values set before a re-render.
            fieldsMap = new LinkedHashMap<>();
            // Kept for saveFormData, which re-parses the same sections when the form is saved.
            structureJSON = new JSONArray(formStructure.toString());
            for (int i = 0; i < structureJSON.length(); i++) {
                JSONObject jsonObject = structureJSON.getJSONObject(i);
                String label = jsonObject.getString("label");
                JSONObject fields = jsonObject.getJSONObject("fields");
                final ObjectMapper objectMapper = new ObjectMapper()
                        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                                false);
                Logger5.info(TAG, "renderFromStructure " + structureJSON.toString());
                DynamicStructureJson dynamicStructureJson =
                        objectMapper.readValue(fields.toString(), DynamicStructureJson.class);
                boolean isFormShown = inflateDynamicViews(label,
                        dynamicStructureJson.getDynamicProperties(), i);
                // Each section overwrites this, so the submit button ends up following the last
                // section's result.
                btnSubmit.setEnabled(isFormShown);
            }
        } catch (Exception e) {
            // A parse or mapping failure re-enables submit, hides the progress bar and shows the
            // retry toast; sections inflated before the failure stay on screen.
            btnSubmit.setEnabled(true);
            mProgressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), CommonUtility.getLocalizedString("please_try_again",
                    getContext().getResources().getString(R.string.please_try_again), localizer), Toast.LENGTH_LONG).show();
            long time = System.currentTimeMillis();
            String dateStr = DateUtils.getDateStringWithFormat(time,
                    "dd MMM, yyyy HH:mm:ss");
            String log = dateStr + " : " + TAG + " FormBuilderFragment :-   renderFormStructure:- exception " + e.getMessage();
            NorvaLiaLocationService.Companion.writeLogFile(this.getActivity().getApplicationContext(), log, "APICallLogs.txt");
            Logger5.logError(e);
        }
        Logger5.debug(TAG, "Custom_Form TimeTaken onCreateView renderFormStructure " + (System.currentTimeMillis() - debugTime));
    }

    /**
     * A field view reports its container and stored codes; the container becomes the current
     * target, and the list is stored under id and drawn.
     */
    @Override
    public void onScanListRendered(LinearLayout linearLayout, ArrayList<String> barcodeList, String id) {
        Logger5.debug(_tag, "scanListCustomForm " + linearLayout);
        textViewCustomLinearLayout = linearLayout;
        renderScanLists(null, barcodeList, id);
    }

    @Override
    public void onCameraClick(String key) {
        // Set before the permission check, so imageKey names this field even when permission still
        // has to be requested.
        imageKey = key;
        if (hasCameraPermission(Manifest.permission.CAMERA)) {
            iconsClickListener.logEvent(formSectionName, key, shipmentId);
        } else {
            SnackbarHelper.create(getActivity(), parent_layout,
                    CommonUtility.getLocalizedString("get_camera_perission",
                            getString(R.string.get_camera_perission), localizer),
                    SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0).show();

        }

    }

    /**
     * Records the signature only when the widget shows a drawable, which onActivityResult provides
     * after a successful decode. The record id joins key, section and location id with no
     * separator: sig1, PICKUP and 7 give sig1PICKUP7. imageName must already hold the file name.
     */
    public void saveEsignToDatabase(String key) {
        Logger5.debug(_tag, "saveEsignToDatabase_OK");
        Logger5.debug(_tag, "renderFormAPI saveEsignToDatabase_OK" + key);

        // The widget is found by its field key tag under the root view.
        RelativeLayout selectedViewElement = parentView.findViewWithTag(key);
        ImageView esignImageView = selectedViewElement.findViewById(R.id.iv_esign_widget);
        Logger5.debug(TAG, "saveEsignToDatabase");
        Logger5.debug(TAG, "Custom_Form TimeTaken saveEsignToDatabase 1 " + (System.currentTimeMillis() - debugTime));
        if (esignImageView.getDrawable() != null) {
            try {
                Logger5.debug(TAG, "saveEsignToDatabase_TRY");
                String id = key + formSectionName + shipmentLocationId;
                formBuilderPresenter.saveESignData(id, formSectionName, shipmentId, imageName, key);
                setValueToMap(key, imageName);
                Logger5.debug(TAG, "Custom_Form TimeTaken saveEsignToDatabase 2 " + (System.currentTimeMillis() - debugTime));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                Logger5.logError(e);
            }
        }
        Logger5.debug(TAG, "Custom_Form TimeTaken saveEsignToDatabase 3 " + (System.currentTimeMillis() - debugTime));
    }

    @Override
    public void onScanBarcodeClick(String key, LinearLayout linearLayout) {
        // Set before opening the scanner, so the returned list is drawn into this field's
        // container.
        textViewCustomLinearLayout = linearLayout;
        Logger5.debug(_tag, "scanBarcodeClick: Key-> scanBarcodeIconClick " + key);
        analyticsTracker.trackEvent("Barcode_Scanner_Icon_Click");
        openBarcodeScanner(key);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    /**
     * For a DLCActivity host this runs only when this fragment is the selected one: it shows the
     * loader, and 400 ms later updates the submit state and hides it.
     * CompleteIncompleteFormActivity and TripFormActivity hosts do the same unconditionally. Each
     * host type is checked separately.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger5.debug(TAG, "Custom_Form  TimeTaken onResume start " + (System.currentTimeMillis() - debugTime));
        if (getActivity() != null && isAdded()) {
            if (getActivity() instanceof DLCActivity) {
                Logger5.debug(_tag, "showLoadingView_getActivity");
                // Returning here also skips the checks for the other two host types.
                if (!((DLCActivity) requireActivity()).isSelectedFragmentOfType(this)) return;
                Logger5.debug(_tag, "showLoadingView_init");
                showLoadingView();
                // The delayed call can run after the view is destroyed; the helper's null check on
                // btnSubmit covers that case.
                new Handler().postDelayed(() -> hideLoadingForDlc(), 400);
                Logger5.debug(TAG, "Custom_Form  TimeTaken_onResume_end " + (System.currentTimeMillis() - debugTime));
            } else {
                Logger5.debug(TAG, "showLoadingView_Else");
            }

            if (getActivity() instanceof CompleteIncompleteFormActivity) {
                Logger5.debug(_tag, "showLoadingView_getActivity");
                Logger5.debug(_tag, "showLoadingView_init");
                showLoadingView();
                new Handler().postDelayed(() -> hideLoadingForCompleteForm(), 400);
                Logger5.debug(_tag, _tag + "  TimeTaken_onResume_end " + (System.currentTimeMillis() - debugTime));
            } else {
                Logger5.debug(_tag, "showLoadingView_Else");
            }

            if (getActivity() instanceof TripFormActivity) {
                Logger5.debug(_tag, "showLoadingView_getActivity");
                Logger5.debug(_tag, "showLoadingView_init");
                showLoadingView();
                new Handler().postDelayed(() -> hideLoadingForTripForm(), 400);
                Logger5.debug(_tag, _tag + "  TimeTaken_onResume_end " + (System.currentTimeMillis() - debugTime));
            } else {
                Logger5.debug(_tag, "showLoadingView_Else");
            }
        }
    }

    private void hideLoadingForDlc() {
        if (shipmentLocationRepository != null) {
            // btnSubmit is null after unbinding, so updateSubmitState is skipped while the loader
            // is still cleared.
            if (btnSubmit != null) updateSubmitState();
            Logger5.debug(_tag, "hideLoadingView_init");
            hideLoadingView();
        }
    }

    private void hideLoadingForCompleteForm() {
        if (shipmentLocationRepository != null) {
            if (btnSubmit != null) updateSubmitState();
            Logger5.debug(_tag, "hideLoadingView_init");
            hideLoadingView();
        }
    }

    private void hideLoadingForTripForm() {
        if (shipmentLocationRepository != null) {
            if (btnSubmit != null) updateSubmitState();
            Logger5.debug(_tag, "hideLoadingView_init");
            hideLoadingView();
        }
    }

    @Override
    public void onFieldValueChanged(String key, String value) {
        setValueToMap(key, value);
    }

    @Override
    public void onMultiValueChanged(String key, List<String> value) {
        // List.toString gives "[a, b]"; removing the brackets stores "a, b" with comma-space
        // separators. An empty list "[]" becomes an empty string.
        setValueToMap(key, (value.toString().substring(1, value.toString().length() - 1)));
    }

    public void showScanConfirmation(final ArrayList<String> barcodeList) {
        // The list is drawn only after the user confirms; cancelling leaves the container as it
        // was.
        AlertDialogs.showBarcodeListDialog(getActivity(), localizer, barcodeList, new DialogActionListener() {
            @Override
            public void onPositive() {
                showScanList(barcodeList);
            }

            @Override
            public void onNegative() {

            }
        });
    }

    public void showSnackbar(String message, SnackbarHelper.MessageType messageType) {
        SnackbarHelper.create(getActivity(), parentView, message, messageType,
                SnackbarHelper.MessagePosition.TOP, 0).show();
    }

    /**
     * Rebuilds each section from structureJSON with current values copied from fieldsMap by field
     * key, then saves it through the presenter. Needs renderFormStructure to have run first; a
     * field missing from fieldsMap throws, and the catch logs it and moves to the next section.
     */
    public final void saveFormData() {
        long currentTimeInMillis = System.currentTimeMillis();
        Logger5.debug(TAG, "Custom_Form TimeTaken saveFormData 1 start " + (System.currentTimeMillis() - currentTimeInMillis));
        Logger5.debug(TAG, "Custom_Form TimeTaken saveFormData 1 start structureJSON.length() " + structureJSON.length());
        JSONArray arrayToBeSaved = new JSONArray();
        // Saving sits inside the loop with a growing array, so after section i the saved array
        // holds sections 0 to i, and the last save holds every section that succeeded.
        for (int i = 0; i < structureJSON.length(); i++) {
            try {
                JSONObject jsonObject = null;
                jsonObject = structureJSON.getJSONObject(i);
                String label = jsonObject.getString("label");
                JSONObject fields = jsonObject.getJSONObject("fields");
                final ObjectMapper objectMapper = new ObjectMapper()
                        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                                false);
                Logger5.info(TAG, "saveFormData " + structureJSON.toString());
                DynamicStructureJson dynamicStructureJson =
                        objectMapper.readValue(fields.toString(), DynamicStructureJson.class);
                LinkedHashMap<String, DynamicStructureModel> finalJsonStructure = new LinkedHashMap<>();
                for (Map.Entry<String, DynamicStructureModel> mEntry : sortFieldEntries(dynamicStructureJson.getDynamicProperties())) {
                    // Values come from fieldsMap because widget callbacks write there, not into
                    // the re-parsed models.
                    mEntry.getValue().setJsonValue(fieldsMap.get(mEntry.getKey()).getJsonValue());
                    finalJsonStructure.put(mEntry.getKey(), mEntry.getValue());
                }
                dynamicStructureJson.setDynamicProperties(finalJsonStructure);
                final String finalJson = objectMapper.writeValueAsString(dynamicStructureJson);
                final JSONObject jsonObj = new JSONObject(finalJson);
                final JSONObject mObj = new JSONObject();
                mObj.put("label", label);
                mObj.put("fields", jsonObj);
                arrayToBeSaved.put(mObj);

                // Runs once per section, as in saveFormDataAfterFetch: image records are reset to
                // sync status 0, saved and passed to uploadESign.
                List<FormBuilderImageData> formBuilderList = formBuilderPresenter.getFormBuilderList(formSectionName, shipmentId);
                if (formBuilderList != null) {
                    for (FormBuilderImageData formBuilderListElement : formBuilderList) {
                        formBuilderListElement.setSyncStatus(0);
                        imageDataRepository.save(formBuilderListElement);
                        formBuilderPresenter.uploadESign(formBuilderListElement);
                    }
                }

                long time = System.currentTimeMillis();
                String dateStr = DateUtils.getDateStringWithFormat(time,
                        "dd MMM, yyyy HH:mm:ss");
                String log = dateStr + " :  FormBuilderFragment :-  saveFormData  formName " + formName + " arrayToBeSaved.length() " + arrayToBeSaved.length();
                NorvaLiaLocationService.Companion.writeLogFile(this.getActivity().getApplicationContext(), log, "APICallLogs.txt");
                if (shipmentLocationIdArray != null && shipmentLocationIdArray.length > 1) {
                    // Clubbed orders: skip delivery locations whose package is still in transit
                    List<ShipmentLocationBean> shipmentLocationBeanList = new ArrayList<>();
                    for (int j = 0; j < shipmentLocationIdArray.length; j++) {

                        ShipmentLocationBean shipmentLocationBean = shipmentLocationRepository.getShipmentLocationById(shipmentLocationIdArray[j]);
                        // A location is dropped only when it is a delivery location and its
                        // package is in transit; both comparisons ignore case.
                        if (!("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocationBean.getDeliveryTypeCd()) && "INTRANSIT".equalsIgnoreCase(shipmentLocationBean.getPackageStatusCd()))) {
                            shipmentLocationBeanList.add(shipmentLocationBean);
                        }
                    }
                    if (shipmentLocationBeanList.size() > 0) {
                        // The filtered ids replace the field, so later saves and submitForm's API
                        // call use the reduced list: ids [7, 8, 9], with 8 an in-transit delivery
                        // location, become [7, 9].
                        shipmentLocationIdArray = new long[shipmentLocationBeanList.size()];
                    }
                    int n = 0;
                    for (ShipmentLocationBean shipmentLocationBean : shipmentLocationBeanList) {
                        shipmentLocationIdArray[n] = shipmentLocationBean.getShipmentLocationId();
                        n++;
                    }
                    Logger5.debug(TAG, "Custom_Form TimeTaken saveFormData 2 save" + (System.currentTimeMillis() - currentTimeInMillis));
                    formBuilderPresenter.saveClubbedOrderFormData(shipmentLocationIdArray, formSectionName, formId, deliveryType, arrayToBeSaved);
                    Logger5.debug(TAG, "Custom_Form TimeTaken saveFormData 3 save" + (System.currentTimeMillis() - currentTimeInMillis));
                } else {
                    // A single location, or no clubbed array, saves under the fragment's own
                    // location id.
                    formBuilderPresenter.saveFormData(shipmentLocationId, formSectionName, formId, deliveryType, arrayToBeSaved);
                }

            } catch (Exception e) {
                e.printStackTrace();
                long time = System.currentTimeMillis();
                String dateStr = DateUtils.getDateStringWithFormat(time,
                        "dd MMM, yyyy HH:mm:ss");
                String log = dateStr + " :  FormBuilderFragment :-  Exception " + e.getMessage();
                NorvaLiaLocationService.Companion.writeLogFile(this.getActivity().getApplicationContext(), log, "APICallLogs.txt");
                Logger5.logError(e);
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }


    /**
     * Stores a value on the field's model. The key is compared ignoring case, but the model is
     * then fetched with the caller's key, so only an exact key reaches a model; unknown or null
     * keys change nothing. fieldsMap must be non-null.
     */
    public final void setValueToMap(String key, String value) {
        Logger5.debug(_tag, "saveEsignToDatabase_setValueToMap_OK");
        final String mKey = key;
        Logger5.debug(TAG, "setValueToMap: mKey : " + mKey + " value" + value);
        for (String sKey : fieldsMap.keySet()) {
            if (mKey != null && mKey.equalsIgnoreCase(sKey)) {
                DynamicStructureModel dynamicStructureModel = fieldsMap.get(mKey);
                if (dynamicStructureModel == null) continue;
                dynamicStructureModel.setJsonValue(value);
                fieldsMap.get(mKey).setJsonValue(value);
            }
        }
    }

    /**
     * Validates through the builder's populateFieldViews and, when isViewScrolled() reports false,
     * saves locally, sends the form to the server and leaves the screen according to
     * this.formType.
     */
    @OnClick(R.id.btn_submit)
    public void submitForm() {
        Logger5.info(_tag, "checkoutClicked submitForm ==> submitForm");
        showLoadingView();
        Logger5.debug(_tag, "btn_submit_Click_submitForm_Start");
        Logger5.debug(TAG, "Custom_Form TimeTaken submitForm 1 " + (System.currentTimeMillis() - debugTime));
        CommonUtility.hideKeyboard(getActivity());
        // This builder is built around the root view and scroll view, unlike the per-field
        // builders in inflateDynamicViews.
        DynamicFormViewBuilder formViewBuilder = new DynamicFormViewBuilder(getContext(),
                parentView, mScrollView, clientPropertyRepository, localizer, connectionHelper,
                imageDataRepository, formSectionName);
        JSONArray validatedForm = formViewBuilder.populateFieldViews(fieldsMap, null, this, shipmentId,
                shipmentLocationId, barcodeScannedMap);
        // When isViewScrolled() is true nothing is saved or sent; only the loader is hidden below.
        if (!formViewBuilder.isViewScrolled()) {
            analyticsTracker.trackEvent("Custom_Form_Submitted");
            Logger5.debug(TAG, "Custom_Form TimeTaken submitForm 2 b4 saveFormData " + (System.currentTimeMillis() - debugTime));
            // The local save runs before the API call, so the presenter checks below see the data
            // just saved.
            saveFormData();
            Logger5.debug(TAG, "Custom_Form TimeTaken submitForm 2 A4 saveFormData " + (System.currentTimeMillis() - debugTime));
            String formType = formStructure.getFormType();
            String packageStatus = formStructure.getFormLocationType();
            String orderLocation = formStructure.getFormLocationType();
            String formLocationType = "";
            // Same location type rule as in initView: the location's delivery type code first,
            // then the structure's location type.
            if (shipmentLocationDTOsBean != null && shipmentLocationDTOsBean.getDeliveryTypeCd() != null)
                if (shipmentLocationDTOsBean.getDeliveryTypeCd().equalsIgnoreCase(NorvaLiaConstants.PICKUP_LOCATION_TYPE))
                    formLocationType = "PICKUP";
                else
                    formLocationType = "DELIVER";
            else
                formLocationType = orderLocation;
            // The update API is used when the form was submitted before or saved data exists,
            // except for the DELIVERED_AFTER section, which compared ignoring case always goes
            // through sendFormRequest.
            if ((formBuilderPresenter.isFormSubmitted(shipmentLocationId, formSectionName) || formBuilderPresenter.getIsCustomFormDataExist(shipmentLocationId, formSectionName)) && !formSectionName.equalsIgnoreCase("DELIVERED_AFTER")) {
                analyticsTracker.trackEvent("Custom_Form_Submit_API");
                Logger5.debug(TAG, "Custom_Form renderFormAPI customFormUpdateAPI ===>");
                formBuilderPresenter.customFormUpdateAPI(validatedForm,
                        shipmentId,
                        shipmentLocationId, shipmentIdArray, shipmentLocationIdArray, deliveryType,
                        formStructure.getFormId(), formSectionName, formName, this.formType,
                        formType, formLocationType, attemptCount
                );
            } else {
                analyticsTracker.trackEvent("Custom_Form_Save_API");
                Logger5.debug(TAG, "Custom_Form renderFormAPI sendFormSaveAPI ===>");
                formBuilderPresenter.sendFormRequest(validatedForm, shipmentId,
                        shipmentLocationId, shipmentIdArray, shipmentLocationIdArray, deliveryType,
                        formStructure.getFormId(), formSectionName, formName, this.formType,
                        formType, formLocationType, attemptCount
                );
            }
            btnSubmit.setEnabled(true);
            // The host must match the form kind: ORDER refreshes entities and moves to
            // actualPosition, MARKED_ORDER finishes CompleteIncompleteFormActivity with
            // fromScreen, and any other kind finishes TripFormActivity.
            if (this.formType.equalsIgnoreCase("ORDER")) {
                if (mDlcEntitiesRedirection != null) {
                    mDlcEntitiesRedirection.refreshEntities();
                    mDlcEntitiesRedirection.moveToEntity(actualPosition);
                }
            } else if (this.formType.equalsIgnoreCase("MARKED_ORDER")) {
                ((CompleteIncompleteFormActivity) getActivity()).finishWithResult(Activity.RESULT_OK, fromScreen);
            } else {
                ((TripFormActivity) getActivity()).finishWithResult(Activity.RESULT_OK);
            }
        }
        Logger5.debug(TAG, "Custom_Form TimeTaken submitForm 3 completed " + (System.currentTimeMillis() - debugTime));
        Logger5.info(TAG, "isValid: falsevalidateForm: " + validatedForm);
        hideLoadingView();
        Logger5.debug(_tag, "btn_submit_Click_submitForm_End");
    }

    @Override
    public void onGalleryClick(String key) {

        // Up to 5 items per pick, started with request code 999.
        Intent intent = new Intent("luminous.ACTION_MULTIPLE_PICK", Uri.EMPTY, getContext(), GalleryActivity.class);
        intent.putExtra("MAX_ONE_TIME_NUMBER_OF_EPODS", 5);
        intent.putExtra("shipmentId", shipmentId);
        intent.putExtra("shipmentLocationId", shipmentLocationId);
        intent.putExtra("IS_GALLERY", true);
        intent.putExtra("EPOD_MODE", "FORM_CAMERA_MODE");

        startActivityForResult(intent, 999);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs after the onResume delay: completes clubbed shipment ids, decides skip visibility,
     * keeps submit enabled for submitted forms, and restores saved images.
     */
    public final void updateSubmitState() {
        // Fills shipmentIdArray when location ids exist but shipment ids do not: ids for this
        // client node and delivery type with status PICKEDUP for delivery locations, INTRANSIT
        // otherwise. shipmentLocationDTOsBean must be loaded, which onCreate does for order kinds.
        if (shipmentLocationIdArray != null && shipmentLocationIdArray.length > 0 && (shipmentIdArray == null || shipmentIdArray.length == 0)) {
            if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocationDTOsBean.getDeliveryTypeCd())) {
                shipmentIdArray = shipmentLocationRepository.getShipmentIds(shipmentLocationDTOsBean.getClientNodeId(), shipmentLocationDTOsBean.getDeliveryTypeCd(), "PICKEDUP");
            } else {
                shipmentIdArray = shipmentLocationRepository.getShipmentIds(shipmentLocationDTOsBean.getClientNodeId(), shipmentLocationDTOsBean.getDeliveryTypeCd(), "INTRANSIT");
            }
        }
        // Every kind other than ORDER hides skip here first.
        if (!this.formType.equalsIgnoreCase("ORDER")) {
            if (btnSkip != null) {
                btnSkip.setEnabled(false);
                btnSkip.setVisibility(View.GONE);
            }
        }
        // A form that is not mandatory shows skip again when opened from COMPLETE_PARTIAL_DELIVERY
        // or CHECK_OUT_FRAGMENT, whatever its kind.
        if (!isMandatory) {
            if (fromScreen != null
                    && (fromScreen.equalsIgnoreCase("COMPLETE_PARTIAL_DELIVERY")
                    || fromScreen.equalsIgnoreCase("CHECK_OUT_FRAGMENT"))) {
                if (btnSkip != null) {
                    btnSkip.setEnabled(true);
                    btnSkip.setVisibility(View.VISIBLE);
                }
            }
        }
        // A form already submitted keeps submit enabled, even if the last section failed to
        // render.
        if (formBuilderPresenter != null) {
            if (formBuilderPresenter.isFormSubmitted(shipmentLocationId, formSectionName)) {
                btnSubmit.setEnabled(true);
            }
        }
        // Needs the views built by rendering and imageLoader from initImageLoader.
        restoreSubmittedImages();
    }

    public void showLoadingView() {
        Logger5.debug(_tag, _tag + " showLoadingView  " + (isAdded() && isVisible() & !isRemoving() & !isDetached())
        );
        // The flag is set for any host; only a DLCActivity host is asked to show a loader.
        isLoading = true;
        if (getActivity() != null && isAdded()) {
            if (getActivity() instanceof DLCActivity) {
                Logger5.debug(_tag, "showLoadingView_isAdded");
                if (isAdded() && !isDetached()) {
                    ((DLCActivity) requireActivity()).showLoading();
                }
            } else {
                Logger5.debug(_tag, "showLoadingView_Else2");
            }
        }
    }

    /**
     * Leaves the form without saving, using the same host navigation as submitForm.
     */
    @OnClick(R.id.btn_skip)
    public void skipForm() {
        analyticsTracker.trackEvent("Custom_Form_Skipped");
        if (this.formType.equalsIgnoreCase("ORDER")) {
            if (mDlcEntitiesRedirection != null) {
                mDlcEntitiesRedirection.refreshEntities();
                mDlcEntitiesRedirection.moveToEntity(actualPosition);
            }
        } else if (this.formType.equalsIgnoreCase("MARKED_ORDER")) {
            ((CompleteIncompleteFormActivity) getActivity()).finishWithResult(Activity.RESULT_OK, fromScreen);
        } else {
            ((TripFormActivity) getActivity()).finishWithResult(Activity.RESULT_OK);
        }

    }

    @Override
    public void clearSubmittedPaths() {
    }

    @Override
    public boolean isGenerateDisabled() {
        // These listener methods delegate to DefaultListenerHelper with this fragment.
        return DefaultListenerHelper.isGenerateDisabled(this);
    }

    /**
     * True from showLoadingView until the next hideLoadingView.
     */
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onProofImageClick(String transactionId, Integer action) {
        DefaultListenerHelper.onProofImageClick(this, transactionId, action);

    }

    @Override
    public void setTransactionID(String transactionID) {
        DefaultListenerHelper.setTransactionID(this, transactionID);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onErrorChanged(int errorMessage, PreferencesManager connectionHelper) {

    }

    @Override
    public void onStatusChanged(int status, PreferencesManager connectionHelper) {

    }

    @Override
    public void onGenerateTransactionId() {
        DefaultListenerHelper.onGenerateTransactionId(this);
    }

}
