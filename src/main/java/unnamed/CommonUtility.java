package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureJson;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;
import com.norvalia.tracknext.dataSource.domain.FormStatusModel;
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponseData;
import com.norvalia.tracknext.dataSource.domain.response.MetricPropertyResponseData;
import com.norvalia.tracknext.dataSource.domain.response.UserResponse;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtility {
    private static final String TAG = "CommonUtility";
    private static final int WIDTH_INDEX = 0;
    private static final int HEIGHT_INDEX = 1;
    public static int maxDimension = 800;
    private static SharedPreferences appSharedPreferences;
    /**
     * Set by each scheduleAppReview call that passes its checks and read by
     * removeAppReviewCallbacks; only the handler from the latest such call is kept here.
     */
    private static Handler appReviewHandler;
    /**
     * The Wi-Fi prompt currently held by showWifiDialog, if any; it is dismissed before a new
     * prompt is built, so this class never keeps two of its own Wi-Fi prompts at once.
     */
    private static Dialog wifiPrompt;
    /**
     * Distance limit written by both geofence checks just before each comparison, so between calls
     * it holds the radius used by whichever check ran last.
     */
    private static Long NOTIFICATION_DISTANCE_THRESHOLD;


    /**
     * Rounds half up through a BigDecimal built from the double's exact binary value, so
     * roundDecimal(2.675, 2) gives 2.67, because 2.675 is stored slightly below itself. Unlike
     * round, a negative precision is not rejected: setScale then rounds to tens, hundreds and so
     * on.
     */
    public static double roundDecimal(double v, int precision) {
        BigDecimal bd = new BigDecimal(v);
        bd = bd.setScale(precision, RoundingMode.HALF_UP);
        v = bd.doubleValue();
        return v;
    }

    /**
     * Builds the dialog that sends the user to app settings for the location permission; the
     * message is the permission text, a space, a blank line, then the settings details. Both
     * buttons clear application.initialized and lower any_dialog_visible, balancing the raise made
     * in createLocationPermissionDialog.
     */
    public static Dialog createGenericLocationDialog(Activity activity, LabelsRepository labels, AnalyticsUtility analytics, TrackNextApplication application, PreferencesManager sharedPreferences) {
        Context context = activity.getBaseContext();
        String headingValue = context.getString(R.string.title_location_permission);
        String buttonValue = context.getString(R.string.button_location_permission);
        headingValue = CommonUtility.getLocalizedString("title_location_permission", headingValue, labels);
        buttonValue = CommonUtility.getLocalizedString("button_location_permission", buttonValue, labels);
        String value = context.getString(R.string.message_location_permission);
        String value1 = context.getString(R.string.message_location_settings_details);
        value = CommonUtility.getLocalizedString("message_location_permission", value, labels);
        value1 = CommonUtility.getLocalizedString("message_location_settings_details", value1, labels);
        value = value.concat(" ").concat("\n\n").concat(value1);
        Logger3.logDebug(TAG, "openGenericSettings message :- " + value);

        return DialogFactory.createDialog(activity, headingValue, value, -1, buttonValue, new DialogActionListener() {
            @Override
            public void onPositive() {
                application.initialized = false;
                decrementDialogCount(sharedPreferences, "generic");
                // Opens this app's details screen in system settings, where the location
                // permission can be changed by hand; startActivitySafely adds the slide
                // transition, and a settings screen that cannot be started is only logged.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                startActivitySafely(activity, intent);
                analytics.logEvent("Generic_Location_Background_Permission_OK");
            }

            @Override
            public void onNegative() {
                application.initialized = false;
                analytics.logEvent("Generic_Location_Background_Permission_CANCEL");
                decrementDialogCount(sharedPreferences, "generic");
                // Cancelling frees the screen, so the rating flow may be offered now, but only if
                // scheduleAppReview finds no other dialog or permission prompt counted.
                scheduleAppReview(context, activity, sharedPreferences, analytics, "CommonUtility_openGenericSettings");
            }
        });
    }


    /**
     * Posts showRatingIfNeeded to the main looper only when any_intent_fired is false and both
     * dialog counters read 0; otherwise nothing is scheduled and no retry is set up here. The post
     * runs after the current main-thread work, for example after a dialog's click handler has
     * returned.
     */
    public static void scheduleAppReview(Context context, Activity activity, PreferencesManager sharedPreferences, AnalyticsUtility analytics, String callingMethod) {
        Logger3.logDebug("AppReview", callingMethod + "_ANY_INTENT_FIRED_" + sharedPreferences.getBoolean("any_intent_fired"));
        Logger3.logDebug("AppReview", callingMethod + "_ANY_DIALOG_VISIBLE_" + sharedPreferences.getInt("any_dialog_visible"));
        Logger3.logDebug("AppReview", callingMethod + "_COUNT_ANY_Permit_DIALOG_VISIBLE_" + sharedPreferences.getInt("count_any_permit_dialog_visible"));
        if (!sharedPreferences.getBoolean("any_intent_fired") && sharedPreferences.getInt("any_dialog_visible") == 0 && sharedPreferences.getInt("count_any_permit_dialog_visible") == 0) {
            // A new handler on each passing call replaces the stored one, so
            // removeAppReviewCallbacks can only cancel the post made through this latest handler.
            appReviewHandler = new Handler(Looper.getMainLooper());
            appReviewHandler.post(() -> showRatingIfNeeded(sharedPreferences, context, activity, analytics, callingMethod));
        }
    }

    /**
     * show_rating must be true for the rating flow to start, and showRatingDialog sets it back to
     * false, so each true value leads to at most one flow from here.
     */
    public static void showRatingIfNeeded(PreferencesManager sharedPreferences, Context context, Activity activity, AnalyticsUtility analytics, String tag) {
        if (sharedPreferences.getBoolean("show_rating")) {
            Logger3.logDebug("AppReview", "showrating_true");

            showRatingDialog(context, activity, sharedPreferences, analytics, "AppReview" + tag);
        }
    }

    /**
     * Cancels a pending showRatingIfNeeded post, for example when the screen is leaving before the
     * main looper reached it; removeCallbacksAndMessages(null) clears every message queued on that
     * handler.
     */
    public static void removeAppReviewCallbacks() {
        if (appReviewHandler != null) {
            appReviewHandler.removeCallbacksAndMessages(null);
            Logger3.logDebug("AppReview", "callback removed");
        }
    }

    /**
     * Lowers the shared count of visible dialogs by one but never below 0: a stored 3 becomes 2,
     * while 0 or a negative value is written back as 0. fromWhere only labels the log line.
     */
    public static void decrementDialogCount(PreferencesManager sharedPreferences, String fromWhere) {
        if (sharedPreferences.getInt("any_dialog_visible") < 1) {
            Logger3.logDebug("AppReview", "0 " + fromWhere);
            sharedPreferences.setInt("any_dialog_visible", 0);
        } else {
            Logger3.logDebug("AppReview", "-1 " + fromWhere);
            sharedPreferences.setInt("any_dialog_visible", sharedPreferences.getInt("any_dialog_visible") - 1);
        }
    }

    /**
     * show_rating is cleared and the time stored before the asynchronous flow starts, so the
     * rating counts as shown even if requesting or launching the flow fails afterwards.
     */
    public static void showRatingDialog(Context context, Activity activity, PreferencesManager sharedPreferences, AnalyticsUtility analytics, String tag) {
        analytics.logEvent("DA_Rating_Alert_Opened");
        sharedPreferences.setBoolean("show_rating", false);
        sharedPreferences.setLong("last_review_dialog_shown_date", System.currentTimeMillis());

        // Two asynchronous steps follow: requestReviewFlow fetches a ReviewInfo, then
        // requestReviewInfo launches the flow with it on the given activity.
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> requestReviewInfo(tag, manager, activity, task));
    }

    /**
     * Second step of the rating flow: a failed request is only logged, nothing is retried, and
     * show_rating stays false from the earlier step.
     */
    public static void requestReviewInfo(String tag, ReviewManager manager, Activity activity, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Logger3.logDebug(tag, "got reviewInfoObject");
            manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(flowTask -> onReviewFlowFinished(tag, flowTask));
        } else {
            Logger3.logError(tag, "task is not Successful");
        }
    }

    /**
     * The completed flow task carries no result that this code reads; its completion is only
     * logged under the caller's tag.
     */
    public static void onReviewFlowFinished(String tag, Task<Void> task) {
        Logger3.logDebug(tag, "flow finished");
    }

    /**
     * Computes an angle in degrees straight from the raw latitude and longitude differences of the
     * two points, with no spherical correction.
     */
    public static double bearingBetween(double startLatitude, double startLongitude,
                                        double endLatitude, double endLongitude) {
        double dx;
        double dy;
        // Every branch ends with dx = endLatitude − startLatitude and dy = startLongitude −
        // endLongitude, so the result is 90 − atan2(dy, dx) in degrees. With equal longitudes and
        // a rising latitude, dy is 0 and the result is 90; with equal latitudes and a rising
        // longitude, atan2 gives −90 and the result is 180.
        if (endLatitude > startLatitude && endLongitude < startLongitude) {
            dx = endLatitude - startLatitude;
            dy = startLongitude - endLongitude;
        } else if (endLatitude > startLatitude && endLongitude > startLongitude) {
            dx = endLatitude - startLatitude;
            dy = (endLongitude - startLongitude) * -1.0;
        } else if (endLatitude < startLatitude && endLongitude > startLongitude) {
            dx = (startLatitude - endLatitude) * -1.0;
            dy = (endLongitude - startLongitude) * -1.0;
        } else {
            dx = (startLatitude - endLatitude) * -1.0;
            dy = startLongitude - endLongitude;
        }

        // radians to degrees
        double bearing = 90.0 - Math.atan2(dy, dx) * 57.29577951308232;
        // atan2 spans −180 to 180 degrees, so bearing lies between −90 and 270; values at or below
        // 0 get 360 added, giving a final range of (0, 360] in which 0 is returned as 360.
        if (bearing > 0) {
            return bearing;
        } else {
            return 360 + bearing;
        }
    }

    /**
     * Moves from source along a great circle on a sphere, with bearing in degrees clockwise from
     * north: the distance becomes an angle by dividing by the radius, the spherical law of cosines
     * gives the new latitude, and atan2 the longitude change. Example: 111,195 m at bearing 0 from
     * (0, 0) is an angle of about 0.01745 rad, giving about (1, 0). The longitude is not wrapped
     * back into −180..180.
     */
    public static LatLng destinationPoint(LatLng source, double distanceMeters, double bearing) {
        // Radius in meters, so distanceMeters / radius is the travelled angle in radians.
        double radius = 6371009;

        double distRad = distanceMeters / radius;
        double bearingRad = Math.toRadians(bearing);

        double fromLatRad = Math.toRadians(source.latitude);
        double fromLonRad = Math.toRadians(source.longitude);

        double cosDistRad = Math.cos(distRad);
        double sinDistRad = Math.sin(distRad);
        double sinFromLatRad = Math.sin(fromLatRad);
        double cosFromLatRad = Math.cos(fromLatRad);

        // Sine of the destination latitude: sinφ2 = sinφ1·cosδ + cosφ1·sinδ·cosθ, with δ the
        // angular distance and θ the bearing in radians.
        double sinLat = cosDistRad * sinFromLatRad +
                sinDistRad * cosFromLatRad * Math.cos(bearingRad);

        // Longitude change from atan2(sinθ·sinδ·cosφ1, cosδ − sinφ1·sinφ2); atan2 keeps the sign,
        // so westward bearings give a negative change.
        double dLon = Math.atan2(
                Math.sin(bearingRad) * sinDistRad * cosFromLatRad,
                cosDistRad - sinFromLatRad * sinLat);

        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLonRad + dLon));
    }

    @SuppressLint("NewApi")
    public static String getPathFromUri(final Context context, final Uri uri) {
        // Stays empty for anything that is not a document URI and for documents from providers
        // other than downloads and external storage, so callers get "" rather than null.
        String path = "";
        if (DocumentsContract.isDocumentUri(context, uri)) {
            final String docId = DocumentsContract.getDocumentId(uri);
            if (isDownloadsDocument(uri)) {
                String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                Logger3.logDebug(TAG, "path : " + dir);
                // Above API 26 the downloads provider is asked only for the display name, and the
                // path is formed as the public Downloads directory + "/" + that name, for example
                // "<Downloads dir>/report.pdf".
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    cursor.moveToFirst();
                    String name = cursor.getString(nameIndex);
                    Logger3.logDebug(TAG, "fileName : " + name);
                    path = dir + "/" + name;
                    cursor.close();
                } else {

                    // On older releases the document id must be numeric, since Long.valueOf throws
                    // for anything else; the number becomes the row id appended to the public
                    // downloads URI.
                    final Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    Logger3.logDebug(TAG, "documentId : " + docId);
                    Logger3.logDebug(TAG, "documentId  id : " + docId.split(":")[0]);

                    String[] projection = {
                            "_data"
                    };
                    Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
                    int column_index = cursor.getColumnIndex(projection[0]);

                    // The _data column holds the file path; when the query returns no row, path
                    // stays empty.
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(column_index);
                    }
                    cursor.close();

                }
            } else if (isExternalStorageDocument(uri)) {
                // Document ids here have the form "<volume>:<relative path>":
                // "primary:Documents/a.pdf" becomes the external storage root +
                // "/Documents/a.pdf".
                final String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    String fullPath = Environment.getExternalStorageDirectory() + "/" + split[1];
                    path = fullPath;
                } else {
                    // For other volumes the second media directory's path is cut just before its
                    // "Android" segment and the relative path appended, so
                    // "/storage/ABCD-1234/Android/media/app" yields "/storage/ABCD-1234/" +
                    // split[1]; with fewer than two media directories path stays empty.
                    File[] externalFilesDirs =
                            context.getExternalMediaDirs();
                    if (externalFilesDirs.length > 1) {
                        String externalPath = externalFilesDirs[1].getAbsolutePath();
                        externalPath = externalPath.substring(0, externalPath.indexOf("Android")) + split[1];
                        path = externalPath;
                    }
                }
            }
        }

        return path;
    }

    /**
     * Matched by exact provider authority; a URI with a null authority gives false.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Documents from this authority carry ids of the form volume:path, which getPathFromUri splits
     * on the colon.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    /**
     * Takes at most the first 8 characters of each value and returns the joined text's bytes in
     * the platform default charset: ("abcdefghij", "xyz") gives the bytes of "abcdefghxyz", 11
     * bytes for ASCII text. Both values must be non-null.
     */
    public static byte[] concatPrefixBytes(String value1, String value2) {
        value1 = value1.substring(0, Math.min(value1.length(), 8));
        value2 = value2.substring(0, Math.min(value2.length(), 8));
        return (value1 + value2).getBytes();
    }

    /**
     * Divides by densityDpi / 160, the pixels per dp: at 480 dpi the factor is 3, so 90 px gives
     * 30 dp.
     */
    public static float pxToDp(final float px, final Context context) {
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Like the other start and finish helpers, any exception from starting, such as no activity
     * matching the intent, is caught and logged, and the transition override after it is then
     * skipped.
     */
    public static void startActivityMoveDown(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.move_down_in_activity, R.anim.stay);
        } catch (Exception ex) {
            Logger3.logError(TAG, ex.getMessage());
        }
    }

    /**
     * The override follows finish so it replaces the closing animation; errors from either call
     * are logged rather than thrown.
     */
    public static void finishActivityDown(Activity activity) {
        try {
            activity.finish();
            activity.overridePendingTransition(R.anim.move_down_out_activity, R.anim.move_down_out_activity);
        } catch (Exception ex) {
            Logger3.logError(TAG, ex.getMessage());
        }
    }

    /**
     * Several back-navigation names at the end of the class, and the location dialogs' refusal
     * path, all end here with this left-to-right exit.
     */
    public static void finishActivityLeft(Activity activity) {
        try {
            activity.finish();
            activity.overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
        } catch (Exception ex) {
            Logger3.logError(TAG, ex.getMessage());
        }
    }

    /**
     * Unlike its neighbours this one has no try block, so an exception from finish or the override
     * reaches the caller.
     */
    public static void finishActivityStay(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.stay, R.anim.move_down_out_activity);
    }

    /**
     * The right-to-left slide used for forward navigation; createGenericLocationDialog opens the
     * app settings screen through it.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        } catch (Exception ex) {
            Logger3.logError(TAG, ex.getMessage());
        }
    }

    public static void startActivitySlideDown(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.move_down_in_activity, R.anim.move_down_out_activity);
        } catch (Exception ex) {
            Logger3.logError(TAG, ex.getMessage());
        }
    }

    /**
     * Result requests slide the new screen in from the top while the current one stays; the
     * request code is handed back with the result to this activity.
     */
    public static void startActivityForResultSafely(Activity mActivity, Intent intent, int request_code) {
        try {
            mActivity.startActivityForResult(intent, request_code);
            mActivity.overridePendingTransition(R.anim.move_down_in_activity, R.anim.stay);
        } catch (Exception ex) {
            Logger3.logError(TAG, ex.getMessage());
        }
    }

    /**
     * Starts from the fragment so the result is delivered to it, but applies the transition on its
     * host activity; requireActivity throws for a detached fragment, and that is caught and logged
     * with the rest.
     */
    public static void startFragmentActivityForResult(Fragment mActivity, Intent intent, int request_code) {
        try {
            mActivity.startActivityForResult(intent, request_code);
            mActivity.requireActivity().overridePendingTransition(R.anim.move_down_in_activity, R.anim.stay);
        } catch (Exception ex) {
            Logger3.logError(TAG, ex.getMessage());
        }
    }

    /**
     * Converts dp to pixels with the display density and rounds to the nearest pixel: 10.5 dp at
     * density 2 gives 21 px.
     */
    public static int dpToPxRounded(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Treats the value as sp, so the font scale applies on top of density, and truncates toward
     * zero: 14 at density 2 with font scale 1.15 gives 32.2, returned as 32.
     */
    public static int dpToSp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * With MODEL_TYPE "LM" the result is true for any non-null shipment. Otherwise it is true for
     * a delivery stop whose package is PICKEDUP while the location is INTRANSIT, or for a pickup
     * stop whose location is INTRANSIT; the second return groups as (pickup && in transit) || LM.
     */
    public static boolean isShipmentOnlyPickedUp(ShipmentLocationBean shipmentLocationDTOsBean, MenuAccessRepository menuAccessRepo, PreferencesManager sharedPreferences) {
        if (shipmentLocationDTOsBean == null || sharedPreferences == null) {
            return false;
        }

        Logger3.logDebug(TAG, "isShipmentOnlyPickedUp shipmentLocationDTOsBean = " + shipmentLocationDTOsBean.getClientShipmentId());

        if (!"LM".equalsIgnoreCase(sharedPreferences.getString("MODEL_TYPE")) && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocationDTOsBean.getDeliveryTypeCd())
                && "PICKEDUP".equalsIgnoreCase(shipmentLocationDTOsBean.getPackageStatusCd()) && "INTRANSIT".equalsIgnoreCase(shipmentLocationDTOsBean.getLocationStatusCd())) {
            return true;
        } else return "PICKUPLOCATION".equalsIgnoreCase(shipmentLocationDTOsBean.getDeliveryTypeCd()) && "INTRANSIT".equalsIgnoreCase(shipmentLocationDTOsBean.getLocationStatusCd()) || "LM".equalsIgnoreCase(sharedPreferences.getString("MODEL_TYPE"));
    }

    /**
     * Reads the stored status for the stop: pickup stops need cash paid status 1, every other
     * delivery type needs cash collected status 1, and a stop with no stored status gives false.
     */
    public static boolean isShipmentStatusMatched(ShipmentLocationBean shipmentLocationDTOsBean, ShipmentLocationDao2 shipmentLocationDao) {
        ShipmentStatus statusBean = shipmentLocationDao.findById(shipmentLocationDTOsBean.getShipmentLocationId());
        if (shipmentLocationDTOsBean.getDeliveryTypeCd().equalsIgnoreCase(NorvaLiaConstants.PICKUP_LOCATION_TYPE)) {
            return statusBean != null && statusBean.getCashPaidStatus() == 1;
        } else {
            return statusBean != null && statusBean.getCashCollectedStatus() == 1;
        }
    }

    /** The same check for callers that hold the repository under its ShipmentStatusRepository name. */
    public static boolean isShipmentStatusMatched(ShipmentLocationBean shipmentLocationDTOsBean, ShipmentStatusRepository shipmentStatusRepository) {
        ShipmentStatus statusBean = shipmentStatusRepository.findById(shipmentLocationDTOsBean.getShipmentLocationId());
        if (shipmentLocationDTOsBean.getDeliveryTypeCd().equalsIgnoreCase(NorvaLiaConstants.PICKUP_LOCATION_TYPE)) {
            return statusBean != null && statusBean.getCashPaidStatus() == 1;
        } else {
            return statusBean != null && statusBean.getCashCollectedStatus() == 1;
        }
    }

    /**
     * Unlike isShipmentOnlyPickedUp, this tests the package status rather than the location status
     * for INTRANSIT, and the LM model always gives false. MODEL_TYPE must be stored, since
     * equalsIgnoreCase is called on the stored value.
     */
    public static boolean isShipmentInTransitDelivery(ShipmentLocationBean shipmentLocationDTOsBean, PreferencesManager sharedPreferences) {
        return shipmentLocationDTOsBean != null && sharedPreferences != null && !sharedPreferences.getString("MODEL_TYPE").equalsIgnoreCase("LM") && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocationDTOsBean.getDeliveryTypeCd()) && "INTRANSIT".equalsIgnoreCase(shipmentLocationDTOsBean.getPackageStatusCd());
    }

    /**
     * Chooses the status code by stop type: the pickup type gives PICKEDUP_AFTER statuses, any
     * other value, null included, DELIVERED_AFTER.
     */
    public static List<FormStatusModel> getFormStatusesForType(String shipmentLocationDTO, long shipmentLocationId, FormStatusRepository formStatusRepo) {
        return NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationDTO) ? formStatusRepo.findStatusesByCode(shipmentLocationId, "PICKEDUP_AFTER") : formStatusRepo.findStatusesByCode(shipmentLocationId, "DELIVERED_AFTER");
    }

    /**
     * True when at least one form status with that code is stored for the stop; getStatusList must
     * return a list, empty when there are none.
     */
    public static boolean hasFormStatus(FormStatusRepository formStatusRepo, long shipmentLocationId, String statusCode) {
        return formStatusRepo.getStatusList(shipmentLocationId, statusCode).size() > 0;
    }

    /**
     * Makes the first occurrence of moreText clickable; text that does not contain it comes back
     * as a plain copy without spans. A click restores the full text that truncateToLines keeps in
     * the view's tag, but only when expandText is true.
     */
    public static SpannableStringBuilder applyLinkSpan(Spanned text, final TextView view, final int maxLines, final String moreText, final boolean expandText, Context context, LabelsRepository labels) {
        String originalText = text.toString();

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (originalText.contains(moreText)) {
            ssb.setSpan(new LabelsClickSpan(false, context) {

                @Override
                public void onClick(View widget) {
                    if (expandText) {
                        // Setting the same layout params again requests a fresh layout, so the
                        // view can grow to fit the restored full text.
                        view.setLayoutParams(view.getLayoutParams());
                        // The tag holds the full text, and toString turns it into plain text, so
                        // spans it carried are not restored.
                        view.setText(view.getTag().toString(), TextView.BufferType.SPANNABLE);
                        view.invalidate();
                    }
                }
            }, originalText.indexOf(moreText), originalText.indexOf(moreText) + moreText.length(), 0);

        }
        return ssb;
    }

    /**
     * Gives the same result as applyLinkSpan; truncateToLines calls it by this name after
     * shortening.
     */
    public static SpannableStringBuilder buildLinkSpannable(Spanned text, final TextView view, final int maxLines, final String moreText, final boolean expandText, Context context, LabelsRepository labels) {
        return applyLinkSpan(text, view, maxLines, moreText, expandText, context, labels);
    }

    /**
     * MediaPlayer.create returns null when the resource cannot be prepared. A player that did not
     * start is released at once, and one that started is released when playback completes.
     */
    public static void playSound(Context context, int resId) {
        MediaPlayer mp = MediaPlayer.create(context, resId);
        if (mp != null && !mp.isPlaying()) {
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }
        if (mp != null && !mp.isPlaying()) {
            mp.release();
        }
    }

    /**
     * Each of the four views gets its string resource, replaced by the stored label under the
     * matching key when one exists; the normal view takes the "medium" text.
     */
    public static void setPriorityLabels(Context context, TextView vHigh, TextView high, TextView normal, TextView low, LabelsRepository labels) {
        String text1 = context.getString(R.string.very_high);
        text1 = CommonUtility.getLocalizedString("very_high", text1, labels);
        vHigh.setText(text1);

        String text2 = context.getString(R.string.high);
        text2 = CommonUtility.getLocalizedString("high", text2, labels);
        high.setText(text2);

        String text3 = context.getString(R.string.medium);
        text3 = CommonUtility.getLocalizedString("medium", text3, labels);
        normal.setText(text3);

        String text4 = context.getString(R.string.low);
        text4 = CommonUtility.getLocalizedString("low", text4, labels);
        low.setText(text4);
    }

    /**
     * The three available states show the available and description panels and hide the
     * unavailable one; they differ only in the title, and all use the go_into_hotspot_description
     * text.
     */
    public static void showNoHotspotState(Context context, RelativeLayout availableLayout, RelativeLayout unavailableLayout, RelativeLayout descriptionLayout,
                                          TextView titleView, TextView descriptionView, LabelsRepository labels) {
        availableLayout.setVisibility(View.VISIBLE);
        unavailableLayout.setVisibility(View.GONE);
        descriptionLayout.setVisibility(View.VISIBLE);
        titleView.setText(getLocalizedString("no_hotspot_desc", context.getString(R.string.no_hotspot_desc), labels));
        descriptionView.setText(getLocalizedString("go_into_hotspot_description", context.getString(R.string.go_into_hotspot_description), labels));
    }

    /**
     * Same panel layout as showNoHotspotState, with the expect_order_soon title.
     */
    public static void showExpectOrderState(Context context, RelativeLayout availableLayout, RelativeLayout unavailableLayout, RelativeLayout descriptionLayout,
                                            TextView titleView, TextView descriptionView, LabelsRepository labels) {
        availableLayout.setVisibility(View.VISIBLE);
        unavailableLayout.setVisibility(View.GONE);
        descriptionLayout.setVisibility(View.VISIBLE);
        titleView.setText(getLocalizedString("expect_order_soon", context.getString(R.string.expect_order_soon), labels));
        descriptionView.setText(getLocalizedString("go_into_hotspot_description", context.getString(R.string.go_into_hotspot_description), labels));
    }

    /**
     * Same panel layout again, with the go_into_hotspot title.
     */
    public static void showGoIntoHotspotState(Context context, RelativeLayout availableLayout, RelativeLayout unavailableLayout, RelativeLayout descriptionLayout,
                                              TextView titleView, TextView descriptionView, LabelsRepository labels) {
        availableLayout.setVisibility(View.VISIBLE);
        unavailableLayout.setVisibility(View.GONE);
        descriptionLayout.setVisibility(View.VISIBLE);
        titleView.setText(getLocalizedString("go_into_hotspot", context.getString(R.string.go_into_hotspot), labels));
        descriptionView.setText(getLocalizedString("go_into_hotspot_description", context.getString(R.string.go_into_hotspot_description), labels));
    }

    /**
     * The two unavailable states reverse the visibility, also hiding the description panel, and
     * fill three texts: the hotspot_unavailable title, a message and a sub-message.
     */
    public static void showDmUnavailableState(Context context, RelativeLayout availableLayout, RelativeLayout unavailableLayout, RelativeLayout descriptionLayout,
                                              TextView messageView, TextView subMessageView, TextView titleView, LabelsRepository labels) {
        availableLayout.setVisibility(View.GONE);
        unavailableLayout.setVisibility(View.VISIBLE);
        descriptionLayout.setVisibility(View.GONE);
        titleView.setText(getLocalizedString("hotspot_unavailable", context.getString(R.string.hotspot_unavailable), labels));
        messageView.setText(getLocalizedString("dm_unavailable", context.getString(R.string.dm_unavailable), labels));
        subMessageView.setText(getLocalizedString("dm_on_off_duty", context.getString(R.string.dm_on_off_duty), labels));
    }

    /**
     * Same panel layout as showDmUnavailableState, with the hotspot_on_your_way message and
     * hotspot_after_delivery sub-message.
     */
    public static void showHotspotUnavailableState(Context context, RelativeLayout availableLayout, RelativeLayout unavailableLayout, RelativeLayout descriptionLayout,
                                                   TextView messageView, TextView subMessageView, TextView titleView, LabelsRepository labels) {
        availableLayout.setVisibility(View.GONE);
        unavailableLayout.setVisibility(View.VISIBLE);
        descriptionLayout.setVisibility(View.GONE);
        titleView.setText(getLocalizedString("hotspot_unavailable", context.getString(R.string.hotspot_unavailable), labels));
        messageView.setText(getLocalizedString("hotspot_on_your_way", context.getString(R.string.hotspot_on_your_way), labels));
        subMessageView.setText(getLocalizedString("hotspot_after_delivery", context.getString(R.string.hotspot_after_delivery), labels));
    }

    /**
     * Reads the global AUTO_TIME setting, where 1 means automatic time is on; a setting that
     * cannot be read throws, and the exception is reported and treated as off.
     */
    public static boolean isAutoTimeEnabled(Context context) {

        try {
            return android.provider.Settings.Global.getInt(
                    context.getContentResolver(), android.provider.Settings.Global.AUTO_TIME) == 1;
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger3.logException(e);
        }
        return false;
    }

    /**
     * Builds the mocked-location dialog and forwards both buttons to listener. The label keys
     * differ from the resource names, for example the verify resource is overridden by the
     * check_again label. Any exception is reported and null returned, so callers must check for
     * null.
     */
    public static Dialog createMockLocationDialog(Activity activity, LabelsRepository labels, DialogActionListener listener) {
        Dialog dialog = null;
        try {
            String value = activity.getString(R.string.mock_location_dialog_message);

            value = CommonUtility.getLocalizedTitle("mock_location_message", value, labels, false);
            String buttonPositive = activity.getString(R.string.verify);
            String titleValue = activity.getString(R.string.verifying);
            String buttonNegative = activity.getString(R.string.no_thanks);
            buttonPositive = CommonUtility.getLocalizedString("check_again", buttonPositive, labels);
            titleValue = CommonUtility.getLocalizedString("checking", titleValue, labels);
            buttonNegative = CommonUtility.getLocalizedString("no_thanks", buttonNegative, labels);
            String headingValue = activity.getString(R.string.mocked_location_detected);
            headingValue = CommonUtility.getLocalizedString("mock_location_detected", headingValue, labels);
            dialog = AlertDialogs.showVerifyDialog(activity, headingValue, value, -1, buttonPositive, buttonNegative, titleValue, new DialogActionListener() {
                @Override
                public void onNegative() {
                    listener.onNegative();
                }

                @Override
                public void onPositive() {
                    listener.onPositive();
                }
            });
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger3.logException(e);
        }
        return dialog;
    }

    /**
     * Only a process whose name equals the package name and whose importance is exactly
     * IMPORTANCE_FOREGROUND counts; a visible or foreground-service process gives false, as does a
     * null service or a null or empty process list.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) return false;
        List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
        if (l == null || l.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : l) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches every running process whose package list includes this package and returns its
     * importance; when no process matches, or anything throws, IMPORTANCE_CACHED is returned so
     * callers treat the app as cached.
     */
    public static int getProcessImportance(Context context) {
        try {
            Logger3.logError(TAG, "************************** Process:- " + context.getPackageName());
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
            if (list != null && !list.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    for (String pkgName : info.pkgList) {
                        if (pkgName.equals(context.getPackageName())) {
                            Logger3.logError(TAG, "Process:- " + context.getPackageName() + list.toString() + " " + info.toString());
                            // only known importance levels are returned, other values keep searching
                            switch (info.importance) {
                                case 0:
                                case 1:
                                case 2:
                                case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND:
                                case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE:
                                case ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE:
                                case ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE:
                                case ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE:
                                case ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING:
                                case ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED:
                                case ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY:
                                case ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE:
                                    return info.importance;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
            // Reached when no process listed this package, or every match had an importance
            // outside the listed cases.
            return ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        } catch (Exception exception) {
            CrashReporter.getInstance().recordException(exception);
            Logger3.logException(exception);
            return ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        }
    }

    /**
     * Returns true when the camera permission is granted and also when context is null. When it is
     * denied a dialog is shown and false returned at once, before the user answers; the positive
     * action opens the app's details screen and the negative one does nothing.
     */
    public static boolean checkCameraPermission(Context context, LabelsRepository labels) {
        if (context == null)
            return true;

        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            String value = context.getString(R.string.get_camera_perission);
            String value1 = context.getString(R.string.to_use_camera_feature);
            value = CommonUtility.getLocalizedString("get_camera_perission", value, labels);
            value1 = CommonUtility.getLocalizedString("to_use_camera_feature", value1, labels);
            String okStr = context.getString(R.string.Settings);
            okStr = CommonUtility.getLocalizedString("Settings", okStr, labels);
            String cancelStr = context.getString(R.string.CANCEL);
            cancelStr = CommonUtility.getLocalizedString("Cancel", cancelStr, labels);

            AlertDialogs.showSingleOptionDialog(context, value, value1, -1, cancelStr, okStr, new DialogActionListener() {
                @Override
                public void onPositive() {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        // A non-activity context without FLAG_ACTIVITY_NEW_TASK makes
                        // startActivity throw, and that is caught and logged here.
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Logger3.logException(e);
                    }
                }

                @Override
                public void onNegative() {

                }
            });
            return false;
        }
        return true;

    }


    /**
     * Whole-string, case-insensitive match: ("ABC123", "[a-z]+\\d+") is true, ("ABC123x", same
     * pattern) false, because matches() needs the entire value. A null pattern gives false, value
     * must be non-null whenever a pattern is given, and the pattern is compiled on every call.
     */
    public static boolean isPatternValid(final String value, final String regx) {
        Logger3.logError(TAG, "isPatternValid: " + value + " " + regx);
        boolean matched;
        if (regx != null && Pattern.compile(regx, Pattern.CASE_INSENSITIVE).matcher(value).matches()) {
            matched = true;
        } else {
            matched = false;
        }
        Logger3.logError(TAG, "isPatternValid: " + "valid" + matched);
        return matched;
    }

    /**
     * Distance in kilometres from the point to the stored last location, from Location.distanceTo
     * in meters divided by 1000. With no stored location the defaults (0, 0) are used, so the
     * distance is measured to that point.
     */
    public static double distanceToLastKnownKm(double lat, double lang, PreferencesManager sharedPreferences) {
        LatLng lastknownlatlng = getLastKnownLatLng(TAG, sharedPreferences);
        Location currentLocation = new Location("");
        currentLocation.setLatitude(lat);
        currentLocation.setLongitude(lang);
        Location lastknownLocation = new Location("");
        lastknownLocation.setLatitude(lastknownlatlng.latitude);
        lastknownLocation.setLongitude(lastknownlatlng.longitude);
        return (currentLocation.distanceTo(lastknownLocation) / 1000.0);
    }


    /**
     * Ground distance in meters between the two points from Location.distanceTo; calculateDistance
     * near the end of the class returns this value.
     */
    public static double locationDistanceMeters(double lat, double lang, double lat1, double lang1) {
        Location currentLocation = new Location("");
        currentLocation.setLatitude(lat);
        currentLocation.setLongitude(lang);
        Location pastLocation = new Location("");
        pastLocation.setLatitude(lat1);
        pastLocation.setLongitude(lang1);
        return (currentLocation.distanceTo(pastLocation));

    }

    /**
     * Euclidean distance on raw degree values, not meters: (0, 0) to (3, 4) gives 5.
     * computeDistanceBetween returns this value, while calculateDistance returns meters.
     */
    public static double planarDistance(double p1lat, double p1lng, double p2lat, double p2lng) {
        return Math.sqrt((p1lat - p2lat) * (p1lat - p2lat) +
                (p1lng - p2lng) * (p1lng - p2lng));
    }

    /**
     * Splits on spaces and, for each token containing "${", replaces the text from its first "$"
     * through its first "}" with the next entry of values, in order. Example: "Order ${id} is
     * ${state}" with {"42", "late"} gives "Order 42 is late " with a trailing space. Runs of
     * spaces collapse to one, and values needs at least as many entries as placeholder tokens.
     */
    public static String fillPlaceholders(String text, String[] values) {
        StringBuilder stringBuilder = new StringBuilder();
        StringTokenizer stringTokenizer = new StringTokenizer(text, " ");
        int cnt = 0;

        while (stringTokenizer.hasMoreTokens()) {
            String str = stringTokenizer.nextToken();
            if (str.contains("${")) {
                int start = str.indexOf("$");
                int end = str.indexOf("}") + 1;
                String value = str.substring(start, end);
                String constant = str.replace(value, values[cnt]);
                stringBuilder.append(constant);
                stringBuilder.append(" ");
                cnt++;
            } else {
                stringBuilder.append(str);
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Shortens the view to maxLines with moreText appended once the view has been laid out,
     * because line counts exist only after layout. The full text goes into the tag on the first
     * call only, so later calls keep the full text even after the view was shortened.
     */
    public static void truncateToLines(final TextView textView, final int maxLines, final String moreText, final boolean expandText, Context context, LabelsRepository labels) {
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }

        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = textView.getViewTreeObserver();

                // Removed first so this runs once per call; the setText calls below trigger
                // another layout that would otherwise run the shortening again on already
                // shortened text.
                obs.removeGlobalOnLayoutListener(this);

                // Example: maxLines 3, the third line ending at index 120 and moreText "...more"
                // of 7 characters: the kept prefix is indices 0 to 113, then a space and moreText
                // are added, so the suffix takes the place of the last characters of that line.
                if (maxLines > 0 && textView.getLineCount() > maxLines) {
                    int lineEndIndex = textView.getLayout().getLineEnd(maxLines - 1);

                    String text = textView.getText().subSequence(0, lineEndIndex - moreText.length() + 1) + " " + moreText;
                    textView.setText(text);
                    // Without a link movement method the click span added next would not receive
                    // touches.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());

                    // The shortened text is read back as HTML, so markup such as <b> becomes
                    // styling, and moreText is then turned into a link by buildLinkSpannable.
                    textView.setText(CommonUtility.buildLinkSpannable(Html.fromHtml(textView.getText().toString()),
                            textView, maxLines, moreText, expandText, context, labels), TextView.BufferType.SPANNABLE);
                }
            }
        });
    }


    /**
     * Copies as a plain-text clip labelled "text", vibrates for 500 ms and shows an info snackbar
     * at the top; it returns true in every case, and errors from the system services are not
     * caught.
     */
    public static boolean copyToClipboard(Context context, View v, String valueToCopy, String toastText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", valueToCopy);
        clipboard.setPrimaryClip(clip);
        vibrate2(context, 500);
        SnackbarHelper.make(context, v, toastText, SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.TOP, -1).show();
        return true;
    }

    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibs = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibs.vibrate(milliseconds);
    }

    /**
     * Animates the view's layout height between the two values with deceleration; each frame
     * writes the height into the layout params and requests layout, since changing the params
     * alone does not remeasure the view.
     */
    public static void animateViewHeight(final View view, int duration, int fromHeight,
                                         int toHeight) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromHeight,
                toHeight);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                view.getLayoutParams().height = value;
                view.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * The view starts at minHeight and is made visible before the animator runs, so it grows from
     * the small size instead of showing at full height first; the view must already have layout
     * params.
     */
    public static void expandViewHeight(View view, int duration, int minHeight, int maxHeight) {
        view.measure(-1, -1);

        view.getLayoutParams().height = minHeight;
        view.setVisibility(View.VISIBLE);

        final ValueAnimator valueAnimator = ValueAnimator.ofInt(minHeight, maxHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();

    }

    /**
     * Returns the stored last_latitude and last_longitude, 0.0 for either when absent; a failing
     * read is reported and also yields (0, 0). The geofence checks below read the same keys and
     * treat 0.0 as no known location.
     */
    public static LatLng getLastKnownLatLng(String tag, PreferencesManager sharedPreferences) {
        LatLng mapLatLng = new LatLng(0.0, 0.0);
        try {
            double latitude = sharedPreferences.getDouble("last_latitude", 0.0);
            double longitude = sharedPreferences.getDouble("last_longitude", 0.0);
            mapLatLng = new LatLng(latitude, longitude);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger3.logException(e);
        }

        return mapLatLng;
    }

    /**
     * Renames in place through fresh File objects for the absolute paths; renameTo returns false
     * instead of throwing for most failures, and the outcome is only logged since nothing is
     * returned.
     */
    public static void moveFile(File from, File to) {
        try {
            File from1 = new File(from.getAbsolutePath());
            File to1 = new File(to.getAbsolutePath());
            if (from1.renameTo(to1)) {
                Logger3.logInfo(TAG, "Moving file successful.");
            } else {
                Logger3.logInfo(TAG, "Moving file failed.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Half-up rounding to places decimals; negative places throw IllegalArgumentException. The
     * BigDecimal is built from the double's exact binary value, so round(1.005, 2) gives 1.0,
     * because 1.005 is stored slightly below itself.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * A value with exactly one zero after the dot loses it, "5.0" giving "5"; anything else is
     * parsed and rounded to two places, so "3.14159" gives "3.14" and "7" gives "7.0". Non-numeric
     * text throws NumberFormatException.
     */
    public static String formatDecimalString(String value) {
        if (value.contains(".") && value.split("\\.")[1].equals("0")) {
            return value.split("\\.")[0];
        }
        return String.valueOf(round(Double.parseDouble(value), 2));
    }

    /**
     * Produces "label : value", for example "Weight : 5"; a null part appears as "null".
     */
    public static CharSequence formatLabelValue(String label, String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(label + " : " + value);
        return sb;
    }

    /**
     * screen_name is the given name and screen_class is String.valueOf(activity), the activity's
     * toString, or "null" when no activity is passed.
     */
    public static Bundle buildScreenBundle(String screenName, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", String.valueOf(activity));
        new StringBuilder().append("Screen : ").append(screenName);
        return bundle;
    }

    /**
     * Hides the soft keyboard through the focused view's window token; with no focused view
     * nothing happens.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard using the edit text's application window token, only when the input
     * method manager is active.
     */
    public static void hideKeyboardFromView(Context context, EditText view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Waits 200 ms before forcing the keyboard up, giving the edit text time to be attached and
     * focused. new Handler() binds to the calling thread's looper, so this must be called from a
     * thread that has one, such as the main thread.
     */
    public static void showKeyboard(Context context, final EditText editText) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        }, 200);
    }

    /**
     * Splits newDate − oldDate into whole days, the hours left over and the minutes left over;
     * seconds are dropped. Example: 93,900,000 ms gives "1 day 2 hrs 5 mins". Zero parts are left
     * out, so under a minute, or a negative difference, gives "", and zero minutes leave a
     * trailing space, as in "2 hrs ".
     */
    public static String formatDuration(long oldDate, long newDate) {
        long diff = newDate - oldDate;
        long dateDiff = TimeUnit.MILLISECONDS.toDays(diff);
        long hours = TimeUnit.MILLISECONDS.toHours(diff) - (TimeUnit.MILLISECONDS.toDays(diff) * 24);
        long min = (TimeUnit.MILLISECONDS.toMinutes(diff)) % 60;
        String timeAgo = "";
        if (dateDiff == 1)
            timeAgo = dateDiff + " day ";
        else if (dateDiff > 1) {
            timeAgo = dateDiff + " days ";
        }

        if (hours == 1) {
            timeAgo += hours + " hr ";
        } else if (hours > 1) {
            timeAgo += hours + " hrs ";
        }

        if (min == 1) {
            timeAgo += min + " min";
        } else if (min > 1) {
            timeAgo += min + " mins";
        }

        return timeAgo;
    }

    /**
     * Parses a number written in the device locale, returning 0.0 after reporting the failure for
     * empty, null or unparseable input. For an Arabic-language locale each step is appended to
     * APICallLogs.txt through the location service's companion and the text is parsed with a
     * DecimalFormat built from that locale's symbols; other locales use
     * NumberFormat.getNumberInstance.
     */
    public static Double parseLocalizedNumber(Context context, String number) {
        System.out.print("Number Formatting(U) (" + number + ", " + Locale.getDefault().getDisplayName() + ")");
        try {
            // A leading currency or other symbol is dropped
            char ch = number.charAt(0);
            // The first character is dropped when it is below the escaped bound and lies outside
            // ',' to '9', or is '-' or '/': "$12.50" becomes "12.50", and "-5" becomes "5", so its
            // sign is lost.
            if ((ch < ',' || ch > '9' || ch == '-' || ch == '/') && ch < '\u007f') {
                number = number.substring(1);
            }
            Locale locale = Locale.getDefault();
            if (locale.getLanguage().equals("ar")) {
                String time = DateUtil.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                NorvaLiaLocationService.Companion.appendToLogFile(context, time + " unformat currency : " + "Locale configured on device  : " + locale.toString(), "APICallLogs.txt");

                NorvaLiaLocationService.Companion.appendToLogFile(context, time + " unformat currency : " + "value : " + number, "APICallLogs.txt");

                // Every occurrence of the escaped mark character is removed before parsing.
                String latestValue = number.replace("\u200f", "");
                NorvaLiaLocationService.Companion.appendToLogFile(context, time + " unformat currency : " + "latestValue after replace : " + latestValue, "APICallLogs.txt");

                DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
                char groupSeparator = symbols.getGroupingSeparator();
                char decimalSeparator = symbols.getDecimalSeparator();
                NorvaLiaLocationService.Companion.appendToLogFile(context, time + " unformat currency : " + "group : " + groupSeparator + " | decimal : " + decimalSeparator, "APICallLogs.txt");
                if (groupSeparator == '.' && decimalSeparator == ',') {
                    latestValue.replaceAll(",", "#");
                    latestValue.replaceAll(".", ",");
                    latestValue.replaceAll("#", ".");
                } else {
                    // Unless the locale groups with '.' and marks decimals with ',', the decimal
                    // separator is forced to '.', so text written with a dot decimal keeps its
                    // fraction.
                    symbols.setDecimalSeparator('.');
                }
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setDecimalFormatSymbols(symbols);
                NorvaLiaLocationService.Companion.appendToLogFile(context, time + " unformat currency : " + "latestValue after symbol validation : " + latestValue, "APICallLogs.txt");

                // DecimalFormat.parse reads the longest leading number and ignores the rest, and
                // throws ParseException when nothing can be read, which the catch turns into 0.0.
                Double unformattedCurrency = decimalFormat.parse(latestValue).doubleValue();
                NorvaLiaLocationService.Companion.appendToLogFile(context, time + " unformat currency : " + "unformattedCurrency after parse : " + unformattedCurrency, "APICallLogs.txt");

                System.out.println("Arabic_Formatting_Correction -> " + unformattedCurrency);
                return unformattedCurrency;
            }
            // In en-US "1,234.50" gives 1234.5; parsing stops at the first character that cannot
            // continue the number.
            Double dNumber = NumberFormat.getNumberInstance(locale).parse(number).doubleValue();

            System.out.println(": Number Formatting(U)-> " + dNumber);
            return dNumber;
        } catch (Exception err) {
            CrashReporter.getInstance().recordMessage(err.getMessage());
            CrashReporter.getInstance().recordException(err);
            return 0.0;
        }
    }

    /**
     * Variant of parseLocalizedNumber that removes the locale's grouping separator first and
     * returns 0.0 on any failure without reporting it. Example in en-US: "$15,600.00" becomes
     * "$15600.00", the symbol is dropped, and 15600.0 is returned.
     */
    public static Double parseCurrency(String number) {
        System.out.print("Number Formatting(U) (" + number + ", " + Locale.getDefault().getDisplayName() + ")");
        try {
            // remove grouping separators, 15,600.00
            String value = number.replace(String.valueOf(DecimalFormatSymbols.getInstance(Locale.getDefault()).getGroupingSeparator()), "");
            // The first character is tested on the text as passed but removed from the cleaned
            // copy; both start with the same character unless the text begins with a grouping
            // separator.
            char ch = number.charAt(0);
            if ((ch < ',' || ch > '9' || ch == '-' || ch == '/') && ch < '\u007f') {
                value = value.substring(1);
            }
            // For an Arabic-language locale the decimal separator is set to '.' after the escaped
            // mark is removed, without the file logging that parseLocalizedNumber does.
            if (Locale.getDefault().getLanguage().equals("ar")) {
                String latestValue = value.replace("\u200f", "");
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
                symbols.setDecimalSeparator('.');
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setDecimalFormatSymbols(symbols);
                Double unformattedCurrency = decimalFormat.parse(latestValue).doubleValue();
                System.out.println("Arabic_Formatting_Correction -> " + unformattedCurrency);
                return unformattedCurrency;
            }
            Double dNumber = NumberFormat.getNumberInstance(Locale.getDefault()).parse(value).doubleValue();

            System.out.println(": Number Formatting(U)-> " + dNumber);
            return dNumber;
        } catch (Exception err) {
            return 0.0;
        }
    }


    /**
     * Checks any permission name for this app and returns true only for PERMISSION_GRANTED.
     */
    public static boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both fine and coarse location must be granted.
     */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A null context counts as not granted; 0 is the PackageManager.PERMISSION_GRANTED value.
     */
    public static boolean hasStoragePermission(Context context) {
        if (context == null) {
            return false;
        }
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Appends one line to filename inside LNNotes under the app's external Downloads files
     * directory, creating the folder when needed. On API 32 (S_V2) and below nothing is written
     * without the storage permission; newer releases skip that check. Write and close failures are
     * reported, not thrown.
     */
    public static void writeLogFile(Context context, String logTxt, String filename) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && !hasStoragePermission(context)) {
            return;
        }
        FileOutputStream f = null;
        try {
            File root = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "LNNotes");
            if (!root.exists()) {
                root.mkdirs();
            }
            final File gpxfile = new File(root, filename);
            // true opens in append mode, so each call adds its line after the existing log instead
            // of replacing it.
            f = new FileOutputStream(gpxfile, true);
            f.write((logTxt + "\n").getBytes());
            f.flush();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger3.logException(e);
        } finally {
            try {
                if (f != null) {
                    f.close();
                }
            } catch (Exception ex) {
                CrashReporter.getInstance().recordException(ex);
                System.out.println("Error while closing stream: " + ex);
            }
        }
    }

    /**
     * A null phone gives false without parsing; a NumberParseException is reported and also gives
     * false, and otherwise isValidNumber decides.
     */
    public static boolean isPhoneNumberValid(String countyCode, String phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Logger3.logError(TAG, "isPhoneNumberValid : " + phone);

        if (phone != null) {
            Logger3.logError(TAG, "isPhoneNumberValid : inside the loop " + phone);

            try {
                return phoneUtil.isValidNumber(phoneUtil.parse(countyCode, phone));
            } catch (NumberParseException e) {
                CrashReporter.getInstance().recordException(e);
                Logger3.logError(TAG, "NumberParseException was thrown: " + e.toString());
            }
        }
        return false;
    }

    /**
     * Queues one property change for later upload instead of sending it: a JSON array holding a
     * single event with moduleId, propertyName, newValue and oldValue is saved as new offline
     * data. moduleName "Trip", in any case, selects one action id and every other module the
     * other. Failures are only logged.
     */
    public static void sendPropertyChangeEvent(long shipmentId, String moduleName, String propertyName, String newValue, String oldValue, OfflineRepository offlineRepo) {
        try {
            JSONArray events = new JSONArray();
            JSONObject resultOb = new JSONObject();
            resultOb.put("moduleId", shipmentId);
            resultOb.put("propertyName", propertyName);
            resultOb.put("newValue", newValue);
            resultOb.put("oldValue", oldValue);
            events.put(resultOb);
            OfflineData data = new OfflineData();
            data.setShipmentId(shipmentId);
            data.setDataStatus(OfflineData.STATUS_NEW);
            data.setOfflineData(events.toString());
            if ("Trip".equalsIgnoreCase(moduleName)) {
                data.setActionId(705);
            } else {
                data.setActionId(704);
            }
            offlineRepo.saveOfflineData(data);
        } catch (Exception e) {
            Logger3.logException(e);
        }
    }

    /**
     * Decides which location dialog to build. Without fine location: if the system would show a
     * rationale, the permission is requested again with code 10 and no dialog is built; otherwise
     * the settings dialog is built. With fine location: the background dialog when a
     * background-location rationale applies, else the settings dialog.
     */
    public static Dialog createLocationPermissionDialog(Activity mActivity, LabelsRepository labels, AnalyticsUtility analytics, TrackNextApplication application, PreferencesManager sharedPreferences) {
        Dialog dialog = null;
        if (!CommonUtility.hasPermission("android.permission.ACCESS_FINE_LOCATION", mActivity)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, "android.permission.ACCESS_FINE_LOCATION")) {
                ActivityCompat.requestPermissions(mActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 10);
            } else {
                dialog = createGenericLocationDialog(mActivity, labels, analytics, application, sharedPreferences);
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                dialog = createBackgroundLocationDialog(mActivity, labels, analytics, application, sharedPreferences);
            } else {
                dialog = createGenericLocationDialog(mActivity, labels, analytics, application, sharedPreferences);
            }
        }
        // The counter goes up only when a dialog was built, because only the buttons of the
        // dialogs built here bring it back down.
        if (dialog != null) {
            incrementDialogCount(sharedPreferences, "background");
        }
        return dialog;
    }

    /**
     * Like createGenericLocationDialog but with the settings text before the permission text, and
     * the positive button requests the background location permission with code 110 instead of
     * opening settings.
     */
    public static Dialog createBackgroundLocationDialog(Activity activity, LabelsRepository labels, AnalyticsUtility analytics, TrackNextApplication application, PreferencesManager sharedPreferences) {
        Context context = activity.getBaseContext();
        String headingValue = context.getString(R.string.title_location_permission);
        String buttonValue = context.getString(R.string.button_location_permission);

        headingValue = CommonUtility.getLocalizedString("title_location_permission", headingValue, labels);
        buttonValue = CommonUtility.getLocalizedString("button_location_permission", buttonValue, labels);
        String value = context.getString(R.string.message_location_settings);
        String value1 = context.getString(R.string.message_location_permission);
        value = CommonUtility.getLocalizedString("message_location_settings", value, labels);
        value1 = CommonUtility.getLocalizedString("message_location_permission", value1, labels);
        value = value.concat(" ").concat("\n\n").concat(value1);
        Logger3.logDebug(TAG, "openGenericSettings message :- " + value);
        return DialogFactory.createDialog(activity, headingValue, value, -1, buttonValue, new DialogActionListener() {
            @Override
            public void onPositive() {
                application.initialized = false;
                analytics.logEvent("Location_Background_Permission_OK");
                decrementDialogCount(sharedPreferences, "background");
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 110);
            }

            @Override
            public void onNegative() {
                application.initialized = false;
                analytics.logEvent("Location_Background_Permission_CANCEL");
                decrementDialogCount(sharedPreferences, "background");
                scheduleAppReview(context, activity, sharedPreferences, analytics, "CommonUtility_openLocationSettings");
            }
        });
    }

    /**
     * Raises any_dialog_visible by one with no upper bound; each raise must be matched by a
     * decrementDialogCount from the dialog's buttons, or scheduleAppReview stays blocked.
     */
    public static void incrementDialogCount(PreferencesManager sharedPreferences, String tag) {
        Logger3.logDebug("AppReview", "+1 " + tag);
        sharedPreferences.setInt("any_dialog_visible", sharedPreferences.getInt("any_dialog_visible") + 1);

    }

    /**
     * Same floor-at-zero rule as decrementDialogCount, for count_any_permit_dialog_visible, the
     * other counter read by scheduleAppReview.
     */
    public static void decrementPermitDialogCount(PreferencesManager sharedPreferences, String tag) {
        if (sharedPreferences.getInt("count_any_permit_dialog_visible") < 1) {
            Logger3.logDebug("AppReview", "0 " + tag);
            sharedPreferences.setInt("count_any_permit_dialog_visible", 0);
        } else {
            Logger3.logDebug("AppReview", "-1 " + tag);
            sharedPreferences.setInt("count_any_permit_dialog_visible", sharedPreferences.getInt("count_any_permit_dialog_visible") - 1);
        }
    }

    /**
     * Shows the mapped message as a long toast and returns it; when mapping or showing throws, the
     * failure is logged and the returned text is whatever was set, "" if mapping itself failed.
     */
    public static String showErrorToast(String tag, Context context, ApiError error, LabelsRepository labels) {
        String message = "";
        try {
            message = getErrorMessage(error, context, labels);
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger3.logError(tag, "Error Response:-" + e.getMessage());
            Logger3.logException(e);
        }
        return message;
    }

    /**
     * Maps the error subtype to a label with a string-resource fallback: network and connection
     * errors share network_error, not-found uses server_error, network failure uses timeout_error,
     * and server, generic and unknown types use default_error. Only a client error shows the
     * error's own message.
     */
    public static String getErrorMessage(ApiError error, Context context, LabelsRepository labels) {
        String message;
        if (error instanceof ApiError.NetworkError) {
            message = context.getString(R.string.network_error);
            message = CommonUtility.getLocalizedString("network_error", message, labels);
        } else if (error instanceof ApiError.NotFoundError) {
            message = context.getString(R.string.server_error);
            message = CommonUtility.getLocalizedString("server_error", message, labels);
        } else if (error instanceof ApiError.AuthFailure) {
            message = context.getString(R.string.auth_failure);
            message = CommonUtility.getLocalizedString("auth_failure", message, labels);
        } else if (error instanceof ApiError.EmptyError) {
            message = context.getString(R.string.parse_error);
            message = CommonUtility.getLocalizedString("parse_error", message, labels);
        } else if (error instanceof ApiError.ConnectionError) {
            message = context.getString(R.string.network_error);
            message = CommonUtility.getLocalizedString("network_error", message, labels);
        } else if (error instanceof ApiError.NetworkFailure) {
            message = context.getString(R.string.timeout_error);
            message = CommonUtility.getLocalizedString("timeout_error", message, labels);
        } else if (error instanceof ApiError.PaymentError) {
            message = context.getString(R.string.payment_error_please_try_again);
            message = CommonUtility.getLocalizedString("payment_error_please_try_again", message, labels);
        } else if (error instanceof ApiError.ServerError) {
            message = context.getString(R.string.default_error);
            message = CommonUtility.getLocalizedString("default_error", message, labels);
        } else if (error instanceof ApiError.GenericFailure) {
            message = context.getString(R.string.default_error);
            message = CommonUtility.getLocalizedString("default_error", message, labels);
        } else if (error instanceof ApiError.ClientError) {
            message = error.getMessage();
        } else {
            message = context.getString(R.string.default_error);
            message = CommonUtility.getLocalizedString("default_error", message, labels);
        }
        return message;
    }

    /**
     * isAuthError and isSessionExpired both return this check.
     */
    public static boolean isAuthFailure(ApiError error) {
        return error instanceof ApiError.AuthFailure;
    }

    /**
     * Returns the first stored property for the unit, or a default with precision 2 and conversion
     * factor 1.0 when none is stored, so conversions then only round the value.
     */
    public static MetricPropertyResponseData getMetricProperty(MetricConversionRepository metricConversionDao, String metricUnit) {
        List<MetricPropertyResponseData> list = metricConversionDao.findMetricProperties(metricUnit);
        if (list != null & list.size() > 0) {
            return list.get(0);
        }
        MetricPropertyResponseData data = new MetricPropertyResponseData();
        data.setPrecision(2);
        data.setConversionFactor(1.0);
        return data;
    }

    /**
     * Multiplies by the unit's conversion factor and rounds to its precision; "-" passes through
     * unchanged. Example: factor 2.20462, precision 2, "10" gives 22.0462, returned as "22.05".
     * Non-numeric text other than "-" throws NumberFormatException.
     */
    public static String convertUnitValue(String metricUnit, String value, MetricConversionRepository metricConversionDao) {
        String unitConvertedValue = "-";
        MetricPropertyResponseData propertyData = getMetricProperty(metricConversionDao, metricUnit);
        if (!"-".equalsIgnoreCase(value)) {
            Double dValue = Double.parseDouble(value);
            Logger3.logError(TAG, "unitConversion: key: " + dValue);
            unitConvertedValue = String.valueOf(round((dValue * propertyData.getConversionFactor()), propertyData.getPrecision()));
        }
        return unitConvertedValue;
    }

    /**
     * Divides by the factor instead of multiplying: factor 1000, precision 2, "2500" gives "2.5".
     */
    public static String convertMetricVolume(String metricVolume, String value, MetricConversionRepository metricConversionDao) {
        String volAfterConversion = "-";
        MetricPropertyResponseData volDataFetch = getMetricProperty(metricConversionDao, metricVolume);
        if (!"-".equalsIgnoreCase(value)) {
            Double volCC = Double.parseDouble(value);
            Logger3.logError(TAG, "getMetricConversion : volCC : " + volCC);
            volAfterConversion = String.valueOf(round((volCC / volDataFetch.getConversionFactor()), volDataFetch.getPrecision()));
        }
        return volAfterConversion;
    }


    /**
     * Compares each running service's class name with serviceClass's name. Exceptions and
     * OutOfMemoryError from listing services are caught; a garbage collection is requested, the
     * error reported, and false returned.
     */
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager.getRunningServices(Integer.MAX_VALUE) == null && manager.getRunningServices(Integer.MAX_VALUE).iterator() != null && manager.getRunningServices(Integer.MAX_VALUE).size() > 0) {
                return false;
            } else if (manager.getRunningServices(Integer.MAX_VALUE) != null && manager.getRunningServices(Integer.MAX_VALUE).size() > 0) {
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (serviceClass.getName().equals(service.service.getClassName())) {
                        return true;
                    }
                }
            }

        } catch (Exception | OutOfMemoryError e) {
            System.gc();
            CrashReporter.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Handles a failed upload of one offline record and returns true only when the record then has
     * status NEW. Connection and network errors call updateStatusForIds with SYNCING and NEW and
     * return false; an auth failure does so with SYNCING and ERROR. A generic failure first calls
     * it with SYNCING and NEW and then, as an unlisted type, returns the NEW check, as every other
     * error does without any update. Exceptions give false.
     */
    public static boolean handleSyncFailure(ApiError error, OfflineData data, String tag, OfflineRepository offlineRepo) {
        try {
            ArrayList<Long> list = new ArrayList<>();
            list.add(data.getKeyId());
            if (error instanceof ApiError.GenericFailure) {
                offlineRepo.updateStatusForIds(list, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW);
            }
            if (error instanceof ApiError.ConnectionError || error instanceof ApiError.NetworkError) {
                offlineRepo.updateStatusForIds(list, OfflineData.STATUS_SYNCING, OfflineData.STATUS_NEW);
            } else if (error instanceof ApiError.AuthFailure) {
                offlineRepo.updateStatusForIds(list, OfflineData.STATUS_SYNCING, OfflineData.STATUS_ERROR);
            } else {
                return offlineRepo.existsWithStatus(data.getKeyId(), OfflineData.STATUS_NEW);
            }
            return false;
        } catch (Exception e) {
            CrashReporter.getInstance().recordMessage(e.getMessage());
            Logger3.logException(e);
            return false;
        }
    }

    /**
     * Maps the upload's HTTP status to a stored-status check: 200 asks whether the record is
     * SYNCED; 400 through 450 first queues a mobile_exception event for the shipment carrying
     * newStatus and prevStatus, then asks whether it is ERROR; any other code, such as 500, asks
     * whether it is NEW. An exception returns true.
     */
    public static boolean handleHttpStatus(OfflineData data, int statusCode, String prevStatus, String newStatus, OfflineRepository offlineRepo) {
        try {
            if (statusCode == 200) {
                return offlineRepo.existsWithStatus(data.getKeyId(), OfflineData.STATUS_SYNCED);
            } else if (statusCode >= 400 && statusCode <= 450) {
                sendPropertyChangeEvent(data.getShipmentId(), "Shipment", "mobile_exception", newStatus, prevStatus, offlineRepo);
                return offlineRepo.existsWithStatus(data.getKeyId(), OfflineData.STATUS_ERROR);
            }
            return offlineRepo.existsWithStatus(data.getKeyId(), OfflineData.STATUS_NEW);
        } catch (Exception e) {
            Logger3.logException(e);
            return true;
        }
    }

    /**
     * Sum of five pending counts: unsynced tracking rows, pending odometer rows, pending offline
     * records, form builder images and shipment images.
     */
    public static int countPendingItems(LocationTrackingRepository trackingRepo, OdometerDao2 odometerRepo, OfflineRepository offlineRepo, FormBuilderImageRepository formBuilderImageRepository, ShipmentImageDao2 shipmentImageDao) {
        return trackingRepo.getUnsyncedCount() + odometerRepo.getPendingCount() + offlineRepo.countPendingRecords() + formBuilderImageRepository.countImages() + shipmentImageDao.countAll();
    }

    /**
     * Same sum, except that tracking rows are counted for the given type only.
     */
    public static int countPendingItemsForType(LocationTrackingRepository trackingRepo, OdometerDao2 odometerRepo, OfflineRepository offlineRepo, FormBuilderImageRepository formBuilderImageRepository, ShipmentImageDao2 shipmentImageDao, String type) {
        return trackingRepo.countTrackingRecord(type) + odometerRepo.getPendingCount() + offlineRepo.countPendingRecords() + formBuilderImageRepository.countImages() + shipmentImageDao.countAll();
    }

    /**
     * True as soon as one hexagon center lies within the radius of the point; an empty list gives
     * false. The radius is the hotspot gradient cap client property when stored, which must then
     * parse as an integer, else the default radius; distance is in meters from
     * locationDistanceMeters, and a distance equal to the radius counts as near.
     */
    public static boolean isNearAnyLocation(double lat, double lng,
                                            ArrayList<HotspotHexagon> locations, ClientPropertyRepository clientPropertyRepo) {
        int distance = clientPropertyRepo.findProperty(NorvaLiaConstants.HOTSPOT_DEMAND_GRADIENT_CAP_KEY) != null
                ? Integer.parseInt(CommonUtility.getClientPropertyValue(NorvaLiaConstants.HOTSPOT_DEMAND_GRADIENT_CAP_KEY, clientPropertyRepo))
                : NorvaLiaConstants.DEFAULT_HOTSPOT_RADIUS;

        if (locations.size() > 0) {
            for (int i = 0; i < locations.size(); i++) {
                Location pointA1 = new Location("");
                pointA1.setLatitude(locations.get(i).getCenter().latitude);
                pointA1.setLongitude(locations.get(i).getCenter().longitude);
                Location pointB1 = new Location("");
                pointB1.setLatitude(lat);
                pointB1.setLongitude(lng);

                if (locationDistanceMeters(pointA1.getLatitude(), pointA1.getLongitude(), lat, lng) <= distance) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Formats with the locale's currency pattern but an empty symbol, trimming the space the empty
     * symbol can leave: in en-US 1234.5 gives "1,234.50". For an Arabic-language locale a plain
     * number format is tried first; when its text contains the escaped decimal separator, the
     * corrected text is returned, otherwise the currency path below runs.
     */
    public static String formatLocalCurrency(Double amount) {
        Locale appLocale = Locale.getDefault();
        Format currencyFormat;
        System.out.print("CommonUtility_Number Formatting(F) (" + amount + ", " + appLocale.getDisplayName() + ")");

        if (appLocale.getLanguage().equals("ar")) {
            currencyFormat = NumberFormat.getNumberInstance(appLocale);
            DecimalFormat decimalFormat = (DecimalFormat) currencyFormat;
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            symbols.setCurrencySymbol("");  // If you want no symbol
            decimalFormat.setDecimalFormatSymbols(symbols);
            String formattedCurrency = currencyFormat.format(amount).trim();
            if (formattedCurrency.contains("\u066b")) {
                // The lookahead (?!.*,) skips an occurrence that still has a comma anywhere after
                // it, so only the first occurrence without a later comma becomes '.'.
                formattedCurrency = formattedCurrency.replaceFirst("\u066b(?!.*,)", ".");
                System.out.println("Arabic_Formatting_Correction -> " + formattedCurrency);
                return formattedCurrency;
            }
        }
        currencyFormat = NumberFormat.getCurrencyInstance(appLocale);
        DecimalFormat decimalFormat = (DecimalFormat) currencyFormat;
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("");  // If you want no symbol
        decimalFormat.setDecimalFormatSymbols(symbols);
        String formattedCurrency = currencyFormat.format(amount).trim();

        System.out.println("CommonUtility_Number Formatting(F)-> " + formattedCurrency);
        return formattedCurrency;

    }

    /**
     * Whole values get no fraction digits, 1500.0 giving "1,500" in en-US. Other values keep at
     * most two fraction digits, and a single digit gets a "0" appended, 12.5 giving "12.50". When
     * the text has no '.' part, as when 12.999 rounds to "13" or the locale's decimal mark is ',',
     * parts[1] throws and the catch returns the unpadded two-digit format.
     */
    public static String formatNumberString(Double calculatedLaneCost) {
        String formattedLaneCost;
        if (calculatedLaneCost == Math.floor(calculatedLaneCost)) {
            NumberFormat formatter = NumberFormat.getInstance();
            formatter.setMaximumFractionDigits(0);

            formatter.format(calculatedLaneCost);
            formattedLaneCost = formatter.format(calculatedLaneCost);
        } else {
            try {
                NumberFormat formatter = NumberFormat.getInstance();
                formatter.setMaximumFractionDigits(2);
                formattedLaneCost = formatter.format(calculatedLaneCost);
                String[] parts = formattedLaneCost.split("\\.");
                if (parts[1].length() == 1) {
                    formattedLaneCost += "0";
                }
            } catch (Exception e) {
                NumberFormat formatter = NumberFormat.getInstance();
                formatter.setMaximumFractionDigits(2);
                formattedLaneCost = formatter.format(calculatedLaneCost);
            }
        }
        return formattedLaneCost;
    }

    /**
     * Currency pattern with an empty symbol; after trimming, every character matched by \\s is
     * removed as well. In an Arabic-language locale the first escaped separator with no comma
     * after it becomes '.', as in formatLocalCurrency.
     */
    public static String formatCurrency(Double amount) {
        Locale appLocale = Locale.getDefault();
        Format currencyFormat;
        System.out.print("CommonUtility_Number Formatting(F) (" + amount + ", " + appLocale.getDisplayName() + ")");
        currencyFormat = NumberFormat.getCurrencyInstance(appLocale);
        DecimalFormat decimalFormat = (DecimalFormat) currencyFormat;
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("");  // If you want no symbol
        decimalFormat.setDecimalFormatSymbols(symbols);
        String formattedCurrency = currencyFormat.format(amount).trim().replaceAll("\\s+", "");
        if (appLocale.getLanguage().equals("ar") && formattedCurrency.contains("\u066b")) {
            formattedCurrency = formattedCurrency.replaceFirst("\u066b(?!.*,)", ".");
            System.out.println("Arabic_Formatting_Correction -> " + formattedCurrency);

        } else {
            System.out.println("CommonUtility_Number Formatting(F)-> " + formattedCurrency);
        }
        return formattedCurrency;
    }

    /**
     * Plain number format, grouping and at most three fraction digits by default, with whitespace
     * removed. For an Arabic-language locale the amount and formatted text are appended to
     * APICallLogs.txt, and the separator correction is logged there too when it applies.
     */
    public static String formatNumberNoCurrency(Context context, Double amount) {
        Locale appLocale = Locale.getDefault();
        System.out.print("CommonUtility_Number Formatting(F) (" + amount + ", " + appLocale.getDisplayName() + ")");
        Format currencyFormat;
        currencyFormat = NumberFormat.getNumberInstance(appLocale);
        DecimalFormat decimalFormat = (DecimalFormat) currencyFormat;
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("");  // If you want no symbol
        decimalFormat.setDecimalFormatSymbols(symbols);
        String formattedCurrency = currencyFormat.format(amount).trim().replaceAll("\\s+", "");
        if (appLocale.getLanguage().equals("ar")) {
            String time = DateUtil.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");

            NorvaLiaLocationService.Companion.appendToLogFile(context, time + " getFormattedCurrency : " + "value : " + amount, "APICallLogs.txt");

            NorvaLiaLocationService.Companion.appendToLogFile(context, time + " getFormattedCurrency : " + "formattedValue : " + formattedCurrency, "APICallLogs.txt");

            if (formattedCurrency.contains("\u066b")) {
                formattedCurrency = formattedCurrency.replaceFirst("\u066b(?!.*,)", ".");
                NorvaLiaLocationService.Companion.appendToLogFile(context, time + " getFormattedCurrency : " + "formattedValue after replace : " + formattedCurrency, "APICallLogs.txt");

                System.out.println("Arabic_Formatting_Correction -> " + formattedCurrency);
                return formattedCurrency;
            }
        }
        System.out.println("CommonUtility_Number Formatting(F)-> " + formattedCurrency);
        return formattedCurrency;
    }

    /**
     * Divides by 1000 while the value is at least 1000 and picks the matching suffix: 1,234,567
     * gives "1.23 M", and 999 gives "999 " with a trailing space from the empty suffix. Negative
     * values are never reduced, and the suffix array covers orders 0 to 6.
     */
    public static String formatCompactNumber(Double count) {
        String[] sizes = {"", "K", "M", "B", "T", "P", "E"};
        int order = 0;
        while (count / 1000 >= 1) {
            count = count / 1000;
            order++;
        }
        return String.format("%s %s", new DecimalFormat("#.##").format(count), sizes[order]);
    }

    /**
     * Formats the difference with formatNumberString and parses it back; text that
     * Double.parseDouble rejects gives 0.0. In en-US, 12.5 − 2.25 gives "10.25" and then 10.25.
     */
    public static Double formatDifference(double amount1, double amount2) {
        try {
            return Double.parseDouble(formatNumberString(amount1 - amount2));
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * The given symbol replaces the locale's, and whitespace is only trimmed at the ends: in en-US
     * (1234.5, "Rs") gives "Rs1,234.50".
     */
    public static String formatCurrencyWithSymbol(Double amount, String currencySymbol) {
        Locale appLocale = Locale.getDefault();

        Format currencyFormat = NumberFormat.getCurrencyInstance(appLocale);
        DecimalFormat decimalFormat = (DecimalFormat) currencyFormat;
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setCurrencySymbol(currencySymbol);
        decimalFormat.setDecimalFormatSymbols(symbols);
        String formattedCurrency = currencyFormat.format(amount).trim();
        if (appLocale.getLanguage().equals("ar") && formattedCurrency.contains("\u066b")) {
            formattedCurrency = formattedCurrency.replaceFirst("\u066b(?!.*,)", ".");
            System.out.println("Arabic_Formatting_Correction -> " + formattedCurrency);

        }

        return formattedCurrency;
    }

    /**
     * Double.toString switches to scientific notation below 10^-3 and from 10^7; such values are
     * reformatted with up to 25 fraction digits and commas removed, so 1.0E7 gives "10000000" and
     * 1.5E-5 gives "0.000015". Other values keep the Double.toString form, such as "12.5".
     */
    public static String toPlainNumberString(double value) {
        if (String.valueOf(value).toLowerCase().contains("e")) {
            Logger3.logError("ScientificNotation", "The scientific notation number'" + value
                    + "' detected, it will be converted to normal representation with 25 maximum fraction digits.");
            NumberFormat format = new DecimalFormat();
            format.setMaximumFractionDigits(25);
            return format.format(value).replace(",", "");
        }
        return String.valueOf(value);
    }

    /**
     * With an empty or null barcode the id is the hash of orderNo + barcode + shipmentId as text,
     * ("A1", "", 7) hashing "A17", while a null barcode adds "null" to that text. With any
     * barcode, orderNo is returned as it is.
     */
    public static String buildHashedId(String orderNo, String barcode, long shipmentId) {
        if (TextUtils.isEmpty(barcode)) {
            String raw = orderNo + barcode + shipmentId;
            return "" + raw.hashCode();
        } else {
            return orderNo;
        }
    }

    /**
     * Produces ", <month abbreviation> <day of month>" from the MMM and dd patterns, starting with
     * a comma and a space.
     */
    public static String formatDateWithoutDay(Date dateObject) {
        String day = (String) DateFormat.format("EEEE", dateObject);
        String monthName = (String) DateFormat.format("dd", dateObject);
        String year = (String) DateFormat.format("MMM", dateObject);
        return ", " + year + " " + monthName;
    }

    /**
     * Produces "<full weekday>, <month abbreviation> <day of month>"; DateFormat.format uses the
     * device locale for the names.
     */
    public static String formatDateWithDay(Date dateObject) {
        String dayName = (String) DateFormat.format("EEEE", dateObject);
        String monthName = (String) DateFormat.format("dd", dateObject);
        String year = (String) DateFormat.format("MMM", dateObject);
        return dayName + ", " + year + " " + monthName;
    }

    /**
     * Uses the stored last location, first appending it to locationLogger.txt. When either
     * coordinate is exactly 0.0 the location counts as unknown and the result is true. Otherwise
     * the distance from LocationTracker.distanceBetween is compared with the CORRECTLOCATIONREDIUS
     * client property, or the default radius, and only a distance strictly greater than the radius
     * is out of range.
     */
    public static boolean isOutOfCustomerRange(double orderLatitude,
                                               double orderlongitude, PreferencesManager sharedPreferences, ClientPropertyRepository clientPropertyRepo, Context context) {
        double currentDALatitude = sharedPreferences.getDouble("last_latitude", 0.0);
        double currentDALongitude = sharedPreferences.getDouble("last_longitude", 0.0);
        String lastKnownLocationOrder = DateUtil.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");

        writeLogFile(context, lastKnownLocationOrder + " : Last Known Location Lat- " + currentDALatitude + ", Long- " + currentDALongitude, "locationLogger.txt");
        if (currentDALatitude != 0.0 && currentDALongitude != 0.0) {

            int locationRadius;
            if (clientPropertyRepo.findProperty("CORRECTLOCATIONREDIUS") != null) {
                String clientPropValue = getClientPropertyValue("CORRECTLOCATIONREDIUS", clientPropertyRepo);
                // A stored property with a null value stops here with NullPointerException before
                // parseInt runs.
                Objects.requireNonNull(clientPropValue);
                locationRadius = Integer.parseInt(clientPropValue);
            } else {
                locationRadius = NorvaLiaConstants.DEFAULT_CORRECT_LOCATION_RADIUS;
            }
            double distance = LocationTracker.distanceBetween(currentDALatitude, currentDALongitude, orderLatitude, orderlongitude);
            Logger3.logError(TAG, "isDALocationOutOfCustomerAddressRange: " + "orderLatitude" + "    " + orderLatitude + " orderLongitude " + orderlongitude);
            Logger3.logError(TAG, "isDALocationOutOfCustomerAddressRange: " + "current latitude" + " " + currentDALatitude + "      Longitude " + currentDALongitude);
            Logger3.logError(TAG, "isDALocationOutOfCustomerAddressRange: " + "distance " + " " + distance);
            Logger3.logError(TAG, "isDALocationOutOfCustomerAddressRange: " + "locationRadius" + locationRadius);
            return distance > locationRadius;
        } else {
            Logger3.logError(TAG, "isDALocationOutOfCustomerAddressRange: " + "orderLatitude" + "    " + "(latitude == 0.0 || longitude == 0.0) - longitude -" + currentDALatitude + " Longitude " + currentDALongitude);
            return true;
        }
    }

    /**
     * Same decision as createLocationServicesDialog, with texts taken from hashMap by key, so an
     * absent key gives a null text. Returns null when GPS is on and the permission branch does not
     * apply.
     */
    public static Dialog createLocationDialogFromMap(final Activity activity, HashMap<String, String> hashMap, boolean shouldFinish) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Dialog dialog = null;

        String enable = hashMap.get("enable");
        String noThanks = hashMap.get("no_thanks");
        // GPS off is checked first; this dialog's positive action opens the location source
        // settings.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            String enableLocationMsg = hashMap.get("enable_location_msg");
            dialog = AlertDialogs.showSingleOptionDialog(activity,
                    hashMap.get("device_location_off"),
                    enableLocationMsg, -1, noThanks, enable,
                    new DialogActionListener() {
                        @Override
                        public void onPositive() {
                            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }

                        @Override
                        public void onNegative() {
                            // The activity is finished on refusal only when shouldFinish is set
                            // and the device runs API 29 (Q) or lower.
                            if (shouldFinish && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                CommonUtility.finishActivityLeft(activity);
                            }
                        }
                    });
        } else if (!CommonUtility.hasLocationPermission(activity) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            String allowLocationMsg = hashMap.get("allow_location_msg");
            String option = hashMap.get("location_permission_off");
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            dialog = AlertDialogs.showSingleOptionDialog(activity,
                    option,
                    allowLocationMsg, -1, noThanks, enable,
                    new DialogActionListener() {
                        @Override
                        public void onPositive() {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onNegative() {
                            // Same finishing rule as for the GPS dialog.
                            if (shouldFinish && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                CommonUtility.finishActivityLeft(activity);
                            }
                        }
                    });
        }

        return dialog;
    }

    /**
     * Builds, for GPS turned off or for a lacking location permission below API 30, a dialog with
     * localized texts; null when neither applies.
     */
    public static Dialog createLocationServicesDialog(Activity activity, LabelsRepository labels, boolean shouldFinish) {
        Dialog dialog = null;
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Context context = activity.getApplicationContext();
        new AlertDialog.Builder(activity);

        String enable = context.getString(R.string.enable);
        String noThanks = context.getString(R.string.no_thanks);
        enable = CommonUtility.getLocalizedString("enable", enable, labels);
        noThanks = CommonUtility.getLocalizedString("no_thanks", noThanks, labels);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            String enableLocationMsg = context.getString(R.string.enable_location_msg);
            enableLocationMsg = CommonUtility.getLocalizedString("enable_location_msg", enableLocationMsg, labels);
            String locationSettings = context.getString(R.string.device_location_off);
            locationSettings = CommonUtility.getLocalizedString("device_location_off", locationSettings, labels);

            dialog = AlertDialogs.showSingleOptionDialog(activity,
                    locationSettings,
                    enableLocationMsg, -1, noThanks, enable,
                    new DialogActionListener() {
                        @Override
                        public void onPositive() {
                            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }

                        @Override
                        public void onNegative() {
                            if (shouldFinish && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                CommonUtility.finishActivityLeft(activity);
                            }

                        }
                    });

        } else if (!CommonUtility.hasLocationPermission(activity) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            String allowLocationMsg = context.getString(R.string.allow_location_msg);
            allowLocationMsg = CommonUtility.getLocalizedString("allow_location_msg", allowLocationMsg, labels);
            String option = context.getString(R.string.location_permission_off);
            option = CommonUtility.getLocalizedString("location_permission_off", option, labels);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            dialog = AlertDialogs.showSingleOptionDialog(activity,
                    option,
                    allowLocationMsg, -1, noThanks, enable,
                    new DialogActionListener() {
                        @Override
                        public void onPositive() {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onNegative() {
                            if (shouldFinish && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                CommonUtility.finishActivityLeft(activity);
                            }
                        }
                    });
        }

        return dialog;
    }

    /**
     * Returns null at once when incognito_date_time is set, and also when automatic time is
     * already on. Otherwise the dialog's cancel action calls this method again, building a new
     * dialog while automatic time is still off, and the positive action opens the date settings.
     * An unreadable AUTO_TIME setting is reported and null returned.
     */
    public static Dialog createAutoTimeDialog(Context context, LabelsRepository labels, PreferencesManager sharedPreferences) {
        Dialog dialog = null;
        try {
            if (sharedPreferences.getBoolean("incognito_date_time")) {
                return null;
            }
            if (android.provider.Settings.Global.getInt(context.getContentResolver(), android.provider.Settings.Global.AUTO_TIME) != 1) {
                new AlertDialog.Builder(context);
                String autoTimeMsg = context.getString(R.string.enable_auto_time);
                autoTimeMsg = CommonUtility.getLocalizedTitle("enable_auto_time", autoTimeMsg, labels, false);
                String mOk = context.getString(R.string.OK);
                String mCancel = context.getString(R.string.Cancel);
                mOk = CommonUtility.getLocalizedString("OK", mOk, labels);
                mCancel = CommonUtility.getLocalizedString("Cancel", mCancel, labels);
                String mTitle = context.getString(R.string.enable_auto_time_title);
                mTitle = CommonUtility.getLocalizedString("enable_auto_time_title", mTitle, labels);
                dialog = AlertDialogs.showSingleOptionDialog(context, mTitle, autoTimeMsg, -1, mCancel, mOk, new DialogActionListener() {
                    @Override
                    public void onNegative() {
                        createAutoTimeDialog(context, labels, sharedPreferences);
                    }

                    @Override
                    public void onPositive() {
                        context.startActivity(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
                    }
                });
            }
        } catch (Settings.SettingNotFoundException e) {
            CrashReporter.getInstance().recordException(e);
            Logger3.logException(e);
        }
        return dialog;
    }

    /**
     * Does nothing while Wi-Fi is on. Otherwise an earlier prompt is dismissed and
     * any_dialog_visible lowered for it before the new one is built; the counter is raised only
     * when a prompt was actually built, and each of its buttons lowers it again.
     */
    public static void showWifiDialog(Activity activity, LabelsRepository labels, PreferencesManager sharedPreferences) {
        if (!((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
            new AlertDialog.Builder(activity);
            String okStr = CommonUtility.getLocalizedString("OK", activity.getString(R.string.OK), labels);
            String cancelStr = CommonUtility.getLocalizedString("Cancel", activity.getString(R.string.Cancel), labels);
            String message = CommonUtility.getLocalizedString("enable_wifi", activity.getString(R.string.enable_wifi), labels);
            if (wifiPrompt != null) {
                wifiPrompt.dismiss();
                decrementDialogCount(sharedPreferences, "wifi");
            }
            wifiPrompt = AlertDialogs.showSingleOptionDialog(activity, "", message, -1, cancelStr, okStr, new DialogActionListener() {
                @Override
                public void onNegative() {
                    decrementDialogCount(sharedPreferences, "wifi");
                    // Cancel also finishes the activity with the left-to-right exit.
                    finishActivityLeft(activity);
                }

                @Override
                public void onPositive() {
                    decrementDialogCount(sharedPreferences, "wifi");
                    activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });
            if (wifiPrompt != null) {
                incrementDialogCount(sharedPreferences, "wifi");
                wifiPrompt.show();
            }
        }
    }

    /**
     * Each value is added as a JSON number, in array order.
     */
    public static JSONArray toJsonArray(long[] mArray) {
        JSONArray cratesId = new JSONArray();
        for (long payloadValue : mArray) {
            cratesId.put(payloadValue);
        }
        return cratesId;
    }

    public static ArrayList<Long> toLongList(long[] mArray) {
        ArrayList<Long> cratesId = new ArrayList<>();
        for (int i = 0; i < mArray.length; i++) {
            try {
                cratesId.add(mArray[i]);
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                Logger3.logException(e);
            }

        }
        return cratesId;
    }

    /**
     * Copies in iteration order, and a null element throws NullPointerException on unboxing; an
     * empty list returns a fresh empty array.
     */
    public static long[] toPrimitiveLongArray(List<Long> stockIdsToBeUpdated) {
        long[] mList = new long[stockIdsToBeUpdated.size()];
        if (stockIdsToBeUpdated.size() > 0) {
            Iterator<Long> iterator = stockIdsToBeUpdated.iterator();
            for (int i = 0; i < mList.length; i++) {
                mList[i] = iterator.next();
            }
        } else {
            mList = new long[]{};
        }

        return mList;
    }

    /**
     * Splits 1..totalSize into 20 inclusive ranges of totalSize / 20 each, the last taking the
     * remainder: 105 gives (1,5), (6,10), …, (91,95), (96,105). Below 20 the step is 0, so the
     * first 19 ranges are (1,0) and the last is (1,totalSize).
     */
    public static ArrayList<Pair<Integer, Integer>> splitIntoRanges(int totalSize) {
        ArrayList<Pair<Integer, Integer>> ranges = new ArrayList<>();
        int splitSize = totalSize / 20;

        for (int i = 1; i <= 20; i++) {
            if (i == 1) {
                ranges.add(new Pair<>(1, splitSize * i));
            } else {
                if (i == 20) {
                    ranges.add(new Pair<>(((i - 1) * splitSize) + 1, totalSize));
                } else {
                    ranges.add(new Pair<>(((i - 1) * splitSize) + 1, splitSize * i));
                }
            }
        }

        return ranges;
    }

    /**
     * Adds latitude, then longitude, then imei, then androidId, each helper receiving the object
     * returned by the previous one.
     */
    public static JSONObject addDeviceInfo(String tag, JSONObject mainObject, Context context, PreferencesManager sharedPreferences) {
        return CommonUtility.putAndroidId(tag, "androidId",
                CommonUtility.putImei(tag, "imei", CommonUtility.putLongitude(tag, "longitude",
                        CommonUtility.putLatitude(tag, "latitude", mainObject, sharedPreferences), sharedPreferences), context), context);
    }

    /**
     * Writes the stored last latitude, 0.0 when none is stored; on failure the error is reported
     * and null returned, whereas the other put helpers return mainObj.
     */
    public static JSONObject putLatitude(String tag, String key, JSONObject mainObj, PreferencesManager sharedPreferences) {
        try {
            Logger3.logTrace(tag, "Adding latitude");

            return mainObj.put(key, getLastKnownLatLng(tag, sharedPreferences).latitude);
        } catch (Exception ex) {
            CrashReporter.getInstance().recordException(ex);
            Logger3.logError(tag, ex.getMessage());
            return null;
        }
    }

    /**
     * Writes the stored last longitude; on failure the error is reported and mainObj returned
     * unchanged.
     */
    public static JSONObject putLongitude(String tag, String key, JSONObject mainObj, PreferencesManager sharedPreferences) {
        try {
            Logger3.logTrace(tag, "Adding longtitude");

            return mainObj.put(key, getLastKnownLatLng(tag, sharedPreferences).longitude);
        } catch (Exception ex) {
            CrashReporter.getInstance().recordException(ex);
            Logger3.logError(tag, ex.getMessage());
            return mainObj;
        }
    }


    /**
     * Puts the value from getDeviceImei; only JSONException is caught and reported, returning
     * mainObject unchanged.
     */
    public static JSONObject putImei(String tag, String key, JSONObject mainObject, Context context) {
        try {
            Logger3.logTrace(tag, "Adding IMEI");
            return mainObject.put(key, getDeviceImei(context));
        } catch (JSONException ex) {
            CrashReporter.getInstance().recordException(ex);
            Logger3.logError(tag, ex.getMessage());
            return mainObject;
        }
    }

    /**
     * Puts the value from getDeviceInstanceId; JSONException is reported and mainObject returned
     * unchanged.
     */
    public static JSONObject putAndroidId(String tag, String key, JSONObject mainObject, Context context) {
        try {
            Logger3.logTrace(tag, "Adding android ID");
            return mainObject.put(key, getDeviceInstanceId(context));
        } catch (JSONException ex) {
            CrashReporter.getInstance().recordException(ex);
            Logger3.logError(tag, ex.getMessage());
            return mainObject;
        }
    }


    /**
     * Geofence check against the stored last location, where a 0.0 coordinate counts as unknown
     * and gives true. The threshold is the user's customer geofence radius, or 10 when no user is
     * stored, saved in the shared static field before the comparison; only a distance greater than
     * it is outside.
     */
    public static boolean isOutOfGeofence(double orderLatitude,
                                          double orderlongitude, PreferencesManager sharedPreferences, UserRepository userRepo, Context context) {
        double currentDALatitude = sharedPreferences.getDouble("last_latitude", 0.0);
        double currentDALongitude = sharedPreferences.getDouble("last_longitude", 0.0);
        String lastKnownLocationOrder = DateUtil.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");

        writeLogFile(context, lastKnownLocationOrder + " : Last Known Location Lat- " + currentDALatitude + ", Long- " + currentDALongitude, "locationLogger.txt");
        if (currentDALatitude != 0.0 && currentDALongitude != 0.0) {
            UserResponse userResponse = userRepo.getUser();
            if (userResponse != null) {
                NOTIFICATION_DISTANCE_THRESHOLD = userResponse.getCustomerGeofenceRadius();
            } else {
                NOTIFICATION_DISTANCE_THRESHOLD = 10L;
            }
            double distance = LocationTracker.distanceBetween(currentDALatitude, currentDALongitude, orderLatitude, orderlongitude);
            Logger3.logError(TAG, "isLocationOutOfGeofence: " + "orderLatitude" + "    " + orderLatitude + " orderLongitude " + orderlongitude);
            Logger3.logError(TAG, "isLocationOutOfGeofence: " + "current latitude" + " " + currentDALatitude + "      Longitude " + currentDALongitude);
            Logger3.logError(TAG, "isLocationOutOfGeofence: " + "geofence " + " distance " + " " + distance);
            Logger3.logError(TAG, "getDistanceFromLocation" + NOTIFICATION_DISTANCE_THRESHOLD);
            return distance > NOTIFICATION_DISTANCE_THRESHOLD.longValue();
        } else {
            Logger3.logError(TAG, "isLocationOutOfGeofence: " + "orderLatitude" + "    " + "(latitude == 0.0 || longitude == 0.0) - longitude -" + currentDALatitude + " Longitude " + currentDALongitude);
            return true;
        }
    }

    /**
     * Same check with the radius passed in; a null radius falls back to 10.
     */
    public static boolean isOutOfGeofenceWithRadius(double orderLatitude,
                                                    double orderlongitude, PreferencesManager sharedPreferences, Long customerGeoFenceRadius, Context context) {
        double currentDALatitude = sharedPreferences.getDouble("last_latitude", 0.0);
        double currentDALongitude = sharedPreferences.getDouble("last_longitude", 0.0);
        String lastKnownLocationOrder = DateUtil.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");

        writeLogFile(context, lastKnownLocationOrder + " : Last Known Location Lat- " + currentDALatitude + ", Long- " + currentDALongitude, "locationLogger.txt");
        if (currentDALatitude != 0.0 && currentDALongitude != 0.0) {
            if (customerGeoFenceRadius != null) {
                NOTIFICATION_DISTANCE_THRESHOLD = customerGeoFenceRadius;
            } else {
                NOTIFICATION_DISTANCE_THRESHOLD = 10L;
            }
            double distance = LocationTracker.distanceBetween(currentDALatitude, currentDALongitude, orderLatitude, orderlongitude);
            Logger3.logError(TAG, "isLocationOutOfGeofence: " + "orderLatitude" + "    " + orderLatitude + " orderLongitude " + orderlongitude);
            Logger3.logError(TAG, "isLocationOutOfGeofence: " + "current latitude" + " " + currentDALatitude + "      Longitude " + currentDALongitude);
            Logger3.logError(TAG, "isLocationOutOfGeofence: " + "geofence " + " distance " + " " + distance);
            Logger3.logError(TAG, "getDistanceFromLocation" + NOTIFICATION_DISTANCE_THRESHOLD);
            return distance > NOTIFICATION_DISTANCE_THRESHOLD.longValue();
        } else {
            Logger3.logError(TAG, "isLocationOutOfGeofence: " + "orderLatitude" + "    " + "(latitude == 0.0 || longitude == 0.0) - longitude -" + currentDALatitude + " Longitude " + currentDALongitude);
            return true;
        }
    }

    /**
     * Tries a TCP connection with a 1000 ms timeout to the host and port from the system
     * properties tracknext.connectivity.host and tracknext.connectivity.port, or their defaults.
     * Returns the text "true" on success and the exception message otherwise, which can be null;
     * the call blocks for up to the timeout.
     */
    public static String checkInternetConnection() {

        try {
            Socket sock = new Socket();
            sock.connect(new InetSocketAddress(System.getProperty("tracknext.connectivity.host", "8.8.8.8"), Integer.getInteger("tracknext.connectivity.port", 53)), 1000);
            sock.close();
            return "true";
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    /**
     * Draws the decimal part of a price at the smaller text size. An Arabic-language locale uses
     * '.' as the separator, others the locale's; text without it gets the separator and "00"
     * appended, so in en-US "120" becomes "120.00" with ".00" drawn smaller.
     */
    public static SpannableString formatPriceWithSmallDecimal(Context ctx, String price) {
        int textViewTextSize = ctx.getResources().getDimensionPixelSize(R.dimen.smaller_text_size);
        String decimalSeparator;
        if (Locale.getDefault().getLanguage().equals("ar")) {
            decimalSeparator = ".";
        } else {
            decimalSeparator = String.valueOf(DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator());
        }
        if (!price.contains(decimalSeparator)) {
            price += decimalSeparator + "00";
        }
        SpannableString priceString = SpannableString.valueOf(price);
        int startIndex = price.indexOf(decimalSeparator);
        int endIndex = price.length();
        priceString.setSpan(new AbsoluteSizeSpan(textViewTextSize), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceString;
    }

    public static void startShakeInfinite(Context context, View v) {
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_infinite));
    }

    public static void startShakeOnce(Context context, View v) {
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
    }

    /**
     * The pickup type, compared ignoring case, gives "PICKUP" and every other type "DELIVER"; a
     * null type throws.
     */
    public static String getMovementType(String deliveryType) {
        if (deliveryType.equalsIgnoreCase(NorvaLiaConstants.PICKUP_LOCATION_TYPE)) {
            return "PICKUP";
        } else {
            return "DELIVER";
        }
    }

    /**
     * Opens the dialer with the number filled in; ACTION_DIAL does not place the call. Nothing
     * happens unless CALL_PHONE is granted.
     */
    public static void dialPhone(Context context, String no) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + no));
            context.startActivity(intent);
        }
    }

    /**
     * Opens a maps URL with daddr set to "lat,lng" in default double text; when no app can open
     * it, a toast is shown and the failure reported.
     */
    public static void openGoogleMapsNavigation(Activity activity, double latitude, double longitude) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=" + latitude + "," + longitude)));
            activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Toast.makeText(activity, "No Navigation App Found!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a geo URI whose query is "label@lat,lng", formatted with English rules so decimals
     * use '.' and %f gives six decimals, then encoded; if no app handles it, map navigation is
     * opened instead.
     */
    public static void openMapWithLabel(Activity activity, double latitude, double longitude, String label) {
        try {
            Locale locale = Locale.ENGLISH;
            String uri = String.format(locale, "geo:" + latitude + "," + longitude + "?q=")
                    + Uri.encode(String.format(locale, "%s@%f,%f", label, latitude, longitude), "UTF-8");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            openGoogleMapsNavigation(activity, latitude, longitude);
        }
    }

    /**
     * Multiplies by densityDpi / 160 and truncates: 10 dp at 420 dpi is 26.25, returned as 26.
     */
    public static int dpToPx(int dp, Context context) {
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Adds 0.5 so that a later cast to int rounds: at density 2, 10.3 dp gives 21.1, which casts
     * to 21.
     */
    public static float dpToPxFloat(Resources res, float dp) {
        return (dp * res.getDisplayMetrics().density + 0.5f);
    }

    /**
     * Read from Resources.getSystem(), not from an activity's resources.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Wraps the private USER_PREFERENCES file in EncryptedPreferencesManager, building a new
     * wrapper on each call; getDeviceInstanceId reads INSTANCE_ID from the same file directly, not
     * through this wrapper.
     */
    public static PreferencesManager createPreferencesManager(Context context) {
        return new EncryptedPreferencesManager(context, context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE));
    }

    /**
     * Up to API 28 the secure ANDROID_ID setting is used; from API 29 the INSTANCE_ID stored in
     * USER_PREFERENCES, or the literal default when it is absent.
     */
    public static String getDeviceInstanceId(Context context) {
        if (Build.VERSION.SDK_INT <= 28) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            return context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).getString("INSTANCE_ID", "12345678");
        }
    }

    /**
     * Up to API 28 without READ_PHONE_STATE, the hash code of the instance id is returned as
     * decimal text. Below API 23 the device id is read by reflection, falling back to the direct
     * value or ANDROID_ID; API 23 to 28 asks for slot index 1, then ANDROID_ID. From API 29 the
     * stored INSTANCE_ID is returned, as in getDeviceInstanceId.
     */
    public static String getDeviceImei(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= 28) {
            TelephonyManager tMgr1 = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != 0) {
                return String.valueOf(getDeviceInstanceId(context).hashCode());
            }
            String deviceImei;
            if (sdkInt < 23) {
                deviceImei = tMgr1.getDeviceId() != null ? tMgr1.getDeviceId()
                        : Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                try {
                    Method m = Class.forName(tMgr1.getClass().getName()).getMethod("getDeviceId");
                    Logger3.logTrace("SimData", m.toString());
                    Logger3.logTrace("SimData", "first :" + (String) m.invoke(tMgr1));
                    return (String) m.invoke(tMgr1);
                } catch (Exception e) {
                    e.printStackTrace();
                    return deviceImei;
                }
            }
            deviceImei = tMgr1.getDeviceId(1) != null ? tMgr1.getDeviceId(1)
                    : Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            return deviceImei;
        }
        return context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).getString("INSTANCE_ID", "12345678");
    }

    /**
     * One id per stored form status for the given stops, so a stop with several statuses appears
     * several times, and a stop with none is absent.
     */
    public static List<Long> getShipmentLocationIds(FormStatusRepository formStatusRepo, List<Long> shipmentLocationIds) {
        ArrayList<Long> shipmentLocationId = new ArrayList<>();
        List<FormStatusModel> statusList = formStatusRepo.findByLocationIds(shipmentLocationIds);
        for (int i = 0; i < statusList.size(); i++) {
            shipmentLocationId.add(statusList.get(i).getShipmentLocationId());
        }
        return shipmentLocationId;
    }

    /**
     * Matches the Calendar day constants, SUNDAY through FRIDAY. Every other value, including
     * SATURDAY, gives "Sat".
     */
    public static String getShortDayName(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return "Sun";
            case Calendar.MONDAY:
                return "Mon";
            case Calendar.TUESDAY:
                return "Tue";
            case Calendar.WEDNESDAY:
                return "Wed";
            case Calendar.THURSDAY:
                return "Thu";
            case Calendar.FRIDAY:
                return "Fri";
            default:
                return "Sat";
        }
    }

    /**
     * Labels for one week, Sunday through Saturday, in English "MMM dd" form; the end label is
     * only the day of month when both dates fall in the same month, otherwise the full "MMM dd".
     */
    public static Pair<String, String> getWeekRangeLabels(int year, int week) {
        Calendar calendar = Calendar.getInstance();
        // Set before the week fields because WEEK_OF_YEAR numbering depends on the first day of
        // the week.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        Date startDate = calendar.getTime();
        // Six days after the Sunday start gives the Saturday that ends the week.
        calendar.add(Calendar.DATE, 6);
        Date endDate = calendar.getTime();
        SimpleDateFormat spf = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
        SimpleDateFormat monthDate = new SimpleDateFormat("MMM", Locale.ENGLISH);
        SimpleDateFormat day = new SimpleDateFormat("dd", Locale.ENGLISH);

        String startLabel = spf.format(startDate);
        String endLabel = spf.format(endDate);
        String startMonth = monthDate.format(startDate);
        String endMonth = monthDate.format(endDate);
        day.format(startDate);
        String endDay = day.format(endDate);
        if (startMonth.equals(endMonth)) {
            endLabel = endDay;
        }
        return new Pair<>(startLabel, endLabel);
    }

    public static boolean isNegative(double calculateDifference) {
        return calculateDifference < 0;
    }

    /**
     * A new modifiable list on each call, holding 25 status event names in a fixed order; most
     * have BEFORE and AFTER forms, while PARTIALDELIVER, TRIPSTART and TRIPEND have only AFTER.
     */
    public static List<String> getStatusEventNames() {
        List<String> eventNames = new ArrayList<>();
        eventNames.add("CHECKIN_BEFORE");
        eventNames.add("CHECKIN_AFTER");
        eventNames.add("LOAD_BEFORE");
        eventNames.add("LOAD_AFTER");
        eventNames.add("UNLOAD_BEFORE");
        eventNames.add("UNLOAD_AFTER");
        eventNames.add("ESIGN_BEFORE");
        eventNames.add("ESIGN_AFTER");
        eventNames.add("PAYMENT_BEFORE");
        eventNames.add("PAYMENT_AFTER");
        eventNames.add("EPOP_BEFORE");
        eventNames.add("EPOP_AFTER");
        eventNames.add("EPOD_BEFORE");
        eventNames.add("EPOD_AFTER");
        eventNames.add("PICKEDUP_BEFORE");
        eventNames.add("PICKEDUP_AFTER");
        eventNames.add("NOTPICKEDUP_BEFORE");
        eventNames.add("NOTPICKEDUP_AFTER");
        eventNames.add("DELIVERED_BEFORE");
        eventNames.add("DELIVERED_AFTER");
        eventNames.add("NOTDELIVER_BEFORE");
        eventNames.add("NOTDELIVER_AFTER");
        eventNames.add("PARTIALDELIVER_AFTER");
        eventNames.add("TRIPSTART_AFTER");
        eventNames.add("TRIPEND_AFTER");
        return eventNames;
    }


    /**
     * Text of 5 characters or fewer is returned as is. Longer text is split on commas, each part
     * trimmed and rejoined with ", ", and only the final comma is removed, leaving a trailing
     * space: "a,b ,c" gives "a, b, c ".
     */
    public static String formatCommaList(String data) {
        if (data.length() > 5) {
            StringBuilder sbString = new StringBuilder();
            String[] commaSeparated = data.split(",");
            for (String s : commaSeparated) {
                sbString.append(s.trim());
                sbString.append(", ");
            }
            //delete last ","
            data = sbString.deleteCharAt(sbString.lastIndexOf(",")).toString();
        }
        return data;
    }

    /**
     * Splits on single spaces: one word gives its first letter, two or more give the first letters
     * of the first and last words, upper-cased, so "new york city" gives "NC". Text of only spaces
     * gives "", while "" or a leading space leaves an empty first word that throws
     * StringIndexOutOfBoundsException.
     */
    public static String getInitials(String name) {
        String[] words = name.split(" ");
        if (words.length == 1) {
            return String.valueOf(words[0].charAt(0)).toUpperCase();
        }
        if (words.length >= 2) {
            return String.valueOf(words[0].charAt(0)).toUpperCase()
                    + String.valueOf(words[words.length - 1].charAt(0)).toUpperCase();
        }
        return "";
    }

    /**
     * Upper-cases the first letter of each space-separated word and lower-cases the rest: "hELLO
     * wORLD" gives "Hello  World", the doubled space kept because an empty word adds only its
     * separator. Empty input returns the text as passed, and so does any exception, after it is
     * reported.
     */
    public static String toCamelCase(String text) {
        try {
            String[] words = text.split(" ");
            StringBuilder builder = new StringBuilder();
            if (words.length > 0 && words[0].length() > 0) {
                char firstChar = Character.toUpperCase(words[0].charAt(0));
                String firstWord = words[0];
                builder.append(firstChar + firstWord.subSequence(1, firstWord.length()).toString().toLowerCase());
                for (int i = 1; i < words.length; i++) {
                    builder.append(" ");
                    if (!TextUtils.isEmpty(words.toString()) && !TextUtils.isEmpty(words[i])) {
                        char wordChar = Character.toUpperCase(words[i].charAt(0));
                        String word = words[i];
                        builder.append(wordChar + word.subSequence(1, word.length()).toString().toLowerCase());
                    }
                }
            }
            if (TextUtils.isEmpty(builder)) {
                return text;
            }
            return builder.toString();
        } catch (Exception e) {
            CrashReporter.getInstance().recordMessage("toCamelCase: crash with string: " + text);
            CrashReporter.getInstance().recordException(e);
            return text;
        }
    }

    /**
     * Null or empty text becomes "0"; anything else, blanks included, is returned as is.
     */
    public static String zeroIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    public static void onUpdateClicked(Context context, DialogInterface dialogInterface, int sel) {
        openAppStore(context);
    }

    /**
     * Tries the store app's details URI for this package first and falls back to the store's web
     * page when no app handles it; a failure there is only reported.
     */
    public static void openAppStore(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }

    /**
     * Non-cancelable dialog with a single Update button that opens the store listing; nothing is
     * shown for a null context. TAG here is the parameter, which shadows the class field.
     */
    public static void showUpdateDialog(String TAG, Context context) {

        Logger3.logTrace(TAG, "Currently running for " + TAG);
        if (context != null) {
            new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(R.string.new_version_title).setMessage(R.string.new_version_description)
                    .setPositiveButton(R.string.update, (dialog, sel) -> onUpdateClicked(context, dialog, sel))
                    .setCancelable(false).setIcon(R.mipmap.ic_launcher).show();
        }
    }

    /**
     * Copies stringArray from startIndex up to endIndex − 1 into a JSON array; endIndex below
     * startIndex throws NegativeArraySizeException, and indices past the array throw. Null is
     * returned only if the JSONArray constructor rejects the copy.
     */
    public static JSONArray subArrayToJson(String[] stringArray, int startIndex, int endIndex) {
        JSONArray subArray;
        int length = endIndex - startIndex;
        String[] tempArray = new String[length];
        for (int i = 0; i < length; i++) {
            tempArray[i] = stringArray[startIndex + i];
        }

        try {
            subArray = new JSONArray(tempArray);
        } catch (JSONException e) {
            e.printStackTrace();
            subArray = null;
        }
        return subArray;
    }

    /**
     * A stored pendingRequest above 0 gives (TRUE, that value as a Double); otherwise (FALSE,
     * Integer 0), so callers reading the second element must allow for both Double and Integer.
     */
    public static Pair<Boolean, Object> getPendingRequestState(PreferencesManager sharedPreferences) {
        double mValue = sharedPreferences.getDouble("pendingRequest", 0.0);
        if (mValue > 0) {
            return new Pair<>(Boolean.TRUE, mValue);
        } else {
            return new Pair<>(Boolean.FALSE, 0);
        }
    }

    /**
     * Like Arrays.toString without brackets: null gives "null", empty gives "", and {1, 2, 3}
     * gives "1, 2, 3". The builder starts with room for six characters per element.
     */
    public static String joinLongArray(long[] array) {
        if (array == null) {
            return "null";
        }
        if (array.length == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder(array.length * 6);
        builder.append(array[0]);
        for (int i = 1; i < array.length; i++) {
            builder.append(", ");
            builder.append(array[i]);
        }
        return builder.toString();
    }


    /**
     * Two code groups get their own short names; every other code gets the default short name
     * followed by the TM string, whose first two characters are raised and drawn at a quarter
     * size, so that string must have at least two characters. A null code throws on unboxing.
     */
    public static SpannableStringBuilder buildAppNameForCode(Context context, Integer code) {
        switch (code) {
            case 329684:
                return new SpannableStringBuilder(context.getString(R.string.short_app_name_blink));
            case 332558:
            case 332559:
                return new SpannableStringBuilder(context.getString(R.string.short_app_name_atbaq));
            default:
                SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.short_app_name) + context.getString(R.string.TM));
                builder.setSpan(new SuperscriptSpan(), context.getString(R.string.short_app_name).length(), context.getString(R.string.short_app_name).length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.25f), context.getString(R.string.short_app_name).length(), context.getString(R.string.short_app_name).length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
        }
    }

    /**
     * A stored property wins; otherwise the enum default named by key is used, so a key with no
     * ClientPropertyDefault constant throws IllegalArgumentException from valueOf. A null
     * repository goes straight to the default.
     */
    public static ClientPropertyResponseData getClientProperty(String key, ClientPropertyRepository clientPropertyRepo) {
        Logger3.logError(TAG, "getClientProperty: " + key);
        if (clientPropertyRepo != null) {
            ClientPropertyResponseData data = clientPropertyRepo.findProperty(key);
            if (data != null) {
                return data;
            }
            return ClientPropertyDefault.valueOf(key).getPropertyValue();
        }
        return ClientPropertyDefault.valueOf(key).getPropertyValue();
    }

    /**
     * Calls getClientProperty twice, once for the check and once for the value, so the repository
     * is queried twice per call.
     */
    public static String getClientPropertyValue(String key, ClientPropertyRepository clientPropertyRepo) {
        if (getClientProperty(key, clientPropertyRepo) != null) {
            return getClientProperty(key, clientPropertyRepo).getPropertyValue();
        }
        return null;
    }

    /**
     * Matched after lower-casing; the color resource does not always share the name, blue giving
     * teal and pink giving maroon, and unknown names give black. A null name throws.
     */
    public static int getColorFromName(Context context, String colorName) {
        String name = colorName.toLowerCase();
        switch (name) {
            case "concretegrey":
                return context.getResources().getColor(R.color.backgroundGray);
            case "orange":
                return context.getResources().getColor(R.color.orange);
            case "purple":
                return context.getResources().getColor(R.color.purple);
            case "blue":
                return context.getResources().getColor(R.color.teal);
            case "grey":
                return context.getResources().getColor(R.color.darkThemeBackground);
            case "none":
                return context.getResources().getColor(R.color.transparent);
            case "pink":
                return context.getResources().getColor(R.color.maroon);
            case "black":
                return context.getResources().getColor(R.color.black);
            case "green":
                return context.getResources().getColor(R.color.green);
            case "white":
                return context.getResources().getColor(R.color.white);
            case "lightgrey":
                return context.getResources().getColor(R.color.lightgray);
            case "lightpink":
                return context.getResources().getColor(R.color.lightpink);
            case "mineshaft":
                return context.getResources().getColor(R.color.mineShaft);
            case "darkgrey":
                return context.getResources().getColor(R.color.darkgray);
            case "altogrey":
                return context.getResources().getColor(R.color.hamburger_current_cell);
            default:
                return context.getResources().getColor(R.color.black);
        }
    }

    /**
     * Case-insensitive weight names: bold maps to the semibold font, and any other unknown weight
     * to regular.
     */
    public static Typeface getTypefaceFromName(Context context, String weight) {
        String name = weight.toLowerCase();
        switch (name) {
            case "medium":
                return ResourcesCompat.getFont(context, R.font.sfprodisplay_medium);
            case "bold":
                return ResourcesCompat.getFont(context, R.font.sfprodisplay_semibold);
            case "light":
                return ResourcesCompat.getFont(context, R.font.sfprodisplay_light);
            default:
                return ResourcesCompat.getFont(context, R.font.sfprodisplay_regular);
        }
    }

    /** Hides the order details screen's loader, when the activity is that screen. */
    public static void hideLoader(Activity activity) {
        if (activity instanceof OrderDetailsView) {
            ((OrderDetailsView) activity).hideLoader();
        }
    }

    /**
     * Only the type of the active network is checked: Wi-Fi and mobile count as connected, while
     * other types such as Ethernet or VPN, and no active network, give false.
     */
    public static boolean isConnectedToNetwork(Context context) {
        boolean connected = false;
        if (context == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                connected = true;
            }
        }
        return connected;
    }

    /**
     * Picks the asset by order type, with the new-order structure for any other type, and reads it
     * as UTF-8 into a buffer sized from available() with a single read. An IOException gives null.
     */
    public static String loadDynamicStructureJson(Context context, String orderType) {
        try {
            InputStream stream;
            if (orderType.equals(NorvaLiaConstants.CURRENT_ORDER_TYPE)) {
                stream = context.getAssets().open("current_order_dynamic_structure.json");
            } else if (orderType.equals(NorvaLiaConstants.COMPLETED_ORDER_TYPE)) {
                stream = context.getAssets().open("completed_order_dynamic_structure.json");
            } else {
                stream = context.getAssets().open("new_order_dynamic_structure.json");
            }
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unknown JSON properties are ignored; the first form in the response is returned with its
     * section name set to the order type, or null when there is none or the JSON fails to parse.
     */
    public static FormStructureListResponse.FormBean loadDynamicStructure(Context context, String orderType) {
        FormStructureListResponse.FormBean structure = null;
        try {
            FormStructureListResponse response = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(loadDynamicStructureJson(context, orderType), FormStructureListResponse.class);
            if (response.getData() != null && response.getData().size() > 0) {
                structure = response.getData().get(0);
                structure.setSectionName(orderType);
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return structure;
    }

    /**
     * Walks each section's fields and collects field ids as comma-separated text with a trailing
     * comma, each custom field preceded by its custom-field module. The addressFields entry is
     * replaced by its child node ids, each preceded by addressFields' own module when it is
     * custom. Example output: "name,phone,line1,city,". A parse error stops the walk and returns
     * what was collected.
     */
    public static String buildDynamicFieldIds(FormStructureListResponse.FormBean structure) {
        StringBuilder builder = new StringBuilder();
        if (structure.getStructure().toString() != null && !structure.getStructure().toString().isEmpty()) {
            try {
                JSONArray array = new JSONArray(structure.getStructure().toString());
                JSONObject addressNodes = null;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    JSONObject fields = item.getJSONObject("fields");
                    // addressNodes keeps the children from the last section that had
                    // addressFields, so a later section without them still refers to those
                    // children.
                    if (!fields.isNull("addressFields")) {
                        addressNodes = item.getJSONObject("fields").getJSONObject("addressFields")
                                .getJSONObject("childNodes");
                    }
                    ObjectMapper mapper = new ObjectMapper()
                            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    for (Map.Entry entry : mapper.readValue(fields.toString(), DynamicStructureJson.class).getDynamicProperties()
                            .entrySet()) {
                        if (((DynamicStructureModel) entry.getValue()).getId().equalsIgnoreCase("addressFields")) {
                            for (Map.Entry addressEntry : mapper.readValue(addressNodes.toString(), DynamicStructureJson.class)
                                    .getDynamicProperties().entrySet()) {
                                if (((DynamicStructureModel) entry.getValue()).getCustomField()) {
                                    builder.append(((DynamicStructureModel) entry.getValue()).getCustomFieldModule() + ",");
                                }
                                builder.append(((DynamicStructureModel) addressEntry.getValue()).getId() + ",");
                            }
                            continue;
                        }
                        if (((DynamicStructureModel) entry.getValue()).getCustomField()) {
                            builder.append(((DynamicStructureModel) entry.getValue()).getCustomFieldModule() + ",");
                        }
                        builder.append(((DynamicStructureModel) entry.getValue()).getId() + ",");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * Line items are attached to the order's crates by matching shipmentDetailsId, comparing every
     * crate with every item. Only delivery-location stops become beans. Each bean gets the same
     * full crate list. An exception stops the loop and returns the beans built so far.
     */
    public static ArrayList<ShipmentLocationBean> convertNewOrderToShipmentLocationBeans(DeliveryResponse.ShipmentOrder data, boolean isLineItemAccessGiven) {
        ArrayList<ShipmentLocationBean> list = new ArrayList<>();
        try {
            List<DeliveryResponse.ShipmentOrder.ShipmentLocation> orders = data.getLocations();
            if (isLineItemAccessGiven) {
                Logger3.logDebug(TAG, "isLineItemAccessGiven : " + isLineItemAccessGiven);
                if (data.getShipmentCrateMobileDTOs() != null && data.getShipmentCrateMobileDTOs().size() > 0
                        && data.getShipmentLineItemMobileDTOs() != null && data.getShipmentLineItemMobileDTOs().size() > 0) {
                    Logger3.logDebug(TAG, "dataBean getShipmentLineItemMobileDTOs size : " + data.getShipmentLineItemMobileDTOs().size());
                    for (int i = 0; i < data.getShipmentCrateMobileDTOs().size(); i++) {
                        ArrayList<ShipmentLineItemDto> lineItems = new ArrayList<>();
                        for (int j = 0; j < data.getShipmentLineItemMobileDTOs().size(); j++) {
                            if (data.getShipmentCrateMobileDTOs().get(i).getShipmentDetailsId()
                                    == data.getShipmentLineItemMobileDTOs().get(j).getShipmentDetailsId()) {
                                lineItems.add(data.getShipmentLineItemMobileDTOs().get(j));
                            }
                        }
                        Logger3.logDebug(TAG, "shipmentLineItemMobileDTOsBeanArrayList size : " + lineItems.size());
                        data.getShipmentCrateMobileDTOs().get(i).setLineItemListArray(lineItems);
                    }
                }
            }
            for (int i = 0; i < orders.size(); i++) {
                DeliveryResponse.ShipmentOrder.ShipmentLocation order = orders.get(i);
                if (order.getDeliveryTypeCd().equalsIgnoreCase(NorvaLiaConstants.DELIVERY_LOCATION_TYPE)) {
                    ShipmentLocationBean bean = new ShipmentLocationBean();
                    bean.setDestClientNodeId(order.getDestClientNodeId());
                    bean.setEmailAddress(order.getEmailAddress());
                    bean.setEndDt("" + order.getEndDt());
                    bean.setEndTimeWindow(order.getEndTimeWindow());
                    bean.setEtaWithoutServiceTime(order.getEtaWithoutServiceTime());
                    bean.setIsPartialDeliveryAllowedFl(order.getIsPartialDeliveryAllowedFl());
                    bean.setLandmark(order.getLandmark());
                    bean.setLatitude(order.getLatitude());
                    bean.setLocality(order.getLocality());
                    bean.setLocationStatusCd(order.getLocationStatusCd());
                    bean.setLongitude(order.getLongitude());
                    bean.setNoOfItems(order.getNoOfItems());
                    bean.setNodeMobileNumbers(order.getNodeMobileNumbers());
                    bean.setNumberOfItems(order.getNumberOfItems());
                    bean.setOrderNo(order.getOrderNo());
                    bean.setOrderType(order.getOrderType());
                    bean.setOrigDestLatitude(order.getOrigDestLatitude());
                    bean.setOrigDestLongitude(order.getOrigDestLongitude());
                    bean.setIsP2POrder(order.getIsP2POrder());
                    bean.setPackageStatusCd(order.getPackageStatusCd());
                    bean.setPackageValue(order.getPackageValue());
                    bean.setPackageVolume(order.getPackageVolume());
                    bean.setPaymentType(order.getPaymentType());
                    bean.setPincode(order.getPincode());
                    bean.setPriority(order.getPriority());
                    bean.setServiceTimeInMins(order.getServiceTimeInMins());
                    bean.setAddress(order.getAddress());
                    bean.setServiceTypeDesc(order.getServiceTypeDesc());
                    bean.setShipemntEndDt(order.getShipemntEndDt());
                    bean.setAddressLine1(order.getAddressLine1());
                    bean.setShipmentDetailsId(order.getShipmentDetailsId());
                    bean.setAddressLine2(order.getAddressLine2());
                    bean.setShipmentLocationId(order.getShipmentLocationId());
                    bean.setApartment(order.getApartment());
                    bean.setShipmentNotes(order.getShipmentNotes());
                    bean.setAwbNumber(order.getAwbNumber());
                    bean.setShipmentOrderTypeCd(order.getShipmentOrderTypeCd());
                    bean.setBranchName(order.getBranchName());
                    bean.setStartDt("" + order.getStartDt());
                    bean.setCalculatedEndDt("" + order.getCalculatedEndDt());
                    bean.setStartTimeWindow(order.getStartTimeWindow());
                    bean.setCapacityInUnits(order.getCapacityInUnits());
                    bean.setState(order.getState());
                    bean.setCapacityInVolume((double) order.getCapacityInVolume());
                    bean.setStreetName(order.getStreetName());
                    bean.setCapacityInWeight((double) order.getCapacityInWeight());
                    bean.setTimeWindowConfirmedBy(order.getTimeWindowConfirmedBy());
                    bean.setCashAmount(order.getCashAmount());
                    bean.setCashToBeCollectedAmount(order.getCashToBeCollectedAmount());
                    bean.setCity(order.getCity());
                    bean.setClientBranchId(order.getClientBranchId());
                    bean.setClientName(order.getClientName());
                    bean.setClientNodeId(order.getClientNodeId());
                    bean.setClientNodeName(order.getClientNodeName());
                    bean.setClientNodePhone(order.getClientNodePhone());
                    bean.setClientShipmentId(order.getClientShipmentId());
                    bean.setCountry(order.getCountry());
                    bean.setDeliveryLocationType(order.getDeliveryLocationType());
                    bean.setDeliveryOrder("" + order.getDeliveryOrder());
                    bean.setDeliveryType(order.getDeliveryType());
                    bean.setDeliveryTypeCd(order.getDeliveryTypeCd());
                    if (data.getShipmentCrateMobileDTOs() != null && data.getShipmentCrateMobileDTOs().size() > 0) {
                        bean.setShipmentCrateMobileDTOsBeans(data.getShipmentCrateMobileDTOs());
                    }
                    list.add(bean);
                }
            }
            Logger3.logError(TAG, "convertNewOrderToShipmentLocationBean shipmentLocationDTOsBeanList : " + list.size());
        } catch (Exception e) {
            Logger3.logException(e);
        }
        return list;
    }

    /**
     * Returns the stored label's value when the repository has one for key, else defaultValue; a
     * repository error is reported and also gives defaultValue.
     */
    public static String getLocalizedString(String key, String defaultValue, LabelsRepository labels) {
        try {
            LabelEntity label = labels.getLabel(key);
            if (label != null) {
                return label.getLabelValue();
            }
            return defaultValue;
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            return defaultValue;
        }
    }

    /**
     * Same lookup, optionally passed through toCamelCase; the case change applies to the default
     * and the error fallback as well as to a stored label.
     */
    public static String getLocalizedTitle(String key, String defaultValue, LabelsRepository labels, boolean camelCase) {
        try {
            LabelEntity label = labels.getLabel(key);
            if (label != null) {
                if (camelCase) {
                    return toCamelCase(label.getLabelValue());
                }
                return label.getLabelValue();
            }
            if (camelCase) {
                return toCamelCase(defaultValue);
            }
            return defaultValue;
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            if (camelCase) {
                return toCamelCase(defaultValue);
            }
            return defaultValue;
        }
    }

    /**
     * False when options is absent; when present, showConsentOnLogin must exist and be a boolean,
     * or JSONException reaches the caller.
     */
    public static boolean shouldShowConsentOnLogin(JSONObject consentObject) throws JSONException {
        JSONObject options;
        try {
            options = consentObject.getJSONObject("options");
        } catch (JSONException e) {
            e.printStackTrace();
            options = null;
        }
        return options != null && options.getBoolean("showConsentOnLogin");
    }

    /**
     * Elapsed whole days since consentActivationDt, with negative or empty differences counted as
     * 0. expiryDays −1 never expires; otherwise consent expires only once elapsed days exceed
     * expiryDays, so with 30, day 30 is still valid and day 31 expired. Absent keys throw
     * JSONException unchecked through SneakyThrows.
     */
    @SneakyThrows
    public static boolean isConsentExpired(JSONObject consentObject) {
        JSONObject options;
        try {
            options = consentObject.getJSONObject("options");
        } catch (JSONException e) {
            e.printStackTrace();
            options = null;
        }
        String days = DateUtil.getDaysDifference(DateUtil.getCurrentDate("dd/MM/yyyy"),
                DateUtil.formatTimestamp(consentObject.getLong("consentActivationDt"), "dd/MM/yyyy"));
        int elapsedDays;
        if (!days.isEmpty() && !days.contains("-")) {
            elapsedDays = Integer.parseInt(days);
        } else {
            elapsedDays = 0;
        }
        if (options.getInt("expiryDays") == -1) {
            return false;
        }
        if (elapsedDays == options.getInt("expiryDays")) {
            return false;
        }
        return elapsedDays >= options.getInt("expiryDays");
    }

    /**
     * Parses json with Gson and puts each top-level key with its value as a Double into map,
     * replacing entries with the same key. Unparseable input leaves map unchanged, and a
     * non-numeric value throws.
     */
    public static void jsonStringToDoubleMap(String json, Map<String, Double> map) {
        Logger3.logError(TAG, "jsonString2Map: " + json);
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject = JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            CrashReporter.getInstance().recordMessage(e.getMessage());
            e.printStackTrace();
        }
        for (String key : jsonObject.keySet()) {
            Double value = jsonObject.get(key).getAsDouble();
            Logger3.logError(TAG, "\n Key : " + key);
            Logger3.logError(TAG, "\n value : " + value);
            map.put(key, value);
        }
        Logger3.logError(TAG, "jsonString2Map: final" + map.toString());
    }

    /**
     * Puts every top-level key into map as text; getString turns numbers and booleans into their
     * string form and nested objects or arrays into their JSON text. Invalid JSON throws
     * JSONException.
     */
    public static void jsonStringToStringMap(String json, Map<String, String> map) throws JSONException {
        Logger3.logError(TAG, "jsonString2Map: " + json);
        JSONObject object = new JSONObject(json);
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = object.getString(key);
            if ((Object) value instanceof JSONObject) {
                jsonStringToStringMap(new JSONObject(value.toString()).toString(), map);
                continue;
            }
            if ((Object) value instanceof JSONArray) {
                continue;
            }
            map.put(key, value.toString());
        }
    }

    /**
     * Logs the request to heartbeat.txt, then starts the location service with TRACKING_MODE,
     * offline mode also carrying SYNCING_TIMESTAMP. In the foreground a plain startService is
     * used; from the background startForegroundService, which on Android 8 and later obliges the
     * service to call startForeground soon after starting. Failures are only logged.
     */
    public static void startTrackingService(Context context, String trackingMode, String from) {
        try {
            Logger3.logError(TAG, "startForegroundService_call_from_startService");
            writeLogFile(context, DateUtil.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : startService from (" + from + ")", "heartbeat.txt");

            if (context != null) {
                Intent serviceIntent = new Intent(context, NorvaLiaLocationService.class);
                serviceIntent.putExtra("TRACKING_MODE", trackingMode);
                if ("TRACKING_MODE_OFFLINE".equalsIgnoreCase(trackingMode)) {
                    serviceIntent.putExtra("SYNCING_TIMESTAMP", System.currentTimeMillis());
                }

                Logger3.logDebug(TAG, "startForegroundService call from startService");

                if (CommonUtility.isAppInForeground(context)) {
                    Logger3.logDebug(TAG, "startForegroundService isAppInForeground 1947");
                    context.startService(serviceIntent);
                } else {
                    Logger3.logDebug(TAG, "startForegroundService isAppInForeground 1950");
                    ContextCompat.startForegroundService(context, serviceIntent);
                }
            }
        } catch (Exception ex) {
            Logger3.logDebug(TAG, "startService " + ex.getMessage());
            Logger3.logException(ex);
        }
    }

    /**
     * A running service instance is reconfigured instead of started again: mode from current
     * connectivity, threshold timestamp set to now, then a pending sync triggered. Otherwise the
     * service is started with that mode and the timestamp.
     */
    public static void startTrackingServiceWithoutMode(Context context, String from) {
        try {
            writeLogFile(context, DateUtil.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : startService from (" + from + ")", "heartbeat.txt");

            if (context != null) {
                if (NorvaLiaLocationService.Companion.getInstance() != null) {
                    if (isConnectedToNetwork(context)) {
                        NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_ONLINE");
                    } else {
                        NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_OFFLINE");
                    }
                    NorvaLiaLocationService.Companion.setThresholdTimestamp(System.currentTimeMillis());

                    NorvaLiaLocationService.Companion.getInstance().syncIfPending();
                } else {
                    Intent serviceIntent = new Intent(context, NorvaLiaLocationService.class);

                    if (isConnectedToNetwork(context)) {
                        serviceIntent.putExtra("TRACKING_MODE", "TRACKING_MODE_ONLINE");
                    } else {
                        serviceIntent.putExtra("TRACKING_MODE", "TRACKING_MODE_OFFLINE");
                    }
                    serviceIntent.putExtra("SYNCING_TIMESTAMP", System.currentTimeMillis());

                    Logger3.logDebug(TAG, "startForegroundService call from startServiceWithoutMode");

                    if (CommonUtility.isAppInForeground(context)) {
                        Logger3.logDebug(TAG, "startForegroundService isAppInForeground 2003");
                        context.startService(serviceIntent);
                    } else {
                        Logger3.logDebug(TAG, "startForegroundService isAppInForeground 2006");
                        ContextCompat.startForegroundService(context, serviceIntent);
                    }
                }
            }
        } catch (Exception ex) {
            Logger3.logDebug(TAG, "startServiceWithoutMode " + ex.getMessage());
            Logger3.logException(ex);
        }
    }

    /**
     * The restart flag is set to the opposite of isFromUnregisterService before updates stop and
     * the service stops itself; with no running instance only the heartbeat line is written.
     */
    public static void stopTrackingService(boolean isFromUnregisterService, Context context, String from) {
        writeLogFile(context, DateUtil.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : stopService called from : " + from, "heartbeat.txt");
        NorvaLiaLocationService locationService = NorvaLiaLocationService.getServiceInstance();
        if (locationService != null) {
            NorvaLiaLocationService.Companion.setShouldRestart(!isFromUnregisterService);
            locationService.stopUpdates();
            locationService.stopSelf();
        }
    }

    /**
     * A running service is switched to TRACKING_MODE_OFFLINE with a fresh threshold timestamp and
     * asked to sync, whatever serviceMode says; serviceMode is used only when the service has to
     * be started.
     */
    public static void restartTrackingService(Context context, String serviceMode, String from) {
        NorvaLiaLocationService locationService = NorvaLiaLocationService.getServiceInstance();
        if (locationService != null) {
            NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_OFFLINE");
            NorvaLiaLocationService.Companion.setThresholdTimestamp(System.currentTimeMillis());
            locationService.syncIfPending();
        } else {
            Logger3.logError(TAG, "startForegroundService_call_from_restartServiceWithMode");
            startTrackingService(context, serviceMode, "restartServiceWithMode: " + from);
        }
    }

    /**
     * Fixed id-to-logo table; several ids share a logo, and any other id, 0 included, gets the
     * default logo.
     */
    public static int getAppLogoResId(int clientId) {
        switch (clientId) {
            case 209:
            case 1350:
                return R.drawable.app_logo_lf;
            case 1263:
                return R.drawable.app_logo_india_firstlastmile;
            case 1520:
                return R.drawable.app_logo_hungry;
            case 1811:
                return R.drawable.app_logo_azampay;
            case 1950:
                return R.drawable.app_logo_mina;
            case 1960:
                return R.drawable.app_logo_minor_uat;
            case 2095:
                return R.drawable.app_logo_indus;
            case 2100:
                return R.drawable.app_logo_maxlab;
            case 2165:
            case 2263:
                return R.drawable.app_logo_truevalue;
            case 2169:
                return R.drawable.app_logo_mcd;
            case 2278:
                return R.drawable.app_logo_siam_makro;
            case 2283:
            case 2287:
                return R.drawable.app_logo_apollo;
            case 2361:
                return R.drawable.app_logo_minor;
            case 3245:
                return R.drawable.app_logo_elryan;
            case 3625:
            case 3760:
            case 3761:
                return R.drawable.app_logo_cargoexpreso;
            case 3772:
                return R.drawable.app_logo_rahal;
            case 3936:
                return R.drawable.app_logo_saudi_post;
            case 5054:
                return R.drawable.app_logo_hod;
            case 5101:
                return R.drawable.app_logo_buimat;
            case 63645:
            case 63646:
                return R.drawable.app_logo_dhani;
            case 70091:
            case 70092:
                return R.drawable.app_logo_industria_de_hamburguesas;
            case 70877:
            case 70878:
            case 289836:
                return R.drawable.app_logo_pilipinas_messerve_inc;
            case 80851:
            case 80852:
            case 123617:
            case 123618:
                return R.drawable.app_logo_latam;
            case 294306:
            case 294307:
                return R.drawable.app_logo_mrs_bectors_food_shadow;
            case 329684:
                return R.drawable.app_logo_blink;
            case 331277:
                return R.drawable.app_logo_rapidue;
            case 332558:
            case 332559:
                return R.drawable.app_logo_atbaq_al_deira;
            default:
                return R.drawable.app_logo_default;
        }
    }

    public static String reverseGeocode(Context context, double latitude, double longitude) {
        StringBuilder result = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String addressLine1 = address.getAddressLine(0);
                if (!TextUtils.isEmpty(address.getAddressLine(1))) {
                    addressLine1 = addressLine1 + "," + address.getAddressLine(1);
                }
                String city = address.getLocality();

                String country = address.getCountryName();
                String countryCode = address.getCountryCode();
                String postCode = address.getPostalCode();
                if (addressLine1 != null && !"null".equalsIgnoreCase(addressLine1)) {
                    result.append(addressLine1 + ",");
                }
                if (city != null && !"null".equalsIgnoreCase(city)) {
                    result.append(city + ",");
                }
                if (country != null && !"null".equalsIgnoreCase(country)) {
                    result.append(country);
                }
                if (countryCode != null && !"null".equalsIgnoreCase(countryCode)) {
                    result.append(" " + countryCode + " ");
                }

                if (postCode != null && !"null".equalsIgnoreCase(postCode)) {
                    result.append(postCode);
                }
            }
        } catch (IOException ex) {
            CrashReporter.getInstance().recordException(ex);
            Logger3.logError(TAG, ex.getMessage());
        }

        return result.toString();
    }

    /**
     * Letters, digits, underscore and hyphen only; the empty string matches because the pattern
     * allows zero characters, and null gives false.
     */
    public static boolean isAlphanumericId(String id) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_-]*$");
        if (id == null) {
            return false;
        }
        return pattern.matcher(id).matches();
    }

    /**
     * Copies into a new array; null elements become the text "null" through String.valueOf.
     */
    public static String[] toStringArray(List<String> data) {
        ArrayList<String> output = new ArrayList<>();
        for (String m : data) {
            output.add(String.valueOf(m));
        }
        return output.toArray(new String[output.size()]);

    }

    /**
     * Resolves one point to address text in the background and reports it to the context.
     * doInBackground calls reverseGeocode off the main thread; onPostExecute, on the main thread,
     * sends "geocode" requests to onAddressSaved with the form element key and every other type to
     * onAddressResolved with the position, type and id.
     */
    public static class GeoCodeAddressTask extends AsyncTask<String, Void, String> {
        private final String TAG = "GeoCodeAddress";
        /**
         * Written in the background by doInBackground, then again on the main thread with the same
         * result.
         */
        private String address = null;
        private final AddressListener listner;
        private final Context context;
        private final LatLng latLng;
        private final String addressType;
        private final int position;
        private final long odometerId;
        private final String formElementKey;

        /**
         * The context must implement AddressListener; any other context throws ClassCastException
         * here, before any work starts.
         */
        public GeoCodeAddressTask(Context context, LatLng latLng, String addressType, int position, long id, String formElementKey) {
            listner = (AddressListener) context;
            this.context = context;
            this.latLng = latLng;
            this.addressType = addressType;
            this.position = position;
            this.odometerId = id;
            this.formElementKey = formElementKey;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(String result) {
            Logger3.logError(TAG, "onPostExecute: " + result);

            address = result;
            if ("geocode".equalsIgnoreCase(addressType)) {
                listner.onAddressSaved(address, formElementKey);
            } else {
                listner.onAddressResolved(position, address, addressType, odometerId);
            }
        }

        @Override
        public String doInBackground(String... params) {
            address = reverseGeocode(context, latLng.latitude, latLng.longitude);
            return address;
        }

        @Override
        public void onProgressUpdate(Void... progress) {
        }
    }

    /**
     * Fallback property objects for keys with no stored value; each call builds a new object whose
     * key equals the constant's name, so ClientPropertyDefault.valueOf(key) finds it, and keys not
     * listed have no fallback.
     */
    public enum ClientPropertyDefault {
        BASECURRENCY {
            @Override
            public ClientPropertyResponseData getPropertyValue() {
                ClientPropertyResponseData data = new ClientPropertyResponseData();
                data.setPropertyKey("BASECURRENCY");
                data.setPropertyValue("INR");
                return data;
            }
        },
        DATEFORMAT {
            @Override
            public ClientPropertyResponseData getPropertyValue() {
                ClientPropertyResponseData data = new ClientPropertyResponseData();
                data.setPropertyKey("DATEFORMAT");
                data.setPropertyValue("dd/MM/yyyy");
                return data;
            }
        },
        UNITSYSTEM {
            @Override
            public ClientPropertyResponseData getPropertyValue() {
                ClientPropertyResponseData data = new ClientPropertyResponseData();
                data.setPropertyKey("UNITSYSTEM");
                data.setPropertyValue("METRICSYSTEM");
                return data;
            }
        },
        SCANNINGPREFERENCE {
            @Override
            public ClientPropertyResponseData getPropertyValue() {
                ClientPropertyResponseData data = new ClientPropertyResponseData();
                data.setPropertyKey("SCANNINGPREFERENCE");
                data.setPropertyValue("ORDERNO");
                return data;
            }
        },
        SERVICECLIENT {
            @Override
            public ClientPropertyResponseData getPropertyValue() {
                ClientPropertyResponseData data = new ClientPropertyResponseData();
                data.setPropertyKey("SERVICECLIENT");
                data.setPropertyValue("0");
                return data;
            }
        },
        SUPERTYPE {
            @Override
            public ClientPropertyResponseData getPropertyValue() {
                ClientPropertyResponseData data = new ClientPropertyResponseData();
                data.setPropertyKey("SUPERTYPE");
                data.setPropertyValue("MIDDLEMILE");
                return data;
            }
        },

        OTP_VERIFICATION {
            @Override
            public ClientPropertyResponseData getPropertyValue() {
                ClientPropertyResponseData data = new ClientPropertyResponseData();
                data.setPropertyKey("OTP_VERIFICATION");
                data.setPropertyValue("N");
                return data;
            }
        };

        /**
         * Each constant supplies its own fallback object through this method.
         */
        public abstract ClientPropertyResponseData getPropertyValue();
    }

    // ---- Names the callers use for the helpers above. ----

    public static String getLabel(String key, String defaultValue, LabelsRepository labels) {
        return getLocalizedString(key, defaultValue, labels);
    }

    /**
     * The four-argument form goes through getLocalizedTitle, so camelCase applies; the
     * three-argument form above never changes case.
     */
    public static String getLabel(String key, String defaultValue, LabelsRepository labels, boolean camelCase) {
        return getLocalizedTitle(key, defaultValue, labels, camelCase);
    }

    public static String getLabelWithCase(String key, String defaultValue, LabelsRepository labels, boolean camelCase) {
        return getLocalizedTitle(key, defaultValue, labels, camelCase);
    }

    public static String getLabelText(String key, String defaultValue, LabelsRepository labels, boolean camelCase) {
        return getLocalizedTitle(key, defaultValue, labels, camelCase);
    }

    public static String getFormattedLabel(String key, String defaultValue, LabelsRepository labels, boolean camelCase) {
        return getLocalizedTitle(key, defaultValue, labels, camelCase);
    }

    public static String resolveLabel(String key, String defaultValue, LabelsRepository labels, boolean camelCase) {
        return getLocalizedTitle(key, defaultValue, labels, camelCase);
    }

    public static String getTranslatedValue(String key, String defaultValue, LabelsRepository labels, boolean camelCase) {
        return getLocalizedTitle(key, defaultValue, labels, camelCase);
    }

    public static String getLocalizedResourceString(String key, String defaultValue, LabelsRepository labels) {
        return getLocalizedString(key, defaultValue, labels);
    }

    public static String getLabelOrDefault(String key, String defaultValue, LabelsRepository labels) {
        return getLocalizedString(key, defaultValue, labels);
    }

    public static String localizedString(String key, String defaultValue, LabelsRepository labels) {
        return getLocalizedString(key, defaultValue, labels);
    }

    public static String getTranslatedString(String key, String defaultValue, LabelsRepository labels) {
        return getLocalizedString(key, defaultValue, labels);
    }

    public static String getCmsLabel(String key, String defaultValue, LabelsRepository labels) {
        return getLocalizedString(key, defaultValue, labels);
    }

    /**
     * Each of these bundle names returns a new bundle with the same screen_name and screen_class
     * entries.
     */
    public static Bundle createScreenBundle(String screenName, Activity activity) {
        return buildScreenBundle(screenName, activity);
    }

    public static Bundle getScreenViewBundle(String screenName, Activity activity) {
        return buildScreenBundle(screenName, activity);
    }

    public static Bundle buildScreenViewParams(String screenName, Activity activity) {
        return buildScreenBundle(screenName, activity);
    }

    public static Bundle buildScreenViewBundle(String screenName, Activity activity) {
        return buildScreenBundle(screenName, activity);
    }

    public static Bundle screenViewBundle(String screenName, Activity activity) {
        return buildScreenBundle(screenName, activity);
    }

    /**
     * Forward navigation with the right-to-left slide; a failed start is logged, not thrown.
     */
    public static void launchActivity(Activity activity, Intent intent) {
        startActivitySafely(activity, intent);
    }

    public static void openActivity(Activity activity, Intent intent) {
        startActivitySafely(activity, intent);
    }

    public static void startActivityWithTransition(Activity activity, Intent intent) {
        startActivitySafely(activity, intent);
    }

    /**
     * Result requests slide in from the top while the current screen stays.
     */
    public static void launchActivityForResult(Activity activity, Intent intent, int requestCode) {
        startActivityForResultSafely(activity, intent, requestCode);
    }

    public static void startActivityForResultWithTransition(Activity activity, Intent intent, int requestCode) {
        startActivityForResultSafely(activity, intent, requestCode);
    }

    /**
     * The fragment forms deliver the result to the fragment and animate its host activity.
     */
    public static void launchActivityForResultFromFragment(Fragment fragment, Intent intent, int requestCode) {
        startFragmentActivityForResult(fragment, intent, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        startFragmentActivityForResult(fragment, intent, requestCode);
    }

    /**
     * These seven back-navigation names share finishActivityLeft's exit, with errors logged.
     */
    public static void finishWithTransition(Activity activity) {
        finishActivityLeft(activity);
    }

    public static void finishActivity(Activity activity) {
        finishActivityLeft(activity);
    }

    public static void closeActivity(Activity activity) {
        finishActivityLeft(activity);
    }

    public static void backWithTransition(Activity activity) {
        finishActivityLeft(activity);
    }

    public static void applyBackTransition(Activity activity) {
        finishActivityLeft(activity);
    }

    public static void handleBackPressed(Activity activity) {
        finishActivityLeft(activity);
    }

    public static void handleBackNavigation(Activity activity) {
        finishActivityLeft(activity);
    }

    /**
     * The exit that slides down while the screen below stays; exceptions are not caught.
     */
    public static void finishActivityWithStay(Activity activity) {
        finishActivityStay(activity);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnectedToNetwork(context);
    }

    public static int getColorByName(Context context, String colorName) {
        return getColorFromName(context, colorName);
    }

    public static Typeface getFontByWeight(Context context, String weight) {
        return getTypefaceFromName(context, weight);
    }

    public static Typeface getFontFamily(Context context, String weight) {
        return getTypefaceFromName(context, weight);
    }

    /**
     * These three names show the toast and return its text; the one-argument handleApiError below
     * only logs.
     */
    public static String errorHandling(String tag, Context context, ApiError error, LabelsRepository labels) {
        return showErrorToast(tag, context, error, labels);
    }

    public static String handleApiError(String tag, Context context, ApiError error, LabelsRepository labels) {
        return showErrorToast(tag, context, error, labels);
    }

    public static String getApiErrorMessage(String tag, Context context, ApiError error, LabelsRepository labels) {
        return showErrorToast(tag, context, error, labels);
    }

    public static boolean isAuthError(ApiError error) {
        return isAuthFailure(error);
    }

    public static boolean isSessionExpired(ApiError error) {
        return isAuthFailure(error);
    }

    /** Logs an API error and reports it as a crash-log message. */
    public static void recordApiError(ApiError error) {
        Logger3.logApiError(error);
        CrashReporter.getInstance().log("API error: " + error);
    }

    /**
     * Logging and crash-log message only, with no toast.
     */
    public static void reportApiError(ApiError error) {
        recordApiError(error);
    }

    public static void handleApiError(ApiError error) {
        recordApiError(error);
    }

    /**
     * These four names fill a Double map; unparseable input leaves it unchanged.
     */
    public static void jsonToDoubleMap(String json, Map<String, Double> map) {
        jsonStringToDoubleMap(json, map);
    }

    public static void parseManifestCountMap(String json, Map<String, Double> map) {
        jsonStringToDoubleMap(json, map);
    }

    public static void parseToMap(String json, Map<String, Double> map) {
        jsonStringToDoubleMap(json, map);
    }

    public static void parseJsonToMap(String json, Map<String, Double> map) {
        jsonStringToDoubleMap(json, map);
    }

    public static void jsonToStringMap(String json, Map<String, String> map) throws org.json.JSONException {
        jsonStringToStringMap(json, map);
    }

    /**
     * Same values as getDeviceImei and getDeviceInstanceId, including the stored instance id from
     * API 29.
     */
    public static String getDeviceIMEI(Context context) {
        return getDeviceImei(context);
    }

    public static String getAndroidId(Context context) {
        return getDeviceInstanceId(context);
    }

    public static JSONObject addLatitude(String tag, String key, JSONObject mainObj, PreferencesManager sharedPreferences) {
        return putLatitude(tag, key, mainObj, sharedPreferences);
    }

    public static JSONObject addLongitude(String tag, String key, JSONObject mainObj, PreferencesManager sharedPreferences) {
        return putLongitude(tag, key, mainObj, sharedPreferences);
    }

    public static JSONObject addAndroidID(String tag, String key, JSONObject mainObject, Context context) {
        return putAndroidId(tag, key, mainObject, context);
    }

    /**
     * Same auto-time dialog, including the null returns when the check is off or automatic time is
     * on.
     */
    public static Dialog createTimeDialog(Context context, LabelsRepository labels, PreferencesManager sharedPreferences) {
        return createAutoTimeDialog(context, labels, sharedPreferences);
    }

    public static void showNoHotspotView(Context context, RelativeLayout availableLayout, RelativeLayout unavailableLayout, RelativeLayout descriptionLayout,
                                         TextView titleView, TextView descriptionView, LabelsRepository labels) {
        showNoHotspotState(context, availableLayout, unavailableLayout, descriptionLayout, titleView, descriptionView, labels);
    }

    public static void showExpectOrderView(Context context, RelativeLayout availableLayout, RelativeLayout unavailableLayout, RelativeLayout descriptionLayout,
                                           TextView titleView, TextView descriptionView, LabelsRepository labels) {
        showExpectOrderState(context, availableLayout, unavailableLayout, descriptionLayout, titleView, descriptionView, labels);
    }

    public static void showGoIntoHotspotView(Context context, RelativeLayout availableLayout, RelativeLayout unavailableLayout, RelativeLayout descriptionLayout,
                                             TextView titleView, TextView descriptionView, LabelsRepository labels) {
        showGoIntoHotspotState(context, availableLayout, unavailableLayout, descriptionLayout, titleView, descriptionView, labels);
    }

    /**
     * This name shows the dm_unavailable and dm_on_off_duty messages, while showUnavailableHotspot
     * below shows the hotspot_on_your_way ones.
     */
    public static void showHotspotOnWayView(Context context, RelativeLayout availableLayout, RelativeLayout unavailableLayout, RelativeLayout descriptionLayout,
                                            TextView messageView, TextView subMessageView, TextView titleView, LabelsRepository labels) {
        showDmUnavailableState(context, availableLayout, unavailableLayout, descriptionLayout, messageView, subMessageView, titleView, labels);
    }

    public static void showUnavailableHotspot(Context context, RelativeLayout availableLayout, RelativeLayout unavailableLayout, RelativeLayout descriptionLayout,
                                              TextView messageView, TextView subMessageView, TextView titleView, LabelsRepository labels) {
        showHotspotUnavailableState(context, availableLayout, unavailableLayout, descriptionLayout, messageView, subMessageView, titleView, labels);
    }

    /**
     * Takes a bearing in degrees clockwise from north and returns the great-circle destination.
     */
    public static LatLng computeOffset(LatLng source, double distanceMeters, double bearing) {
        return destinationPoint(source, distanceMeters, bearing);
    }

    /**
     * Returns bearingBetween's angle, computed from raw coordinate differences.
     */
    public static double computeHeading(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        return bearingBetween(startLatitude, startLongitude, endLatitude, endLongitude);
    }

    /**
     * Euclidean distance in degree units, not meters; calculateDistance below returns meters.
     */
    public static double computeDistanceBetween(double lat, double lng, double lat1, double lng1) {
        return planarDistance(lat, lng, lat1, lng1);
    }

    /**
     * Meters from Location.distanceTo.
     */
    public static double calculateDistance(double p1lat, double p1lng, double p2lat, double p2lng) {
        return locationDistanceMeters(p1lat, p1lng, p2lat, p2lng);
    }

    /**
     * (0, 0) when no location is stored.
     */
    public static LatLng getLatLng(String tag, PreferencesManager sharedPreferences) {
        return getLastKnownLatLng(tag, sharedPreferences);
    }

    /**
     * Whole-string, case-insensitive; a null pattern gives false.
     */
    public static boolean matchesPattern(String value, String regex) {
        return isPatternValid(value, regex);
    }

    public static int getLogoResource(int clientId) {
        return getAppLogoResId(clientId);
    }

    public static int getClientLogo(int clientId) {
        return getAppLogoResId(clientId);
    }

    /** The logo for a client id kept as text; an unreadable id counts as 0. */
    public static int getAppLogoResource(String clientId) {
        try {
            return getAppLogoResId(Integer.parseInt(clientId));
        } catch (NumberFormatException | NullPointerException e) {
            // Id 0 is not in the table, so null or non-numeric text ends at the default logo.
            return getAppLogoResId(0);
        }
    }

    public static SpannableStringBuilder getSpannableAppNameByClientId(Context context, Integer code) {
        return buildAppNameForCode(context, code);
    }

    /**
     * Currency format with an empty symbol and all whitespace removed.
     */
    public static String formatAmount(Double amount) {
        return formatCurrency(amount);
    }

    public static String formatPayoutAmount(Double amount) {
        return formatCurrency(amount);
    }

    /**
     * The Context forms format without currency and, for an Arabic-language locale, log to
     * APICallLogs.txt.
     */
    public static String formatAmount(Context context, Double amount) {
        return formatNumberNoCurrency(context, amount);
    }

    public static String formatAmountNoCurrency(Context context, Double amount) {
        return formatNumberNoCurrency(context, amount);
    }

    public static String nullToZero(String value) {
        return zeroIfEmpty(value);
    }

    /** Amount text made ready for parseLocalizedNumber: trimmed, with null or blank text as "0". */
    public static String normalizeNumber(String value) {
        // A value of only blanks trims to "" and so becomes "0".
        return zeroIfEmpty(value == null ? null : value.trim());
    }

    /**
     * "5.0" gives "5", while "7" gives "7.0".
     */
    public static String trimTrailingZeroDecimal(String value) {
        return formatDecimalString(value);
    }

    public static String formatQuantity(String value) {
        return formatDecimalString(value);
    }

    public static String getPlainString(double value) {
        return toPlainNumberString(value);
    }

    public static String toPlainString(double value) {
        return toPlainNumberString(value);
    }

    /**
     * Multiplies by the stored conversion factor for the unit and rounds to its precision.
     */
    public static String convertImperialToMetric(String metricUnit, String value, MetricConversionRepository metricConversionDao) {
        return convertUnitValue(metricUnit, value, metricConversionDao);
    }

    public static String unitConversion(String metricUnit, String value, MetricConversionRepository metricConversionDao) {
        return convertUnitValue(metricUnit, value, metricConversionDao);
    }

    /**
     * Throws for negative places.
     */
    public static double roundHalfUp(double value, int places) {
        return round(value, places);
    }

    /**
     * Returns "PICKUP" or "DELIVER", not a localized label.
     */
    public static String getDeliveryTypeLabel(String deliveryType) {
        return getMovementType(deliveryType);
    }

    public static String getDeliveryTypeName(String deliveryType) {
        return getMovementType(deliveryType);
    }

    public static boolean hasEntries(FormStatusRepository formStatusRepo, long shipmentLocationId, String statusCode) {
        return hasFormStatus(formStatusRepo, shipmentLocationId, statusCode);
    }

    public static String collectFieldIds(FormStructureListResponse.FormBean structure) {
        return buildDynamicFieldIds(structure);
    }

    /**
     * Null when the asset has no form or fails to parse.
     */
    public static FormStructureListResponse.FormBean parseDynamicStructure(Context context, String orderType) {
        return loadDynamicStructure(context, orderType);
    }

    public static FormStructureListResponse.FormBean getDefaultFormSection(Context context, String orderType) {
        return loadDynamicStructure(context, orderType);
    }

    public static boolean readShowConsentOnLogin(JSONObject consentObject) throws org.json.JSONException {
        return shouldShowConsentOnLogin(consentObject);
    }

    public static int countAllPendingRecords(LocationTrackingRepository trackingRepo, OdometerDao2 odometerRepo, OfflineRepository offlineRepo,
                                             FormBuilderImageRepository formBuilderImageRepository, ShipmentImageDao2 shipmentImageDao) {
        return countPendingItems(trackingRepo, odometerRepo, offlineRepo, formBuilderImageRepository, shipmentImageDao);
    }

    /**
     * Falls back to map navigation when no app opens the geo URI.
     */
    public static void openGeoLocation(Activity activity, double latitude, double longitude, String label) {
        openMapWithLabel(activity, latitude, longitude, label);
    }

    /**
     * The full text stays in the view's tag; clicking the added link restores it when expandText
     * is true.
     */
    public static void makeTextViewResizable(TextView textView, int maxLines, String moreText, boolean expandText, Context context, LabelsRepository labels) {
        truncateToLines(textView, maxLines, moreText, expandText, context, labels);
    }

    /**
     * Shows the keyboard after 200 ms; call from a thread with a looper.
     */
    public static void showKeyboardOnView(Context context, EditText editText) {
        showKeyboard(context, editText);
    }

    /**
     * Returns a float with 0.5 already added for rounding by a later cast.
     */
    public static float dpToPixels(Resources res, float dp) {
        return dpToPxFloat(res, dp);
    }

    public static boolean isStoragePermissionGranted(Context context) {
        return hasStoragePermission(context);
    }

    /**
     * Both names reconfigure a running service or start it with the connectivity-based mode.
     */
    public static void startLocationService(Context context, String from) {
        startTrackingServiceWithoutMode(context, from);
    }

    public static void restartTracking(Context context, String from) {
        startTrackingServiceWithoutMode(context, from);
    }

    /**
     * These three names force offline mode on a running service; serviceMode matters only when the
     * service must be started.
     */
    public static void refreshTrackingService(Context context, String serviceMode, String from) {
        restartTrackingService(context, serviceMode, from);
    }

    public static void changeTrackingMode(Context context, String serviceMode, String from) {
        restartTrackingService(context, serviceMode, from);
    }

    public static void checkTrackingMode(Context context, String serviceMode, String from) {
        restartTrackingService(context, serviceMode, from);
    }

    /**
     * Queues the event as offline data; nothing is sent here.
     */
    public static void logGeneralEvent(long shipmentId, String moduleName, String propertyName, String newValue, String oldValue, OfflineRepository offlineRepo) {
        sendPropertyChangeEvent(shipmentId, moduleName, propertyName, newValue, oldValue, offlineRepo);
    }

    /**
     * A new wrapper on each call over the same USER_PREFERENCES file.
     */
    public static PreferencesManager getPersistentPrefs(Context context) {
        return createPreferencesManager(context);
    }

    public static void showMandatoryAppUpdate(String tag, Context context) {
        showUpdateDialog(tag, context);
    }

    /**
     * Returns 0.0 for any text it cannot parse, without reporting.
     */
    public static Double getUnformattedCurrency(String number) {
        return parseCurrency(number);
    }

    public static ArrayList<ShipmentLocationBean> toShipmentLocationList(DeliveryResponse.ShipmentOrder data, boolean isLineItemAccessGiven) {
        return convertNewOrderToShipmentLocationBeans(data, isLineItemAccessGiven);
    }

    /** The digits of an order position such as "12", as a number for sorting; no digits gives 0. */
    public static double convertOrderPositionToNumeric(String orderPosition) {
        if (orderPosition == null) {
            return 0;
        }
        // Digits anywhere are joined, so "A1B2" gives 12.
        String digits = orderPosition.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    /**
     * An order position ending in a letter, such as "12B", as a number for sorting: the digits,
     * plus the letter's place in the alphabet in hundredths, so "12" < "12A" < "12B" < "13".
     */
    public static double convertNumericOrderPositionToNumeric(String orderPosition) {
        double number = convertOrderPositionToNumeric(orderPosition);
        if (orderPosition == null || orderPosition.isEmpty()) {
            return number;
        }
        // "12B" gives 12 + 2/100 = 12.02, a bare "B" gives 0.02, and "12Z" gives 12.26, still
        // below 13.
        char last = Character.toUpperCase(orderPosition.charAt(orderPosition.length() - 1));
        if (last >= 'A' && last <= 'Z') {
            number += (last - 'A' + 1) / 100.0;
        }
        return number;
    }

    /**
     * The label keys from startIndex (inclusive) to endIndex (exclusive), clamped to the array, as
     * the JSON array body of one label request.
     */
    public static JSONArray getBatchLabelsList(String[] labelList, int startIndex, int endIndex) {
        JSONArray batch = new JSONArray();
        // With 5 keys, (3, 10) yields keys 3 and 4; a startIndex at or past the clamped end yields
        // an empty array.
        int from = Math.max(0, startIndex);
        int to = Math.min(endIndex, labelList.length);
        for (int i = from; i < to; i++) {
            batch.put(labelList[i]);
        }
        return batch;
    }

    /** How many more are needed to reach the target: target minus what is done. */
    public static double getRemainingHours(double target, double completed) {
        // Negative when completed exceeds target: (8, 9.5) gives −1.5.
        return target - completed;
    }

    public static void vibrate(Context context, long milliseconds) {
        vibrate2(context, milliseconds);
    }

    /**
     * An unknown last location counts as outside; a null radius falls back to 10.
     */
    public static boolean isOutsideGeofence(double orderLatitude, double orderLongitude, PreferencesManager sharedPreferences,
                                            Long customerGeoFenceRadius, Context context) {
        return isOutOfGeofenceWithRadius(orderLatitude, orderLongitude, sharedPreferences, customerGeoFenceRadius, context);
    }

    /** Starts turn-by-turn navigation to the point; the address is not needed for that. */
    public static void openNavigation(Activity activity, double latitude, double longitude, String address) {
        openGoogleMapsNavigation(activity, latitude, longitude);
    }

    /**
     * Null when GPS is on and no permission dialog applies.
     */
    public static Dialog showLocationSettingsDialog(Activity activity, LabelsRepository labels, boolean shouldFinish) {
        return createLocationServicesDialog(activity, labels, shouldFinish);
    }

    /**
     * The second element is a Double when a request is pending and Integer 0 otherwise.
     */
    public static Pair<Boolean, Object> isCashTransferRequestPending(PreferencesManager sharedPreferences) {
        return getPendingRequestState(sharedPreferences);
    }

    /**
     * "1, 2, 3" style text, "null" for a null array.
     */
    public static String formatIdList(long[] ids) {
        return joinLongArray(ids);
    }

    /** The camera preview fills the screen. */
    public static int getPreviewWidth() {
        return getScreenWidth();
    }

    public static int getPreviewHeight() {
        return getScreenHeight();
    }

    /**
     * A new list of the 25 event names on each call.
     */
    public static List<String> triggerEventKeys() {
        return getStatusEventNames();
    }

    /** Nothing is left to collect once the pending amount is zero or below. */
    public static boolean isAmountExhausted(double pendingAmount) {
        return pendingAmount <= 0;
    }

    /**
     * Tracking rows are filtered by type; the other four counts are totals.
     */
    public static int countPendingRecords(LocationTrackingRepository trackingRepo, OdometerDao2 odometerRepo, OfflineRepository offlineRepo,
                                          FormBuilderImageRepository formBuilderImageRepository, ShipmentImageDao2 shipmentImageDao, String type) {
        return countPendingItemsForType(trackingRepo, odometerRepo, offlineRepo, formBuilderImageRepository, shipmentImageDao, type);
    }

    /**
     * Gives the same value as countPendingRecords for the same arguments.
     */
    public static int countPendingRecordsSince(LocationTrackingRepository trackingRepo, OdometerDao2 odometerRepo, OfflineRepository offlineRepo,
                                               FormBuilderImageRepository formBuilderImageRepository, ShipmentImageDao2 shipmentImageDao, String type) {
        return countPendingItemsForType(trackingRepo, odometerRepo, offlineRepo, formBuilderImageRepository, shipmentImageDao, type);
    }

    /**
     * Schedules the periodic location job (cancel false), or cancels it (cancel true). The caller
     * is logged.
     */
    public static void scheduleLocationJob(boolean cancel, Context context, String from) {
        // The caller and the cancel flag are logged before the job is scheduled or cancelled.
        Logger3.logDebug(TAG, "scheduleLocationJob cancel=" + cancel + " from " + from);
        if (cancel) {
            LocationReceiverUtil.cancelLocationJob(context);
        } else {
            LocationReceiverUtil.scheduleLocationJob(context);
        }
    }

    /** After new client properties arrive the location job is scheduled again (cancel false). */
    public static void applyClientProperties(boolean cancel, Context context, String from) {
        scheduleLocationJob(cancel, context, from);
    }
}
