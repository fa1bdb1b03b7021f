/*
 * Shows one shipment stop, or a group of stops sharing a client node and shipment type, as tabs in
 * a pager that cannot be swiped. onCreate registers a local broadcast receiver and then calls
 * readIntentExtras and setupViewPager, in that order. readIntentExtras fills the shipment fields
 * from the intent or the shipment repository, depending on the "FROM" extra. setupViewPager uses
 * those fields and the user's menu-access rights to decide which fragments become tabs and in what
 * order. Push notifications arrive in handleNotification, which either moves to the dashboard or
 * hands NotificationHelper an intent that reopens this screen or the messages screen. onReady
 * forwards to the crates tab through reloadData.
 */
package com.norvalia.tracknext.ui.orderDetails;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AppCompatDelegate;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.NotificationBroadcastReceiver;
import com.norvalia.tracknext.service.loadUnloadDataBroadcast.LoadUnloadDataCompletionReceiver;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.CustomViewPager;
import com.norvalia.tracknext.ui.dashboard.DashboardActivity;
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment;
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.fragmentComment.CommentFragment;
import com.norvalia.tracknext.ui.messages.MessagesActivity;
import com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory.CustomerHistoryFragment;
import com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails.GeneralDetailsFragment;
import com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails.GeneralNewOrderDetailsFragment;
import com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment.OrderCommentFragment;
import com.norvalia.tracknext.ui.orderDetails.fragmentOrderCrateSummary.LoadUnloadGeneralDetailsFragment;
import com.norvalia.tracknext.ui.orderDetails.fragmentPaymentDetails.PaymentDetailsFragment;
import com.norvalia.tracknext.ui.updateOrder.UpdateOrderViewDetailsActivity;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AnalyticsUtility;
import unnamed.FormStructureListResponse;
import unnamed.CommonUtility;
import androidx.core.content.ContextCompat;
import unnamed.CustomFieldsRepository;
import unnamed.DateUtils2;
import unnamed.DeliveryResponse;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.NorvaLiaConstants;
import unnamed.MenuAccessRepository;
import unnamed.NotificationHelper;
import unnamed.OrderAdditionalDetailsFragment;
import unnamed.OrderAdditionalListFragment;
import unnamed.OrderDetailsView;
import unnamed.PreferencesManager;
import unnamed.ReadyListener;
import unnamed.NotificationHandler;
import unnamed.ShipmentDataSource;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.TabPagerAdapter;
import unnamed.UserRepository;
import unnamed.ClientPropertyRepository;

/**
 * The three interfaces are served as follows: OrderDetailsView by showLoader and hideLoader,
 * ReadyListener by onReady, and NotificationHandler by handleNotification. Nearly all state lives
 * in instance fields. readIntentExtras writes them once per creation, and setupViewPager,
 * setupToolbar and the payment helpers read them later.
 */
public class OrderDetailsTabActivity extends OrderDetailsBaseActivity implements OrderDetailsView, ReadyListener, NotificationHandler {
    static {
        // Runs once, when the class loads. The AppCompat vector setting is therefore already on
        // before any layout of this screen inflates.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String _tag = OrderDetailsTabActivity.class.getSimpleName();
    /**
     * Holds the shipment ids handed to the comments, additional-details and crates fragments, the
     * edit screen and notification intents. The lookup paths store one element for a single order
     * and the repository's list for a clubbed one. In the intent-driven paths it is whatever array
     * the caller sent, possibly null.
     */
    public long[] shipmentIdArray = null;
    /**
     * Holds the shipment location ids, paired with shipmentIdArray. The lookup paths build it the
     * same way: a one-element array [shipmentLocationId] when the order is not clubbed.
     */
    public long[] shipmentLocationIdArray = null;
    public int[] tabPositions = null;
    /**
     * Set only when "FROM" is "from_new_order". It is passed to the new-order general fragment and
     * to the new-order crates fragment.
     */
    public DeliveryResponse.ShipmentOrder newOrderP2pBean;
    /**
     * The ButterKnife-bound views stay null until ButterKnife.bind runs at the top of
     * setupViewPager. Code that can run earlier must null-check them, as showLoader and hideLoader
     * do.
     */
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.main_content)
    CustomViewPager mViewPager;


    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Supplies the localized tab and toolbar labels. Every lookup falls back to the matching
     * string resource.
     */
    @Inject
    LabelsRepository labelsRepository;
    /**
     * Answers the access checks that decide which tabs exist, whether the edit button shows, and
     * whether a notification is posted.
     */
    @Inject
    MenuAccessRepository menuAccessRepository;
    /**
     * Read only for its "MODEL_TYPE" string. The value "FMLM" sends the payment-tab decision down
     * the direct path.
     */
    @Inject
    PreferencesManager configManager;
    @Inject
    ClientPropertyRepository clientPropertyRepository;
    /**
     * Used only in the bulk path, to load the clubbed locations named by shipmentLocationIdArray.
     */
    @Inject
    ShipmentLocationRepository2 clubbedShipmentProvider;
    @Inject
    AnalyticsUtility eventTracker;
    @Inject
    UserRepository userRepository;
    @Inject
    CustomFieldsRepository customFieldsRepository;
    /**
     * Supplies the shipment location looked up by location id or by client node id. It also gives
     * the shipment count that decides clubbing and the form structure that decides the
     * additional-details tab.
     */
    @Inject
    ShipmentDataSource shipmentRepository;
    @Inject
    PreferencesManager settingsManager;
    @BindView(R.id.loadingLayout)
    FrameLayout loadingLayout;
    @BindView(R.id.loadingText)
    TextView loadingText;
    @BindView(R.id.appBannersRelativeLayout)
    RelativeLayout appBannersRelativeLayout;
    @BindView(R.id.toolbarShadow)
    View toolbarShadow;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;
    private NotificationBroadcastReceiver dashboardBroadcastReceiver;
    private Unbinder unbinder;
    /**
     * Tabs appear in the order addFragment is called on this adapter. Their titles are the
     * localized strings passed with each fragment.
     */
    private TabPagerAdapter mViewPagerAdapter;
    /**
     * Kept so onDestroy can drop the references. In the main group, exactly one of this field and
     * additionalOrderListFragment is set, and only when the form structure has fields.
     */
    private OrderAdditionalDetailsFragment additionalDetailsFragment;
    private OrderAdditionalListFragment additionalOrderListFragment;
    /**
     * As fields these start at 0. The intent-driven paths store -1 when an extra is missing, and
     * the lookup paths keep 0 if the location lookup returns null.
     */
    private long shipmentId, shipmentLocationId, clientNodeId;
    /**
     * mTitle is set in setupToolbar and used as a prefix for analytics event names. deliverTypeCd
     * is only carried along into notification intents.
     */
    private String mTitle, deliverTypeCd;
    private String shipmentType;
    /**
     * True when the repository counts more than one shipment for the location's client node and
     * type, and the user has GROUP_SHIPMENT access. In the intent-driven paths it comes from the
     * "is_order_clubbed" extra.
     */
    private boolean isOrderClubbed;
    /**
     * Can be null when no shipment matches the id from the intent. The payment helpers read its
     * order category without a null check, so a payment tab decision assumes it is loaded.
     */
    private ShipmentLocationBean shipmentLocation;
    private LoadUnloadDataCompletionReceiver loadUnloadDataCompletionReceiver;
    /**
     * Comes from the "IS_DATA_LOADING" extra and is passed straight to the crates fragment in
     * every path.
     */
    private boolean isDataLoaded;
    private String orderTypeCd, movementType;
    /**
     * Filled from the order-list-view form structure while tabs are built. Only the "fields"
     * object of its last entry decides whether an additional-details tab is added.
     */
    private JSONArray structureJSON;
    private FormStructureListResponse.FormBean formStructure;

