/*
 * Builds the custom view for one dynamic form field, reads values back from a form's views into
 * JSON, and downloads form structures. createView picks a custom view class from the field type of
 * the single structure given to a structure-based constructor. populateFieldViews walks a map of
 * field structures, builds each type's helper against parentView, appends each filled JSON object
 * to one array and copies accepted values back onto the structures. fetchStructure requests a
 * section's structure and stores its first form bean. The isViewScrolled flag persists across
 * calls, so after one scroll no later invalid field scrolls again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;
import com.norvalia.tracknext.ui.common.DynamicViews.CustomBarcodeScanView;
import com.norvalia.tracknext.ui.common.DynamicViews.CustomCalendarView;
import com.norvalia.tracknext.ui.common.DynamicViews.CustomDropDownView;
import com.norvalia.tracknext.ui.common.DynamicViews.CustomEditTextView;
import com.norvalia.tracknext.ui.common.DynamicViews.CustomEsignView;
import com.norvalia.tracknext.ui.common.DynamicViews.CustomGeoTagView;
import com.norvalia.tracknext.ui.common.DynamicViews.CustomImageSelectorView;
import com.norvalia.tracknext.ui.common.DynamicViews.CustomRadioGroupView;
import com.norvalia.tracknext.ui.common.DynamicViews.CustomTransactionImageView;
import com.norvalia.tracknext.ui.common.DynamicViews.CustomTransactionReasonView;
import com.norvalia.tracknext.ui.common.DynamicViews.NewCustomBarcodeScanView;
import com.norvalia.tracknext.ui.common.dynamicViews.CustomAmountView;
import com.norvalia.tracknext.ui.consentForm.details.ConsentFormDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances come in two kinds: constructors taking a DynamicStructureModel set viewType and
 * structure for createView, while those taking a parent View and ScrollView set parentView and
 * mScrollView for populateFieldViews and scrollToView; any field a constructor does not assign
 * stays null, zero or false.
 */
public class DynamicFormViewBuilder {

    /**
     * Log tag for the debug messages written by fetchStructure.
     */
    private static final String TAG = DynamicFormViewBuilder.class.getSimpleName();

    private DynamicStructureModel structure;
    private CrateActionListener mDynamicHelperClickListener;
    /**
     * Public and non-final, so callers can replace the listener after construction; createView
     * hands it to the text, number, amount, dropdown and transaction reason views.
     */
    public DynamicFieldListener transactionHandler;
    private final Context mContext;
    private String viewType;
    private final LabelsRepository labelsRepository;
    private FormBuilderImageRepository formBuilderImageRepository;
    private ClientPropertyRepository clientPropertyRepository;
    private PreferencesManager mPreferencesManager;
    private View parentView;
    /**
     * Set to true by scrollToView and never reset in this class, so it stays true for this
     * instance's later populateFieldViews calls; only a new instance starts at false.
     */
    private boolean isViewScrolled = false;
    private NewCashTransactionModel newCashTransactionModel;
    /**
     * Holds the reason view built by the last createView call for transactionCategory,
     * lessCashDepositReason or a cash-transfer selectDeliveryAssociate field; null until then.
     */
    private CustomTransactionReasonView mCustomTransactionReasonView;
    private String formSectionName;
    private long consentId;
    private ValueUpdateCallback mValueUpdateCallback;
    private int previouslySelectedItem;
    private boolean isCashTransferSelected;
    private MenuAccessRepository menuAccessRepository;
    /**
     * Lets a caller tell whether populateFieldViews, or a direct scrollToView call, has already
     * scrolled to a field on this instance.
     */
    public boolean isViewScrolled() {
        return isViewScrolled;
    }
    /**
     * Handed to the barcode view built by createView; only the first constructor assigns it.
     */
    private  ArrayList<String> totalScannedItems;

    /**
     * Returns null unless createView has built a transaction reason view on this instance.
     */
    public CustomTransactionReasonView getCustomTransactionReasonView() {
        return mCustomTransactionReasonView;
    }

    /**
     * The ancestor at which scrollToView stops summing offsets, and the view it scrolls.
     */
    private ScrollView mScrollView;
    /**
     * Passed to the amount view in both createView and populateFieldViews; 0.0 unless a
     * constructor that takes it was used.
     */
    private double pendingAmount;
    /**
     * Images checked by the transactionProofOfDeposit case; null unless the cash transaction form
     * constructor was used.
     */
    private ArrayList<FileUploadInfo> cashImagePathList;
    private List<String> dropDownList;
    /**
     * Stored by the consent form constructor; populateFieldViews reads scanned codes from its own
     * scannedItemsMap argument instead.
     */
    private Map<String, ArrayList<String>> scannerMap;

