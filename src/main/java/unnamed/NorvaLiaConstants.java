/*
 * Shared constants for the app: keys for intent extras and client properties, screen section
 * codes, upload paths, default numbers, device model lists and a list of integer codes. Most
 * fields are public static and not final, so any caller can reassign them for the whole process.
 * The later blocks give second names to earlier values.
 */
package unnamed;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NorvaLiaConstants {
    private static final String DEVICE_STATUS = "DEVICE_STATUS";
    private static final String TAG = "NorvaLiaConstants";
    /**
     * Both values are in milliseconds: 3000 and 1000.
     */
    public static final  Long LONG_TIMEOUT_MS = 3000L;
    /**
     * These are boxed Long objects, not long values, so == between two Long objects compares
     * references; compare them with equals or unbox them first.
     */
    public static final  Long SHORT_TIMEOUT_MS = 1000L;
    private static final String EDITTEXT_REQUIRED_MSG = "Empty";
    private static final String KEY_MSG = "Msg";
    /**
     * These keys are not final, so reassigning one changes it for every reader in the process.
     */
    public static String DELIVERY_ORDER_KEY = "deliveryOrder";
    /**
     * calculatedEndDt and calculatedEndDate are different keys, so the code that writes a value
     * and the code that reads it must use the same field.
     */
    public static String CALCULATED_END_DT_KEY = "calculatedEndDt";
    public static String END_DT_KEY = "endDt";
    public static String CALCULATED_END_DATE_KEY = "calculatedEndDate";
    public static String SHIPMENT_LEVEL_LOAD_TYPE = "SHIPMENT_LEVEL_LOAD";
    public static String TRIP_LEVEL_LOAD_TYPE = "TRIP_LEVEL_LOAD";
    public static String ALERT_EXIT_TYPE="ALERT_EXIT";
    public static String MOBILE_TYPE="MOBILE";


    /**
     * deliveryType, deliveryTypeKey (DELIVERY_TYPE_LOOKUP_KEY) and deliveryTypeCd
     * (DELIVERY_LOCATION_TYPE_KEY) are three separate keys.
     */
    public static String DELIVERY_TYPE_KEY="deliveryType";
    /**
     * The client property keys are upper case with no separators, unlike the camel-case extra keys
     * above.
     */
    public static String UNIT_SYSTEM_KEY = "UNITSYSTEM";
    public static String DATE_FORMAT_KEY = "DATEFORMAT";
    public static String BASE_CURRENCY_KEY = "BASECURRENCY";
    public static String ALLOW_FULFILLMENT_ON_BREAK_KEY = "ALLOW_ORDER_FULFILLMENT_ONBREAK";
    public static String SUPER_TYPE_KEY = "SUPERTYPE";
    public static String CRATE_STRUCTURE_KEY = "CRATESTRUCTURE";
    public static String MOBILE_API_VERSION_KEY = "MOBILEAPIENDPOINTVERSION";
    /**
     * Matches the whole string: one or more letters, digits or underscores. An empty string fails.
     */
    public static String ALPHANUMERIC_PATTERN = "^[a-zA-Z0-9_]+$";
    public static String CHECK_BOX_MODE_KEY = "CHECK_BOX_MODE";
    public static String LABEL_STATUS_MODE_KEY = "LABEL_STATUS_MODE";
    /**
     * filepath is all lower case, and Bundle and Intent extra lookups are case sensitive, so the
     * reader must use this exact text.
     */
    public static String FILE_PATH_KEY = "filepath";
    public static String UPLOAD_LOCATION_KEY = "uploadLocation";
    /**
     * Upload paths are relative and end with "/", so a file name can be appended directly.
     */
    public static String ESIGN_IMAGE_PATH = "uploads/images/ESIGN_Image/";
    /**
     * For example, POD_IMAGE_PATH + "123.jpg" gives "uploads/images/POD_Image/123.jpg".
     */
    public static String POD_IMAGE_PATH = "uploads/images/POD_Image/";
    public static String FORM_BUILDER_IMAGE_PATH = "uploads/images/FORMBUILDER_Image/";
    public static String ODOMETER_IMAGE_PATH = "uploads/images/ODOMETER_Image/";
    /**
     * BATCH_API_VERSION copies this value when the class is initialized; reassigning API_VERSION
     * later leaves the copy at "V2".
     */
    public static String API_VERSION = "V2";
    /**
     * Location types end in LOCATION and leg types do not: PICKUPLOCATION versus PICKUP, and
     * DELIVERYLOCATION versus DELIVER.
     */
    public static String PICKUP_LOCATION_TYPE = "PICKUPLOCATION";
    public static String DELIVERY_LOCATION_TYPE = "DELIVERYLOCATION";
    public static String DELIVER_TYPE = "DELIVER";
    public static String PICKUP_TYPE = "PICKUP";
    public static String DLC_ORDER_DETAILS_PICKUP_SCREEN = "DLC_ORDER_DETAILS_PICKUP";
    public static String DLC_ORDER_DETAILS_DELIVER_SCREEN = "DLC_ORDER_DETAILS_DELIVER";
    public static String ADD_NEW_CASH_TRANSACTION_SCREEN = "ADD_NEWCASH_TRANSACTION_MOB";
    public static String CASH_TRANSACTION_DETAILS_SCREEN = "CASH_TRANSACTIONDETAILS_MOB";
    public static String ORDER_LIST_VIEW_SCREEN = "MOBILE_ORDER_LIST_VIEW";
    public static String ALL_ORDER_LIST_WITH_CRATE_ITEM_SCREEN = "MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATEITEM";
    public static String ALL_ORDER_LIST_WITH_CRATE_SCREEN = "MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATE";
    public static String DLC_TYPE = "DLC";
    public static String ORDERS_TYPE = "ORDERS";
    public static String SHIPMENT_TYPE_KEY = "shipmentType";
    public static String SHIPMENT_ID_KEY="shipmentId";
    public static String SHIPMENT_LOCATION_ID_KEY="shipmentLocationId";
    /**
     * The key text is shipmentIdArraykey, with a lower-case k; SELECTED_SHIPMENT and
     * SHIPMENT_ID_ARRAY below hold the same text.
     */
    public static String SHIPMENT_ID_ARRAY_KEY="shipmentIdArraykey";
    public static String MOVEMENT_TYPE_KEY = "movementType";
    public static String ORDER_TYPE_CODE_KEY ="orderTypeCd";
    public static String SHIPMENT_ORDER_PAYMENT_TYPE_KEY ="shipmentOrderPaymentType";
    public static String ALL_MILE_TYPE = "ALLMILE";
    public static String DELIVERY_TYPE_LOOKUP_KEY = "deliveryTypeKey";
    public static String SHIPMENT_LOCATION_ID_ARRAY_KEY = "shipmentLocationIdArraykey";
    public static String FROM_BARCODE_KEY = "FROM_BARCODE";
    public static String LOADING_TEXT_KEY = "LOADING_TEXT";
    public static String FROM_LOAD_UNLOAD_LIST_TO_DETAILS_KEY = "FROM_LOAD_UNLOAD_LIST_TO_DETAILS";
    public static String FROM_LIST_SCREEN_KEY = "FROM_LIST_SCREEN";
    public static String SERVICE_CLIENT_KEY = "SERVICECLIENT";

    /**
     * Entries are upper case, so compare them against an upper-cased extension. Arrays.asList
     * gives a fixed size, so add and remove throw UnsupportedOperationException.
     */
    public static final List<String> IMAGE_EXTENSIONS = Arrays.asList("JPG", "PNG", "TIFF", "BMP", "GIF", "JPEG");
    /**
     * JPG, PNG, TIFF, BMP and GIF appear in both lists, but JPEG is only in IMAGE_EXTENSIONS. So
     * an upper-cased "JPEG" passes the image check and is not in the document list.
     */
    public static final List<String> DOCUMENT_EXTENSIONS = Arrays.asList("XLS", "XLSX", "PDF", "RTF", "TXT", "PPTX", "ZIP", "JPG", "PNG", "TIFF", "BMP", "GIF", "DOC", "DOCX");
    /**
     * Reordering these values changes ordinal() and compareTo results.
     */
    public enum OrderStatus{
        /**
         * Ordinals follow the declaration order: COMPLETED is 0, INCOMPLETE is 1 and CURRENT is 2.
         */
        COMPLETED(), INCOMPLETE(), CURRENT()
    }
    private static final String START_TRIP = "STARTTRIP";
    private static AlertDialog alertDialog=null;
    /**
     * The reference is final, but the list stays mutable. On this ArrayList<Integer>, remove(int)
     * removes by index, not by value.
     */
    public static final ArrayList<Integer> ERROR_CODES = new ArrayList<Integer>() {{
        // The list holds 43 codes in insertion order. contains(Integer) compares with
        // Integer.equals, so it matches by value, including values above the small-integer cache
        // and the one negative entry.
        add(2361);
        add(1960);
        add(209);
        add(1350);
        add(2169);
        add(-2000);
        add(2263);
        add(2165);
        add(2100);
        add(2095);
        add(2283);
        add(2287);
        add(1520);
        add(1263);
        add(1811);
        add(1950);
        add(5101);
        add(63645);
        add(63646);
        add(3772);
        add(70092);
        add(70091);
        add(3245);
        add(2278);
        add(5054);
        add(3936);
        add(3625);
        add(3761);
        add(3760);
        add(80851);
        add(80852);
        add(123617);
        add(123618);
        add(70877);
        add(70878);
        add(289836);
        add(332558);
        add(332559);
        add(331277);
        add(294306);
        add(294307);
        add(1293);
        add(329684);
    }};

    /**
     * Each hotspot key has a second name below without the _KEY suffix; for example,
     * HOTSPOT_MIN_ZOOMLEVEL holds the same text.
     */
    public static String HOTSPOT_MIN_ZOOM_LEVEL_KEY="HOTSPOT_MIN_ZOOMLEVEL";
    public static String HOTSPOT_MAX_ZOOM_LEVEL_KEY="HOTSPOT_MAX_ZOOMLEVEL";
    public static String HOTSPOT_DEFAULT_ZOOM_LEVEL_KEY="HOTSPOT_DEFAULT_ZOOMLEVEL";
    public static String HOTSPOT_HEXAGON_SIZE_KEY="HOTSPOT_HEXAGON_SIZE";
    public static String HOTSPOT_DEMAND_GRADIENT_CAP_KEY="HOTSPOT_DEMAND_GRADIENT_CAP";
    public static String HOTSPOT_DEMAND_RADIUS_KEY="HOTSPOT_DEMAND_RADIUS";
    public static String HOTSPOT_REFRESH_TIMER_KEY="HOTSPOT_REFRESH_TIMER";

    /**
     * The key text writes BEFORETIME as one word, while the field name splits it.
     */
    public static String RESTRICT_TRIP_START_BEFORE_TIME_KEY="RESTRICT_TRIP_START_BEFORETIME";
    public static String TRIP_START_TIME_WINDOW_VALUE_KEY="TRIP_START_TIME_WINDOW_VALUE";
    public static String TRIP_START_TIME_WINDOW_UNIT_KEY = "TRIP_START_TIME_WINDOW_UNIT";
    public static String TRIP_START_BEFORE_TIME_WARNING_KEY="TRIP_START_BEFORETIME_WARNING";



    /**
     * Sentinel -1 for an absent value.
     */
    public static Integer NO_VALUE = -1;

    /**
     * FMOH and DHLM are reused below as MOVEMENT_TYPE_PRIMARY and MOVEMENT_TYPE_SECONDARY.
     */
    public static String FMOH_CODE = "FMOH";

    public static String OHIH_CODE = "OHIH";
    public static String IHOH_CODE = "IHOH";
    public static String IHIH_CODE = "IHIH";
    public static String IHDH_CODE = "IHDH";

    public static String DHIH_CODE = "DHIH";
    public static String DHLM_CODE = "DHLM";
    public static String OHDH_CODE = "OHDH";

    /**
     * Keep the order low 12.0 < mid 14.0 < high 18.0.
     */
    public static double DEFAULT_THRESHOLD_LOW = 12.0;
    public static double DEFAULT_THRESHOLD_HIGH = 18.0;
    public static double DEFAULT_THRESHOLD_MID = 14.0;
    /**
     * The long literal 500L widens to 500.0.
     */
    public static double MAX_DISTANCE_METERS = 500L;
    public static int DEFAULT_PAGE_SIZE = 10;
    /**
     * This is a float, so 10000 is stored as 10000.0f, while MAX_DISTANCE_METERS is a double.
     */
    public static float MAX_DISTANCE_LIMIT = 10000;
    /**
     * Unlike the millisecond constants, this value is in seconds: 300 s is 5 minutes.
     */
    public static int DEFAULT_TIMEOUT_SECONDS = 300;
    /**
     * LONG_TIMEOUT_MS is initialized earlier in the class, so this is 3000 ms. Changing
     * LONG_TIMEOUT_MS also changes this value.
     */
    public static final Long DEFAULT_TIMEOUT = LONG_TIMEOUT_MS;
    public static int DEFAULT_RETRY_COUNT = 200;
    /**
     * CURRENT_ORDER_TYPE and COMPLETED_ORDER_TYPE below copy the first two of these codes.
     */
    public static String CURRENT_ORDER_LIST_SCREEN = "MOBILE_CURRENT_ORDER_LIST";
    public static String COMPLETE_ORDER_LIST_SCREEN = "MOBILE_COMPLETE_ORDER_LIST";
    public static String NEW_ORDER_LIST_SCREEN = "MOBILE_NEW_ORDER_LIST";

    /**
     * contains checks are exact and case sensitive. "TC52" and "TC52x" are separate entries.
     */
    public static final ArrayList<String> SUPPORTED_DEVICE_MODELS = new ArrayList<String>() {{
        // Entries mix cases ("k7", "EDA50") and one holds a space ("50 Series"), so the text being
        // checked must match character for character.
        add("k7");
        add("50 Series");
        add("EDA50");
        add("EDA71");
        add("EDA51");
        add("EDA52");
        add("EDA51-1");
        add("EDA50K-0");
        add("EDA50K-1");
        add("EDA60K");
        add("EDA61K");
        add("EDA70");
        add("TC77");
        add("TC75");
        add("TC57");
        add("TC20");
        add("TC21");
        add("TC20");
        add("TC25");
        add("TC26");
        add("TC51");
        add("TC52");
        add("TC52x");
        add("TC55");
        add("TC56");
        add("TC57x");
        add("TC70");
        add("TC70x");
        add("TC72");
        add("TC75");
        add("TC75x");
        add("TC8000");
        add("TC8300");
    }};


    /**
     * contains is case sensitive here too, so "honeywell" does not match "Honeywell".
     */
    public static final ArrayList<String> DEVICE_MANUFACTURERS = new ArrayList<String>() {{
        add("idata");
        add("Honeywell");
        add("kaicom");
        add("TC57");
        add("TC52");
        add("Zebra");
    }};

    /**
     * Every entry here also appears in SUPPORTED_DEVICE_MODELS, so keep the two lists in step.
     */
    public static final ArrayList<String> TC_DEVICE_MODELS = new ArrayList<String>() {{
        // Double-brace initialization creates an anonymous ArrayList subclass. The list stays
        // mutable, so add or remove changes it for every reader.
        add("TC77");
        add("TC75");
        add("TC57");
        add("TC52");
        add("TC20");
        add("TC21");
        add("TC25");
        add("TC26");
        add("TC51");
        add("TC52");
        add("TC52x");
        add("TC55");
        add("TC56");
        add("TC57x");
        add("TC70");
        add("TC70x");
        add("TC72");
        add("TC75");
        add("TC75x");
        add("TC8000");
        add("TC8300");
    }};

    // Names the callers use for values that already stand above.
    public static String all_mile_lbl = ALL_MILE_TYPE;
    /**
     * These String fields copy their source once, when the class is initialized. If ALL_MILE_TYPE
     * is reassigned later, PAYMENT_RESTRICTED_ORDER_TYPE still holds "ALLMILE".
     */
    public static String PAYMENT_RESTRICTED_ORDER_TYPE = ALL_MILE_TYPE;
    public static String DATE_FORMAT = DATE_FORMAT_KEY;
    public static String PROPERTY_CRATESTRUCTURE = CRATE_STRUCTURE_KEY;
    public static String PROPERTY_MOBILEAPIENDPOINTVERSION = MOBILE_API_VERSION_KEY;
    public static String BATCH_API_VERSION = API_VERSION;
    public static String HOTSPOT_MIN_ZOOMLEVEL = HOTSPOT_MIN_ZOOM_LEVEL_KEY;
    public static String HOTSPOT_MAX_ZOOMLEVEL = HOTSPOT_MAX_ZOOM_LEVEL_KEY;
    public static String HOTSPOT_DEFAULT_ZOOMLEVEL = HOTSPOT_DEFAULT_ZOOM_LEVEL_KEY;
    public static String HOTSPOT_HEXAGON_SIZE = HOTSPOT_HEXAGON_SIZE_KEY;
    public static String HOTSPOT_DEMAND_GRADIENT_CAP = HOTSPOT_DEMAND_GRADIENT_CAP_KEY;
    public static String HOTSPOT_DEMAND_RADIUS = HOTSPOT_DEMAND_RADIUS_KEY;
    public static String HOTSPOT_REFRESH_TIMER = HOTSPOT_REFRESH_TIMER_KEY;
    public static String RESTRICT_TRIP_START_BEFORETIME = RESTRICT_TRIP_START_BEFORE_TIME_KEY;
    public static String TRIP_START_TIME_WINDOW_VALUE = TRIP_START_TIME_WINDOW_VALUE_KEY;
    public static String TRIP_START_TIME_WINDOW_UNIT = TRIP_START_TIME_WINDOW_UNIT_KEY;
    public static String TRIP_START_BEFORETIME_WARNING = TRIP_START_BEFORE_TIME_WARNING_KEY;
    /**
     * Unlike the String copies, these List fields point to the same list objects. A change to
     * SUPPORTED_DEVICE_MODELS is therefore also seen through INFRA_SCAN_DEVICE_MODELS.
     */
    public static final List<String> INFRA_SCAN_DEVICE_MODELS = SUPPORTED_DEVICE_MODELS;
    public static final List<String> INFRA_SCAN_DEVICE_BRANDS = DEVICE_MANUFACTURERS;
    public static final List<String> ZEBRA_DEVICE_MODELS = TC_DEVICE_MODELS;

    // Location and order types: a leg is a pickup or a delivery, and so is its location.
    public static String PICKUP = PICKUP_TYPE;
    /**
     * These fields share text, so equals cannot tell them apart: PICKUP.equals(ORDER_TYPE_PICKUP)
     * is true.
     */
    public static String ORDER_TYPE_PICKUP = PICKUP_TYPE;
    public static String SHIPMENT_ORDER_TYPE_PICKUP = PICKUP_TYPE;
    public static String DELIVERY_TYPE = DELIVER_TYPE;
    public static String SHIPMENT_ORDER_TYPE_DELIVERY = DELIVER_TYPE;
    public static String DELIVERY_FEE_ORDER_TYPE = DELIVER_TYPE;
    /**
     * PICKUP_LOCATION, SHIPMENT_TYPE_PICKUP, DELIVERY_TYPE_PICKUP, COLLECTION_LOCATION_TYPE and
     * PAYMENT_LOCATION_TYPE all hold PICKUPLOCATION.
     */
    public static String PICKUP_LOCATION = PICKUP_LOCATION_TYPE;
    public static String SHIPMENT_TYPE_PICKUP = PICKUP_LOCATION_TYPE;
    public static String DELIVERY_TYPE_PICKUP = PICKUP_LOCATION_TYPE;
    public static String COLLECTION_LOCATION_TYPE = PICKUP_LOCATION_TYPE;
    public static String PAYMENT_LOCATION_TYPE = PICKUP_LOCATION_TYPE;
    public static String DELIVERY_LOCATION = DELIVERY_LOCATION_TYPE;
    public static String SHIPMENT_TYPE_DELIVERY = DELIVERY_LOCATION_TYPE;
    public static String PAYMENT_LOCATION_TYPE_ALTERNATE = DELIVERY_LOCATION_TYPE;
    /**
     * MOVEMENT_TYPE_PRIMARY holds FMOH and MOVEMENT_TYPE_SECONDARY holds DHLM. These differ from
     * PRIMARY_LEG_TYPE and DIRECT_LEG_TYPE at the end, which hold PRIMARY and DIRECT.
     */
    public static String MOVEMENT_TYPE_PRIMARY = FMOH_CODE;
    public static String MOVEMENT_TYPE_SECONDARY = DHLM_CODE;
    public static String CURRENT_ORDER_TYPE = CURRENT_ORDER_LIST_SCREEN;
    public static String COMPLETED_ORDER_TYPE = COMPLETE_ORDER_LIST_SCREEN;

    // Intent extra and argument keys.
    public static String SHIPMENT_ID = SHIPMENT_ID_KEY;
    /**
     * Each key here copies an earlier key's text, so an extra put under SHIPMENT_LOCATION_ID is
     * read back under SHIPMENT_LOCATION_ID_KEY.
     */
    public static String SHIPMENT_LOCATION_ID = SHIPMENT_LOCATION_ID_KEY;
    public static String SHIPMENT_ID_ARRAY = SHIPMENT_ID_ARRAY_KEY;
    public static String SHIPMENT_LOCATION_ID_ARRAY = SHIPMENT_LOCATION_ID_ARRAY_KEY;
    public static String SHIPMENT_TYPE = SHIPMENT_TYPE_KEY;
    /**
     * shipmentIds and shipmentLocationIds are new texts, separate from shipmentIdArraykey and
     * shipmentLocationIdArraykey, so a value put under one is not found under the other.
     */
    public static String SHIPMENT_IDS = "shipmentIds";
    public static String SHIPMENT_LOCATION_IDS = "shipmentLocationIds";
    public static String SHIPMENT_LOCATION_ID_LIST = SHIPMENT_LOCATION_ID_ARRAY_KEY;
    /**
     * SHIPMENT_DETAILS_ID, ENTITY_ID and SHIPMENT_ID all hold shipmentId, so an extra set under
     * any of them is read back under the others.
     */
    public static String SHIPMENT_DETAILS_ID = SHIPMENT_ID_KEY;
    public static String SELECTED_SHIPMENT = SHIPMENT_ID_ARRAY_KEY;
    public static String ORDER_NO = "orderNo";
    public static String ENTITY_ID = SHIPMENT_ID_KEY; // the message screen reads the entity (order or user) id from it
    public static String SCAN_FLAG_KEY = "scanFlag";
    public static String FROM_LOAD_UNLOAD = FROM_LOAD_UNLOAD_LIST_TO_DETAILS_KEY;
    public static String FROM_SELECT_ALL = "FROM_SELECT_ALL";
    public static String IS_FROM_BARCODE_SCANNER = "isFromBarcodeActivity";
    public static String DELIVERY_LOCATION_TYPE_KEY = "deliveryTypeCd";

    // Client property keys.
    public static String CHECK_IN_API_VERSION = "CHECKIN_API_VERSION";
    /**
     * CLIENT_TYPE_KEY reuses SUPERTYPE; the keys after it are new texts in the same upper-case,
     * no-separator form.
     */
    public static String CLIENT_TYPE_KEY = SUPER_TYPE_KEY;
    public static String TRACKING_INTERVAL_KEY = "TRACKINGINTERVAL";
    public static String TRACKING_DISTANCE_KEY = "TRACKINGDISTANCE";
    public static String TRACKING_MODE_KEY = "TRACKINGMODE";
    public static String GEOFENCE_RADIUS_KEY = "GEOFENCERADIUS";
    public static String LOCATION_ACCURACY_KEY = "LOCATIONACCURACY";
    public static String SPEED_LIMIT_KEY = "SPEEDLIMIT";
    public static String IDLE_TIME_KEY = "IDLETIME";
    public static String SYNC_INTERVAL_KEY = "SYNCINTERVAL";
    public static String BATCH_SIZE_KEY = "BATCHSIZE";
    public static String OFFLINE_TRACKING_KEY = "OFFLINETRACKING";

    // Labels and form sections.
    public static String BARCODE_MISMATCH_ERROR_MSG = "barcode_mismatch_error_msg";
    /**
     * This is the same text as ORDER_LIST_VIEW_SCREEN, MOBILE_ORDER_LIST_VIEW.
     */
    public static String SECTION_NAME_MOBILE_ORDER_LIST_VIEW = ORDER_LIST_VIEW_SCREEN;

    // Defaults when no client property is set, and image upload states.
    public static int DEFAULT_HOTSPOT_RADIUS = 500;
    public static int DEFAULT_CORRECT_LOCATION_RADIUS = 500;
    /**
     * These are primitive long values, unlike the boxed Long timeouts, so they are never null;
     * both pull-to-refresh delays are 2000.
     */
    public static final long PULL_TO_REFRESH_TIME = 2000L;
    public static final long PULL_TO_REFRESH_TIME_NEW_ORDER = 2000L;
    /**
     * The two upload states differ, 0 and 1, so a state saved under one does not match a check for
     * the other.
     */
    public static final int ENQUEUE = 0;
    public static final int STATUS_UPLOAD_QUEUED = 1;

    /**
     * BREAK_CHECKIN_ALLOWED holds the property key ALLOW_ORDER_FULFILLMENT_ONBREAK, not a yes or
     * no value.
     */
    public static String BREAK_CHECKIN_ALLOWED = ALLOW_FULFILLMENT_ON_BREAK_KEY;
    public static String MOBILE = MOBILE_TYPE;
    /**
     * SHIPMENT_TYPE_DELIVER holds DELIVERYLOCATION, the same text as SHIPMENT_TYPE_DELIVERY and
     * DELIVERY_LOCATION.
     */
    public static String SHIPMENT_TYPE_DELIVER = DELIVERY_LOCATION_TYPE;
    public static String SECTION_NAME_MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATE = ALL_ORDER_LIST_WITH_CRATE_SCREEN;
    public static String SECTION_NAME_MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATEITEM = ALL_ORDER_LIST_WITH_CRATE_ITEM_SCREEN;
    /**
     * The leg types are plain words, unlike the four-letter movement codes above.
     */
    public static String PRIMARY_LEG_TYPE = "PRIMARY";
    public static String DIRECT_LEG_TYPE = "DIRECT";
}