    private final String TAG = "Order Details";
    /**
     * The "FROM" extra, or "" when absent, which also drives back navigation. readIntentExtras
     * compares it ignoring case, but the switch in setupViewPager matches the exact case labels.
     * For example, "iframe" is read like "IFRAME" but reaches the default case and gets no tabs.
     */
    private String redirectFrom = "";
    private final boolean fromInbox = true;
    /**
     * When true, setupViewPager moves to the tab titled with the localized "comments" label after
     * the tabs are built.
     */
    private boolean fromNotification = false;
    /**
     * Starts at 1 once the general tab is added in the main and bulk groups. It is incremented for
     * each further tab, so there it ends equal to the tab count. Example: general, crates and
     * comments give 3. It becomes the offscreen page limit and, for "from_inbox", the page to
     * open.
     */
    private int positionCounter = 0;
    private List<ShipmentLocationBean> shipmentLocationsListClubbedItem;
    private LoadUnloadGeneralDetailsFragment loadUnloadGeneralDetailsFragment;
    /**
     * Set by addPaymentTab or addBulkPaymentTab when either adds a payment tab. The middle-mile
     * loops stop at the first location that sets it, so those loops add at most one payment tab.
     */
    private boolean showPaymentTab = false;
    private String shipmentOrderTypeCd;
    private String shipmentOrderPaymentType;
    private boolean isTransferredOrder;
    private boolean isTransferredSingleOrder;
    private boolean isMultiSelected;
    /**
     * These four values are read only in the lookup-by-location-id path and are passed to
     * GeneralDetailsFragment. Every other path leaves them at false and 0.
     */
    private boolean isOtpGenerate = false;
    private boolean sendVerificationCd;
    private int customerResendCount;
    private int branchResendCount;

    /**
     * onStart runs before onResume, and onResume hides the loader after 500 ms. On every return to
     * this screen the loader is therefore visible for about half a second.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger5.logInfo(TAG, "onStart showLoader called ");
        showLoader();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * The null check covers calls made before setupViewPager has bound the views.
     */
    @Override
    public void hideLoader() {
        if (loadingLayout != null) {
            Logger5.logInfo(TAG, "Loader_hide not null");
            loadingLayout.setVisibility(View.GONE);

        }
    }