    /**
     * For createView on helper-driven fields such as barcodes: sets the scanned items list and
     * every repository except the menu access one; transactionHandler stays null, so text, number,
     * dropdown and amount views receive a null listener.
     */
    public DynamicFormViewBuilder(DynamicStructureModel structure, Context mContext, LabelsRepository labelsRepository,
                                  ClientPropertyRepository clientPropertyRepository, PreferencesManager mPreferencesManager,
                                  CrateActionListener mDynamicHelperClickListener, FormBuilderImageRepository formBuilderImageRepository, ArrayList<String> totalScannedItems) {
        this.viewType = structure.getFieldType();
        this.structure = structure;
        this.mContext = mContext;
        this.totalScannedItems=totalScannedItems;
        this.clientPropertyRepository = clientPropertyRepository;
        this.mPreferencesManager = mPreferencesManager;
        this.labelsRepository = labelsRepository;
        this.mDynamicHelperClickListener = mDynamicHelperClickListener;
        this.formBuilderImageRepository = formBuilderImageRepository;
    }

    /**
     * Minimal listener variant; clientPropertyRepository, mPreferencesManager and
     * mDynamicHelperClickListener stay null, so types such as date, geocode or barCode would
     * receive null for them.
     */
    public DynamicFormViewBuilder(DynamicStructureModel structure, Context mContext,
                                  DynamicFieldListener mCashTransactionListener, LabelsRepository labelsRepository) {
        this.viewType = structure.getFieldType();
        this.structure = structure;
        this.mContext = mContext;
        this.transactionHandler = mCashTransactionListener;
        this.labelsRepository = labelsRepository;
    }

    /**
     * Variant for amount fields: adds the value update callback, pending amount, menu access
     * repository and cash transaction model that createView passes to CustomAmountView.
     */
    public DynamicFormViewBuilder(DynamicStructureModel structure, Context mContext,
                                  LabelsRepository labelsRepository, ClientPropertyRepository clientPropertyRepository,
                                  PreferencesManager mPreferencesManager, CrateActionListener DynamicHelperClickListener,
                                  ValueUpdateCallback valueUpdateCallback, FormBuilderImageRepository formBuilderImageRepository,
                                  double pendingAmount, MenuAccessRepository menuAccessRepository,
                                  NewCashTransactionModel newCashTransactionModel) {
        this.viewType = structure.getFieldType();
        this.structure = structure;
        this.mContext = mContext;
        this.clientPropertyRepository = clientPropertyRepository;
        this.mPreferencesManager = mPreferencesManager;
        this.labelsRepository = labelsRepository;
        this.mDynamicHelperClickListener = DynamicHelperClickListener;
        this.mValueUpdateCallback = valueUpdateCallback;
        this.formBuilderImageRepository = formBuilderImageRepository;
        this.pendingAmount=pendingAmount;
        this.menuAccessRepository = menuAccessRepository;
        this.newCashTransactionModel = newCashTransactionModel;
    }

    /**
     * Listener variant that also keeps the cash transaction model, which createView's
     * selectDeliveryAssociate case dereferences to read the transaction category.
     */
    public DynamicFormViewBuilder(DynamicStructureModel structure, Context mContext,
                                  DynamicFieldListener transactionHandler, LabelsRepository labelsRepository,
                                  NewCashTransactionModel newCashTransactionModel) {
        this.viewType = structure.getFieldType();
        this.structure = structure;
        this.mContext = mContext;
        this.transactionHandler = transactionHandler;
        this.labelsRepository = labelsRepository;
        this.newCashTransactionModel = newCashTransactionModel;
    }

    /**
     * Form-reading variant: sets parentView and mScrollView for populateFieldViews but no
     * structure, so viewType stays null and createView would throw NullPointerException when
     * switching on it.
     */
    public DynamicFormViewBuilder(Context context, View view, ScrollView scrollView,
                                  ClientPropertyRepository clientPropertyRepository, LabelsRepository labelsRepository,
                                  PreferencesManager preferencesManager, FormBuilderImageRepository formBuilderImageRepository,
                                  String formName) {
        this.mContext = context;
        this.parentView = view;
        this.mScrollView = scrollView;
        this.labelsRepository = labelsRepository;
        this.clientPropertyRepository = clientPropertyRepository;
        this.mPreferencesManager = preferencesManager;
        this.formBuilderImageRepository = formBuilderImageRepository;
        this.formSectionName = formName;
    }

