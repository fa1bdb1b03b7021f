/*
 * Shows one conversation and lets the user post text, location and file messages to it; the
 * InboxMessageType in the arguments picks an order's comments (COMMENT), a chat with a web user
 * (CHAT) or a trip's thread with a client node (IFRAME). Pages of messages are requested through
 * the injected presenter, which answers through showEntityDetails, showCommentMessages,
 * showMessage and onRequestFailed. A Firebase ValueEventListener on the conversation node appends
 * newly arrived messages and resets the unread count. Files go to S3 under "uploads/" through
 * TransferUtility, with camera and gallery images downscaled and rotated first, and the resulting
 * URL is published as an attachment.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseAuth;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.dataSource.domain.EntityDetailsModel;
import com.norvalia.tracknext.dataSource.domain.OrderCommentModel;
import com.norvalia.tracknext.dataSource.domain.response.UserResponse;
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;

import unnamed.EndlessScrollListener;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.AnalyticsUtility;
import unnamed.NorvaLiaConstants;
import unnamed.CommonUtility;
import com.google.firebase.database.DataSnapshot;
import unnamed.UserRepository;
import unnamed.LabelsRepository;
import androidx.core.content.FileProvider;
import unnamed.PreferencesManager;
import unnamed.AlertDialogs;
import unnamed.DateUtils2;
import unnamed.OnStartDragListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.BaseFragment;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.auth.FirebaseUser;
import unnamed.ClientPropertyRepository;
import unnamed.TransferGateway;
import unnamed.NewOrderSwipeCallback;
import unnamed.FirebaseUtility;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.firebase.database.DatabaseError;
import unnamed.ChatClickListener;
import unnamed.OrderCommentPresenterContract;
import unnamed.AppConfiguration;
import unnamed.OrderCommentView;
import unnamed.AttachmentModel;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import unnamed.Logger5;

/**
 * Acts as the presenter's view, as the adapter's row-click and drag listener (setupAdapter hands
 * this instance to the adapter twice), and as host of the attachment bottom sheet. Nearly every
 * path branches on fromInbox, so it must be set before initViews runs.
 */
public class OrderCommentFragment extends OrderCommentFragmentBase implements OrderCommentView, ChatClickListener, OnStartDragListener {


    /**
     * Injected dependencies. onAttach already reads userSession and firebaseProvider, so injection
     * has to be complete by the time the fragment attaches.
     */
    @Inject
    TransferGateway transferUtilityProvider;
    @Inject
    UserRepository userSession;
    @Inject
    FirebaseUtility firebaseProvider;
    @Inject
    ClientPropertyRepository clientPropertyRepository;
    @Inject
    PreferencesManager preferences;
    @Inject
    LabelsRepository stringTranslator;
    /**
     * Every page load and every publish goes through this presenter. Its results come back through
     * the OrderCommentView callbacks implemented below.
     */
    @Inject
    OrderCommentPresenterContract commentPresenter;
    @Inject
    TrackNextApplication application;
    @Inject
    AnalyticsUtility analyticsTracker;

    static {
        // Runs once when the class is loaded and affects the whole process. It allows vector
        // drawables to be used from resources through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String _tag = OrderCommentFragment.class.getSimpleName();
    /**
     * Set in onCreate from the TRIP_ID preference only while IS_TRIP_STARTED is true. Otherwise it
     * stays 0, and every IFRAME key and request then uses 0 as the trip id.
     */
    private long tripId;
    private long shipmentId;
    /**
     * Taken only from the arguments. A value above zero makes onCreate call markAsRead once.
     */
    private int unreadCount;
    private static OrderCommentFragment orderCommentFragment;
    /**
     * Created in initViews with reverseLayout true. Its item count is the offset sent with each
     * page request.
     */
    private LinearLayoutManager recyclerViewLayoutManager;
    private OrderCommentAdapter orderCommentAdapter;
    @BindView(R.id.recyclerViewComments)
    RecyclerView recyclerViewComments;
    @BindView(R.id.rl_bottom_controls)
    FrameLayout rl_bottom_controls;
    @BindView(R.id.tvNoComments)
    TextView tvNoComments;
    @BindView(R.id.relativeLayoutNoComments)
    RelativeLayout relativeLayoutNoComments;
    @BindView(R.id.ivNoComments)
    ImageView ivNoComments;
    @BindView(R.id.pbNoComments)
    ProgressBar pbNoComments;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.ivSendComment)
    ImageView ivSendComment;
    private View view;
    /**
     * Conversation node built in initViews. It stays null when there is no stored user or no
     * signed-in Firebase user; attachFirebaseListener then registers nothing and the destroy
     * callbacks skip removal.
     */
    private DatabaseReference mFirebaseDatabaseReference;
    /**
     * Conversation kind. CHAT talks to a WEBUSER, IFRAME posts as the trip to a CLIENTNODE, and
     * COMMENT posts to the order entity delivered by showEntityDetails.
     */
    private InboxFragment.InboxMessageType fromInbox;
    private Unbinder unbinder;
    private String entityNameForChat;
    private FirebaseDatabase mFirebaseDatabase;
    private FirebaseAuth mFirebaseAuth;
    private FirebaseUser mFirebaseUser;
    private String userId;
    private String userName;
    /**
     * Created in setupAdapter and null until then, so onStartDrag depends on the adapter having
     * been set up.
     */
    private ItemTouchHelper mItemTouchHelper;
    @BindView(R.id.linearLayoutBottomSheet)
    LinearLayout linearLayoutBottomSheet;
    @BindView(R.id.ll_loader)
    LinearLayout llLoader;
    @BindView(R.id.imageViewBottomSheetCamera)
    ImageView imageViewBottomSheetCamera;
    @BindView(R.id.imageViewBottomSheetGallery)
    ImageView imageViewBottomSheetGallery;
    @BindView(R.id.imageViewBottomSheetDoc)
    ImageView imageViewBottomSheetDoc;