    /**
     * showLoader is also called from onCreate before binding, when both views are still null. The
     * separate null checks let it set whichever of the two views exists.
     */
    @Override
    public void showLoader() {
        if (loadingText != null) {
            loadingText.setText(CommonUtility.getLocalizedString("please_wait_dialog", getString(R.string.please_wait_dialog), labelsRepository));
            Logger5.logInfo(TAG, "Loader_show_loadingText not null");
        }
        if (loadingLayout != null) {
            Logger5.logInfo(TAG, "Loader_show_loadingLayout not null");
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void handleNotification(String notificationType, String notificationData) {
        Intent intent;
        Logger5.logInfo(TAG, "onNotificatfionChanged notificationType - " + notificationType);
        if ("SILENTSTOPTRIP".equalsIgnoreCase(notificationType) || "FORCE_UPDATE".equalsIgnoreCase(notificationType)) {
            // The dashboard receives the original type under DASHBOARD_NOTIFICATION_INTENT. This
            // screen is finished right after the start.
            intent = new Intent(this, DashboardActivity.class);
            intent.putExtra("FROM", "NOTIFICATION");
            intent.putExtra("DASHBOARD_NOTIFICATION_INTENT", notificationType);
            CommonUtility.startActivitySlideDown(this, intent);
            CommonUtility.finishActivityLeft(this);

        } else if ("AUTOSTOPTRIP".equalsIgnoreCase(notificationType) || "FORCE_UPDATE".equalsIgnoreCase(notificationType)) {
            intent = new Intent(this, DashboardActivity.class);
            intent.putExtra("FROM", "NOTIFICATION");
            intent.putExtra("DASHBOARD_NOTIFICATION_INTENT", notificationType);
            CommonUtility.startActivitySlideDown(this, intent);
            CommonUtility.finishActivityLeft(this);

        } else if ("ACCEPTORDEREXPIRED".equalsIgnoreCase(notificationType)) {
            Logger5.logInfo(TAG, "onNotificationChanged NOTIFICATION_TYPE_ACCEPTORDEREXPIRED notificationType - " + notificationType);
            intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            CommonUtility.startActivitySlideDown(this, intent);
            CommonUtility.finishActivityLeft(this);


        } else if ("COMMENT_CHAT".equalsIgnoreCase(notificationType)) {
            // All four values default to "". A parse failure or a missing "entityId" leaves
            // entityId empty, and every branch below first requires a non-empty entityId. A
            // malformed payload therefore posts nothing.
            String notificationDescription = "";
            String entityId = "", entityType = "", entityName = "";
            Logger5.logInfo(TAG, " COMMENT_CHAT : " + notificationType + " notificationData : " + notificationData);
            try {
                JSONObject notificationObject = new JSONObject(notificationData);
                if (notificationObject.has("message")) {
                    notificationDescription = notificationObject.getString("message");
                }


                if (notificationObject.has("entityId")) {

                    entityId = notificationObject.getString("entityId");
                }


                if (notificationObject.has("entityName")) {

                    entityName = notificationObject.getString("entityName");
                }

                if (notificationObject.has("entityType")) {

                    entityType = notificationObject.getString("entityType");
                }

            } catch (Exception e) {
                Logger5.logException(e);
            }
            // Passed as false in every call to NotificationHelper in this method.
            boolean isLocated = false;
            // The branches are tested in order, so only the first match posts. Example: this
            // screen shows shipment 42 unclubbed, and a comment arrives for entity "57". The ids
            // differ as strings and the order is not clubbed, so this branch builds a
            // MessagesActivity intent for shipment 57.
            if (!entityId.equalsIgnoreCase("") && shipmentId != -1 && (!entityId.equalsIgnoreCase("" + shipmentId) && !isOrderClubbed)) {

                Logger5.logInfo(TAG, "isOrderClubbed not clubbed");
                intent = new Intent(this, MessagesActivity.class);
                if (entityType.equalsIgnoreCase("ORDER")) {
                    intent.putExtra("FROM", InboxFragment.InboxMessageType.COMMENT);
                } else {
                    intent.putExtra("FROM", InboxFragment.InboxMessageType.CHAT);
                }
                intent.putExtra("IS_DATA_LOADING", false);
                // Long.parseLong throws NumberFormatException unless entityId holds a plain
                // decimal number. The call sits outside the try above, so such an exception leaves
                // handleNotification.
                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, Long.parseLong(entityId));
                intent.putExtra("ENTITYNAME", entityName);
                intent.putExtra("UNREAD_COUNT", 1);

                // An ORDER entity needs ALLOWORDERCOMMENTS and a WEBUSER entity needs ALLOWCHAT.
                // Any other entity type, or missing access, builds the intent but posts nothing.
                if (entityType.equalsIgnoreCase("ORDER") && menuAccessRepository.hasAccess("ALLOWORDERCOMMENTS")) {
                    NotificationHelper.showOrderNotification(this, 0, notificationDescription, intent, isLocated, "");

                } else if (entityType.equalsIgnoreCase("WEBUSER") && menuAccessRepository.hasAccess("ALLOWCHAT")) {
                    NotificationHelper.showOrderNotification(this, 0, notificationDescription, intent, isLocated, "");

                }


            } else if (!entityId.equalsIgnoreCase("") && shipmentId != -1 && (entityId.equalsIgnoreCase("" + shipmentId))
                    && !mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getText().toString().equalsIgnoreCase(CommonUtility.getLocalizedString("comments", getString(R.string.comments), labelsRepository))) {
                // Reached when the message is about the shipment on screen, clubbed or not, while
                // the selected tab is not the comments tab. The intent reopens this activity with
                // CLEAR_TOP and FROM_NOTIFICATION true, so setupViewPager lands on the comments
                // tab. The current type, location id, id arrays and clubbed flag are copied in.
                Logger5.logInfo(TAG, "isOrderClubbed clubbed and entityId same and not on comments tab");
                intent = new Intent(this, OrderDetailsTabActivity.class);
                intent.putExtra("FROM", redirectFrom);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("IS_DATA_LOADING", false);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, Long.parseLong(entityId));
                intent.putExtra("ENTITYNAME", entityName);
                intent.putExtra("UNREAD_COUNT", 1);
                intent.putExtra("FROM_NOTIFICATION", true);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                intent.putExtra("is_order_clubbed", isOrderClubbed);
                intent.putExtra(NorvaLiaConstants.DELIVERY_TYPE_LOOKUP_KEY, deliverTypeCd);


                // Unlike the sibling branches, entityType is null-checked here, though the parsing
                // above never leaves it null.
                if (entityType != null && entityType.equalsIgnoreCase("ORDER") && menuAccessRepository.hasAccess("ALLOWORDERCOMMENTS")) {
                    NotificationHelper.showOrderNotification(this, 0, notificationDescription, intent, isLocated, "");

                } else if (entityType != null && entityType.equalsIgnoreCase("WEBUSER") && menuAccessRepository.hasAccess("ALLOWCHAT")) {
                    NotificationHelper.showOrderNotification(this, 0, notificationDescription, intent, isLocated, "");

                }


            } else if (!entityId.equalsIgnoreCase("") && shipmentId != -1 && (!entityId.equalsIgnoreCase("" + shipmentId)) && !(entityType.equalsIgnoreCase("WEBUSER")) && isOrderClubbed
                    && !mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getText().toString().equalsIgnoreCase(CommonUtility.getLocalizedString("comments", getString(R.string.comments), labelsRepository))) {
                // Reached for a clubbed order when the message names another shipment, is not a
                // WEBUSER message, and the comments tab is not selected. entityType cannot be
                // WEBUSER here, so only the ORDER arm below can post.
                Logger5.logInfo(TAG, "isOrderClubbed clubbed and entityId different and not on comments tab");
                intent = new Intent(this, OrderDetailsTabActivity.class);
                intent.putExtra("FROM", redirectFrom);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("IS_DATA_LOADING", false);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, Long.parseLong(entityId));
                intent.putExtra("ENTITYNAME", entityName);
                intent.putExtra("UNREAD_COUNT", 1);
                intent.putExtra("FROM_NOTIFICATION", true);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                intent.putExtra("is_order_clubbed", isOrderClubbed);
                intent.putExtra(NorvaLiaConstants.DELIVERY_TYPE_LOOKUP_KEY, deliverTypeCd);

                if (entityType.equalsIgnoreCase("ORDER") && menuAccessRepository.hasAccess("ALLOWORDERCOMMENTS")) {
                    NotificationHelper.showOrderNotification(this, 0, notificationDescription, intent, isLocated, "");

                } else if (entityType.equalsIgnoreCase("WEBUSER") && menuAccessRepository.hasAccess("ALLOWCHAT")) {
                    NotificationHelper.showOrderNotification(this, 0, notificationDescription, intent, isLocated, "");
                }
            } else if (!entityId.equalsIgnoreCase("") && entityType.equalsIgnoreCase("WEBUSER") && (!entityId.equalsIgnoreCase("" + shipmentId))) {
                // Only WEBUSER messages about another entity reach this branch. The first branch
                // takes them when the order is unclubbed and shipmentId is not -1, so this branch
                // mainly serves clubbed orders. Only the WEBUSER arm below can post, opening the
                // chat list.
                Logger5.logInfo(TAG, "isOrderClubbed clubbed and entityId different and not on comments tab entityType webuser");
                intent = new Intent(this, MessagesActivity.class);
                intent.putExtra("FROM", InboxFragment.InboxMessageType.CHAT);
                intent.putExtra("IS_DATA_LOADING", false);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, Long.parseLong(entityId));
                intent.putExtra("ENTITYNAME", entityName);
                intent.putExtra("UNREAD_COUNT", 1);
                if (entityType.equalsIgnoreCase("ORDER") && menuAccessRepository.hasAccess("ALLOWORDERCOMMENTS")) {
                    NotificationHelper.showOrderNotification(this, 0, notificationDescription, intent, isLocated, "");

                } else if (entityType.equalsIgnoreCase("WEBUSER") && menuAccessRepository.hasAccess("ALLOWCHAT")) {
                    NotificationHelper.showOrderNotification(this, 0, notificationDescription, intent, isLocated, "");

                }
            } else if (!entityId.equalsIgnoreCase("") && !(entityType.equalsIgnoreCase("WEBUSER")) && isOrderClubbed
                    && mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getText().toString().equalsIgnoreCase(CommonUtility.getLocalizedString("comments", getString(R.string.comments), labelsRepository))
            ) {
                // Reached for a clubbed order when the comments tab is selected and the message is
                // not WEBUSER, whether it names this shipment or another. An ORDER comment for the
                // shipment of an unclubbed order, arriving while its comments tab is selected,
                // matches no branch and posts nothing.
                Logger5.logInfo(TAG, "isOrderClubbed clubbed and entityId different and on comments tab");
                intent = new Intent(this, OrderDetailsTabActivity.class);
                intent.putExtra("FROM", redirectFrom);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("IS_DATA_LOADING", false);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, Long.parseLong(entityId));
                intent.putExtra("ENTITYNAME", entityName);
                intent.putExtra("UNREAD_COUNT", 1);
                intent.putExtra("FROM_NOTIFICATION", true);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                intent.putExtra("is_order_clubbed", isOrderClubbed);
                intent.putExtra(NorvaLiaConstants.DELIVERY_TYPE_LOOKUP_KEY, deliverTypeCd);
                if (entityType.equalsIgnoreCase("ORDER") && menuAccessRepository.hasAccess("ALLOWORDERCOMMENTS")) {
                    NotificationHelper.showOrderNotification(this, 0, notificationDescription, intent, isLocated, "");

                } else if (entityType.equalsIgnoreCase("WEBUSER") && menuAccessRepository.hasAccess("ALLOWCHAT")) {
                    NotificationHelper.showOrderNotification(this, 0, notificationDescription, intent, isLocated, "");

                }
            }

        } else if ("CUSTOMER_CHAT".equalsIgnoreCase(notificationType)) {
            // A null or empty payload skips the whole customer-chat handling.
            if (notificationData != null && !notificationData.equalsIgnoreCase("")) {
                // This local clientNodeId shadows the field. It stays empty when no location is
                // loaded.
                String clientNodeId = shipmentLocation != null ? "" + shipmentLocation.getClientNodeId() : "";
                String notificationDescription = "";
                String entityId = "", entityType = "", entityName = "";
                try {
                    JSONObject notificationObject = new JSONObject(notificationData);
                    if (notificationObject.has("message")) {
                        notificationDescription = notificationObject.getString("message");
                    }

                    if (notificationObject.has("entityId")) {

                        entityId = notificationObject.getString("entityId");
                    }

                    if (notificationObject.has("entityName")) {

                        entityName = notificationObject.getString("entityName");
                    }

                    if (notificationObject.has("entityType")) {

                        entityType = notificationObject.getString("entityType");
                    }
                } catch (Exception e) {
                    Logger5.logException(e);
                }
                boolean isLocated = false;
                // With no location loaded, the local clientNodeId is "", so any non-empty entityId
                // passes this test.
                if (!entityId.equalsIgnoreCase("")
                        && !entityId.equalsIgnoreCase(clientNodeId)
                ) {
                    intent = new Intent(this, MessagesActivity.class);
                    intent.putExtra("IS_DATA_LOADING", false);
                    // The entity id is compared above with the client node id, and it travels here
                    // under the shipment id key.
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, Long.parseLong(entityId));
                    intent.putExtra("ENTITYNAME", entityName);
                    intent.putExtra("UNREAD_COUNT", 1);
                    // Posts only for a CLIENTNODE entity when the user has CUSTOMER_CHAT access.
                    // The "FROM" extra IFRAME is set only on this path, just before posting.
                    if (entityType != null && entityType.equalsIgnoreCase("CLIENTNODE") && menuAccessRepository.hasAccess("CUSTOMER_CHAT")) {
                        intent.putExtra("FROM", InboxFragment.InboxMessageType.IFRAME);
                        NotificationHelper.showOrderNotification(this, 0, notificationDescription, intent, isLocated, "");
                    }
                }
            }
        }

    }

    @Override
    public void onBackPressed() {

        if (redirectFrom.equalsIgnoreCase("IFRAME")) {
            Intent dashboardIntent = new Intent(this, DashboardActivity.class);
            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            dashboardIntent.putExtra("FROM", "R_CURRENT_HOME");
            CommonUtility.startActivitySafely(this, dashboardIntent);
            CommonUtility.finishActivityLeft(this);
        } else {
            CommonUtility.finishActivityLeft(this);

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_details_tab);
        Logger5.logInfo(_tag, "Open_" + _tag);

        // The completion receiver is registered here and again in onResume, with the same action
        // name. onDestroy removes it.
        loadUnloadDataCompletionReceiver = new LoadUnloadDataCompletionReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(loadUnloadDataCompletionReceiver,
                new IntentFilter(LoadUnloadDataCompletionReceiver.class.getSimpleName()));

        // Created here but registered only in onResume, for "DASHBOARD_UPDATE", and removed in
        // onPause. It therefore hears that action only while this screen is in the foreground.
        dashboardBroadcastReceiver = new NotificationBroadcastReceiver(this);
        Logger5.logInfo(_tag, "Loader_show_01");
        showLoader();
        readIntentExtras();
        setupViewPager();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(loadUnloadDataCompletionReceiver);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(dashboardBroadcastReceiver);
        additionalDetailsFragment = null;
        additionalOrderListFragment = null;
        loadUnloadGeneralDetailsFragment = null;
        mViewPager.removeAllViews();
        mViewPager.removeAllViewsInLayout();
        mViewPagerAdapter = null;
        mViewPager.setAdapter(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if (redirectFrom.equalsIgnoreCase("IFRAME")) {
                Intent dashboardIntent = new Intent(this, DashboardActivity.class);
                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dashboardIntent.putExtra("FROM", "R_CURRENT_HOME");
                CommonUtility.startActivitySafely(this, dashboardIntent);
                CommonUtility.finishActivityLeft(this);
            } else {
                eventTracker.trackEvent(mTitle + "_Back_Icon_Clicked");
                CommonUtility.finishActivityLeft(this);
            }

        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering is wrapped so that an exception from it is logged rather than thrown out
        // of onPause.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(dashboardBroadcastReceiver);
        } catch (Exception e) {
            Logger5.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger5.logInfo(_tag, "onResume");
        Handler h = new Handler();
        h.postDelayed(this::hideLoader, 500);

        setupSyncBannerNew(R.id.pbSyncBanner, R.id.llSyncBanner, R.id.tvSyncBanner, R.id.imgSyncBanner, R.id.llOfflineBanner, R.id.tvOfflineBanner, true, R.id.rlFirebaseBanner, true);
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle screenBundle = CommonUtility.createScreenBundle("Order Details", this);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);

        LocalBroadcastManager.getInstance(this).registerReceiver(loadUnloadDataCompletionReceiver,
                new IntentFilter(LoadUnloadDataCompletionReceiver.class.getSimpleName()));

        LocalBroadcastManager.getInstance(this).registerReceiver(dashboardBroadcastReceiver,
                new IntentFilter("DASHBOARD_UPDATE"));
    }

    /**
     * There are five paths, each ending in a return: IFRAME looks up by client node id,
     * FROM_IN_COMPLETE_ORDER and FROM_BULK_ORDER read the intent, other values look up by location
     * id, and "from_new_order" reads the intent at the tail. The outer catch logs any exception
     * and leaves the remaining fields at their defaults.
     */
    public final void readIntentExtras() {
        try {
            if (getIntent() == null) return;
            // A missing or empty "FROM" becomes "", which takes the lookup-by-location-id path
            // below.
            redirectFrom = TextUtils.isEmpty(getIntent().getStringExtra("FROM")) ? "" : getIntent().getStringExtra("FROM");

            if (!redirectFrom.equalsIgnoreCase("from_new_order")) {
                if (redirectFrom.equalsIgnoreCase("IFRAME")) {
                    // A missing "clientNodeId" gives -1. If no location matches, every shipment
                    // field and both arrays keep their defaults of 0 and null.
                    long clientNodeIdExtra = getIntent().getLongExtra("clientNodeId", -1);
                    shipmentLocation = shipmentRepository.getShipmentByClientNodeId(clientNodeIdExtra);
                    if (shipmentLocation != null) {
                        shipmentLocationId = shipmentLocation.getShipmentLocationId();
                        shipmentId = shipmentLocation.getShipmentId();
                        shipmentType = shipmentLocation.getShipmentType();
                        deliverTypeCd = shipmentLocation.getDeliveryTypeCd();

                        // Example: three shipments share this client node and type, and the user
                        // has GROUP_SHIPMENT. The count of 3 is above 1, so the order is clubbed
                        // and both arrays come from the repository. With a count of 1, the arrays
                        // become the one-element [shipmentLocationId] and [shipmentId].
                        isOrderClubbed = (shipmentRepository.countShipments(shipmentLocation.getClientNodeId(), shipmentLocation.getShipmentType()) > 1 && menuAccessRepository.hasAccess("GROUP_SHIPMENT"));

                        if (isOrderClubbed) {
                            // The location-id array is filled from getShipmentIdsSorted and the
                            // shipment-id array from getShipmentIds. Both use the same client node
                            // and type.
                            shipmentLocationIdArray = shipmentRepository.getShipmentIdsSorted(shipmentLocation.getClientNodeId(), shipmentType);
                            shipmentIdArray = shipmentRepository.getShipmentIds(shipmentLocation.getClientNodeId(), shipmentType);
                        } else {
                            shipmentLocationIdArray = new long[1];
                            shipmentLocationIdArray[0] = shipmentLocationId;
                            shipmentIdArray = new long[1];
                            shipmentIdArray[0] = shipmentId;
                        }
                    }
                    // This path sets none of the order-type, payment or OTP fields. The payment
                    // decision in setupViewPager therefore sees them as null.
                    isDataLoaded = getIntent().getBooleanExtra("IS_DATA_LOADING", false);
                    fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
                    return;
                }

                // Everything except the location itself comes from the intent. Missing long extras
                // become -1 and missing arrays stay null. The location is looked up only to fill
                // shipmentLocation.
                if (redirectFrom.equalsIgnoreCase("FROM_IN_COMPLETE_ORDER")) {
                    try {
                        if (getIntent() != null) {
                            shipmentType = getIntent().getStringExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY);
                            isDataLoaded = getIntent().getBooleanExtra("IS_DATA_LOADING", false);
                            shipmentId = getIntent().getLongExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, -1);
                            shipmentLocationId = getIntent().getLongExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, -1);
                            shipmentIdArray = getIntent().getLongArrayExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY);
                            shipmentLocationIdArray = getIntent().getLongArrayExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
                            deliverTypeCd = getIntent().getStringExtra(NorvaLiaConstants.DELIVERY_TYPE_LOOKUP_KEY);
                            isOrderClubbed = getIntent().getBooleanExtra("is_order_clubbed", false);
                            shipmentLocation = shipmentRepository.getShipment(shipmentLocationId);

                            redirectFrom = TextUtils.isEmpty(getIntent().getStringExtra("FROM")) ? "" : getIntent().getStringExtra("FROM");
                            switch (redirectFrom) {
                                case "from_inbox":
                                    Logger5.logInfo(TAG, " redirectFrom : " + redirectFrom);

                                    break;
                                case "from_new_order":
                                    Logger5.logInfo(TAG, " redirectFrom : " + redirectFrom);
                                    isTransferredOrder = getIntent().getBooleanExtra("from_transferred_order", false);
                                    isTransferredSingleOrder = getIntent().getBooleanExtra("is_transferred_single_order", false);
                                    newOrderP2pBean = (DeliveryResponse.ShipmentOrder) getIntent().getSerializableExtra("new_order_p2p_bean");
                                    break;
                            }

                            fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
                        }
                    } catch (Exception e) {
                        Logger5.logError(TAG, e.getMessage());
                    }
                    return;
                }

                // Bulk selection reads the same extras plus "is_multi_selected" and takes the
                // order-type and payment codes from the looked-up location. It leaves movementType
                // null when that lookup fails.
                if (redirectFrom.equalsIgnoreCase("FROM_BULK_ORDER")) {
                    try {
                        if (getIntent() != null) {
                            shipmentType = getIntent().getStringExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY);
                            isDataLoaded = getIntent().getBooleanExtra("IS_DATA_LOADING", false);
                            shipmentId = getIntent().getLongExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, -1);
                            shipmentLocationId = getIntent().getLongExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, -1);
                            shipmentIdArray = getIntent().getLongArrayExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY);
                            shipmentLocationIdArray = getIntent().getLongArrayExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
                            deliverTypeCd = getIntent().getStringExtra(NorvaLiaConstants.DELIVERY_TYPE_LOOKUP_KEY);
                            isOrderClubbed = getIntent().getBooleanExtra("is_order_clubbed", false);
                            isMultiSelected = getIntent().getBooleanExtra("is_multi_selected", false);
                            shipmentLocation = shipmentRepository.getShipment(shipmentLocationId);
                            if (shipmentLocation != null) {
                                orderTypeCd = shipmentLocation.getOrderTypeCd();
                                movementType = shipmentLocation.getMovementType();
                                shipmentOrderTypeCd = shipmentLocation.getShipmentOrderTypeCd();
                                shipmentOrderPaymentType = shipmentLocation.getShipmentOrderPaymentType();
                            }

                            // If either array extra is absent, reading its length throws. The
                            // catch below then logs it and returns before FROM_NOTIFICATION is
                            // read, so fromNotification stays false.
                            Logger5.logError(TAG, " DLC shipmentIdArray 111: " + shipmentIdArray.length);
                            Logger5.logError(TAG, " DLC shipmentIdArray 111: " + shipmentLocationIdArray.length);

                            fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
                        }
                    } catch (Exception e) {
                        Logger5.logError(TAG, e.getMessage());
                    }
                    return;
                }

                // Covers "FROM_CURRENT_ORDER", "from_inbox", an empty "FROM" and any unrecognized
                // value. Only the location id comes from the intent, and everything else comes
                // from the stored location. This is the only path that fills the OTP and resend
                // values.
                shipmentLocationId = getIntent().getLongExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, -1);
                shipmentLocation = shipmentRepository.getShipment(shipmentLocationId);
                if (shipmentLocation != null) {
                    shipmentId = shipmentLocation.getShipmentId();
                    shipmentType = shipmentLocation.getShipmentType();
                    deliverTypeCd = shipmentLocation.getDeliveryTypeCd();
                    shipmentOrderTypeCd = shipmentLocation.getShipmentOrderTypeCd();
                    movementType = shipmentLocation.getMovementType();
                    orderTypeCd = shipmentLocation.getOrderTypeCd();
                    shipmentOrderPaymentType = shipmentLocation.getShipmentOrderPaymentType();
                    isOtpGenerate = shipmentLocation.isOtpGenerate();
                    sendVerificationCd = shipmentLocation.isSendVerificationCd();
                    customerResendCount = shipmentLocation.getCustomerResendCount();
                    branchResendCount = shipmentLocation.getBranchResendCount();

                    isOrderClubbed = (shipmentRepository.countShipments(shipmentLocation.getClientNodeId(), shipmentLocation.getShipmentType()) > 1 && menuAccessRepository.hasAccess("GROUP_SHIPMENT"));

                    if (isOrderClubbed) {
                        shipmentLocationIdArray = shipmentRepository.getShipmentIdsSorted(shipmentLocation.getClientNodeId(), shipmentType);
                        shipmentIdArray = shipmentRepository.getShipmentIds(shipmentLocation.getClientNodeId(), shipmentType);
                    } else {
                        shipmentLocationIdArray = new long[1];
                        shipmentLocationIdArray[0] = shipmentLocationId;
                        shipmentIdArray = new long[1];
                        shipmentIdArray[0] = shipmentId;
                    }
                    Logger5.logError(TAG, "isOtpGenerate 11 ==> " + isOtpGenerate);
                }
                // Read even when the lookup failed, so the crates tab still gets the caller's
                // loading flag.
                isDataLoaded = getIntent().getBooleanExtra("IS_DATA_LOADING", false);

                switch (redirectFrom) {
                    case "from_inbox":
                        Logger5.logInfo(TAG, " redirectFrom : " + redirectFrom);

                        break;
                    case "from_new_order":
                        Logger5.logInfo(TAG, " redirectFrom : " + redirectFrom);
                        isTransferredOrder = getIntent().getBooleanExtra("from_transferred_order", false);
                        isTransferredSingleOrder = getIntent().getBooleanExtra("is_transferred_single_order", false);
                        newOrderP2pBean = (DeliveryResponse.ShipmentOrder) getIntent().getSerializableExtra("new_order_p2p_bean");
                        break;
                }

                fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
                return;
            }

        } catch (Exception e) {
            Logger5.logError(TAG, e.getMessage());
            return;
        }

        // Opened from a new order: all details come with the intent
        try {
            if (getIntent() != null) {
                // Missing long extras become -1 and missing arrays stay null. Nothing is looked up
                // here, so shipmentLocation stays null for a new order.
                shipmentType = getIntent().getStringExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY);
                isDataLoaded = getIntent().getBooleanExtra("IS_DATA_LOADING", false);
                shipmentId = getIntent().getLongExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, -1);
                shipmentLocationId = getIntent().getLongExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, -1);
                shipmentIdArray = getIntent().getLongArrayExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY);
                shipmentLocationIdArray = getIntent().getLongArrayExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
                deliverTypeCd = getIntent().getStringExtra(NorvaLiaConstants.DELIVERY_TYPE_LOOKUP_KEY);
                isOrderClubbed = getIntent().getBooleanExtra("is_order_clubbed", false);

                redirectFrom = TextUtils.isEmpty(getIntent().getStringExtra("FROM")) ? "" : getIntent().getStringExtra("FROM");
                switch (redirectFrom) {
                    case "from_inbox":
                        Logger5.logInfo(TAG, " redirectFrom : " + redirectFrom);

                        break;
                    case "from_new_order":
                        Logger5.logInfo(TAG, " redirectFrom : " + redirectFrom);
                        isTransferredOrder = getIntent().getBooleanExtra("from_transferred_order", false);
                        isTransferredSingleOrder = getIntent().getBooleanExtra("is_transferred_single_order", false);
                        newOrderP2pBean = (DeliveryResponse.ShipmentOrder) getIntent().getSerializableExtra("new_order_p2p_bean");
                        break;
                }

                fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
            }
        } catch (Exception e) {
            Logger5.logError(TAG, e.getMessage());
        }
    }

    public final void setupViewPager() {
        // Binding must come first, because setupToolbar and everything below use the bound views.
        // With paging disabled, pages change only through the tab bar or setCurrentItem. With
        // parent state saving disabled, a recreated screen does not restore the pager's page from
        // the parent's saved state.
        unbinder = ButterKnife.bind(this);
        setupToolbar();
        mViewPager.setPagingEnabled(false);
        mViewPager.setSaveFromParentEnabled(false);
        // Looked up once, because both crates branches below may use it as the tab title.
        String labelCrates = CommonUtility.getLocalizedString("crates", getString(R.string.crates_title), labelsRepository);
        mViewPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        switch (redirectFrom) {

            case "IFRAME":
            case "FROM_CURRENT_ORDER":
            case "from_inbox":
            case "FROM_IN_COMPLETE_ORDER":
                // The general tab is always first in this group. The OTP values are the defaults
                // unless the lookup-by-location-id path ran.
                mViewPagerAdapter.addFragment(GeneralDetailsFragment.newInstance(shipmentLocationId, isOrderClubbed, isOtpGenerate, sendVerificationCd, customerResendCount, branchResendCount),
                        CommonUtility.getLocalizedString("general", getString(R.string.general), labelsRepository));
                positionCounter = 1;

                // Only the last structure entry's "fields" survives the loop. Example: two
                // entries, where the second has "fields" equal to {}, give an empty object and no
                // additional-details tab. getJSONObject throws for an entry without "fields", and
                // the catch keeps whatever value was set before.
                JSONObject fields = null;
                try {
                    formStructure = shipmentRepository.getSummary(NorvaLiaConstants.ORDER_LIST_VIEW_SCREEN);
                    if (formStructure != null) {
                        String structure = formStructure.getStructure().toString();
                        structureJSON = new JSONArray(structure);
                        for (int i = 0; i < structureJSON.length(); i++) {
                            fields = structureJSON.getJSONObject(i).getJSONObject("fields");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The field keeps the instance created here, while the tab gets the fragment that
                // newInstance returns. A clubbed order gets the list form and a single order the
                // details form.
                if (fields != null && fields.length() > 0) {
                    if (isOrderClubbed) {
                        additionalOrderListFragment = new OrderAdditionalListFragment();
                        mViewPagerAdapter.addFragment(additionalOrderListFragment.newInstance(shipmentType, shipmentLocationId, shipmentId, shipmentIdArray, shipmentLocationIdArray, isOrderClubbed),
                                CommonUtility.getLocalizedString("MOBILE_ADDITIONAL", getString(R.string.additional_details), labelsRepository));
                        positionCounter++;
                    } else {
                        additionalDetailsFragment = new OrderAdditionalDetailsFragment();
                        mViewPagerAdapter.addFragment(additionalDetailsFragment.newInstance(shipmentType, shipmentLocationId, shipmentId, shipmentIdArray, shipmentLocationIdArray, isOrderClubbed),
                                CommonUtility.getLocalizedString("MOBILE_ADDITIONAL", getString(R.string.additional_details), labelsRepository));
                        positionCounter++;
                    }
                }
                // A payment tab is considered only for a pickup with CASH_COLLECTED_PICKUP access
                // or a delivery with CASH_COLLECTED access.
                if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType) && (menuAccessRepository.hasAccess("CASH_COLLECTED_PICKUP")))
                        || (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentType) && (menuAccessRepository.hasAccess("CASH_COLLECTED")))) {
                    // In the FMLM model outside middle mile, the tab depends only on the order
                    // category not being RTM or RETURN. The movement, order-type and payment
                    // checks in addPaymentTab are skipped.
                    if (configManager.getString("MODEL_TYPE").equalsIgnoreCase("FMLM") && !clientPropertyRepository.isMiddleMile()) {
                        if (!shipmentLocation.getOrderCategory().equalsIgnoreCase("RTM") && !shipmentLocation.getOrderCategory().equalsIgnoreCase("RETURN")) {
                            mViewPagerAdapter.addFragment(PaymentDetailsFragment.newInstance(shipmentLocationId),
                                    CommonUtility.getLocalizedString("Payment", getString(R.string.Payment), labelsRepository));
                            positionCounter++;
                        }
                    } else if (isOrderClubbed) {
                        // In the MIDDLEMILE case, each clubbed location contributes only its
                        // payment type and order type. addPaymentTab still reads movementType,
                        // shipmentOrderTypeCd, shipmentType and the category from the screen's own
                        // location fields. The loop variable shadows that field only inside the
                        // loop.
                        shipmentLocationsListClubbedItem = shipmentRepository.getShipments(shipmentLocation.getClientNodeId(), shipmentLocation.getShipmentType());
                        String superType = CommonUtility.getClientPropertyValue(NorvaLiaConstants.SUPER_TYPE_KEY, clientPropertyRepository);
                        if (superType.equalsIgnoreCase("MIDDLEMILE")) {
                            for (ShipmentLocationBean shipmentLocation : shipmentLocationsListClubbedItem) {
                                addPaymentTab(shipmentLocation.getShipmentOrderPaymentType(), shipmentLocation.getOrderTypeCd());
                                if (showPaymentTab) {
                                    break;
                                }
                            }
                        } else {
                            addPaymentTab(shipmentOrderPaymentType, orderTypeCd);
                        }

                    } else {
                        addPaymentTab(shipmentOrderPaymentType, orderTypeCd);
                    }
                }
                // A delivery stop gets the crates tab in unload mode with UNLOAD access. A pickup
                // gets it in load mode with LOAD access. The field keeps the fragment so
                // reloadData can reach it.
                if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentType) &&
                        (menuAccessRepository.hasAccess("UNLOAD"))) {
                    loadUnloadGeneralDetailsFragment = LoadUnloadGeneralDetailsFragment.newInstance(shipmentLocationId, "MODE_UNLOAD", isDataLoaded, isOrderClubbed);
                    mViewPagerAdapter.addFragment(loadUnloadGeneralDetailsFragment, labelCrates);
                    positionCounter++;
                } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentType) &&
                        (menuAccessRepository.hasAccess("LOAD"))) {
                    loadUnloadGeneralDetailsFragment = LoadUnloadGeneralDetailsFragment.newInstance(shipmentLocationId, "MODE_LOAD", isDataLoaded, isOrderClubbed);
                    mViewPagerAdapter.addFragment(loadUnloadGeneralDetailsFragment, labelCrates);
                    positionCounter++;
                }
                // A clubbed order gets one comment fragment over all shipment ids, and a single
                // order gets comments for shipmentId only. The localized "comments" title is the
                // text that handleNotification and the notification jump below search for.
                if (menuAccessRepository.hasAccess("ALLOWORDERCOMMENTS")) {
                    if (isOrderClubbed) {
                        mViewPagerAdapter.addFragment(CommentFragment.newInstance(InboxFragment.InboxMessageType.COMMENT, "DETAILS", shipmentIdArray),
                                CommonUtility.getLocalizedString("comments", getString(R.string.comments), labelsRepository));
                        positionCounter++;
                    } else {
                        mViewPagerAdapter.addFragment(OrderCommentFragment.newInstance(shipmentId, InboxFragment.InboxMessageType.COMMENT, "", 0),
                                CommonUtility.getLocalizedString("comments", getString(R.string.comments), labelsRepository));
                        positionCounter++;
                    }
                }

                // The title joins the localized "Customer" and "History" labels with a space.
                if (menuAccessRepository.hasAccess("CUSTOMER_HISTORY")) {
                    mViewPagerAdapter.addFragment(CustomerHistoryFragment.newInstance(shipmentLocationId),
                            CommonUtility.getLocalizedString("Customer", getString(R.string.Customer), labelsRepository) + " " + CommonUtility.getLocalizedString("History", getString(R.string.History), labelsRepository));
                    positionCounter++;
                }
                break;
            case "FROM_BULK_ORDER":
                // The bulk group always uses the bulk general fragment and, when the form
                // structure has fields, always the list form of additional details, clubbed or
                // not.
                mViewPagerAdapter.addFragment(GeneralDetailsFragment.newBulkInstance(shipmentLocationId, shipmentLocationIdArray, isMultiSelected, isOrderClubbed),
                        CommonUtility.getLocalizedString("general", getString(R.string.general), labelsRepository));
                positionCounter = 1;
                JSONObject fieldsBulk = null;
                try {
                    formStructure = shipmentRepository.getSummary(NorvaLiaConstants.ORDER_LIST_VIEW_SCREEN);
                    if (formStructure != null) {
                        String structure = formStructure.getStructure().toString();
                        structureJSON = new JSONArray(structure);
                        for (int i = 0; i < structureJSON.length(); i++) {
                            fieldsBulk = structureJSON.getJSONObject(i).getJSONObject("fields");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fieldsBulk != null && fieldsBulk.length() > 0) {
                    additionalOrderListFragment = new OrderAdditionalListFragment();
                    mViewPagerAdapter.addFragment(additionalOrderListFragment.newInstance(shipmentType, shipmentLocationId, shipmentId, shipmentIdArray, shipmentLocationIdArray, isOrderClubbed),
                            CommonUtility.getLocalizedString("MOBILE_ADDITIONAL", getString(R.string.additional_details), labelsRepository));
                    positionCounter++;
                }
                if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType) && (menuAccessRepository.hasAccess("CASH_COLLECTED_PICKUP")))
                        || (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentType) && (menuAccessRepository.hasAccess("CASH_COLLECTED")))) {
                    // In the FMLM model outside middle mile, the bulk payment tab is added with no
                    // order-category check. This differs from the single-order group above.
                    if (configManager.getString("MODEL_TYPE").equalsIgnoreCase("FMLM") && !clientPropertyRepository.isMiddleMile()) {
                        mViewPagerAdapter.addFragment(PaymentDetailsFragment.newBulkInstance(shipmentLocationId, shipmentLocationIdArray, isMultiSelected),
                                CommonUtility.getLocalizedString("Payment", getString(R.string.Payment), labelsRepository));
                        positionCounter++;
                    } else {
                        if (movementType != null && !movementType.isEmpty() &&
                                !NorvaLiaConstants.FMOH_CODE.equalsIgnoreCase(movementType) &&
                                !NorvaLiaConstants.DHLM_CODE.equalsIgnoreCase(movementType)) {
                            addBulkPaymentTab(shipmentOrderPaymentType, orderTypeCd);
                        } else {
                            // The clubbed locations here come from the location-id array passed by
                            // the caller, not from a client-node query. In the MIDDLEMILE case the
                            // loop stops at the first location for which addBulkPaymentTab adds a
                            // tab.
                            shipmentLocationsListClubbedItem = clubbedShipmentProvider.getClubbedShipmentLocations(shipmentLocationIdArray, shipmentLocation.getShipmentType());
                            String superType = CommonUtility.getClientPropertyValue(NorvaLiaConstants.SUPER_TYPE_KEY, clientPropertyRepository);
                            if (superType.equalsIgnoreCase("MIDDLEMILE")) {
                                for (ShipmentLocationBean shipmentLocation : shipmentLocationsListClubbedItem) {
                                    addBulkPaymentTab(shipmentLocation.getShipmentOrderPaymentType(), shipmentLocation.getOrderTypeCd());
                                    if (showPaymentTab) {
                                        break;
                                    }
                                }
                            } else {
                                addBulkPaymentTab(shipmentOrderPaymentType, orderTypeCd);
                            }


                        }
                    }
                }
                if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentType) &&
                        (menuAccessRepository.hasAccess("UNLOAD"))) {
                    loadUnloadGeneralDetailsFragment = LoadUnloadGeneralDetailsFragment.newBulkInstance(shipmentLocationId, shipmentIdArray, "MODE_UNLOAD", isDataLoaded, isOrderClubbed, isMultiSelected);
                    mViewPagerAdapter.addFragment(loadUnloadGeneralDetailsFragment, labelCrates);
                    positionCounter++;
                } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentType) &&
                        (menuAccessRepository.hasAccess("LOAD"))) {
                    loadUnloadGeneralDetailsFragment = LoadUnloadGeneralDetailsFragment.newBulkInstance(shipmentLocationId, shipmentIdArray, "MODE_LOAD", isDataLoaded, isOrderClubbed, isMultiSelected);
                    mViewPagerAdapter.addFragment(loadUnloadGeneralDetailsFragment, labelCrates);
                    positionCounter++;
                }
                // The bulk group has no single-order comment tab. Comments appear only for a
                // clubbed selection.
                if (menuAccessRepository.hasAccess("ALLOWORDERCOMMENTS")) {
                    if (isOrderClubbed) {
                        mViewPagerAdapter.addFragment(CommentFragment.newInstance(InboxFragment.InboxMessageType.COMMENT, "DETAILS", shipmentIdArray),
                                CommonUtility.getLocalizedString("comments", getString(R.string.comments), labelsRepository));
                        positionCounter++;
                    }
                }
                if (menuAccessRepository.hasAccess("CUSTOMER_HISTORY")) {
                    mViewPagerAdapter.addFragment(CustomerHistoryFragment.newInstance(shipmentLocationId),
                            CommonUtility.getLocalizedString("Customer", getString(R.string.Customer), labelsRepository) + " " + CommonUtility.getLocalizedString("History", getString(R.string.History), labelsRepository));
                    positionCounter++;
                }
                break;
            case "from_new_order":
                // A new order gets the new-order general fragment and optionally a crates tab.
                // positionCounter is not changed here, so it stays 0, and ViewPager raises a limit
                // below 1 to its minimum of 1.
                mViewPagerAdapter.addFragment(GeneralNewOrderDetailsFragment.newInstance(shipmentType, shipmentLocationId, shipmentId, shipmentIdArray, shipmentLocationIdArray, isOrderClubbed, newOrderP2pBean, isTransferredOrder, isTransferredSingleOrder),
                        CommonUtility.getLocalizedString("general", getString(R.string.general), labelsRepository));
                if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentType) &&
                        (menuAccessRepository.hasAccess("UNLOAD"))) {
                    loadUnloadGeneralDetailsFragment = LoadUnloadGeneralDetailsFragment.newOrderInstance(shipmentType, shipmentLocationId, shipmentId, shipmentIdArray, shipmentLocationIdArray, "MODE_UNLOAD", isOrderClubbed, isDataLoaded, true, newOrderP2pBean);
                    mViewPagerAdapter.addFragment(loadUnloadGeneralDetailsFragment, labelCrates);
                } else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentType) &&
                        (menuAccessRepository.hasAccess("LOAD"))) {
                    loadUnloadGeneralDetailsFragment = LoadUnloadGeneralDetailsFragment.newOrderInstance(shipmentType, shipmentLocationId, shipmentId, shipmentIdArray, shipmentLocationIdArray, "MODE_LOAD", isOrderClubbed, isDataLoaded, true, newOrderP2pBean);
                    mViewPagerAdapter.addFragment(loadUnloadGeneralDetailsFragment, labelCrates);
                }
                // mTitle is already set here because setupToolbar runs at the top of this method.
                eventTracker.trackEvent(mTitle + "Order_Details_General_Tab_Clicked");

                break;
            default:
                break;
        }
        // Example: general, payment, crates and comments give a limit of 4 with four tabs. Every
        // page is then kept alive, and switching tabs does not destroy any fragment.
        mViewPager.setOffscreenPageLimit(positionCounter);
        mViewPager.setAdapter(mViewPagerAdapter);
        // More than three tabs scroll, and three or fewer share the bar's width. Example: general,
        // crates, comments and customer history make four tabs, which scroll.
        if (mViewPagerAdapter.getCount() > 3) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // This runs after setAdapter so the tab bar is built from the adapter's pages and titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger5.logInfo(TAG, "onPageSelected called : " + position);
                for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
                    Fragment fragment = mViewPagerAdapter.getItem(position);
                    if (fragment instanceof GeneralDetailsFragment) {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(OrderDetailsTabActivity.this);
                        Bundle screenBundle = CommonUtility.createScreenBundle("Order Details General", OrderDetailsTabActivity.this);
                        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);
                        eventTracker.trackEvent("Order_Details_General_Tab_Clicked");
                        break;
                    } else if (fragment instanceof LoadUnloadGeneralDetailsFragment) {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(OrderDetailsTabActivity.this);
                        Bundle screenBundle = CommonUtility.createScreenBundle("Order Details Load_Unload", OrderDetailsTabActivity.this);
                        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);
                        eventTracker.trackEvent("Order_Details_Load_Unload_Tab_Clicked");
                        break;
                    } else if (fragment instanceof CommentFragment) {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(OrderDetailsTabActivity.this);
                        Bundle screenBundle = CommonUtility.createScreenBundle("Order Details Comments", OrderDetailsTabActivity.this);
                        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);
                        eventTracker.trackEvent("Order_Details_Comments_Tab_Clicked");
                        break;
                    } else if (fragment instanceof PaymentDetailsFragment) {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(OrderDetailsTabActivity.this);
                        Bundle screenBundle = CommonUtility.createScreenBundle("Order Details Payment", OrderDetailsTabActivity.this);
                        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);
                        eventTracker.trackEvent("Order_Details_Payment_Tab_Clicked");
                        break;
                    } else if (fragment instanceof OrderCommentFragment) {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(OrderDetailsTabActivity.this);
                        Bundle screenBundle = CommonUtility.createScreenBundle("Order Details Comments", OrderDetailsTabActivity.this);
                        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);
                        eventTracker.trackEvent("Order_Details_Comments_Tab_Clicked");
                        break;
                    } else if (fragment instanceof CustomerHistoryFragment) {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(OrderDetailsTabActivity.this);
                        Bundle screenBundle = CommonUtility.createScreenBundle("Order Details Customer History", OrderDetailsTabActivity.this);
                        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);
                        eventTracker.trackEvent("Order_Details_Customer_History_Tab_Clicked");
                        break;
                    }
                }
                Logger5.logInfo(TAG, "list : " + mViewPagerAdapter.getFragments().toString());
                // Pages switch without a swipe, so a field focused on the old page could keep the
                // keyboard open. HIDE_NOT_ALWAYS leaves a keyboard that was shown with
                // SHOW_FORCED.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = OrderDetailsTabActivity.this.getCurrentFocus();

                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // positionCounter equals the tab count here, which is one past the last index. ViewPager
        // clamps it to the last page. Example: with general, crates and comments, item 3 becomes
        // index 2.
        if (redirectFrom.equalsIgnoreCase("from_inbox")) {
            mViewPager.setCurrentItem(positionCounter);
        }

        int tabsCount = mViewPager.getAdapter().getCount();
        Logger5.logInfo(TAG, "positionCounter : " + positionCounter + " tabCount : " + tabsCount);
        // Tab titles are compared with the localized "comments" label, and a later match replaces
        // an earlier one. With no comments tab, such as for a new order, the current page stays.
        if (fromNotification && !isOrderClubbed) {
            if (tabsCount > 0) {
                for (int i = 0; i < tabsCount; i++) {
                    if (mTabLayout.getTabAt(i).getText().toString().equalsIgnoreCase(CommonUtility.getLocalizedString("comments", getString(R.string.comments), labelsRepository))) {
                        mViewPager.setCurrentItem(i, true);
                    }
                }
            }
        } else if (fromNotification && isOrderClubbed) {
            if (tabsCount > 0) {
                for (int i = 0; i < tabsCount; i++) {
                    if (mTabLayout.getTabAt(i).getText().toString().equalsIgnoreCase(CommonUtility.getLocalizedString("comments", getString(R.string.comments), labelsRepository))) {
                        mViewPager.setCurrentItem(i, true);
                    }
                }
            }

            // For a clubbed order, the comments tab is selected and the messages screen is also
            // started for shipmentId, marked with FROM_CLUBBED_ORDER. The entity name comes from
            // the intent's extras, which are present whenever FROM_NOTIFICATION was set.
            long entityId = shipmentId;
            String entityName = getIntent().getExtras().getString("ENTITYNAME");
            Intent intent = new Intent(this, MessagesActivity.class);
            intent.putExtra("IS_DATA_LOADING", false);
            intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, entityId);
            intent.putExtra("ENTITYNAME", entityName);
            intent.putExtra("UNREAD_COUNT", 1);
            intent.putExtra("FROM", InboxFragment.InboxMessageType.COMMENT);
            intent.putExtra("FROM_CLUBBED_ORDER", true);
            CommonUtility.startActivitySafely(this, intent);

        }
    }

    /**
     * Does nothing when no crates tab was created, for example without LOAD or UNLOAD access.
     */
    public void reloadData() {
         Logger5.logInfo(TAG,"IS_DATA_LOADING reloadData");
        if(loadUnloadGeneralDetailsFragment != null){
            loadUnloadGeneralDetailsFragment.reloadData();
        }
    }

    /**
     * Any shipment type other than the pickup location type, including null, gets the delivery
     * title. The edit button shows only with UPDATE_ORDER access and never for a new order.
     */
    public final void setupToolbar() {
        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
            mTitle = CommonUtility.getLocalizedString("pickup details", getString(R.string.pickupDetails), labelsRepository);
        } else {
            mTitle = CommonUtility.getLocalizedString("delivery details", getString(R.string.deliveryDetails), labelsRepository);
        }
        TextView tv_title = (TextView) mToolbar.findViewById(R.id.tv_title);
        TextView tv_orderEdit = (TextView) mToolbar.findViewById(R.id.tv_edit);
        if (menuAccessRepository.hasAccess("UPDATE_ORDER") && !redirectFrom.equalsIgnoreCase("from_new_order")) {
            tv_orderEdit.setVisibility(View.VISIBLE);
            tv_orderEdit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_edit), null, null, null);
            tv_orderEdit.setText(" " + CommonUtility.getLocalizedString("MOBILE_EDIT", getString(R.string.MOBILE_EDIT), labelsRepository));
            tv_orderEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventTracker.trackEvent("DLC_Edit_Icon_Clicked");
                    Intent editOrder = new Intent(OrderDetailsTabActivity.this, UpdateOrderViewDetailsActivity.class);
                    Bundle b = new Bundle();
                    // shipmentIdArray is read when the button is clicked, so the edit screen gets
                    // the array as it stands at that moment.
                    editOrder.putExtra("UPDATE_ORDER", shipmentIdArray);
                    CommonUtility.startActivitySafely(OrderDetailsTabActivity.this, editOrder);
                }
            });
        } else {
            tv_orderEdit.setVisibility(View.GONE);
        }
        mToolbar.setPadding(5, 0, 0, 0);
        mToolbar.setContentInsetsAbsolute(0, 0);
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));
        // setSupportActionBar must precede getSupportActionBar, which otherwise returns no action
        // bar for the calls below.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        tv_title.setText(mTitle);
        // The shadow view shows only up to API 21. For example, API 21 shows it and API 22 hides
        // it.
        if (Build.VERSION.SDK_INT > 21)
            toolbarShadow.setVisibility(View.GONE);
        else
            toolbarShadow.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one single-order payment tab when the rules match and otherwise appends a timestamped
     * line to APICallLogs.txt. A non-empty movementType other than FMOH or DHLM blocks the tab.
     * Otherwise the tab appears for a pickup order at a pickup location, or a deliver order at a
     * delivery location, unless orderTypeCd is all-mile with another payment.
     */
    public final void addPaymentTab(String shipmentOrderPaymentType, String orderTypeCd) {
        if (shipmentLocation.getOrderCategory().equalsIgnoreCase("RTM") || shipmentLocation.getOrderCategory().equalsIgnoreCase("RETURN")) {
            //Screen should not be shown for reverse logistic order.
        } else {
            try {
                // Example: a movementType outside FMOH and DHLM only logs "was not rendered". An
                // empty or null movementType moves on to the order-type checks.
                if (movementType != null && !movementType.isEmpty() && !NorvaLiaConstants.FMOH_CODE.equalsIgnoreCase(movementType) &&
                        !NorvaLiaConstants.DHLM_CODE.equalsIgnoreCase(movementType)) {
                    String exceptionLogs = DateUtils2.getCurrentDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Order Details : Payment Detail Screen was not rendered : movementType = " + movementType;
                    NorvaLiaLocationService.Companion.writeLog(this, exceptionLogs, "APICallLogs.txt");
                } else if ((NorvaLiaConstants.PICKUP_TYPE.equalsIgnoreCase(shipmentOrderTypeCd) && NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) &&
                        (orderTypeCd == null || orderTypeCd.isEmpty() || !orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) ||
                                (orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) && shipmentOrderPaymentType.equalsIgnoreCase("COP")))) {
                    showPaymentTab = true;
                    mViewPagerAdapter.addFragment(PaymentDetailsFragment.newInstance(shipmentLocationId),
                            CommonUtility.getLocalizedString("Payment", getString(R.string.Payment), labelsRepository));
                    positionCounter++;
                } else if ((NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentType) && NorvaLiaConstants.DELIVER_TYPE.equalsIgnoreCase(shipmentOrderTypeCd)) &&
                        (orderTypeCd == null || orderTypeCd.isEmpty() || !orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) ||
                                (orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) && shipmentOrderPaymentType.equalsIgnoreCase("COD")))) {
                    showPaymentTab = true;
                    mViewPagerAdapter.addFragment(PaymentDetailsFragment.newInstance(shipmentLocationId),
                            CommonUtility.getLocalizedString("Payment", getString(R.string.Payment), labelsRepository));
                    positionCounter++;
                } else {
                    String exceptionLogs = DateUtils2.getCurrentDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Order Details : showPaymentScreen :- showPaymentTab = " + showPaymentTab + ", shipmentOrderPaymentType = " + shipmentOrderPaymentType + ", shipmentOrderTypeCd = " + shipmentOrderTypeCd + ", orderTypeCd = " + orderTypeCd + ", movementType = " + movementType + ", shipmentType = " + shipmentType;
                    NorvaLiaLocationService.Companion.writeLog(this, exceptionLogs, "APICallLogs.txt");
                }
            } catch (Exception e) {
                e.printStackTrace();
                String exceptionLogs = DateUtils2.getCurrentDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Order Details : Payment Detail Screen Exception : " + e.getMessage();
                NorvaLiaLocationService.Companion.writeLog(this, exceptionLogs, "APICallLogs.txt");
            }
        }
    }

    /**
     * Follows the same rules as addPaymentTab but adds the bulk payment fragment, built from the
     * location-id array and the multi-select flag. It shares showPaymentTab and positionCounter
     * with the single-order helper.
     */
    public final void addBulkPaymentTab(String shipmentOrderPaymentType, String orderTypeCd) {
        if (shipmentLocation.getOrderCategory().equalsIgnoreCase("RTM") || shipmentLocation.getOrderCategory().equalsIgnoreCase("RETURN")) {
            //Screen should not be shown for reverse logistic order.
        } else {
            try {
                if (movementType != null && !movementType.isEmpty() && !NorvaLiaConstants.FMOH_CODE.equalsIgnoreCase(movementType) &&
                        !NorvaLiaConstants.DHLM_CODE.equalsIgnoreCase(movementType)) {
                    String exceptionLogs = DateUtils2.getCurrentDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Order Details : Payment Detail Screen was not rendered : movementType = " + movementType;
                    NorvaLiaLocationService.Companion.writeLog(this, exceptionLogs, "APICallLogs.txt");
                } else if ((NorvaLiaConstants.PICKUP_TYPE.equalsIgnoreCase(shipmentOrderTypeCd) && NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) &&
                        (orderTypeCd == null || orderTypeCd.isEmpty() || !orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) ||
                                (orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) && shipmentOrderPaymentType.equalsIgnoreCase("COP")))) {
                    showPaymentTab = true;
                    mViewPagerAdapter.addFragment(PaymentDetailsFragment.newBulkInstance(shipmentLocationId, shipmentLocationIdArray, isMultiSelected),
                            CommonUtility.getLocalizedString("Payment", getString(R.string.Payment), labelsRepository));
                    positionCounter++;
                } else if ((NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentType) && NorvaLiaConstants.DELIVER_TYPE.equalsIgnoreCase(shipmentOrderTypeCd)) &&
                        (orderTypeCd == null || orderTypeCd.isEmpty() || !orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) ||
                                (orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.ALL_MILE_TYPE) && shipmentOrderPaymentType.equalsIgnoreCase("COD")))) {
                    showPaymentTab = true;
                    mViewPagerAdapter.addFragment(PaymentDetailsFragment.newBulkInstance(shipmentLocationId, shipmentLocationIdArray, isMultiSelected),
                            CommonUtility.getLocalizedString("Payment", getString(R.string.Payment), labelsRepository));
                    positionCounter++;
                } else {
                    String exceptionLogs = DateUtils2.getCurrentDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Order Details : showPaymentScreen :- showPaymentTab = " + showPaymentTab + ", shipmentOrderPaymentType = " + shipmentOrderPaymentType + ", shipmentOrderTypeCd = " + shipmentOrderTypeCd + ", orderTypeCd = " + orderTypeCd + ", movementType = " + movementType + ", shipmentType = " + shipmentType;
                    NorvaLiaLocationService.Companion.writeLog(this, exceptionLogs, "APICallLogs.txt");
                }
            } catch (Exception e) {
                e.printStackTrace();
                String exceptionLogs = DateUtils2.getCurrentDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Order Details : Payment Detail Screen Exception : " + e.getMessage();
                NorvaLiaLocationService.Companion.writeLog(this, exceptionLogs, "APICallLogs.txt");
            }
        }
    }

    @Override
    public void onReady() {
        reloadData();
    }
}