    /**
     * Form-reading variant for cash transaction forms: adds the proof-of-deposit image list plus
     * the pending amount, menu access repository and cash transaction model used by the amount and
     * reason cases of populateFieldViews.
     */
    public DynamicFormViewBuilder(Context context, View view, ScrollView scrollView,
                                  ClientPropertyRepository clientPropertyRepository, LabelsRepository labelsRepository,
                                  PreferencesManager preferencesManager, FormBuilderImageRepository formBuilderImageRepository,
                                  String formName, ArrayList<FileUploadInfo> cashImagePathList, double pendingAmount, MenuAccessRepository menuAccessRepository
    ,NewCashTransactionModel newCashTransactionModel) {
        this.mContext = context;
        this.parentView = view;
        this.mScrollView = scrollView;
        this.labelsRepository = labelsRepository;
        this.clientPropertyRepository = clientPropertyRepository;
        this.mPreferencesManager = preferencesManager;
        this.formBuilderImageRepository = formBuilderImageRepository;
        this.formSectionName = formName;
        this.cashImagePathList = cashImagePathList;
        this.pendingAmount=pendingAmount;
        this.menuAccessRepository= menuAccessRepository;
        this.newCashTransactionModel = newCashTransactionModel;
    }

    /**
     * Consent form variant: the activity serves as context and the container as parentView;
     * consentFormId is unboxed into consentId, so a null Long throws NullPointerException here.
     */
    public DynamicFormViewBuilder(ConsentFormDetailsActivity consentFormDetailsActivity, LinearLayout consentFormContainer, ScrollView scrollView, ClientPropertyRepository clientPropertyRepository, LabelsRepository labelsRepository,
                                  PreferencesManager preferencesManager,  FormBuilderImageRepository formBuilderImageRepository, Long consentFormId, String formSectionName, Map<String, ArrayList<String>> scannerMap) {
        this.mContext = consentFormDetailsActivity;
        this.parentView = consentFormContainer;
        this.mScrollView = scrollView;
        this.scannerMap = scannerMap;
        this.labelsRepository = labelsRepository;
        this.clientPropertyRepository = clientPropertyRepository;
        this.mPreferencesManager = preferencesManager;
        this.formBuilderImageRepository = formBuilderImageRepository;
        this.consentId = consentFormId;
        this.formSectionName = formSectionName;
    }

/**
 * Returns a JSONArray containing the values of all views present inside this form.
 * The first view that fails validation is scrolled into sight.
 */
public JSONArray populateFieldViews(Map<String, DynamicStructureModel> fieldStructuresMap, JSONArray mainJsonObjectArray,
                                    FormInputData formInputData, long assignedToOrderId, long formInstanceId,
                                    Map<String, ArrayList<String>> scannedItemsMap) {

    // Receives validation results only from the text, email, number, date/time, dropdown, amount
    // and radio group cases.
    List<Boolean> isValid = new ArrayList<>();
    JSONArray mainJsonArray;
    // With a caller-supplied array, field objects are appended to it in place and that same array
    // is returned; otherwise a new one is built.
    if (mainJsonObjectArray == null)
        mainJsonArray = new JSONArray();
    else
        mainJsonArray = mainJsonObjectArray;
    // Fields are handled in entrySet order, which decides which invalid field gets the single
    // scroll; a LinkedHashMap, for instance, gives insertion order.
    for (Map.Entry<String, DynamicStructureModel> entry : fieldStructuresMap.entrySet()) {
        String currentKey = entry.getKey();
        // Same model as entry.getValue(); a null model throws NullPointerException on
        // getFieldType.
        DynamicStructureModel currentStructureModel = fieldStructuresMap.get(currentKey);
        String currentViewType = currentStructureModel.getFieldType();
        // Types without a case here, such as phone_number, TextArea, transactionCategory or
        // selectDeliveryAssociate, are skipped and add nothing to the array; a null field type
        // throws NullPointerException.
        switch (currentViewType) {
            case "text":
            case "email":
                JSONObject currentMainJsonObject = new JSONObject();
                CustomEditTextView mCustomEditViewJson = new CustomEditTextView(mContext, currentStructureModel,
                        parentView, labelsRepository, mPreferencesManager);
                // putValueInJson validates the field and fills currentMainJsonObject at once; its
                // boolean result drives the scroll decision below.
                boolean currentViewValidated = mCustomEditViewJson.putValueInJson(currentMainJsonObject);
                isValid.add(currentViewValidated);
                // Only the first invalid field takes this branch. Example: if fields A and B both
                // fail, A is scrolled to and sets isViewScrolled; B then reaches the else branch,
                // so its value is still copied to its structure and its object appended if it has
                // a key.
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(mCustomEditViewJson.getMainContainer());
                } else {
                    fieldStructuresMap.get(currentKey).setJsonValue(mCustomEditViewJson.getValue());
                    // An object without a key entry was not filled by the view, so it is left out
                    // of the array.
                    if (currentMainJsonObject.has("key")) {
                        mainJsonArray.put(currentMainJsonObject);
                    }
                }
                break;
            case "checkbox":
                currentMainJsonObject = new JSONObject();
                DynamicCheckboxField checkBox = new DynamicCheckboxField(mContext, currentStructureModel, parentView, labelsRepository);
                // Unlike the edit text cases, checkbox results are not added to isValid and no
                // value is copied back to the structure.
                currentViewValidated = checkBox.validateAndFill(currentMainJsonObject);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(checkBox.getView());
                } else {
                    try {
                        if (currentMainJsonObject.has("key")) {
                            mainJsonArray.put(currentMainJsonObject);
                        }
                    } catch (Exception e) {
                        Logger5.error(e);
                    }
                }
                break;
            case "number":
                currentMainJsonObject = new JSONObject();
                // Number fields use the same edit text helper and handling as text and email.
                CustomEditTextView mCustomEditTextView = new CustomEditTextView(mContext, currentStructureModel,
                        parentView, labelsRepository, mPreferencesManager);
                currentViewValidated = mCustomEditTextView.putValueInJson(currentMainJsonObject);
                isValid.add(currentViewValidated);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(mCustomEditTextView.getMainContainer());
                } else {
                    fieldStructuresMap.get(currentKey).setJsonValue(mCustomEditTextView.getValue());
                    if (currentMainJsonObject.has("key")) {
                        mainJsonArray.put(currentMainJsonObject);
                    }
                }
                break;
            case "date":
            case "time":
            case "datetime":
                currentMainJsonObject = new JSONObject();
                CustomCalendarView mCustomCalendarView =
                        new CustomCalendarView(mContext, currentStructureModel, parentView, clientPropertyRepository);
                // Date, time and datetime share one helper, built with clientPropertyRepository
                // rather than labels; its displayed text becomes the structure's value.
                currentViewValidated = mCustomCalendarView.fillJson(currentMainJsonObject);
                isValid.add(currentViewValidated);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(mCustomCalendarView.getMainContainer());
                } else {
                    fieldStructuresMap.get(currentKey).setJsonValue(mCustomCalendarView.getValueText());
                    if (currentMainJsonObject.has("key")) {
                        mainJsonArray.put(currentMainJsonObject);
                    }
                }
                break;
            case "dropdown":
                currentMainJsonObject = new JSONObject();
                CustomDropDownView mCustomDropDownView = new CustomDropDownView(mContext, currentStructureModel,
                        parentView, labelsRepository);
                currentViewValidated = mCustomDropDownView.putValueInJson(currentMainJsonObject);
                isValid.add(currentViewValidated);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(mCustomDropDownView.getMainContainer());
                } else {
                    fieldStructuresMap.get(currentKey).setJsonValue(mCustomDropDownView.getValue());
                    if (currentMainJsonObject.has("key")) {
                        mainJsonArray.put(currentMainJsonObject);
                    }
                }
                break;
            case "barCode":
                currentMainJsonObject = new JSONObject();
                // The field's scanned codes come from scannedItemsMap by field key; a missing key
                // gives the view a null list.
                NewCustomBarcodeScanView mCustomBarcodeScanView=new NewCustomBarcodeScanView(mContext, currentStructureModel,parentView,labelsRepository, scannedItemsMap.get(currentKey));
                currentViewValidated = mCustomBarcodeScanView.putValueInJson(currentMainJsonObject);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(mCustomBarcodeScanView.getMainContainer());
                } else {
                    try {
                        // Stores the scanned list as plain text by stripping bracket, parenthesis
                        // and brace characters from its toString. Example: [A12, B(7)] becomes
                        // "A12, B7". If the key is absent, get returns null, toString throws, and
                        // the catch only logs it, so this field's object is not appended.
                        fieldStructuresMap.get(currentKey).setJsonValue(scannedItemsMap.get(currentKey).toString().replaceAll("[\\[\\](){}]",""));
                        if (currentMainJsonObject.has("key")) {
                            mainJsonArray.put(currentMainJsonObject);
                        }
                    } catch (Exception e) {
                        Logger5.error(e);
                    }
                }
                break;
            case "amount":
                currentMainJsonObject = new JSONObject();
                CustomAmountView customAmountView = new CustomAmountView(mContext, currentStructureModel
                        , parentView, labelsRepository, mPreferencesManager, pendingAmount, menuAccessRepository
                ,newCashTransactionModel);
                // The amount helper is built with pendingAmount, menuAccessRepository and
                // newCashTransactionModel from the constructor; addToJson validates and fills in
                // one step.
                currentViewValidated = customAmountView.addToJson(currentMainJsonObject);
                isValid.add(currentViewValidated);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(customAmountView.getMainContainer());
                } else {
                    fieldStructuresMap.get(currentKey).setJsonValue(customAmountView.getValue());
                    if (currentMainJsonObject.has("key")) {
                        mainJsonArray.put(currentMainJsonObject);
                    }
                }
                break;
            case "radioGroup":
                currentMainJsonObject = new JSONObject();
                CustomRadioGroupView mCustomRadioGroupView =
                        new CustomRadioGroupView(mContext, currentStructureModel, parentView);
                currentViewValidated = mCustomRadioGroupView.putValueToJson(currentMainJsonObject);
                isValid.add(currentViewValidated);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(mCustomRadioGroupView.getContainerView());
                } else {
                    // The selected option's text is what gets copied to the structure.
                    fieldStructuresMap.get(currentKey).setJsonValue(mCustomRadioGroupView.getSelectedText());
                    if (currentMainJsonObject.has("key")) {
                        mainJsonArray.put(currentMainJsonObject);
                    }
                }
                break;
            case "esign":
                currentMainJsonObject = new JSONObject();
                CustomEsignView customEsignView = new CustomEsignView(currentStructureModel, mContext,
                        labelsRepository, parentView);
                if (assignedToOrderId == 0L){
                    currentViewValidated = customEsignView.validateAndAddImages(currentMainJsonObject,
                            formBuilderImageRepository, formSectionName, 0);
                }else {
                    currentViewValidated = customEsignView.validateAndAddImages(currentMainJsonObject,
                            formBuilderImageRepository, formSectionName, assignedToOrderId);
                }

                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(customEsignView.getContainer());
                } else {
                    try {
                        if (currentMainJsonObject.has("key")) {
                            mainJsonArray.put(currentMainJsonObject);
                        }
                    } catch (Exception e) {
                        Logger5.error(e);
                    }
                }
                break;
            case "epod":
                currentMainJsonObject = new JSONObject();
                CustomImageSelectorView customImageSelectorView = new CustomImageSelectorView(currentStructureModel,
                        mContext, labelsRepository,parentView);
                // Unlike esign, epod passes assignedToOrderId through directly, including a value
                // of 0.
                currentViewValidated = customImageSelectorView.validateAndPutImages(currentMainJsonObject,
                        formBuilderImageRepository, formSectionName, assignedToOrderId);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(customImageSelectorView.getParentLayout());
                } else {
                    try {
                        if (currentMainJsonObject.has("key")) {
                            mainJsonArray.put(currentMainJsonObject);
                        }
                    } catch (Exception e) {
                        Logger5.error(e);
                    }
                }
                break;
            case "geocode":
                currentMainJsonObject = new JSONObject();
                CustomGeoTagView customGeoTagView = new CustomGeoTagView(mContext, currentStructureModel,
                        parentView, labelsRepository);
                currentViewValidated = customGeoTagView.validateAndAddGeoTag(currentMainJsonObject);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(customGeoTagView.getParentView());
                } else {
                    try {
                        // Copying the value and appending share one try, so an exception while
                        // copying is logged and the object is not appended.
                        fieldStructuresMap.get(currentKey).setJsonValue(customGeoTagView.getGeoTagValue());
                        if (currentMainJsonObject.has("key")) {
                            mainJsonArray.put(currentMainJsonObject);
                        }
                    } catch (Exception e) {
                        Logger5.error(e);
                    }
                }
                break;
            case "lessCashDepositReason":
                currentMainJsonObject = new JSONObject();
                CustomTransactionReasonView customTransactionReasonView = new CustomTransactionReasonView(mContext, currentStructureModel,
                        parentView, labelsRepository
                ,newCashTransactionModel);
                // Builds a separate reason helper against parentView;
                // mCustomTransactionReasonView, set by createView, is left untouched.
                currentViewValidated = customTransactionReasonView.populateJson(currentMainJsonObject);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(customTransactionReasonView.getContainer());
                } else {
                    try {
                        fieldStructuresMap.get(currentKey).setJsonValue(customTransactionReasonView.getDropdownText());
                        if (currentMainJsonObject.has("key")) {
                            mainJsonArray.put(currentMainJsonObject);
                        }
                    } catch (Exception e) {
                        Logger5.error(e);
                    }
                }
                break;
            case "transactionId":
                currentMainJsonObject = new JSONObject();
                CustomBarcodeScanView customBarcodeScanView = new CustomBarcodeScanView(mContext, currentStructureModel,
                        parentView, labelsRepository
                ,newCashTransactionModel);
                currentViewValidated = customBarcodeScanView.appendToJson(currentMainJsonObject);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(customBarcodeScanView.getParentLayout());
                } else {
                    try {
                        // appendToJson has validated the field; the transaction id it read is then
                        // copied to the structure.
                        fieldStructuresMap.get(currentKey).setJsonValue(customBarcodeScanView.getTransactionId());
                        if (currentMainJsonObject.has("key")) {
                            mainJsonArray.put(currentMainJsonObject);
                        }
                    } catch (Exception e) {
                        Logger5.error(e);
                    }
                }
                break;
            case "transactionProofOfDeposit":
                currentMainJsonObject = new JSONObject();

                CustomTransactionImageView mCustomTransactionImageView =
                        new CustomTransactionImageView(currentStructureModel, mContext,
                                labelsRepository, parentView);
                // Proof-of-deposit only validates cashImagePathList; even when valid, nothing is
                // appended and no value is copied to the structure.
                currentViewValidated = mCustomTransactionImageView.validate(cashImagePathList);
                if (!currentViewValidated && !isViewScrolled) {
                    isViewScrolled = true;
                    scrollToView(mCustomTransactionImageView.getRootView());
                }
                break;
        }
    }
    // Holds every filled object that has a key, which can include invalid fields that came after
    // the first invalid one.
    return mainJsonArray;
}

    /**
     * This function fetches the structure of form by the section name passed as a parameter
     */
    public static void fetchStructure(ApiDataSource apiDataSource, PreferencesManager preferencesManager,
                                      String sectionName, String version, String mobile, FormBuilderRepository formBuilderRepository) {
        // Query values are appended as they are, without URL encoding; mobile is sent as modelName
        // and version as pageName.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(ApiUrls.FORM_STRUCTURE_URL);
        urlBuilder.append("?modelName=");
        urlBuilder.append(mobile);
        urlBuilder.append("&pageName=");
        urlBuilder.append(version);
        urlBuilder.append("&sectionName=");
        urlBuilder.append(sectionName);

        // these sections are requested with all columns
        if (sectionName.equals(NorvaLiaConstants.ALL_ORDER_LIST_WITH_CRATE_ITEM_SCREEN)
                || sectionName.equals(NorvaLiaConstants.ALL_ORDER_LIST_WITH_CRATE_SCREEN)
                || sectionName.equalsIgnoreCase(NorvaLiaConstants.CURRENT_ORDER_LIST_SCREEN)
                || sectionName.equalsIgnoreCase(NorvaLiaConstants.COMPLETE_ORDER_LIST_SCREEN)
                || sectionName.equalsIgnoreCase(NorvaLiaConstants.NEW_ORDER_LIST_SCREEN)) {
            // The first two section names are compared case-sensitively, the other three ignoring
            // case.
            urlBuilder.append("&restrictColumns=");
            urlBuilder.append("false");
        }

        Logger5.debug(TAG, "retrieveStructureBySectionName url : " + urlBuilder.toString());
        // onError is empty, so a failed request saves no bean, sets no fetched flag and reports
        // nothing to the caller.
        apiDataSource.sendJsonObjectRequest(1, true, urlBuilder.toString(), "", new ApiResponseListener() {
            @Override
            public void onError(ApiError apiError) {

            }

            @Override
            public void onSuccess(JSONObject successJson) {
                Logger5.debug(TAG, "retrieveStructureBySectionName: " + successJson.toString());
                // Response fields that FormStructureListResponse does not declare are ignored instead of
                // failing the parse.
                ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                try {
                    // Any parse or save failure lands in the catch below and is only logged.
                    FormStructureListResponse nestedBlocks = objectMapper.readValue(successJson.toString(), FormStructureListResponse.class);
                    // Only a 200 status with hasError false is used; any other response is dropped
                    // without notice.
                    if (nestedBlocks.getStatus() == 200 && !nestedBlocks.getHasError()) {
                        // Only the first bean of a non-empty list is kept, with its id replaced by
                        // sectionName before saving.
                        if (nestedBlocks.getData() != null && nestedBlocks.getData().size() > 0) {
                            FormStructureListResponse.FormBean fb = nestedBlocks.getData().get(0);
                            fb.setId(sectionName);
                            formBuilderRepository.saveFormBean(fb);
                        }
                        // The flags below are set whenever the status check passes, even when data
                        // is null or empty; if saveFormBean throws, none of them is set. Each
                        // comparison ignores case.
                        if (sectionName.equalsIgnoreCase(NorvaLiaConstants.DLC_ORDER_DETAILS_PICKUP_SCREEN)) {
                            preferencesManager.saveBoolean("DLC_ORDER_DETAILS_PICKUP_FETCHED", true);
                        }
                        if (sectionName.equalsIgnoreCase(NorvaLiaConstants.DLC_ORDER_DETAILS_DELIVER_SCREEN)) {
                            preferencesManager.saveBoolean("DLC_ORDER_DETAILS_DELIVER_FETCHED", true);
                        }
                        if (sectionName.equalsIgnoreCase(NorvaLiaConstants.ADD_NEW_CASH_TRANSACTION_SCREEN)) {
                            preferencesManager.saveBoolean("ADD_CASH_TRANSACTION_MOB_FETCHED", true);
                        }
                        if (sectionName.equalsIgnoreCase(NorvaLiaConstants.ORDER_LIST_VIEW_SCREEN)) {
                            preferencesManager.saveBoolean("MOBILE_ORDER_LIST_VIEW_FETCHED", true);
                        }
                        if (sectionName.equalsIgnoreCase(NorvaLiaConstants.ALL_ORDER_LIST_WITH_CRATE_ITEM_SCREEN)) {
                            // This section is also one of those requested with
                            // restrictColumns=false.
                            preferencesManager.saveBoolean("MOBILE_UPDATE_ORDER_FETCHED", true);
                        }
                        if (sectionName.equalsIgnoreCase(NorvaLiaConstants.CASH_TRANSACTION_DETAILS_SCREEN)) {
                            preferencesManager.saveBoolean("CASH_TRANSACTIONDETAILS_MOB", true);
                        }
                    }
                } catch (Exception e) {
                    Logger5.error(e);
                }
            }
        });
    }


    /**
     * Creates the view for this field's type; returns null for unsupported types.
     */
    public View createView() {
        View createdView;
        // Each call builds a fresh view object; only the transaction reason view is kept on the
        // instance.
        switch (viewType) {
            case "text":
            case "phone_number":
            case "email":
            case "TextArea":
                // Text, phone number, email, text area and number fields all get the same edit
                // text helper, with transactionHandler as listener.
                createdView = new CustomEditTextView(mContext, structure,
                        transactionHandler, mPreferencesManager, labelsRepository).getMainContainer();
                break;
            case "epod":
                createdView = new CustomImageSelectorView(structure,
                        mContext, mDynamicHelperClickListener).getParentLayout();
                break;
            case "number":
                createdView = new CustomEditTextView(mContext, structure,
                        transactionHandler, mPreferencesManager, labelsRepository).getMainContainer();
                break;
            case "barCode":
                // Receives totalScannedItems, which only the first constructor sets.
                NewCustomBarcodeScanView mCustomBarcodeScanView=new NewCustomBarcodeScanView(structure,mContext,labelsRepository,
                        mDynamicHelperClickListener,clientPropertyRepository,mPreferencesManager,totalScannedItems);
                createdView=mCustomBarcodeScanView.getMainContainer();
                break;
            case "amount":
                // The value update callback and pendingAmount come from the amount constructor;
                // with other constructors they are null and 0.0.
                createdView = new CustomAmountView(mContext, structure,
                        transactionHandler, mValueUpdateCallback, mPreferencesManager, labelsRepository
                , pendingAmount, menuAccessRepository,newCashTransactionModel).getMainContainer();
                break;
            case "checkbox":
                createdView = new DynamicCheckboxField(mContext, structure,
                        mDynamicHelperClickListener).getView();
                break;
            case "esign":
                createdView = new CustomEsignView(structure, mContext,
                        mDynamicHelperClickListener, formBuilderImageRepository).getContainer();
                break;
            case "radioGroup":
                createdView = new CustomRadioGroupView(mContext, structure, labelsRepository)
                        .getContainerView();
                break;
            case "dropdown":
                createdView = new CustomDropDownView(mContext, structure,
                        transactionHandler, labelsRepository).getMainContainer();
                break;
            case "date":
                // Date, datetime and time build identical calendar views from the same arguments,
                // so only the structure tells them apart.
                createdView = new CustomCalendarView(mContext, structure,
                        labelsRepository, clientPropertyRepository, mDynamicHelperClickListener).getMainContainer();
                break;
            case "datetime":
                createdView = new CustomCalendarView(mContext, structure,
                        labelsRepository, clientPropertyRepository, mDynamicHelperClickListener).getMainContainer();
                break;
            case "time":
                createdView = new CustomCalendarView(mContext, structure,
                        labelsRepository, clientPropertyRepository, mDynamicHelperClickListener).getMainContainer();
                break;
            case "transactionProofOfDeposit":
                createdView = new CustomTransactionImageView(structure, mContext,
                        mDynamicHelperClickListener).getRootView();
                break;
            case "geocode":
                CustomGeoTagView mCustomGeoTagView = new CustomGeoTagView(structure, mContext,
                        labelsRepository, mDynamicHelperClickListener, clientPropertyRepository, mPreferencesManager);
                createdView = mCustomGeoTagView.getParentView();
                break;
            case "transactionCategory":
            case "lessCashDepositReason":
                // Kept in mCustomTransactionReasonView so getCustomTransactionReasonView can
                // return it; a later call replaces it.
                mCustomTransactionReasonView = new CustomTransactionReasonView(mContext, structure,
                        transactionHandler, labelsRepository, newCashTransactionModel);
                createdView = mCustomTransactionReasonView.getContainer();
                break;
            case "transactionId":
                CustomBarcodeScanView customBarcodeScanView =
                        new CustomBarcodeScanView(structure, mContext, labelsRepository, mDynamicHelperClickListener,
                                clientPropertyRepository, mPreferencesManager, newCashTransactionModel);
                createdView = customBarcodeScanView.getParentLayout();
                break;
            case "selectDeliveryAssociate":
                // The view is always constructed but only returned for a Cash Transfer category;
                // newCashTransactionModel must be non-null or this throws NullPointerException.
                CustomTransactionReasonView deliveryAssociateView = new CustomTransactionReasonView(mContext, structure,
                        transactionHandler, labelsRepository, newCashTransactionModel);
                // The category match is exact and case-sensitive. Example: "cash transfer" does
                // not match, so the case falls through to default, returns null and leaves
                // mCustomTransactionReasonView unchanged.
                if (newCashTransactionModel.getTransactionCategory() != null
                        && newCashTransactionModel.getTransactionCategory().equals("Cash Transfer")) {
                    mCustomTransactionReasonView = deliveryAssociateView;
                    createdView = deliveryAssociateView.getContainer();
                    break;
                }
                // only shown for cash transfers, otherwise falls through to no view
            default:
                // Unknown types, and selectDeliveryAssociate without a cash transfer, yield null,
                // so callers have to handle a null view.
                createdView = null;
                break;

        }
        return createdView;
    }


    /**
     * Scrolls mScrollView so the given view comes into sight; the view must lie inside
     * mScrollView, or the walk up the parents reaches a null or non-View parent and the equals
     * call or the cast throws.
     */
    public void scrollToView(View view) {
        // Set here as well, so a direct call also stops populateFieldViews from scrolling again.
        this.isViewScrolled = true;

        View parent;
        int y = 0;
        // Starts at the parent rather than the view, because the view's own top is added after the
        // loop.
        parent = (View) view.getParent();
        while (true) {
            if (parent.equals(mScrollView)) {
                break;
            }
            // Sums the top offset of each ancestor below mScrollView, giving the parent's position
            // within the scroll content.
            y = y + parent.getTop();
            parent = (View) parent.getParent();
        }
        // top and bottom are the view's edges in scroll content coordinates.
        int top = view.getTop() + y;
        int bottom = y + view.getBottom();
        // Example: a view at top 40 in a parent whose offsets add to 300 gives top 340; with
        // height 60, bottom is 400, the middle 370 and the scroll target 310, placing the view's
        // top 30 pixels below the scroll view's top edge.
        final int height = view.getHeight();

        // scroll to the view's middle, shifted up by its height
        mScrollView.smoothScrollTo(0, (top + bottom) / 2 - height);

    }

}