    @BindView(R.id.imageViewBottomSheetLocation)
    ImageView imageViewBottomSheetLocation;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_gallery)
    TextView tvGallery;
    @BindView(R.id.tv_documents)
    TextView tvDocuments;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    public final String pageTitle = "Order Comments";

    /**
     * These are final fields with constant initializers, so Java treats them as constant variables
     * and onActivityResult can use them as case labels.
     */
    public final int galleryRequestCode = 1;
    public final int cameraRequestCode = 2;
    public final int documentRequestCode = 3;

    /**
     * Replaced by each attachFirebaseListener call. The destroy callbacks remove only the listener
     * held here.
     */
    private ValueEventListener mListener;
    private Animation animSlide;

    /**
     * Filled in onAttach from AppConfiguration, each falling back to a string resource when the
     * configured value is empty. Used by every upload and download.
     */
    private String awsBucket;
    private String awsPoolId;
    private String awsRegionName;
    /**
     * The camera's target file. onActivityResult uses its name as the upload key, while
     * compression reads currentPhotoPath.
     */
    public File photoFile = null;

    /**
     * Set to true by showMessage when it shows the no-comments or no-search-results text.
     */
    private boolean isFirstMessage = false;
    /**
     * The last message id the Firebase listener appended. A snapshot whose id matches it, ignoring
     * case, is not appended again.
     */
    private String previousMessageId = "X";
    /**
     * Entity details from showEntityDetails, used as the target of every COMMENT publish. It is
     * null until that callback arrives, and initViews requests it only for COMMENT.
     */
    private EntityDetailsModel.DataBean dataBean;

    @BindView(R.id.iv_attachment)
    ImageView ivAttachment;

    @BindView(R.id.cover_view)
    View coverView;

    @BindView(R.id.tv_completeStatus)
    TextView tvCompleteStatus;

    @BindView(R.id.rl_container)
    RelativeLayout rl_container;

    @BindView(R.id.rl_noInternet)
    RelativeLayout rl_noInternet;

    @BindView(R.id.tv_noInternet)
    TextView tv_noInternet;

    /**
     * Paging flags read by the endless-scroll listener. loadMore sets isLoading, and a non-null
     * response to showCommentMessages clears it. onRequestFailed with an empty adapter clears
     * isLoading and sets isLastPage.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;

    /**
     * null at first and "" after clearSearch. It is passed unchanged with every page request,
     * including those from loadMore.
     */
    private String searchQuery = null;

    /**
     * AWS S3 client configuration.
     */
    private final String awsEndPoint = "https://s3-us-east-1.amazonaws.com/";
    private final Region awsRegion = Region.getRegion(Regions.US_EAST_1);
    private final Regions awsRegionEnum = Regions.US_EAST_1;
    public String currentTag = "";
    /**
     * Path of the file made by whichever of createImageFile or createDocumentFile ran last. The
     * camera branch of onActivityResult compresses the file at this path.
     */
    private String currentPhotoPath;
    /**
     * Upper-cased reply tags, deduplicated in onChatClick and matched by formatTags and
     * hasTaggedUser. The list is created in initViews, so those methods need initViews to have
     * run.
     */
    private List<String> tagList;
    /**
     * Reassigned by every showCommentMessages call. setupAdapter hands the current list to the
     * adapter, and clearSearch empties it.
     */
    private LinkedList<OrderCommentModel.DataBean.MessageListBean> commentList;
    private String compositeId;

    /**
     * fromInbox must be non-null, because every switch on it throws NullPointerException
     * otherwise. The keys written here are read back in onCreateView and onCreate. onSaveInstanceState does not save unreadCount,
     * so it comes only from these arguments. The static field holds the last created instance
     * until onDestroy clears it.
     */
    public static OrderCommentFragment newInstance(long shipmentId, InboxFragment.InboxMessageType fromInbox, String entityNameForChat, int unreadCount) {
        orderCommentFragment = new OrderCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
        // Stored as Serializable. onCreate, onCreateView and onActivityCreated cast it back to
        // InboxMessageType.
        bundle.putSerializable("FROM", fromInbox);
        bundle.putString("ENTITYNAME", entityNameForChat);
        bundle.putInt("UNREAD_COUNT", unreadCount);
        orderCommentFragment.setArguments(bundle);
        return orderCommentFragment;
    }

    public OrderCommentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_order_comment, container, false);
        Logger5.error(pageTitle, "onCreateView");
        // Binding must come before initViews, which writes to the bound views. The Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, view);

        mFirebaseAuth = firebaseProvider.getFirebaseAuth();
        // initViews builds the Firebase conversation reference only when this user is non-null.
        mFirebaseUser = mFirebaseAuth.getCurrentUser();

        try {
            // onCreate has already read these arguments, and reading them again gives the same
            // values. Any exception in this block is only logged, and initViews still runs with
            // whatever fields were set.
            if (getArguments() != null) {
                shipmentId = getArguments().getLong(NorvaLiaConstants.SHIPMENT_ID_KEY);
                fromInbox = (InboxFragment.InboxMessageType) getArguments().getSerializable("FROM");
                unreadCount = getArguments().getInt("UNREAD_COUNT");
                switch (fromInbox) {
                    case CHAT:
                        entityNameForChat = getArguments().getString("ENTITYNAME");
                        break;
                    case IFRAME:
                        entityNameForChat = getArguments().getString("ENTITYNAME");
                        break;
                    case COMMENT:
                        break;
                }
            }
        } catch (Exception ex) {
            Logger5.warn(pageTitle, ex.getMessage());
        }

        // Needs the bound views, mFirebaseUser and fromInbox set above, plus mFirebaseDatabase
        // from onAttach.
        initViews();
        return view;
    }

    /**
     * This method will make the bottom sheet to appear from the bottom of the screen.
     */
    @OnClick(R.id.iv_attachment)
    public void onAttachmentClick() {

        // The slide-up animation is reloaded and all four option listeners are set again on every
        // open, so each opening gets a fresh shared pickIntent.
        animSlide = android.view.animation.AnimationUtils.loadAnimation(
                getActivity(), R.anim.bottom_sheet_slide_up);
        // The cover view sits behind the sheet. Tapping it calls onCoverViewClick, which slides
        // the sheet down again.
        coverView.setVisibility(View.VISIBLE);
        linearLayoutBottomSheet.setVisibility(View.VISIBLE);
        linearLayoutBottomSheet.startAnimation(animSlide);

        // Shared by the gallery and document pickers
        final Intent pickIntent = new Intent();

        // Camera option. The photo goes to a file made by createImageFile and comes back through
        // onActivityResult under cameraRequestCode.
        imageViewBottomSheetCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (fromInbox) {
                    case CHAT:
                        analyticsTracker.logEvent("In_Chat_Option_Camera_Clicked");
                        break;
                    case COMMENT:
                        analyticsTracker.logEvent("In_Comment_Option_Camera_Clicked");
                        break;
                }
                hideBottomSheet();
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no app can handle image capture. The sheet is
                // already hidden at that point, and nothing else happens.
                if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {

                    try {
                        // If createImageFile throws, photoFile keeps its previous value, which is
                        // null only before the first capture.
                        photoFile = createImageFile();
                    } catch (Exception e) {
                        Logger5.debug(pageTitle, e.toString());
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {

                        // FileProvider.getUriForFile needs a provider registered under the
                        // authority of package name plus ".provider", and its paths must cover the
                        // external Pictures directory. Otherwise it throws
                        // IllegalArgumentException.
                        Uri photoURI = FileProvider.getUriForFile(getContext(),
                                getContext().getApplicationContext().getPackageName() + ".provider",
                                photoFile);

                        // With EXTRA_OUTPUT the camera writes the full image to that file. This is
                        // why the result handler reads currentPhotoPath and ignores the returned
                        // Intent.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, cameraRequestCode);
                    }
                }
            }
        });

        // Gallery option. It runs ACTION_PICK over images, and the result arrives under
        // galleryRequestCode, where it is resolved to a file path.
        imageViewBottomSheetGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (fromInbox) {
                    case CHAT:
                        analyticsTracker.logEvent("In_Chat_Option_Gallery_Clicked");
                        break;
                    case COMMENT:
                        analyticsTracker.logEvent("In_Comment_Option_Gallery_Clicked");
                        break;
                }
                hideBottomSheet();
                pickIntent.setType("image/*");
                pickIntent.setAction(Intent.ACTION_PICK);
                pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/bmp", "image/tiff"});
                startActivityForResult(pickIntent, galleryRequestCode);
            }
    });

    // Document option. The same pickIntent is switched to ACTION_OPEN_DOCUMENT over any type and
    // wrapped in a chooser. The result is handled under documentRequestCode, where the extension
    // decides whether the file may be uploaded.
    imageViewBottomSheetDoc.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       switch (fromInbox) {
                                                           case CHAT:
                                                               analyticsTracker.logEvent("In_Chat_Option_Document_Clicked");
                                                               break;
                                                           case COMMENT:
                                                               analyticsTracker.logEvent("In_Comment_Option_Document_Clicked");
                                                               break;
                                                       }
                                                       hideBottomSheet();
                                                       pickIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                                                       pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                                       pickIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                                       pickIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                       pickIntent.setType("*/*");
                                                       startActivityForResult(Intent.createChooser(pickIntent, "Select a File to Upload"), documentRequestCode);
                                                   }
                                               }
    );

    // Location option. It publishes the last known position stored in preferences as a LOCATION
    // attachment, with nothing uploaded.
    imageViewBottomSheetLocation.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            switch (fromInbox) {
                                                                case CHAT:
                                                                    analyticsTracker.logEvent("In_Chat_Option_Location_Clicked");
                                                                    break;
                                                                case COMMENT:
                                                                    analyticsTracker.logEvent("In_Comment_Option_Location_Clicked");
                                                                    break;
                                                            }
                                                            hideBottomSheet();
                                                            //Mark Current location
                                                            LatLng latLng = CommonUtility.getLastKnownLatLng(pageTitle, preferences);
                                                            // The reverse-geocoded address becomes the
                                                            // attachment name. The map URL below has the form
                                                            // ...@lat,lng,17z, and onAttachmentClick splits the
                                                            // body on "@" and then on ",". For example
                                                            // "@12.5,77.1,17z" yields 12.5 and 77.1, so that
                                                            // shape must be kept.
                                                            String address = CommonUtility.reverseGeocode(getContext(), latLng.latitude, latLng.longitude);

                                                            //create Maps URL
                                                            String mapUrl = "https://www.google.com/maps/@" + latLng.latitude + "," + latLng.longitude + ",17z";
                                                            // A one-element marker array, the same one
                                                            // uploadFile sends, passed to the presenter along
                                                            // with the attachment list.
                                                            JSONArray attachmentIndicator = new JSONArray();
                                                            attachmentIndicator.put("hasAttachment");

                                                            List<AttachmentModel> attachmentModelList = new ArrayList<>();
                                                            AttachmentModel attachmentModel = new AttachmentModel();
                                                            attachmentModel.setAttachmentName(address);
                                                            attachmentModel.setAttachmentBody(mapUrl);
                                                            attachmentModel.setAttachmentType("LOCATION");
                                                            // Size is zero because nothing is uploaded for a
                                                            // location.
                                                            attachmentModel.setAttachmentSize(0L);
                                                            attachmentModelList.add(attachmentModel);

                                                            // CHAT addresses a WEBUSER subscriber with the
                                                            // shipment id as entity id, and IFRAME posts as the
                                                            // trip to a CLIENTNODE subscriber. COMMENT uses the
                                                            // loaded dataBean, which is null until
                                                            // showEntityDetails has run. Location messages carry
                                                            // no tag.
                                                            switch (fromInbox) {
                                                                case CHAT:
                                                                    EntityDetailsModel.DataBean.EntitySubscribersBean entitySubscribers = new EntityDetailsModel.DataBean.EntitySubscribersBean();
                                                                    List<EntityDetailsModel.DataBean.EntitySubscribersBean> entitySubscribersList = new ArrayList<>();
                                                                    entitySubscribers.setEntityId(shipmentId + "");
                                                                    entitySubscribers.setEntityName(entityNameForChat);
                                                                    entitySubscribers.setEntityType("WEBUSER");
                                                                    entitySubscribersList.add(entitySubscribers);

                                                                    EntityDetailsModel.DataBean dataBean = new EntityDetailsModel.DataBean();
                                                                    dataBean.setEntitySubscribers(entitySubscribersList);
                                                                    commentPresenter.publishMessage("My Location", userId, userName, "MOBILEUSER", dataBean, "CHAT", attachmentIndicator, attachmentModelList, false, null);
                                                                    break;
                                                                case IFRAME:
                                                                    EntityDetailsModel.DataBean.EntitySubscribersBean entitySubscribers1 = new EntityDetailsModel.DataBean.EntitySubscribersBean();
                                                                    List<EntityDetailsModel.DataBean.EntitySubscribersBean> entitySubscribersList1 = new ArrayList<>();
                                                                    entitySubscribers1.setEntityId(shipmentId + "");
                                                                    entitySubscribers1.setEntityName(entityNameForChat);
                                                                    entitySubscribers1.setEntityType("CLIENTNODE");
                                                                    entitySubscribersList1.add(entitySubscribers1);

                                                                    EntityDetailsModel.DataBean dataBean1 = new EntityDetailsModel.DataBean();
                                                                    dataBean1.setEntitySubscribers(entitySubscribersList1);
                                                                    String tripName = preferences.getString("TRIP_NAME");
                                                                    commentPresenter.publishMessage("My Location", tripId + "", tripName, "TRIP", dataBean1, "TRIP", attachmentIndicator, attachmentModelList, false, null);
                                                                    // Of the three branches, only this one clears the
                                                                    // input box.
                                                                    edtComment.setText("");
                                                                    break;
                                                                case COMMENT:
                                                                    commentPresenter.publishMessage("My Location", userId, userName, "MOBILEUSER", OrderCommentFragment.this.dataBean, "COMMENT", attachmentIndicator, attachmentModelList, false, null);
                                                                    break;
                                                            }
                                                        }
                                                    }
    );

    //Analytics
    switch (fromInbox)

    {
        // This logging runs when the sheet opens, while the handlers above log only when an option
        // is tapped. IFRAME logs nothing in either place.
        case CHAT:
            analyticsTracker.logEvent("In_Chat_Extra_Options_Clicked");
            break;
        case COMMENT:
            analyticsTracker.logEvent("In_Comments_Extra_Options_Clicked");
            break;
    }
}

    /**
     * Runs after onAttach and before onCreateView, so mFirebaseDatabase is already set when
     * markAsRead is called at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger5.info(_tag, "Open_" + _tag);

        try {
            // userId stays null when no user is stored. userName stays null unless the
            // DELIVERY_MEDIUM_NAME preference is set.
            if (userSession != null && userSession.getUser() != null) {
                userId = userSession.getUser().getUserId() + "";
                if (preferences.getString("DELIVERY_MEDIUM_NAME") != null) {
                    userName = preferences.getString("DELIVERY_MEDIUM_NAME");
                }

                Logger5.info(pageTitle, "userId : " + userId);
            }
            // When a trip is marked started but TRIP_ID is missing, tripId becomes -1.
            if (preferences.getBoolean("IS_TRIP_STARTED")) {
                tripId = preferences.getLong("TRIP_ID", -1L);
            }

        } catch (Exception e) {
            Logger5.warn(pageTitle, e.getMessage());
        }

        // These reads must happen here because markAsRead below needs fromInbox and shipmentId
        // before onCreateView runs.
        if(getArguments()!= null){
            shipmentId = getArguments().getLong(NorvaLiaConstants.SHIPMENT_ID_KEY);
            fromInbox = (InboxFragment.InboxMessageType) getArguments().getSerializable("FROM");
            unreadCount = getArguments().getInt("UNREAD_COUNT");
                switch (fromInbox){
                    case CHAT:
                        entityNameForChat = getArguments().getString("ENTITYNAME");
                        break;
                    case IFRAME:
                        entityNameForChat = getArguments().getString("ENTITYNAME");
                        break;
                    case COMMENT:
                        break;
                }
        }

        getContext();


        // Clears the server-side unread count when the inbox reported unread messages. With a
        // count of 0, nothing is written here.
        if (unreadCount > 0) {
            markAsRead();
        }
    }

    /**
     * Sends the typed text to the current conversation and clears the input. Empty or all-space
     * input sends nothing.
     */
    @OnClick(R.id.ivSendComment)
    public void OnClick() {
        // The length test runs on the raw text and the emptiness test on the trimmed text. Input
        // of only spaces passes the first test and stops at the second.
        if (edtComment.getText().toString().length() > 0) {
            String comment = edtComment.getText().toString().trim();

            if (TextUtils.isEmpty(comment)) {
                return;
            }

            switch (fromInbox) {
                case CHAT:
                    EntityDetailsModel.DataBean.EntitySubscribersBean entitySubscribers = new EntityDetailsModel.DataBean.EntitySubscribersBean();
                    List<EntityDetailsModel.DataBean.EntitySubscribersBean> entitySubscribersList = new ArrayList<>();
                    entitySubscribers.setEntityId(shipmentId + "");
                    entitySubscribers.setEntityName(entityNameForChat);
                    entitySubscribers.setEntityType("WEBUSER");
                    entitySubscribersList.add(entitySubscribers);

                    EntityDetailsModel.DataBean dataBean = new EntityDetailsModel.DataBean();
                    dataBean.setEntitySubscribers(entitySubscribersList);

                    // Example with tagList ["ABC"] and comment "@abc hi": formatTags gives
                    // "#@abc#@ hi ", and hasTaggedUser finds "#@abc#@" containing ABC and returns
                    // true. extractTag on the raw comment then gives "abc", which becomes the
                    // entity name with type ORDER.
                    String modified = formatTags(comment);
                    boolean hasTag = hasTaggedUser(modified);
                    String entityNameStr ="";

                    if (hasTag) {
                        entityNameStr =extractTag(comment);
                        dataBean.setEntityName(entityNameStr);
                        dataBean.setEntityType("ORDER");
                    }
                    // The formatted text is what gets published, including its tag markers and
                    // trailing space. An untagged message goes out with an empty entity name.
                    commentPresenter.publishMessageWithTags(modified, userId, userName, "MOBILEUSER", dataBean, "CHAT",hasTag,entityNameStr);
                    edtComment.setText("");
                    break;
                case IFRAME:
                    EntityDetailsModel.DataBean.EntitySubscribersBean entitySubscribers1 = new EntityDetailsModel.DataBean.EntitySubscribersBean();
                    List<EntityDetailsModel.DataBean.EntitySubscribersBean> entitySubscribersList1 = new ArrayList<>();
                    entitySubscribers1.setEntityId(shipmentId + "");
                    entitySubscribers1.setEntityName(entityNameForChat);
                    entitySubscribers1.setEntityType("CLIENTNODE");
                    entitySubscribersList1.add(entitySubscribers1);

                    EntityDetailsModel.DataBean dataBean1 = new EntityDetailsModel.DataBean();
                    dataBean1.setEntitySubscribers(entitySubscribersList1);
                    String modifiedNew = formatTags(comment);
                    boolean hasTaggedUser = hasTaggedUser(modifiedNew);
                    String entityNameIfAvailable ="";
                    if (hasTaggedUser) {
                        entityNameIfAvailable =extractTag(comment);
                        dataBean1.setEntityName(entityNameIfAvailable);
                        dataBean1.setEntityType("ORDER");
                    }
                    String tripName = preferences.getString("TRIP_NAME");
                    // IFRAME posts as the trip: the trip id and the TRIP_NAME preference take the
                    // place of the user id and name.
                    commentPresenter.publishMessageWithTags(modifiedNew, tripId + "", tripName, "TRIP", dataBean1, "TRIP",hasTaggedUser,entityNameIfAvailable);
                    edtComment.setText("");
                    break;
                case COMMENT:
                    // COMMENT publishes the trimmed text as typed, without tag formatting, to the
                    // loaded order entity.
                    commentPresenter.publishMessageWithTags(comment, userId, userName, "MOBILEUSER", this.dataBean, "COMMENT",false,null);
                    edtComment.setText("");
                    break;
            }

        }
    }

    /**
     * Saves shipmentId and fromInbox, plus ENTITYNAME for CHAT and IFRAME, for onActivityCreated
     * to read back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger5.info(pageTitle, "onSaveInstanceState");
        outState.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
        outState.putSerializable("FROM", fromInbox);

        switch (fromInbox) {
            case CHAT:
                outState.putString("ENTITYNAME", entityNameForChat);
                break;
            case IFRAME:
                outState.putString("ENTITYNAME", entityNameForChat);
                break;
            case COMMENT:
                break;
        }
    }

    /**
     * Reads the app configuration and Firebase database before onCreate needs them.
     * userSession.getAppConfiguration() and each of its three strings must be non-null. An empty
     * string selects the resource value; for example, an empty bucket name gives
     * R.string.aws_bucket.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger5.error(pageTitle, "onAttach");
        TrackNextApplication application = (TrackNextApplication) getActivity().getApplication();

        AppConfiguration appConfiguration = userSession.getAppConfiguration();
        mFirebaseDatabase = firebaseProvider.getFirebaseDatabase();
        awsBucket = appConfiguration.getBucketName().isEmpty() ? getResources().getString(R.string.aws_bucket) : appConfiguration.getBucketName();
        awsPoolId = appConfiguration.getPoolId().isEmpty() ? getResources().getString(R.string.aws_pool_id) : appConfiguration.getPoolId();
        awsRegionName = appConfiguration.getRegion().isEmpty() ? getResources().getString(R.string.aws_region) : appConfiguration.getRegion();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Drag events are passed on only for CHAT and only when isAdded() holds.
        if (isAdded()) {
            if (fromInbox.equals(InboxFragment.InboxMessageType.CHAT)) {
                mItemTouchHelper.startDrag(viewHolder);
            }
        }
    }

    /**
     * Only toggles the content and no-internet layouts. Nothing is reloaded here when the
     * connection returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if (CommonUtility.isConnectedToNetwork(getActivity())) {
                rl_container.setVisibility(View.VISIBLE);
                rl_noInternet.setVisibility(View.GONE);
            } else {
                rl_container.setVisibility(View.GONE);
                rl_noInternet.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This method will make the bottom sheet to disappear.
     */
    @OnClick(R.id.cover_view)
    public void onCoverViewClick() {
        // isShown is false when the sheet or an ancestor is not visible, so tapping the cover
        // while the sheet is already hidden does nothing.
        if (linearLayoutBottomSheet.isShown()) {
            animSlide = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_sheet_slide_down);
            linearLayoutBottomSheet.startAnimation(animSlide);
            linearLayoutBottomSheet.setVisibility(View.GONE);
            coverView.setVisibility(View.GONE);
        }
    }

    /**
     * This method will make the bottom sheet to disappear.(helper method)
     */
    public void hideBottomSheet() {
        // Unlike onCoverViewClick, this has no visibility check. Each option handler and each
        // onActivityResult branch calls it.
        animSlide = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_sheet_slide_down);
        linearLayoutBottomSheet.startAnimation(animSlide);
        linearLayoutBottomSheet.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
    }

    /**
     * Runs after onCreateView, so initViews has already built its references from the arguments
     * before the saved values below are assigned.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger5.info(pageTitle, "onActivityCreated");
        // This restores the keys onSaveInstanceState saves. ENTITYNAME exists only for CHAT and IFRAME.
        if (savedInstanceState != null) {
            shipmentId = savedInstanceState.getLong(NorvaLiaConstants.SHIPMENT_ID_KEY);
            fromInbox = (InboxFragment.InboxMessageType) savedInstanceState.
                    getSerializable("FROM");
            switch (fromInbox) {

                case CHAT:
                    entityNameForChat = savedInstanceState.getString("ENTITYNAME");
                    break;
                case IFRAME:
                    entityNameForChat = savedInstanceState.getString("ENTITYNAME");
                    break;
                case COMMENT:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the ButterKnife fields are null. Later callbacks such as the upload
        // progress and error handlers check their views for null before use.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clears the static reference set by newInstance.
        orderCommentFragment = null;
        // onDestroy and onDestroyView both remove the listener, and neither clears the fields, so the removal can
        // run twice.
        if (mFirebaseDatabaseReference != null && mListener != null) {
            Logger5.error(pageTitle, "listener removed");
            mFirebaseDatabaseReference.removeEventListener(mListener);
        }
    }

    /**
     * Stops live updates when the view goes, so the listener does not keep updating views of a
     * destroyed layout. The next onCreateView attaches a new one through initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger5.error(pageTitle, "onDestroyView");
        if (mFirebaseDatabaseReference != null && mListener != null) {
            Logger5.error(pageTitle, "listener removed");
            mFirebaseDatabaseReference.removeEventListener(mListener);
        }
    }

    /**
     * Dispatches the three picker results. Every branch acts only on RESULT_OK, so a cancelled
     * pick does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger5.info(pageTitle, "onActivityResult : requestCode -  " + requestCode);
        Logger5.info(pageTitle, "onActivityResult : resultCode -   " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case galleryRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Resolves the picked content URI to a file path through the MediaStore
                        // DATA column. A null cursor raises an exception that the outer catch
                        // logs, and nothing is sent.
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getContext().getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        String picturePath;
                        try {
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);
                        } finally {
                            cursor.close();
                        }
                        Logger5.info(pageTitle, "Picture Path : " + picturePath);
                        // prefix is the part before the first slash, which is empty for an
                        // absolute path. itemName is the last segment; for example,
                        // /storage/x/IMG_1.jpg gives IMG_1.jpg.
                        String prefix = (picturePath.split("/"))[0];
                        String itemName = (picturePath.split("/"))[(picturePath.split("/")).length - 1];

                        Logger5.info(pageTitle, "prefix : " + prefix);
                        Logger5.info(pageTitle, "fileName : " + itemName);
                        hideBottomSheet();

                        // compressImage returns the new file's path, or the original path if any
                        // step fails. Either way, the S3 key uses the original file name, not the
                        // suffixed one.
                        uploadFile(compressImage(picturePath), itemName);

                        switch (fromInbox) {
                            case CHAT:
                                analyticsTracker.logEvent("In_Chat_Gallery_Image_Sent");
                                break;
                            case COMMENT:
                                analyticsTracker.logEvent("In_Comment_Gallery_Image_Sent");
                                break;
                        }
                    } catch (Exception e) {
                        Logger5.info(pageTitle, "onActivityResult :ordecommentfragment");
                        Logger5.logException(e);
                    }
                }
                break;

            case cameraRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    switch (fromInbox) {
                        case CHAT:
                            analyticsTracker.logEvent("In_Chat_Camera_Image_Sent");
                            break;
                        case COMMENT:
                            analyticsTracker.logEvent("In_Comment_Camera_Image_Sent");
                            break;
                    }
                    hideBottomSheet();

                    // Compresses the file the camera wrote. The key is photoFile's name, such as
                    // JPEG_<timestamp>.jpg, even though the uploaded bytes come from the
                    // compressed copy.
                    String selectedImageUri = compressImage(currentPhotoPath);

                    uploadFile(selectedImageUri, photoFile.getName());

                }
                break;

            case documentRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        switch (fromInbox) {
                            case CHAT:
                                analyticsTracker.logEvent("In_Chat_Document_Sent");
                                break;
                            case COMMENT:
                                analyticsTracker.logEvent("In_Comment_Document_Sent");
                                break;
                        }
                        hideBottomSheet();

                        Uri uri = data.getData();
                        Logger5.info(pageTitle, "path of uri file : " + uri.getPath());

                        // Converts the document URI to a file path. A null result fails at the
                        // split below, and the catch only logs it.
                        String docPathFile = CommonUtility.getPathFromUri(getContext(), uri);
                        Logger5.info(pageTitle, "filePath : " + docPathFile);
                        String[] parts = docPathFile.split("/");
                        String prefix = parts[0];
                        String fileName = parts[parts.length - 1];
                        Logger5.info(pageTitle, "prefix : " + prefix);
                        Logger5.info(pageTitle, "fileName : " + fileName);

                        // The extension is the text after the last dot, upper-cased for the
                        // lookup; for example, "report.v2.pdf" gives "PDF". A name with no dot
                        // yields the whole name.
                        String[] allowedFormat = fileName.split("\\.");
                        String format = allowedFormat[allowedFormat.length - 1];

                        // Files from either list are uploaded unchanged, so an image picked here
                        // is not compressed the way gallery and camera images are.
                        if (NorvaLiaConstants.DOCUMENT_EXTENSIONS.contains(format.toUpperCase()) || NorvaLiaConstants.IMAGE_EXTENSIONS.contains(format.toUpperCase())) {
                            uploadFile(docPathFile, fileName);
                        } else {
                            Toast.makeText(getActivity(),
                                    CommonUtility.getLocalizedString("file_format_not_supported",
                                            getContext().getResources().getString(R.string.file_format_not_supported),
                                            stringTranslator),
                                    Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        Logger5.logException(ex);
                    }
                }
                break;
        }
    }

    public final File createImageFile() {
        // Create an image file name
        String timeStamp = DateUtils2.formatDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        String imageFileName = "JPEG_" + timeStamp;
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, imageFileName + ".jpg");
        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = image.getAbsolutePath();
        Logger5.info(pageTitle, "createFile currentPhotoPath :" + currentPhotoPath);
        return image;
    }

    // Creates the local file a downloaded attachment is saved to
    public final File createDocumentFile(String fileName) {
        String[] allowedFormat = fileName.split("\\.");
        String format = allowedFormat[allowedFormat.length - 1];
        File storageDir;
        // jpg, jpeg and png, compared ignoring case, go to the external Pictures directory. Every
        // other extension goes to Documents.
        if (format.equalsIgnoreCase("jpg") || format.equalsIgnoreCase("jpeg") || format.equalsIgnoreCase("png")) {
            storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        }
        File document = new File(storageDir, fileName);
        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = document.getAbsolutePath();
        Logger5.info(pageTitle, "createFile currentPhotoPath :" + currentPhotoPath);
        return document;
    }

    /**
     * Computes a decode subsampling factor. It starts from the smaller of the rounded height and
     * width ratios, then raises it until the decoded area is at most twice the requested area.
     * Example: a 4000x3000 image for 1795x1346 gives ratios that both round to 2, and 12,000,000 /
     * 4 = 3,000,000 is under the cap of 4,832,140, so 2 is returned.
     */
    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Applies only when the image is larger in some direction. Otherwise the factor starts at
        // 1, and only the pixel-cap loop can raise it.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // Each step to n divides the decoded area by n squared. The loop ends once width*height/n²
        // is at most the cap.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Downscales an image file to fit about 1795 by 1287 (swapped for portrait), corrects EXIF
     * rotation, and writes a JPEG next to the source under a dot-prefixed, suffixed name. Returns
     * that path, or filePath unchanged when any decode, allocation, rotation or write step fails.
     */
    public final String compressImage(String filePath) {

        Logger5.error(pageTitle, "compressImage: imageUri" + filePath);
        String filename;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled, and no pixels are
        // loaded. If the file cannot be decoded both are -1, which later leaves scaledBitmap null
        // so the original path is returned.
        options.inJustDecodeBounds = true;
        Bitmap scaledBitmap = null;
        BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        float maxHeight = 1287.0f;
        float maxWidth = 1795.0f;

        boolean isResized = false;

        // Decide that if the width is longer than height, use larger side as
        // max width, otherwise max height
        if (actualHeight > actualWidth) {
            // Portrait images (height greater than width) swap the limits to 1287 wide by 1795
            // tall. A square image gets 1795 for both.
            maxHeight = 1795;
            maxWidth = 1287;
        } else if (actualHeight >= actualWidth) {
            maxHeight = 1795;
        }

        float imgRatio = (float) actualHeight / (float) actualWidth;
        float heightRatio = actualHeight / maxHeight;
        float widthRatio = actualWidth / maxWidth;

        // width and height values are set maintaining the aspect ratio of the
        // image, based on above decision.
        if (actualHeight > maxHeight && actualWidth > maxWidth) {
            // Runs only when both sides exceed their limits; if only one does, the size is kept
            // and isResized stays false. Example: for 4000x3000, heightRatio 3000/1287≈2.33 is
            // above widthRatio 4000/1795≈2.23. Width becomes 1795, and height becomes 1795*0.75,
            // cast to 1346.
            if (heightRatio > widthRatio) {
                actualWidth = (int) maxWidth;
                actualHeight = (int) (maxWidth * imgRatio);
            } else if (heightRatio < widthRatio) {
                actualHeight = (int) maxHeight;
                actualWidth = (int) (maxHeight / imgRatio);
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
            isResized = true;
        }

        // setting inSampleSize value allows to load a scaled down version of
        // the original image
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

        // inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

        // this options allow android to claim the bitmap memory if it runs low
        // on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        // Gives the decoder a 16 KB (16384-byte) scratch buffer.
        options.inTempStorage = new byte[16 * 1024];

        Bitmap bmp;
        try {
            // load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError | Exception exception) {

            // OutOfMemoryError is not an Exception, so it is caught alongside. Any failure is
            // reported to Crashlytics, and the original file is uploaded instead.
            if (Logger5.debugEnabled) {
                exception.printStackTrace();
            }
            FirebaseCrashlytics.getInstance().log(exception.getMessage());
            FirebaseCrashlytics.getInstance().recordException(exception);
            return filePath;
        }
        try {
            // The target bitmap needs 4 bytes per pixel: 1795x1346 is 2,416,070 pixels, about 9.7
            // MB. It is made only for positive sizes; otherwise scaledBitmap stays null and
            // filePath is returned below.
            System.gc();
            if (actualHeight > 0 && actualWidth > 0)
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError | Exception exception) {

            if (Logger5.debugEnabled) {
                exception.printStackTrace();
            }

            FirebaseCrashlytics.getInstance().log(exception.getMessage());
            FirebaseCrashlytics.getInstance().recordException(exception);
            return filePath;
        }
        // After the full decode, options.outWidth and outHeight hold the subsampled size. These
        // ratios scale the decoded bitmap to the target: 1795/2000≈0.8975 and 1346/1500≈0.8973 in
        // the running example.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // The scale pivots on the target's centre.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        if (scaledBitmap == null) {
            return filePath;
        }
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        // Drawing the decoded bitmap centred on that point lets the scale map it onto the whole
        // target. In the example it is drawn at (-102.5, -77) and shrunk to about 1795x1346.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, paint);

        // check the rotation of the image and display it properly
        ExifInterface exif;
        Bitmap finalBitmapName;
        try {
            exif = new ExifInterface(filePath);
            Logger5.error(pageTitle, "compressImage: filePath" + filePath);

            // 6, 3 and 8 are the EXIF orientation values for 90, 180 and 270 degree rotation. The
            // default 0 for a missing tag, and any other value including the mirrored ones, leave
            // the matrix as identity.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Logger5.debug("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
                Logger5.debug("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                Logger5.debug("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Logger5.debug("EXIF", "Exif: " + orientation);
            }

            try {
                System.gc();
                // Applies the rotation with filtering. For 90 and 270 degrees, width and height
                // swap, so 1795x1346 becomes 1346x1795.
                finalBitmapName = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (OutOfMemoryError | Exception exception) {

                if (Logger5.debugEnabled) {
                    exception.printStackTrace();
                }
                FirebaseCrashlytics.getInstance().recordException(exception);
                return filePath;
            }
        } catch (Exception e1) {

            // The ExifInterface constructor throws IOException for an unreadable file. That also
            // falls back to the original path.
            Logger5.logException(e1);
            FirebaseCrashlytics.getInstance().recordException(e1);
            return filePath;
        }

        // Resized output gets "_compressed_gallery" and other output gets "_gallery", unless the
        // path already contains it, in which case the source file is overwritten.
        // "_compressed_gallery" contains "_gallery", so a previously resized file that needs no
        // resize keeps its name. Example: /d/IMG_1.jpg becomes /d/.IMG_1_gallery.jpg.
        if (isResized) {
            if (!filePath.contains("_compressed_gallery")) {
                filename = addFileNameSuffix(filePath, "_compressed_gallery");
            } else {
                filename = filePath;
            }
        } else {
            if (!filePath.contains("_gallery")) {
                filename = addFileNameSuffix(filePath, "_gallery");
            } else {
                filename = filePath;
            }
        }

        FileOutputStream out = null;
        try {
            Logger5.error(pageTitle, "compressImage: filename" + filename);
            // Opening the stream creates or truncates the target file. The finally block closes it
            // on every path, including the early return just below.
            out = new FileOutputStream(filename);

            // write the compressed bitmap at the destination specified
            // by filename.
            if (finalBitmapName == null) {
                return filePath;
            }

            System.gc();
            // The output is always JPEG at quality 100, whatever extension the name carries, so a
            // .png source produces a .png-named JPEG file.
            finalBitmapName.compress(Bitmap.CompressFormat.JPEG, 100, out);

        } catch (Exception e) {
            Logger5.logException(e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return filePath;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    Logger5.logException(e);
                }
            }
        }
        return filename;
    }

    // Inserts the suffix before the extension and prefixes the file name with a dot
    public final String addFileNameSuffix(String path, String suffix) {
        // Needs a dot in the path; otherwise lastIndexOf returns -1 and substring throws. The last
        // dot anywhere in the path counts, so in /a.b/file the suffix lands inside the directory
        // name. Example: /d/IMG_1.jpg with _gallery becomes /d/IMG_1_gallery.jpg, then
        // /d/.IMG_1_gallery.jpg.
        String tmp = path.substring(0, path.lastIndexOf(".")) + suffix
                + path.substring(path.lastIndexOf("."));

        return tmp.substring(0, tmp.lastIndexOf("/") + 1)
                + "." + tmp.substring(tmp.lastIndexOf("/") + 1);
    }

    @Override
    public void showEntityDetails(EntityDetailsModel.DataBean response) {
        // initViews requests entity details only for COMMENT. This stores the order entity used by
        // COMMENT publishes, then loads the first page; the offset is the layout manager's current
        // item count, which is 0 on the first load.
        dataBean = response;
        commentPresenter.getAllCommentMessages(userId, "MOBILEUSER", shipmentId + "", "ORDER", recyclerViewLayoutManager.getItemCount(), searchQuery, false);
    }

    /**
     * A non-empty text highlights matches and reloads from offset 0 with isFromSearch true, and an
     * empty text goes to clearSearch. For IFRAME the roles flip, as in loadMore: the shipment is
     * the CLIENTNODE requester and the trip is the entity. orderCommentAdapter must already exist,
     * which initViews ensures when it had a context.
     */
    public void search(String searchText) {
        orderCommentAdapter.setHighlightText(searchText);
        searchQuery = searchText;

        if (!searchText.equalsIgnoreCase("")) {
            switch (fromInbox) {
                case CHAT:
                    analyticsTracker.logEvent("Search_In_Chat");
                    commentPresenter.getAllCommentMessages(userId, "MOBILEUSER", shipmentId + "", "WEBUSER", 0, searchQuery, true);
                    break;
                case IFRAME:
                    commentPresenter.getAllCommentMessages(shipmentId + "", "CLIENTNODE", tripId + "", "TRIP", 0, searchQuery, true);
                    break;
                case COMMENT:
                    analyticsTracker.logEvent("Search_In_Comments");
                    commentPresenter.getAllCommentMessages(userId, "MOBILEUSER", shipmentId + "", "ORDER", 0, searchQuery, true);
                    break;
            }
        } else {
            clearSearch();
        }
    }

    @Override
    public void showCommentMessages(OrderCommentModel.DataBean response, boolean isFromSearch) {
        // Every call re-enables the input controls and sets the localized hint, including the
        // empty setup call from initViews.
        recyclerViewComments.setVisibility(View.VISIBLE);
        rl_bottom_controls.setVisibility(View.VISIBLE);
        ivAttachment.setEnabled(true);
        edtComment.setEnabled(true);
        edtComment.setHint(CommonUtility.getLocalizedTitle("write_a_comment", getContext().getResources().getString(R.string.write_a_comment),
                stringTranslator, false));
        ivSendComment.setEnabled(true);
        // A null response comes from the setup call in initViews. The list starts empty, isLoading
        // is left as it is, and the Firebase listener is attached at the end.
        if (response == null) {
            commentList = new LinkedList<>();
        } else {
            relativeLayoutNoComments.setVisibility(View.GONE);
            pbNoComments.setVisibility(View.INVISIBLE);
            commentList = response.getMessageList();
            isLoading = false;
        }

        // The adapter is built once. After that, responses go to updateComments with isFromSearch,
        // and commentList, though reassigned above, is not passed again.
        if (orderCommentAdapter == null || recyclerViewComments.getAdapter() == null) {
            boolean isAdapterSet;
            isAdapterSet = setupAdapter();
            if (isAdapterSet) {
                relativeLayoutNoComments.setVisibility(View.GONE);
                recyclerViewComments.setVisibility(View.VISIBLE);
            } else {
                relativeLayoutNoComments.setVisibility(View.VISIBLE);
                recyclerViewComments.setVisibility(View.GONE);
            }
        } else {
            relativeLayoutNoComments.setVisibility(View.GONE);
            recyclerViewComments.setVisibility(View.VISIBLE);
            if (response != null) {
                orderCommentAdapter.updateComments(response.getMessageList(), isFromSearch);
            }
        }

        // The listener is attached on the setup call from initViews and not on page responses,
        // unless a response itself is null.
        if (response == null) {
            Logger5.error(pageTitle, "setupChildListener init");
            attachFirebaseListener();
        }
    }

    @Override
    public void showMessage(String s, String fromWhere) {

        // fromWhere selects the case. "AllMessages" with a non-empty text shows the no-chats or
        // no-comments label, and "SearchText" also hides the list and shows the no-results label.
        // Any other source hides the label and shows the text as a toast. In the first two cases
        // an empty or null text changes nothing beyond hiding the progress bar.
        if (pbNoComments != null) {
            pbNoComments.setVisibility(View.INVISIBLE);
        }
        if (fromWhere.equalsIgnoreCase("AllMessages")) {
            if (s != null && !(s.equalsIgnoreCase(""))) {

                isFirstMessage = true;

                if (tvNoComments != null) {

                    tvNoComments.setVisibility(View.VISIBLE);
                    switch (fromInbox) {
                        case CHAT:
                            tvNoComments.setText(CommonUtility.getLocalizedString("NO_CHATS", getString(R.string.No_chats_available), stringTranslator));
                            break;
                        case IFRAME:
                            tvNoComments.setText(CommonUtility.getLocalizedString("NO_CHATS", getString(R.string.No_chats_available), stringTranslator));
                            break;
                        case COMMENT:
                            tvNoComments.setText(CommonUtility.getLocalizedString("NO_COMMENTS", getString(R.string.No_Comments_Found_for_order), stringTranslator));
                            break;
                    }
                }
            }
        } else if (fromWhere.equalsIgnoreCase("SearchText")) {
            if (s != null && !(s.equalsIgnoreCase(""))) {

                tvNoComments.setVisibility(View.VISIBLE);
                relativeLayoutNoComments.setVisibility(View.VISIBLE);
                recyclerViewComments.setVisibility(View.GONE);
                isFirstMessage = true;

                switch (fromInbox) {
                    case CHAT:
                        tvNoComments.setText(CommonUtility.getLocalizedString("no_messages_found", getString(R.string.no_Messages_Found_on_search), stringTranslator));
                        break;
                    case IFRAME:
                        tvNoComments.setText(CommonUtility.getLocalizedString("no_messages_found", getString(R.string.no_Messages_Found_on_search), stringTranslator));
                        break;
                    case COMMENT:
                        tvNoComments.setText(CommonUtility.getLocalizedString("no_comments_found", getString(R.string.no_comments_found), stringTranslator));
                        break;
                }
            }
        } else {
            if (tvNoComments != null) {
                tvNoComments.setVisibility(View.GONE);
            }
            if (getContext() != null) {
                if (s != null && !s.equalsIgnoreCase("")) {
                    Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onRequestFailed() {
        // With an empty adapter, the empty layout is shown and isLastPage stops further paging.
        // With items on screen, the list is left as it is. With no adapter yet, as on the call at
        // the start of initViews, only the empty layout is shown.
        if (orderCommentAdapter != null) {
            if (orderCommentAdapter.getItemCount() == 0) {
                if (getContext() != null) {
                    if (relativeLayoutNoComments != null && recyclerViewComments != null) {
                        relativeLayoutNoComments.setVisibility(View.VISIBLE);
                        recyclerViewComments.setVisibility(View.GONE);
                    }
                }
                isLastPage = true;
                isLoading = false;
            }
        } else {
            if (getContext() != null) {
                if (relativeLayoutNoComments != null && recyclerViewComments != null) {
                    relativeLayoutNoComments.setVisibility(View.VISIBLE);
                    recyclerViewComments.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds the conversation reference, the paging listener, the adapter and the first request.
     * It is called once per onCreateView, after binding.
     */
    public final void initViews() {

        if (getContext() != null) {
            // No adapter exists yet, so this only shows the empty layout until messages arrive.
            onRequestFailed();

            ivAttachment.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_add_attachment));

            tv_noInternet.setText(CommonUtility.getLocalizedString("no_internet_available", getActivity().getResources().getString(R.string.no_internet),
                    stringTranslator));

            UserResponse user = userSession.getUser();
            if (user != null) {
                if (mFirebaseUser != null) {
                    String compositeId = "MOBILEUSER-" + user.getUserId();
                    // Node paths for user 42 and shipment 7: CHAT reads
                    // chat_comments/MOBILEUSER-42/WEBUSER-7, and COMMENT reads
                    // chat_comments/MOBILEUSER-42/ORDER-7. IFRAME reads
                    // chat_comments/TRIP-<tripId>/CLIENTNODE-7. markAsRead writes to these same
                    // nodes.
                    switch (fromInbox) {
                        case CHAT:
                            mFirebaseDatabaseReference = mFirebaseDatabase.getReference().child("chat_comments")
                                    .child(compositeId)
                                    .child("WEBUSER-" + shipmentId);
                            break;
                        case IFRAME:
                            mFirebaseDatabaseReference = mFirebaseDatabase.getReference().child("chat_comments")
                                    .child("TRIP-" + tripId)
                                    .child("CLIENTNODE-" + shipmentId);
                            break;
                        case COMMENT:
                            mFirebaseDatabaseReference = mFirebaseDatabase.getReference().child("chat_comments")
                                    .child(compositeId)
                                    .child("ORDER-" + shipmentId);
                            break;
                    }

                }
            }
        }

        // Created here, so formatTags, hasTaggedUser and onChatClick must not run before
        // initViews.
        tagList = new ArrayList<>();
        // reverseLayout true stacks items from the bottom. getItemCount is the offset of the next
        // page; for example, 20 loaded items request the page starting at 20.
        recyclerViewLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true);
        recyclerViewComments.addOnScrollListener(new EndlessScrollListener(recyclerViewLayoutManager) {
            @Override
            public boolean isLastPage() {
                return OrderCommentFragment.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return OrderCommentFragment.this.isLoading;
            }

            @Override
            public void loadMore() {
                // isLoading is set before the request, so the scroll listener does not ask again
                // until showCommentMessages clears it. IFRAME swaps the pairs: the shipment acts
                // as the CLIENTNODE requester and the trip as the entity.
                OrderCommentFragment.this.isLoading = true;
                switch (fromInbox) {
                    case CHAT:
                        commentPresenter.getAllCommentMessages(userId, "MOBILEUSER", shipmentId + "", "WEBUSER", recyclerViewLayoutManager.getItemCount(), searchQuery, false);
                        break;
                    case IFRAME:
                        commentPresenter.getAllCommentMessages(shipmentId + "", "CLIENTNODE", tripId + "", "TRIP", recyclerViewLayoutManager.getItemCount(), searchQuery, false);
                        break;
                    case COMMENT:
                        commentPresenter.getAllCommentMessages(userId, "MOBILEUSER", shipmentId + "", "ORDER", recyclerViewLayoutManager.getItemCount(), searchQuery, false);
                        break;
                }
            }
        });

        // The null call builds the adapter with an empty list and attaches the Firebase listener
        // before any page has arrived.
        showCommentMessages(null, false);
        // Shown after that call because showCommentMessages hides it only for a real response. A
        // later response or showMessage hides it again.
        pbNoComments.setVisibility(View.VISIBLE);
        // When offline, nothing is requested and the progress bar stays visible; onResume handles the
        // no-internet layout. COMMENT loads the entity details first, and onEntityDetailsLoaded
        // requests the messages once dataBean is known.
        if (CommonUtility.isConnectedToNetwork(getContext()))
            switch (fromInbox) {
                case CHAT:
                    commentPresenter
                            .getAllCommentMessages(userId, "MOBILEUSER",
                                    shipmentId + "", "WEBUSER", recyclerViewLayoutManager.getItemCount(), searchQuery, false);
                    break;
                case IFRAME:
                    commentPresenter
                            .getAllCommentMessages(shipmentId + "", "CLIENTNODE",
                                    tripId + "", "TRIP", recyclerViewLayoutManager.getItemCount(), searchQuery, false);
                    break;
                case COMMENT:
                    commentPresenter.getEntityDetails(shipmentId + "", "ORDER");
                    break;
            }

        // Option labels use the translator, with the bundled strings as fallback.
        tvCamera.setText(CommonUtility.getLocalizedString("camera", getContext().getResources().getString(R.string.Camera), stringTranslator));
        tvGallery.setText(CommonUtility.getLocalizedString("Gallery", getContext().getResources().getString(R.string.Gallery), stringTranslator));
        tvDocuments.setText(CommonUtility.getLocalizedString("document", getContext().getResources().getString(R.string.Document), stringTranslator));
        tvLocation.setText(CommonUtility.getLocalizedString("location", getContext().getResources().getString(R.string.Location), stringTranslator));

        // Only CHAT gets this tag-removal watcher. IFRAME and COMMENT inputs have no tag handling
        // while typing.
        if (InboxFragment.InboxMessageType.CHAT.compareTo(fromInbox) == 0){
            edtComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Removes a reply tag as a whole; s is the text before the edit, and start is
                    // where the edit begins. Example with currentTag "ABC" and text "@ABC hi":
                    // deleting the C (start 3, tag length minus one) or the space after the tag
                    // (start 4, tag length) replaces the text with "hi " and clears currentTag and
                    // tagList. Any edit starting at those positions triggers this, insertions
                    // included.
                    try {
                        if (!s.toString().equalsIgnoreCase("")) {
                            Logger5.info(pageTitle, "text count : " + count + " after : " + after +
                                    " CharSequence : " + s.toString() + " start : " + start);
                            String text = s.toString();
                            if (text.length() > 0 && !text.isEmpty() && !text.equalsIgnoreCase("")) {
                                // Splits on single spaces. Only the first word can be a tag here,
                                // and a second word decides whether a trailing space is kept.
                                String[] words = text.split(" ");

                                String tagString = words.length > 0 ? words[0] : "";
                                String secondWord = words.length > 1 && !(words[1].equalsIgnoreCase("")) ? words[1] : "";

                                Logger5.info(pageTitle, "tagString length : " + tagString.length()
                                        + " start : " + start + " strTag : " + currentTag + " tagString : " + tagString);
                                if (!tagString.equalsIgnoreCase("") && tagString.length() > 1
                                        && tagString.contains("@") && tagString.startsWith("@")) {
                                    // The tag test uses contains on the upper-cased word minus its
                                    // @, so "@AB" also matches currentTag "ABC".
                                    if ((tagString.trim().length() - 1) == start && !currentTag.equalsIgnoreCase("") && currentTag.contains(tagString.toUpperCase().trim().substring(1))) {
                                        Logger5.info(pageTitle, "tag found : " + tagString);
                                        if (secondWord.equalsIgnoreCase("")) {
                                            edtComment.setText("");
                                            edtComment.append(s.subSequence(tagString.length(), s.length())
                                                    .toString().trim());
                                            currentTag = "";
                                            tagList.clear();
                                        } else {
                                            edtComment.setText("");
                                            edtComment.append(s.subSequence(tagString.length(), s.length())
                                                    .toString().trim() + " ");
                                            currentTag = "";
                                            tagList.clear();
                                        }
                                    } else if (tagString.length() == start && !currentTag.equalsIgnoreCase("") && currentTag.contains(tagString.toUpperCase().trim().substring(1))) {
                                        Logger5.info(pageTitle, "tag found else if : " + tagString);
                                        if (secondWord.equalsIgnoreCase("")) {
                                            edtComment.setText("");
                                            edtComment.append(s.subSequence(tagString.length(), s.length())
                                                    .toString().trim());
                                            currentTag = "";
                                            tagList.clear();
                                        } else {
                                            edtComment.setText("");
                                            edtComment.append(s.subSequence(tagString.length(), s.length())
                                                    .toString().trim() + " ");
                                            currentTag = "";
                                            tagList.clear();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Logger5.logException(ex);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Returns whether getContext() was available. On false nothing is created and orderCommentAdapter
     * stays null, so the next caller tries again.
     */
    public final boolean setupAdapter() {
        if (getContext() != null) {
            // The adapter gets the current commentList, the user id and fromInbox, plus this
            // fragment twice as listener.
            orderCommentAdapter = new OrderCommentAdapter(getContext(), commentList, clientPropertyRepository, userId, stringTranslator, fromInbox,
                    this, this);
            recyclerViewComments.setAdapter(orderCommentAdapter);
            recyclerViewComments.setLayoutManager(recyclerViewLayoutManager);

            // The ItemTouchHelper stored here is the one onStartDrag hands CHAT drags to.
            NewOrderSwipeCallback swipeCallback = new NewOrderSwipeCallback(orderCommentAdapter);
            mItemTouchHelper = new ItemTouchHelper(swipeCallback);
            mItemTouchHelper.attachToRecyclerView(recyclerViewComments);
            orderCommentAdapter.notifyDataSetChanged();
        }
        return getContext() != null;
    }

    // Wraps each word that matches a tag as #word#@
    public final String formatTags(String msg) {
        // Every word is followed by one space, so the result ends in a space, and runs of spaces
        // give empty words that keep their spacing. A word starting with @ is wrapped when its
        // upper case contains any tag; with tag "ABC", "@abc" becomes "#@abc#@" and "@abcd"
        // becomes "#@abcd#@".
        String[] words = msg.split(" ");
        StringBuilder stringBuilder = new StringBuilder();

        for (String word : words) {
            if (word.startsWith("@")) {
                if (tagList.size() > 0) {
                    boolean isTagged = false;
                    for (String s : tagList) {
                        if (word.toUpperCase().contains(s.toUpperCase())) {
                            isTagged = true;
                        }
                    }
                    if (isTagged) {
                        stringBuilder.append("#").append(word).append("#@ ");
                    } else {
                        stringBuilder.append(word).append(" ");
                    }
                } else {
                    stringBuilder.append(word).append(" ");
                }
            } else {
                stringBuilder.append(word).append(" ");
            }
        }
        return stringBuilder.toString();
    }

    public final boolean hasTaggedUser(String formattedComment) {
        boolean isTagged;
        String[] words = formattedComment.split(" ");
        for (String word : words) {
            if (word.startsWith("#@")) {
                if (tagList.size() > 0) {
                    for (String s : tagList) {
                        if (word.toUpperCase().contains(s.toUpperCase())) {
                            isTagged = true;
                           return isTagged;
                        }
                    }
                } else {
                    isTagged = false;
                    return isTagged;
                }
            }
        }
        return false;
    }



    @Override
    public void onChatClick(OrderCommentModel.DataBean.MessageListBean messageListBean) {
        String taggedUser;
        // Replying works only for a tagged message. Example: the body "#@abc#@ hello" splits on
        // "#@" into "", "abc" and " hello". split[1], "abc", goes into the input as a mention
        // span, and "ABC" becomes currentTag and joins tagList.
        if (messageListBean.getMessageBody().contains("#@")) {
            String[] split = messageListBean.getMessageBody().split("#@");
            edtComment.setText("");
            edtComment.append(OrderCommentAdapter.createMentionSpan(getContext(), split[1] + " ", false));

            Logger5.info(pageTitle, "reply strTag : " + currentTag);
            taggedUser = split[1];
            currentTag = taggedUser.toUpperCase();
            tagList.add(currentTag);

            // The LinkedHashSet removes repeats while keeping first-seen order, so replying twice
            // to the same tag leaves one entry.
            Set<String> set = new LinkedHashSet<>();
            if (tagList.size() > 0) {
                set.addAll(tagList);
                tagList.clear();
                tagList.addAll(set);
            }
        } else {
            Toast.makeText(getContext(), CommonUtility.getLocalizedString("no_tags_found",
                    getContext().getResources().getString(R.string.no_tags_found),
                    stringTranslator), Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * Returns the name after the "@" of the last word that contains one.
     */
    public final String extractTag(String message) {
        String[] split = message.split(" ");
        String tag = "";
        for (String s : split) {
            if (s.contains("@")) {
                // substring(1) drops the first character, which is the @ only when the word starts
                // with it; for example, "x@y" gives "@y". With no such word, the method returns an
                // empty string.
                tag = s.trim().substring(1);
            }
        }
        return tag;
    }


    @Override
    public void onMessagePublished() {


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    public void clearSearch() {

        // Sets the query to "" rather than null, then resets highlighting, recycled views and
        // commentList and reloads from offset 0 with isFromSearch true. orderCommentAdapter must
        // exist whenever the list view is bound.
        searchQuery = "";

        if (isAdded()) {
            if (recyclerViewComments != null) {

                orderCommentAdapter.setHighlightText("");
                recyclerViewComments.getRecycledViewPool().clear();
                commentList.clear();
            }
        }

        switch (fromInbox) {
            case CHAT:
                commentPresenter.getAllCommentMessages(userId, "MOBILEUSER", shipmentId + "", "WEBUSER", 0, searchQuery, true);
                break;
            case IFRAME:
                commentPresenter.getAllCommentMessages(shipmentId + "", "CLIENTNODE", tripId + "", "TRIP", 0, searchQuery, true);
                break;
            case COMMENT:
                commentPresenter.getAllCommentMessages(userId, "MOBILEUSER", shipmentId + "", "ORDER", 0, searchQuery, true);
                break;
        }
    }

    /**
     * To attach listener to firebase
     */
    public final void attachFirebaseListener() {
        // A ValueEventListener is called once with the node's current value and again on each
        // change. The node is read as a single message whose unreadCount counts unseen messages. A
        // message is appended only when it has an id, an unreadCount above zero, and an id other
        // than the last one appended.
        mListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Logger5.debug(pageTitle, "onDataChange");
                OrderCommentModel.DataBean.MessageListBean getEntity = dataSnapshot.getValue(OrderCommentModel.DataBean.MessageListBean.class);
                if (getEntity != null) {
                    if (getEntity.getMessageId() != null) {
                        if (getEntity.getUnreadCount() > 0) {
                            if (!previousMessageId.equalsIgnoreCase
                                    (getEntity.getMessageId())) {
                                try {
                                    if (orderCommentAdapter == null) {
                                        boolean isAdapterSet = setupAdapter();
                                        if (isAdapterSet) {
                                            relativeLayoutNoComments.setVisibility(View.GONE);
                                            recyclerViewComments.setVisibility(View.VISIBLE);
                                            // addNewComment returns the position to scroll to,
                                            // which brings the new message into view.
                                            recyclerViewComments.scrollToPosition(orderCommentAdapter.addNewComment(getEntity));
                                        } else {
                                            relativeLayoutNoComments.setVisibility(View.VISIBLE);
                                            recyclerViewComments.setVisibility(View.GONE);
                                        }
                                    } else {
                                        relativeLayoutNoComments.setVisibility(View.GONE);
                                        recyclerViewComments.setVisibility(View.VISIBLE);
                                        recyclerViewComments.scrollToPosition(orderCommentAdapter.addNewComment(getEntity));
                                    }

                                    previousMessageId = getEntity.getMessageId();

                                } catch (Exception ex) {
                                    Logger5.debug(pageTitle, ex.getMessage());
                                }
                            }
                        }
                    }
                }
                // Called on every event. Its write sets unreadCount to 0, so any event it causes
                // fails the unreadCount check above and appends nothing.
                markAsRead();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Logger5.debug(pageTitle, "onCancelled");
            }
        };
        // With no reference, the listener is still stored in mListener but is not registered.
        if (mFirebaseDatabaseReference != null) {
            mFirebaseDatabaseReference.addValueEventListener(mListener);
        }
    }

    /**
     * Attachment Download
     */
    @Override
    public void onAttachmentClick(OrderCommentModel.DataBean.MessageListBean.AttachmentsBean attachments, final int position) {
        // Location attachments open a map at the coordinates in the body. Other types use the last
        // path segment of the body as the local file name and open the local copy from the
        // external Pictures or Documents directory, downloading it first when missing.
        if (attachments.getAttachmentType() != null) {

            if (attachments.getAttachmentType().equalsIgnoreCase("LOCATION")) {

                orderCommentAdapter.notifyItemChangedWithAttachments(position);

                if (!TextUtils.isEmpty(attachments.getAttachmentBody())) {
                    // For a body ending in "@12.5,77.1,17z", separated[1] is "12.5,77.1,17z" and
                    // latLng holds 12.5, 77.1 and 17z; only the first two are parsed. The
                    // attachment name is the address saved at send time.
                    String[] separated = attachments.getAttachmentBody().split("@");
                    String[] latLng = separated[1].split(",");

                    CommonUtility.openGeoLocation(getActivity(), Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]), attachments.getAttachmentName());
                }
            } else {

                // Example: a body ending in /uploads/report.pdf gives the name report.pdf, which
                // matches the S3 key uploadFile used.
                String[] parts = attachments.getAttachmentBody().split("/");
                File mediaDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File documentDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                // Document attachment
                if (attachments.getAttachmentType().equalsIgnoreCase("DOCUMENT")) {

                    // DOCUMENT is looked up only in Documents, and every other type in Pictures. A
                    // missing directory or file leads to downloadAttachment.
                    if (documentDir.exists() && documentDir.isDirectory()) {
                        File docFile = new File(documentDir.getAbsolutePath() + "/" + parts[parts.length - 1]);
                        String[] downloadDocType = parts[parts.length - 1].split("\\.");
                        String docFormatType = downloadDocType[downloadDocType.length - 1];

                        if (docFile.exists()) {

                            Uri path = FileProvider.getUriForFile(getContext(),
                                    getContext().getApplicationContext().getPackageName() + ".provider",
                                    docFile);

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Maps the extension to a MIME type; an unlisted extension shows a
                            // toast and opens nothing. downloadAttachment repeats this table, so
                            // any change belongs in both.
                            if (docFormatType.equalsIgnoreCase("DOCX")
                                    || docFormatType.equalsIgnoreCase("DOC")) {
                                intent.setDataAndType(path, docFormatType.equalsIgnoreCase("DOC") ? "application/msword" : "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                            } else if (docFormatType.equalsIgnoreCase("PDF")) {
                                intent.setDataAndType(path, "application/pdf");
                            } else if (docFormatType.equalsIgnoreCase("TXT")) {
                                intent.setDataAndType(path, "text/plain");
                            } else if (docFormatType.equalsIgnoreCase("XLSX")
                                    || docFormatType.equalsIgnoreCase("XLS")) {
                                intent.setDataAndType(path, docFormatType.equalsIgnoreCase("XLS") ? "application/vnd.ms-excel" : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                            } else if (docFormatType.equalsIgnoreCase("RTF")) {
                                intent.setDataAndType(path, "application/rtf");
                            } else if (docFormatType.equalsIgnoreCase("PPTX")) {
                                intent.setDataAndType(path, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                            } else if (docFormatType.equalsIgnoreCase("ZIP")) {
                                intent.setDataAndType(path, "application/zip");
                            } else {
                                Toast.makeText(getActivity(),
                                        CommonUtility.getLocalizedString("file_format_not_supported",
                                                getContext().getResources().getString(R.string.file_format_not_supported),
                                                stringTranslator),
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Lets the chosen viewer read the FileProvider URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            try {
                                getActivity().startActivity(Intent.createChooser(intent, "Select App to Open File"));
                            } catch (ActivityNotFoundException ex) {
                                Logger5.logException(ex);
                            }
                            orderCommentAdapter.notifyItemChangedWithAttachments(position);
                        } else {

                            downloadAttachment(parts[parts.length - 1], position, attachments.getAttachmentType());
                        }
                    } else {
                        downloadAttachment(parts[parts.length - 1], position, attachments.getAttachmentType());
                    }

                } else {
                    // Image attachment
                    if (mediaDir.exists() && mediaDir.isDirectory()) {
                        File matchingMultimediaFile = new File(mediaDir.getAbsolutePath() + "/" + parts[parts.length - 1]);

                        if (matchingMultimediaFile.exists()) {
                            String imageUrl = matchingMultimediaFile.getAbsolutePath().replace("/storage/emulated/0/Android", "file:///sdcard/Android");
                            AlertDialogs.showImageViewerDialog(getActivity(), imageUrl);
                            orderCommentAdapter.notifyItemChangedWithAttachments(position);
                        } else {
                            downloadAttachment(parts[parts.length - 1], position, attachments.getAttachmentType());
                        }
                    } else {
                        downloadAttachment(parts[parts.length - 1], position, attachments.getAttachmentType());
                    }

                }
            }
        }
    }

    /**
     * Downloads an attachment from the uploads folder of the bucket and opens it.
     */
    public void downloadAttachment(final String attachments, final int position, final String attachmentType) {

        final TransferUtility transferUtility;

        // TransferUtility needs the network-loss handler initialised before transfers start; the
        // handler pauses and resumes them as connectivity changes.
        TransferNetworkLossHandler.getInstance(getActivity().getApplicationContext());
        transferUtility = transferUtilityProvider.createTransferUtility(awsPoolId, awsBucket, awsRegionName);
        final File downloadLocationFile;
        try {
            // createDocumentFile chooses Pictures or Documents by extension and also overwrites
            // currentPhotoPath.
            downloadLocationFile = createDocumentFile(attachments);

            // The key mirrors uploadFile's "uploads/" plus name, so the name taken from the URL's
            // last segment finds the uploaded object.
            final TransferObserver downloadObserver =
                    transferUtility.download("uploads/" + attachments, downloadLocationFile);
            // Attach a listener to the observer to get state update and progress notifications
            downloadObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    Logger5.debug(pageTitle, "state.name() " + state.name() + ": getAbsoluteFilePath " + downloadObserver.getAbsoluteFilePath());
                    // On completion the row is refreshed and the file is opened as in
                    // onAttachmentClick: documents through the chooser, anything else in the image
                    // viewer.
                    if (TransferState.COMPLETED == state) {
                        Logger5.debug(pageTitle, state.name() + ": getAbsoluteFilePath " + downloadObserver.getAbsoluteFilePath());
                        orderCommentAdapter.notifyItemChangedWithAttachments(position);

                        Toast.makeText(getContext(),
                                CommonUtility.getLocalizedString("attachment_downloaded",
                                        getContext().getResources().getString(R.string.attachment_downloaded),
                                        stringTranslator),
                                Toast.LENGTH_SHORT).show();
                        final String imageUrl = downloadLocationFile.getAbsolutePath().replace("/storage/emulated/0/Android", "file:///sdcard/Android");
                        if (attachmentType != null && attachmentType.equalsIgnoreCase("DOCUMENT")) {
                            if (downloadLocationFile.exists()) {

                                // The extension is taken from the full path, after its last dot.
                                String[] downloadDocType = downloadLocationFile.getAbsolutePath().split("\\.");
                                String docFormatType = downloadDocType[downloadDocType.length - 1];
                                Uri path = FileProvider.getUriForFile(getContext(),
                                        getContext().getApplicationContext().getPackageName() + ".provider",
                                        downloadLocationFile);

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                try {
                                    if (docFormatType.equalsIgnoreCase("DOCX")
                                            || docFormatType.equalsIgnoreCase("DOC")) {
                                        intent.setDataAndType(path, docFormatType.equalsIgnoreCase("DOC") ? "application/msword" : "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                                    } else if (docFormatType.equalsIgnoreCase("PDF")) {
                                        intent.setDataAndType(path, "application/pdf");
                                    } else if (docFormatType.equalsIgnoreCase("TXT")) {
                                        intent.setDataAndType(path, "text/plain");
                                    } else if (docFormatType.equalsIgnoreCase("XLSX")
                                            || docFormatType.equalsIgnoreCase("XLS")) {
                                        intent.setDataAndType(path, docFormatType.equalsIgnoreCase("XLS") ? "application/vnd.ms-excel" : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                                    } else if (docFormatType.equalsIgnoreCase("RTF")) {
                                        intent.setDataAndType(path, "application/rtf");
                                    } else if (docFormatType.equalsIgnoreCase("PPTX")) {
                                        intent.setDataAndType(path, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                                    } else if (docFormatType.equalsIgnoreCase("ZIP")) {
                                        intent.setDataAndType(path, "application/zip");
                                    } else {
                                        Toast.makeText(getActivity(),
                                                CommonUtility.getLocalizedString("file_format_not_supported",
                                                        getContext().getResources().getString(R.string.file_format_not_supported),
                                                        stringTranslator),
                                                Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } catch (Exception ex) {
                                    Logger5.logException(ex);
                                }
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    getActivity().startActivity(Intent.createChooser(intent, "Select App to Open File"));
                                } catch (ActivityNotFoundException ex) {
                                    Logger5.logException(ex);
                                }
                            }
                        } else {
                            AlertDialogs.showImageViewerDialog(getActivity(), imageUrl);
                        }
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // Example: 512 of 2048 bytes gives 25. With bytesTotal 0 and nothing
                    // transferred, 0/0f is NaN, which the int cast turns into 0.
                    int percentage = (int) (bytesCurrent / (float) bytesTotal * 100);
                    Logger5.debug(pageTitle, "ID:" + id + " bytesCurrent: " + bytesCurrent
                            + " bytesTotal: " + bytesTotal + " " + percentage + "%");
                }

                @Override
                public void onError(int id, Exception ex) {
                    // Refreshes the row, shows a localized failure toast and logs the message. No
                    // retry is made.
                    orderCommentAdapter.notifyItemChangedWithAttachments(position);
                    Toast.makeText(getContext(), CommonUtility.getLocalizedString("attachment_downloaded_failed",
                            getContext().getResources().getString(R.string.attachment_downloaded_failed),
                            stringTranslator), Toast.LENGTH_SHORT).show();
                    Logger5.error(pageTitle, "Download Exception " + ex.getMessage());
                }
            });


            if (TransferState.COMPLETED == downloadObserver.getState()) {
                Logger5.debug(pageTitle, "TransferState COMPLETED : " + downloadObserver.getAbsoluteFilePath());
            }
            Logger5.debug(pageTitle, "Absolute Path: " + downloadObserver.getAbsoluteFilePath());
            Logger5.debug(pageTitle, "Bytes Transferrred: " + downloadObserver.getBytesTransferred());
            Logger5.debug(pageTitle, "Bytes Total: " + downloadObserver.getBytesTotal());
        } catch (Exception ex) {

            Logger5.debug(pageTitle, ex.getMessage());
        }
    }

    /**
     * Clears the unread count of this conversation; the rest of it (its latest message, which the
     * inbox lists) stays.
     */
    public final void markAsRead() {

        // The key is built from the userId string set in onCreate, while initViews builds it from the
        // user object. Both yield MOBILEUSER-<id>. If onCreate found no user, userId is null and the key
        // becomes MOBILEUSER-null.
        String compositeId = "MOBILEUSER-" + userId;
        // The map carries only unreadCount. The write reaches the node attachFirebaseListener
        // watches, so its next event shows 0.
        Map<String, Object> empty = new HashMap<>();
        empty.put("unreadCount", 0);

        DatabaseReference mFirebaseNewDb = mFirebaseDatabase.getReference().child("chat_comments")
                .child(compositeId);

        switch (fromInbox) {
            case CHAT:
                mFirebaseNewDb.child("WEBUSER-" + shipmentId).updateChildren(empty);
                break;
            case IFRAME:
                // IFRAME conversations live under the trip key rather than the user's, matching
                // the reference built in initViews. mFirebaseNewDb is not used in this case.
                compositeId = "TRIP-" + tripId;
                mFirebaseDatabase.getReference().child("chat_comments")
                        .child(compositeId)
                        .child("CLIENTNODE-" + shipmentId).updateChildren(empty);
                break;
            case COMMENT:
                mFirebaseNewDb.child("ORDER-" + shipmentId).updateChildren(empty);
                break;
        }
    }

    /**
     * Uploads the file to the uploads folder of the aws bucket and sends it as an attachment.
     */
    public void uploadFile(String filePath, String fileName) {
        Logger5.debug(pageTitle, "uploadWithTransferUtility start filename - " + fileName);
        Logger5.debug(pageTitle, "uploadWithTransferUtility start filepath - " + filePath);


        File file = new File(getActivity().getApplicationContext().getFilesDir(), "ExampleKey");
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            writer.append("Example file contents");
            writer.close();
        } catch (Exception e) {
            Logger5.errorWithException(pageTitle, "Upload failed BufferedWriter ", e);
        }
        final TransferUtility transferUtility;
        // Same network-loss setup as in downloadAttachment, done before the transfer utility is
        // created.
        TransferNetworkLossHandler.getInstance(getActivity().getApplicationContext());

        transferUtility = transferUtilityProvider.createTransferUtility(awsPoolId, awsBucket, awsRegionName);
        // The key is "uploads/" plus the given name, so two files with the same name share one
        // key.
        final TransferObserver uploadObserver =
                transferUtility.upload(
                        "uploads/" + fileName,
                        new File(filePath)
                );

        // The loader is hidden when the upload reaches COMPLETED or reports an error.
        llLoader.setVisibility(View.VISIBLE);
        Logger5.info(pageTitle, "uploadWithTransferUtility - awsPoolId :    " + awsPoolId);
        Logger5.info(pageTitle, "uploadWithTransferUtility - awsRegionName " + awsRegionName);
        Logger5.info(pageTitle, "uploadWithTransferUtility - awsBucket      " + awsBucket);
        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                Logger5.debug(pageTitle, "state - " + state.name() + ": getAbsoluteFilePath " + uploadObserver.getAbsoluteFilePath());
                // On completion the loader is hidden, and any text in the input box becomes the
                // caption and is cleared ("Attachment Added" is used otherwise). The object URL is
                // then published as an attachment to the current conversation.
                if (TransferState.COMPLETED == state) {
                    try {
                        llLoader.setVisibility(View.GONE);
                        String chatText;
                        if (edtComment.getText().toString().length() > 0) {
                            chatText = edtComment.getText().toString().trim();
                            edtComment.setText("");
                        } else {
                            chatText = "Attachment Added";
                        }
                        JSONArray attachmentIndicator = new JSONArray();
                        attachmentIndicator.put("hasAttachment");
                        Logger5.debug(pageTitle, state.name() + ": s3Client geturl " + transferUtilityProvider.getObjectUrl(awsPoolId, awsRegionName));
                        // The URL for the uploaded key becomes the attachment body.
                        // onAttachmentClick later takes its last path segment, which equals
                        // fileName, as the local file name.
                        String url_Key = transferUtilityProvider.getObjectUrl(awsPoolId, "uploads/" + fileName);
                        List<AttachmentModel> attachmentModelList = new ArrayList<>();
                        AttachmentModel attachmentModel = new AttachmentModel();
                        attachmentModel.setAttachmentName(fileName);
                        attachmentModel.setAttachmentBody(url_Key);
                        String format = fileName;
                        // The type comes from the extension after the last dot; for example,
                        // scan.JPG gives JPG. An extension in neither list leaves the type unset.
                        format = format.substring(format.lastIndexOf(".") + 1);
                        if (NorvaLiaConstants.IMAGE_EXTENSIONS.contains(format.toUpperCase())) {
                            attachmentModel.setAttachmentType("IMAGE");
                        } else if (NorvaLiaConstants.DOCUMENT_EXTENSIONS.contains(format.toUpperCase())) {
                            attachmentModel.setAttachmentType("DOCUMENT");

                        }
                        // getBytesTotal on the finished transfer is recorded as the attachment
                        // size.
                        attachmentModel.setAttachmentSize(uploadObserver.getBytesTotal());
                        attachmentModelList.add(attachmentModel);

                        switch (fromInbox) {
                            case CHAT:
                                EntityDetailsModel.DataBean.EntitySubscribersBean entitySubscribers = new EntityDetailsModel.DataBean.EntitySubscribersBean();
                                List<EntityDetailsModel.DataBean.EntitySubscribersBean> entitySubscribersList = new ArrayList<>();
                                entitySubscribers.setEntityId(shipmentId + "");
                                entitySubscribers.setEntityName(entityNameForChat);
                                entitySubscribers.setEntityType("WEBUSER");
                                entitySubscribersList.add(entitySubscribers);

                                EntityDetailsModel.DataBean dataBean = new EntityDetailsModel.DataBean();
                                dataBean.setEntitySubscribers(entitySubscribersList);

                                String modified = formatTags(chatText);
                                boolean hasTag = hasTaggedUser(modified);
                                // Unlike OnClick and the IFRAME branch, the tag name is extracted
                                // before the check, so publishMessage receives it even when hasTag
                                // is false.
                                String entityNameStr = extractTag(chatText);

                                if (hasTag) {
                                    dataBean.setEntityName(entityNameStr);
                                    dataBean.setEntityType("ORDER");
                                }
                                commentPresenter.publishMessage(modified, userId, userName, "MOBILEUSER", dataBean, "CHAT", attachmentIndicator, attachmentModelList,hasTag,entityNameStr);
                                break;
                            case IFRAME:
                                EntityDetailsModel.DataBean.EntitySubscribersBean entitySubscribers1 = new EntityDetailsModel.DataBean.EntitySubscribersBean();
                                List<EntityDetailsModel.DataBean.EntitySubscribersBean> entitySubscribersList1 = new ArrayList<>();
                                entitySubscribers1.setEntityId(shipmentId + "");
                                entitySubscribers1.setEntityName(entityNameForChat);
                                entitySubscribers1.setEntityType("CLIENTNODE");
                                entitySubscribersList1.add(entitySubscribers1);

                                EntityDetailsModel.DataBean dataBean1 = new EntityDetailsModel.DataBean();
                                dataBean1.setEntitySubscribers(entitySubscribersList1);

                                String modifiedNew = formatTags(chatText);
                                boolean hasTaggedUser = hasTaggedUser(modifiedNew);

                                String entityNameIsThere="";
                                if (hasTaggedUser) {
                                    entityNameIsThere = extractTag(chatText);
                                    dataBean1.setEntityName(entityNameIsThere);
                                    dataBean1.setEntityType("ORDER");
                                }
                                String tripName = preferences.getString("TRIP_NAME");
                                commentPresenter.publishMessage(modifiedNew, tripId + "", tripName, "TRIP", dataBean1, "TRIP", attachmentIndicator, attachmentModelList,hasTaggedUser,entityNameIsThere);
                                break;
                            case COMMENT:
                                commentPresenter.publishMessage(chatText, userId, userName, "MOBILEUSER", OrderCommentFragment.this.dataBean, "COMMENT", attachmentIndicator, attachmentModelList,false,null);

                                break;
                        }
                    } catch (Exception ex) {
                        Logger5.error(pageTitle, " *** AWS ERROR *** -" + ex.toString());
                        Logger5.logException(ex);
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                int percentage = (int) (bytesCurrent / (float) bytesTotal * 100);
                // Display percentage transferred to user
                if (percentage > 0) {
                    // Only values above zero are shown, so the label keeps its last text until the
                    // first bytes go out. tvCompleteStatus is null once the view is unbound.
                    if (tvCompleteStatus != null) {
                        String percentageText = percentage + "%";
                        tvCompleteStatus.setText(percentageText);
                    }
                }
                Logger5.debug(pageTitle, "ID:" + id + " bytesCurrent: "
                        + bytesCurrent + " bytesTotal: " + bytesTotal + " " + percentage + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
                Logger5.debug(pageTitle, "Upload Exception " + ex.getMessage());
                Logger5.debug(pageTitle, "Upload Exception " + ex.toString());
                // llLoader and the context are checked because this callback can arrive after the
                // view is unbound or the fragment is detached.
                if (llLoader != null) {
                    llLoader.setVisibility(View.GONE);
                }
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Attachment not sent", Toast.LENGTH_SHORT).show();
                }
            }
        });


        Logger5.error(pageTitle, "uploadObserver.getState() " + uploadObserver.getState());
        if (TransferState.COMPLETED == uploadObserver.getState()) {
            Logger5.debug(pageTitle, "TransferState COMPLETED : " + uploadObserver.getAbsoluteFilePath());
        }
        Logger5.debug(pageTitle, "Absolute Path: " + uploadObserver.getAbsoluteFilePath());
        Logger5.debug(pageTitle, "Bytes Transferrred: " + uploadObserver.getBytesTransferred());
        Logger5.debug(pageTitle, "Bytes Total: " + uploadObserver.getBytesTotal());

    }
}
