/*
 * Runs a camera screen that captures photos with the legacy back camera, saves them as files in
 * the app's pictures folder and records each one in the store chosen by actionMode: shipment proof
 * images, odometer entries, form-builder images or an in-memory cash-deposit list. onCreate turns
 * the intent's EPOD_MODE extra into actionMode and wires the buttons, and onResume opens the
 * camera and a two-thread executor. A capture stores the camera's JPEG bytes in imageData, and the
 * take-more button rotates and re-encodes them on the executor, writes the file, saves the record
 * and rebuilds the thumbnail strip. Tapping a thumbnail shows a still preview, and the delete and
 * retake buttons act on the record last chosen for preview. Done, back and onPause queue
 * WorkManager uploads for pending shipment images, and onPause also releases the camera and shuts
 * the executor down.
 */
package com.norvalia.tracknext.ui.dlc.epod.preview;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.Data;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.dataSource.domain.FormBuilderImageData;
import com.norvalia.tracknext.dataSource.domain.response.UserResponse;
import com.norvalia.tracknext.service.imageSync.ImageUploadWorker;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.cashDeposit.cashTransaction.CashTransactionActivity;
import com.norvalia.tracknext.ui.dlc.epod.gallery.GalleryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import androidx.work.Constraints;
import unnamed.AnalyticsUtility;
import unnamed.OdometerData;
import unnamed.NorvaLiaConstants;
import unnamed.FileUploadInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import unnamed.CameraPreview;
import unnamed.CommonUtility;
import unnamed.UserRepository;
import unnamed.SnackbarHelper;
import unnamed.LabelsRepository;
import unnamed.ShipmentLocationBean;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import unnamed.FormBuilderImageRepository;
import com.norvalia.tracknext.ui.base.BaseActivity;
import unnamed.EpodPreviewActivityInjector;
import unnamed.PreferencesManager;
import unnamed.AlertDialogs;
import unnamed.DateUtils2;
import unnamed.CompletedOrderRepository;
import androidx.work.BackoffPolicy;
import unnamed.OdometerDao2;
import unnamed.ShipmentLocationRepository2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.work.NetworkType;
import unnamed.DialogActionListener;
import unnamed.ShipmentStatus;
import androidx.work.ExistingWorkPolicy;
import unnamed.MenuAccessRepository;
import unnamed.ClientPropertyRepository;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import androidx.work.OneTimeWorkRequest;
import unnamed.OdometerStatusRepository;
import unnamed.ShipmentLocationDao2;
import androidx.work.WorkManager;
import androidx.core.content.ContextCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import unnamed.ShipmentImageMap;
import unnamed.Logger5;
import unnamed.ShipmentImageDao2;

/**
 * Silences the deprecation warnings raised by the android.hardware.Camera API and the other older
 * platform calls this screen uses.
 */
@SuppressWarnings("deprecation")
public class EpodPreviewActivity extends BaseActivity {
    private static final String _tag = "EpodPreviewActivity";
    /**
     * The injected repositories are filled by inject(). localizer is passed to every
     * CommonUtility.getLocalizedString call, next to a bundled resource string for the same key.
     */
    @Inject
    LabelsRepository localizer;
    @Inject
    FormBuilderImageRepository formImageDao;
    @Inject
    ShipmentImageDao2 shipmentImageDao;
    @Inject
    OdometerDao2 odometerDao;
    /**
     * Read only in saveOdometerImage, to stamp an ENDED reading with the server time.
     */
    @Inject
    OdometerStatusRepository serverClock;
    @Inject
    ShipmentLocationDao2 shipmentLocationDao;
    @Inject
    PreferencesManager preferences;
    @Inject
    UserRepository sessionManager;
    @Inject
    ShipmentLocationRepository2 shipmentDao;
    @Inject
    CompletedOrderRepository completedOrderRepository;
    @Inject
    MenuAccessRepository featureFlags;
    @Inject
    ClientPropertyRepository clientPropertyRepository;
    /**
     * Localized Done text. updateDoneLabel puts it in front of every Done label, so onCreate sets
     * it before setupUiListeners makes the first updateDoneLabel call.
     */
    private String LABEL_DONE;
    /**
     * Set in readIntentExtras from the shipment's order number with slashes removed, or from the
     * location id when the location lookup fails. It becomes part of EPoD and form file names, so
     * removing the slashes keeps it from adding path separators.
     */
    public String orderNumber;
    /**
     * Looked up just before a gallery picker opens, because openGalleryPicker reads
     * getNumberOfEpods from it.
     */
    public ShipmentStatus currentShipment;
    /**
     * Set on every layout pass by the listener added in onCreate.
     */
    public boolean isKeyboardVisible;
    public String imagesLabel;
    public String ofLabel;
    /**
     * Holds the only record of cash-deposit images. It lives in memory, is replaced by the
     * intent's CashDepositPathList when one is given, and is handed back to the caller on Done.
     */
    public ArrayList<FileUploadInfo> cashDepositImages;
    private String actionMode;
    private Animation animAlpha;
    private TrackNextApplication application;
    /**
     * Holds only the most recently decoded thumbnail. Each place*Thumbnails loop overwrites it,
     * and onDestroy recycles just this last one.
     */
    private Bitmap thumbnailBitmap;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.cameraPreview)
    FrameLayout cameraPreview;
    @BindView(R.id.captionEditLayout)
    LinearLayout captionEditLayout;
    @BindView(R.id.captionEditText)
    EditText captionEditText;
    @BindView(R.id.captureImage)
    ImageButton captureImage;
    @BindView(R.id.captureImageButtonLayout)
    FrameLayout captureImageButtonLayout;
    /**
     * The currentPreview fields hold the record the delete button acts on. They are set when an
     * image is saved, when a thumbnail is tapped and when an intialize*Preview method shows the
     * first stored image.
     */
    private FormBuilderImageData currentPreviewFormData;
    private ShipmentImageMap currentPreviewImageData;
    private OdometerData currentPreviewOdometerData;
    @BindView(R.id.customSingleRowgalleryLayout)
    LinearLayout customSingleRowgalleryLayout;
    /**
     * The raw EPOD_MODE intent extra. It can differ from actionMode: PREVIEW_CAPTURED_IMAGE and
     * ODOMETER_PREVIEW_MODE map to EPOD_MODE and ODOMETER_MODE. The re-preview step in
     * takeMoreClickListener compares against this field, not actionMode.
     */
    private String epod_mode;
    private String eventName;
    @BindView(R.id.flashEffectRelativeLayout)
    RelativeLayout flashEffectRelativeLayout;
    @BindView(R.id.horizontalScrollingGallery)
    HorizontalScrollView horizontalScrollingGallery;
    @BindView(R.id.ib_delete)
    ImageButton ib_delete;
    @BindView(R.id.ib_retake)
    ImageButton ib_retake;
    @BindView(R.id.ib_takeMoreImage)
    ImageButton ib_takeMoreImage;
    /**
     * The JPEG bytes from the last capture. Null means no capture is waiting to be saved:
     * take-more then shows a please-wait toast, and retake sets it back to null.
     */
    private byte[] imageData;
    private String imageKey;
    private String imageName;
    private String imagePath;
    @BindView(R.id.imagePreview)
    ImageView imagePreview;
    /**
     * True while the live camera is meant to be on screen and false while a capture or a saved
     * still is shown. The delete and add-tile handlers read it together with imagePreview's
     * visibility to decide what a tap means.
     */
    private boolean isCameraActiveFl;
    private boolean isCashImageFromGallery;
    private boolean isMultiSelected;
    private boolean isOrderClubbed;
    /**
     * The last* fields hold the newest record placed in the thumbnail strip. takeMoreClickListener
     * previews it right after a save.
     */
    private FormBuilderImageData lastFormImageData;
    private ShipmentImageMap lastShipmentImageMap;
    private OdometerData lastodomerImageMap;
    @BindView(R.id.ll_thumbnail_done)
    LinearLayout ll_thumbnail_done;
    private Camera mCamera;
    /**
     * Created in onResume with two threads and shut down in onPause. Take-more submits image
     * processing to it and then blocks on the result, so it must be running whenever the take-more
     * button can be pressed.
     */
    private ExecutorService mExecutor;
    private Camera.PictureCallback mPicture;
    private CameraPreview mPreview;
    private Context myContext;
    private String noPictureClick;
    private Double odoMeterReading;
    /**
     * The odometer id used by every odometer query. onCreate reads it from the ODOMETER_NEW_ID
     * preference, and only in ODOMETER_MODE.
     */
    private String odometerTableId;
    private DisplayImageOptions options;
    private Camera.Parameters param;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    /**
     * After placeCashThumbnails runs, this holds the path of the last tile placed, which is the
     * newest cash image. deleteCashImage removes this path, and tapping a cash thumbnail does not
     * change it.
     */
    private String path;
    @BindView(R.id.rl_capture)
    RelativeLayout rl_capture;
    @BindView(R.id.rl_done)
    RelativeLayout rl_done;
    private long shipmentId;
    private ShipmentLocationBean shipmentLocation;
    private long shipmentLocationId;
    private String shipmentType;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.tv_images)
    TextView tv_images;
    private int userId;
    private String userName;
    @Inject
    AnalyticsUtility analyticsTracker;
    /**
     * Defaults to true, but readIntentExtras overwrites it with the IS_GALLERY extra, which
     * defaults to false. When false, thumbnails are rotated 90 degrees and the image loader is
     * initialized again before each preview.
     */
    public boolean isGallery = true;
    /**
     * The 1-based index of the previewed shipment image in the current query result.
     * updateCurrentCaption writes the caption at index imagePosition - 1, so the value must stay
     * between 1 and the list size.
     */
    public int imagePosition = 1;
    public int cashImageCount = 0;
    /**
     * Keeps the white flash overlay visible while animAlpha runs and hides it when the animation
     * ends, so each shutter leaves the overlay gone.
     */
    public Animation.AnimationListener flashAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            flashEffectRelativeLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            flashEffectRelativeLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationStart(Animation animation) {
            flashEffectRelativeLayout.setVisibility(View.VISIBLE);
        }
    };
    /**
     * These arrays are filled in readIntentExtras from the multi-select or clubbed-order queries.
     * saveEpodImage joins them into group id strings, and uploadEpodImages reads the first
     * location id for clubbed orders.
     */
    private long[] shipmentIdArray = null;
    private long[] shipmentLocationIdArray = null;
    private int tv_imagesToUpload = 1;
    private String odometerStatus = "";
    /**
     * Refreshed from getImageCount at capture, take-more and add-tile clicks. It is compared with
     * 5 to gate saves and the add tile.
     */
    private int totalImagesClicked = 0;
    private int numberOfImagesToUpload = 5;
    /**
     * Filled with just the current ids when the shipment is neither multi-selected nor clubbed.
     */
    private long[] shipmentIdArraywithCancelled = null;
    private long[] shipmentLocationIdArraywithCancelled = null;
    /**
     * The raw location id array from the intent. It is passed to the multi-select queries and to
     * both gallery pickers.
     */
    private long[] shipmentLocationIdArrayList = null;
    /**
     * The capture button handler. It logs an analytics event, asks for the largest picture size,
     * warns when the device can only give a small picture, and then calls takePictureWithFocus.
     * The JPEG later arrives in the picture callback.
     */
    public View.OnClickListener captureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (actionMode != null) {
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
                    analyticsTracker.logEvent("EPoP_Captured");
                } else {
                    analyticsTracker.logEvent("EPoD_Captured");
                }
            }
            // Refreshes the count so the add-tile check in addMoreImagesThumbnail sees the current
            // number of images.
            totalImagesClicked = getImageCount();
            // Each camera step has its own try, so a failure in one (for example a null mCamera)
            // is logged and the following steps are still attempted.
            try {
                param = mCamera.getParameters();
            } catch (Exception e) {
                Logger5.exception(e);
            }
            try {
                // pick the largest supported picture size
                List<Camera.Size> supportedPictureSizes = mCamera.getParameters().getSupportedPictureSizes();
                // Keeps the size with the largest pixel area; on a tie the earlier size stays. For
                // example, between 1920x1080 (2,073,600) and 4000x3000 (12,000,000), 4000x3000 is
                // set.
                Camera.Size largestSize = supportedPictureSizes.get(0);
                int sizeCount = supportedPictureSizes.size();
                for (int i = 1; i < sizeCount; i++) {
                    if (supportedPictureSizes.get(i).width * supportedPictureSizes.get(i).height
                            > largestSize.width * largestSize.height) {
                        largestSize = supportedPictureSizes.get(i);
                    }
                }
                param.setPictureSize(largestSize.width, largestSize.height);
                mCamera.setParameters(param);
            } catch (Exception e) {
                Logger5.exception(e);
            }
            try {
                // Reads back the size the camera actually accepted, which may differ from the one
                // requested if setParameters failed above.
                int height = mCamera.getParameters().getPictureSize().height;
                // The warning needs both sides to be small: 480x640 triggers it (480 < 600 and 640
                // < 800), while 640x480 does not, because 640 is not below 600.
                if (mCamera.getParameters().getPictureSize().width < 600 && height < 800) {
                    Context context = EpodPreviewActivity.this;
                    // Only onPositive goes on to take the picture. onNegative just logs, and the
                    // camera stays on the live preview.
                    AlertDialogs.showAlertDialog(context, "",
                            CommonUtility.getLocalizedString("image_quality_text",
                                    context.getString(R.string.image_quality_text), localizer), -1,
                            CommonUtility.getLocalizedString("NO", getString(R.string.NO), localizer),
                            CommonUtility.getLocalizedString("YES", getString(R.string.YES), localizer),
                            new DialogActionListener() {
                                @Override
                                public void onPositive() {
                                    analyticsTracker.logEvent("Invalid_Image_Size_Confirmed");
                                    try {
                                        takePictureWithFocus(param);
                                    } catch (Exception e) {
                                        Logger5.exception(e);
                                    }
                                }

                                @Override
                                public void onNegative() {
                                    analyticsTracker.logEvent("Invalid_Image_Size_Cancelled");
                                }
                            });
                } else {
                    Logger5.error("EPoD Preview", "captrureListener onClick: call takePicture(param)");
                    takePictureWithFocus(param);
                }
            } catch (Exception e) {
                Logger5.exception(e);
            }
        }
    };
    /**
     * Passed as the shutter callback to takePicture. It shows and animates the flash overlay and
     * plays a system sound effect. animAlpha is loaded in setupUiListeners, which runs in onCreate
     * before any capture.
     */
    private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            flashEffectRelativeLayout.setVisibility(View.VISIBLE);
            flashEffectRelativeLayout.startAnimation(animAlpha);
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(4);
        }
    };
    /**
     * Shared by the delete and retake buttons. When a saved still is shown (camera inactive and
     * imagePreview visible), it deletes the previewed record for the current mode and rebuilds the
     * screen. Otherwise it drops the unsaved capture and goes back to the live camera.
     */
    public View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Logger5.error("EPoD Preview", "onDeleteClickListner onClick: ");
            boolean wasGallery = isGallery;
            if (!isCameraActiveFl && imagePreview.getVisibility() == View.VISIBLE) {
                Logger5.error("EPoD Preview", "onDeleteClickListner    " + actionMode);
                boolean imageDeleted;
                // Each delete method returns true only when its store and file steps both succeed.
                // EPOD_GALLERY and any other mode fall through to false.
                if ("EPOD_MODE".equalsIgnoreCase(actionMode)) {
                    imageDeleted = deleteEpodImage();
                } else if ("ODOMETER_MODE".equalsIgnoreCase(actionMode)) {
                    imageDeleted = deleteOdometerImage();
                } else if ("FORM_CAMERA_MODE".equalsIgnoreCase(actionMode)) {
                    imageDeleted = deleteFormImage();
                } else if ("CASH_DEPOSIT_MODE".equalsIgnoreCase(actionMode)) {
                    imageDeleted = deleteCashImage();
                } else {
                    imageDeleted = false;
                }
                if (imageDeleted) {
                    Logger5.error("EPoD Preview", "onDeleteClickListner onClick:imageDeleted " + imageDeleted);
                }
                // The intialize*Preview call for the mode reloads the stored records. It previews
                // the first one, or goes back to the camera when none are left.
                if (imageDeleted && "EPOD_MODE".equalsIgnoreCase(actionMode)) {
                    clearGalleryThumbnails();
                    intializeEpodPreview();
                } else if (imageDeleted && "ODOMETER_MODE".equalsIgnoreCase(actionMode)) {
                    clearGalleryThumbnails();
                    intializeOdometerPreview();
                } else if (imageDeleted && "FORM_CAMERA_MODE".equalsIgnoreCase(actionMode)) {
                    clearGalleryThumbnails();
                    intializeFormPreview();
                } else if (imageDeleted && "CASH_DEPOSIT_MODE".equalsIgnoreCase(actionMode)) {
                    clearGalleryThumbnails();
                    initializeCashPreview();
                } else {
                    String message = CommonUtility.getLocalizedString("images_already_uploaded",
                            getString(R.string.images_already_uploaded), localizer);
                    clearGalleryThumbnails();
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
                // Both labels are refreshed after either outcome, using the position that was
                // current before the delete.
                int imageCount = getImageCount();
                tv_images.setText(imagePosition + " " + ofLabel + " " + imageCount);
                updateDoneLabel(" (" + imageCount + " " + imagesLabel + ")");
                return;
            }
            // Retake on an unsaved capture: the preview is restarted only when no still image
            // covers it, so the camera view comes back live.
            if (imagePreview.getVisibility() != View.VISIBLE) {
                mPreview.refreshCamera(mCamera);
                captureImage.setVisibility(View.VISIBLE);
                captureImageButtonLayout.setVisibility(View.VISIBLE);
            }
            // Dropping the bytes means a later take-more press shows the please-wait toast instead
            // of saving the discarded capture.
            imageData = null;
            isCameraActiveFl = true;
            int imageCount = getImageCount();
            tv_images.setText(imagePosition + " " + ofLabel + " " + imageCount);
            updateDoneLabel(" (" + imageCount + " " + imagesLabel + ")");
            ib_takeMoreImage.setVisibility(View.GONE);
            ib_delete.setVisibility(View.GONE);
            ib_retake.setVisibility(View.GONE);
        }
    };
    /**
     * Saves the pending capture, then goes back to the camera. Offline, it saves with no
     * five-image check. Online, it saves only while both totalImagesClicked and cashImageCount are
     * below 5, and otherwise shows the five-image limit message.
     */
    public View.OnClickListener takeMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            System.gc();
            totalImagesClicked = getImageCount();
            tv_done.setVisibility(View.VISIBLE);
            // The offline branch records the file only in EPoD, odometer and form modes; its save
            // dispatch has no cash-deposit case.
            if (!CommonUtility.isConnectedToNetwork(getApplicationContext())) {
                // createOutputImageFile sets imageName and, outside cash mode, imagePath as a side
                // effect. The save*Image methods read those fields, so this call must come before
                // them.
                File file = createOutputImageFile();
                if (file == null) {
                    return;
                }
                try {
                    // A null imageData means the picture callback has not delivered bytes yet.
                    // Returning here writes nothing, because creating a File object does not
                    // create the file on disk; the FileOutputStream below does.
                    if (imageData == null) {
                        Context context = EpodPreviewActivity.this;
                        Toast.makeText(context,
                                CommonUtility.getLocalizedString("please_wait_dialog",
                                        context.getString(R.string.please_wait_dialog), localizer), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Logger5.error("EPoD Preview", "onClick: actionMode" + actionMode);
                    FileOutputStream stream = new FileOutputStream(file);
                    // Rotation and JPEG encoding run on the executor, but future.get blocks this
                    // click handler until they finish. They read imageData, so it must not be
                    // cleared before the task runs.
                    Future<byte[]> future = mExecutor.submit(new Callable<byte[]>() {
                        @Override
                        public byte[] call() {
                            return getProcessedImageBytes();
                        }
                    });
                    // imageData briefly holds the processed bytes so they can be written out. It
                    // is then set to null so the next save needs a new capture.
                    imageData = future.get();
                    stream.write(imageData);
                    stream.close();
                    imageData = null;
                    if ("EPOD_MODE".equalsIgnoreCase(actionMode)) {
                        saveEpodImage();
                    } else if ("ODOMETER_MODE".equalsIgnoreCase(actionMode)) {
                        saveOdometerImage();
                    } else if ("FORM_CAMERA_MODE".equalsIgnoreCase(actionMode)) {
                        saveFormImage();
                    }
                    // Rebuilding the strip re-queries the store, so the record just saved appears
                    // as a thumbnail.
                    showThumbnailGallery();
                    if (mCamera != null) {
                        // The Camera API stops the preview after takePicture, so it has to be
                        // restarted before another capture can be taken.
                        mCamera.startPreview();
                        cameraPreview.setVisibility(View.VISIBLE);
                        captionEditText.setText("");
                        captionEditLayout.setVisibility(View.INVISIBLE);
                        isCameraActiveFl = true;
                    }
                    ib_takeMoreImage.setVisibility(View.GONE);
                    ib_delete.setVisibility(View.GONE);
                    ib_retake.setVisibility(View.GONE);
                    captureImageButtonLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Logger5.exception(e);
                }
                return;
            }
            // cashImageCount changes only in cash mode, through the intent extra, a save or a
            // delete. In the other modes it stays at its starting value, and only the stored image
            // count decides.
            if (totalImagesClicked < 5) {
                if (cashImageCount < 5) {
                    File file = createOutputImageFile();
                    if (file == null) {
                        return;
                    }
                    try {
                        if (imageData == null) {
                            Context context = EpodPreviewActivity.this;
                            Toast.makeText(context,
                                    CommonUtility.getLocalizedString("please_wait_dialog",
                                            context.getString(R.string.please_wait_dialog), localizer), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Logger5.error("EPoD Preview", "onClick: actionMode" + actionMode);
                        FileOutputStream stream = new FileOutputStream(file);
                        Future<byte[]> future = mExecutor.submit(new Callable<byte[]>() {
                            @Override
                            public byte[] call() {
                                return getProcessedImageBytes();
                            }
                        });
                        imageData = future.get();
                        stream.write(imageData);
                        stream.close();
                        imageData = null;
                        if ("EPOD_MODE".equalsIgnoreCase(actionMode)) {
                            saveEpodImage();
                        } else if ("ODOMETER_MODE".equalsIgnoreCase(actionMode)) {
                            saveOdometerImage();
                        } else if ("FORM_CAMERA_MODE".equalsIgnoreCase(actionMode)) {
                            saveFormImage();
                        } else if ("CASH_DEPOSIT_MODE".equalsIgnoreCase(actionMode)) {
                            // In cash mode the image is recorded only in the in-memory list, by
                            // its absolute path. The list is returned to the caller on Done.
                            FileUploadInfo uploadInfo = new FileUploadInfo(imageName, file.getAbsolutePath(), false);
                            cashDepositImages.add(uploadInfo);
                            cashImageCount++;
                            tv_images.setText(imagePosition + " " + ofLabel + " " + getImageCount());
                            updateDoneLabel(" (" + getImageCount() + " " + imagesLabel + ")");
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Logger5.exception(e);
                    }
                    // Restarts the preview surface even when the save above failed and its
                    // exception was only logged.
                    mPreview.refreshCamera(mCamera);
                    showThumbnailGallery();
                    if (mCamera != null) {
                        mCamera.startPreview();
                        cameraPreview.setVisibility(View.VISIBLE);
                        captionEditText.setText("");
                        captionEditLayout.setVisibility(View.INVISIBLE);
                        isCameraActiveFl = true;
                    }
                    ib_takeMoreImage.setVisibility(View.GONE);
                    ib_delete.setVisibility(View.GONE);
                    ib_retake.setVisibility(View.GONE);
                    try {
                        captureImageButtonLayout.setVisibility(View.VISIBLE);
                        // Previews the newest record the strip just placed. showImagePreview sets
                        // isCameraActiveFl back to false, undoing the true set above. Nothing is
                        // previewed when epod_mode does not name the mode, for example when the
                        // intent had no EPOD_MODE extra.
                        if ("FORM_CAMERA_MODE".equalsIgnoreCase(epod_mode) && lastFormImageData != null) {
                            showImagePreview(lastFormImageData.getImagePath(), lastFormImageData.getCaption(),
                                    lastFormImageData.getImageType());
                        } else if ("EPOD_MODE".equalsIgnoreCase(epod_mode) && lastShipmentImageMap != null) {
                            showImagePreview(lastShipmentImageMap.getImageName(), lastShipmentImageMap.getImageCaption(),
                                    lastShipmentImageMap.getImageType());
                        } else if ("ODOMETER_MODE".equalsIgnoreCase(epod_mode) && lastodomerImageMap != null) {
                            showImagePreview(lastodomerImageMap.getImageName(), null, "ODOMETER_MODE");
                        } else if ("CASH_DEPOSIT_MODE".equalsIgnoreCase(epod_mode)) {
                            ArrayList<FileUploadInfo> images = cashDepositImages;
                            if (images != null && images.size() > 0) {
                                showImagePreview(images.get(images.size() - 1).getFilePath(), null,
                                        "CASH_DEPOSIT_MODE");
                            }
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Logger5.exception(e);
                    }
                    return;
                }
            }
            // Reached online when either count is already 5 or more. The capture stays pending in
            // imageData.
            SnackbarHelper.make(EpodPreviewActivity.this, parentLayout,
                    CommonUtility.getLocalizedString("only_5_images_allowed_for_upload",
                            getString(R.string.only_5_images_allowed_for_upload), localizer),
                    SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0).show();
        }
    };

    /**
     * Rotates about the origin with filtering, and the result starts at 0,0. For example, 90
     * degrees turns a 4000x3000 bitmap into 3000x4000. The source is recycled when a new bitmap is
     * returned (at 0 degrees the source itself comes back), so callers must use only the result.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap currentImageBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (currentImageBitmap != source) {
            source.recycle();
        }
        return currentImageBitmap;
    }

    // Sample size grows by one for each halving that keeps both sides at or above minSize
    public static Bitmap decodeSampledBitmap(String filePath, int minSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int _width = options.outWidth;
        int _height = options.outHeight;
        int inSampleSize = (int) Math.pow(2.0, 0);
        while (true) {
            _width /= 2;
            if (_width < minSize) {
                break;
            }
            _height /= 2;
            if (_height < minSize) {
                break;
            }
            inSampleSize++;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(filePath, decodeOptions);
    }

    /**
     * Nulling mCamera lets onResume, which opens a camera only when mCamera is null, open it again
     * after a pause.
     */
    public final void releaseCamera() {
        Camera camera = this.mCamera;
        if (camera != null) {
            camera.release();
            this.mCamera = null;
        }
    }

    /**
     * Called from both onBackPressed and onPause, so leaving with back runs it twice. Each run
     * re-queries the images with an empty status, the status saveEpodImage gives new records. A
     * second enqueue for the same image replaces the first, because the unique work name is the
     * image's unique id.
     */
    public final void saveEpodOnExit() {
        try {
            if ("EPOD_MODE".equalsIgnoreCase(actionMode)) {
                String caption = this.captionEditText.getText().toString();
                // The caption is written only when the field holds text, so an empty field never
                // overwrites a caption that was already stored.
                if (!this.captionEditText.getText().toString().isEmpty()) {
                    Logger5.error("EPoD Preview", "onBackPressed : Caption Updated on onBackPressed Action");
                    updateCurrentCaption();
                }
                Logger5.error("EPoD Preview", this.shipmentLocationDao.countByType(this.shipmentLocationId, "noOfEpod") + " size EPODACTICVITY");
                List<ShipmentImageMap> epodImage = this.shipmentImageDao.findByLocationAndStatus(this.shipmentLocationId, 0, 0, "");
                if (!epodImage.isEmpty()) {
                    uploadEpodImages(epodImage);
                }
            }
        } catch (Exception e) {
            Logger5.exception(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds one upload job per image. The last known location is read once and shared by every
     * job. The order type comes from the first clubbed location when group shipments are enabled
     * and the order is clubbed, and from the current location otherwise.
     */
    public final void uploadEpodImages(List<ShipmentImageMap> epodImage) {
        LatLng lastKnowLocation = CommonUtility.getLastKnownLatLng("EPoD Preview", this.preferences);
        for (ShipmentImageMap shipmentImageMap : epodImage) {
            Data.Builder data = new Data.Builder().putString("imageName", shipmentImageMap.getImageName())
                    .putString(NorvaLiaConstants.FILE_PATH_KEY, shipmentImageMap.getImagePath())
                    .putString("shipmentTransferTime", shipmentImageMap.getImageUniqueId())
                    .putString("uploadType", "POD").putDouble("latestLatitude", lastKnowLocation.latitude)
                    .putDouble("latestLongitude", lastKnowLocation.longitude)
                    .putString("customerComment", shipmentImageMap.getImageCaption())
                    .putString("isGroupShipment", String.valueOf(this.isOrderClubbed))
                    .putString("is_multi_selected", String.valueOf(this.isMultiSelected))
                    .putString("access", String.valueOf(this.featureFlags.hasAccess("GROUP_SHIPMENT")));
            // GROUP_SHIPMENT access is checked once more here, after its value was already put
            // into the access key above.
            if (this.featureFlags.hasAccess("GROUP_SHIPMENT")) {
                if (this.isOrderClubbed) {
                    // Requires shipmentLocationIdArray, which readIntentExtras fills when the
                    // order is clubbed or multi-selected.
                    ShipmentLocationBean shipmentLocationBean = this.shipmentDao.getShipmentLocation(this.shipmentLocationIdArray[0]);
                    data.putString("orderType", shipmentLocationBean.getOrderType());
                } else {
                    ShipmentLocationBean shipmentLocationBean2 = this.shipmentDao.getShipmentLocation(this.shipmentLocationId);
                    data.putString("orderType", shipmentLocationBean2.getOrderType());
                }
            } else {
                ShipmentLocationBean shipmentLocationBean3 = this.shipmentDao.getShipmentLocation(this.shipmentLocationId);
                data.putString("orderType", shipmentLocationBean3.getOrderType());
            }
            // The record is marked as queued before the job is enqueued, whether or not enqueueing
            // succeeds later.
            this.shipmentImageDao.updateStatus(shipmentImageMap.getShipmentLocationId(), NorvaLiaConstants.STATUS_UPLOAD_QUEUED, shipmentImageMap.getImageUniqueId());
            // Each job waits for a network connection, retries with a linear backoff starting at
            // 10,000 ms, and carries the EPODCameraUpload tag.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest uploadWorkRequest = (OneTimeWorkRequest) new OneTimeWorkRequest.Builder(ImageUploadWorker.class).setInputData(data.build()).setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS).addTag("EPODCameraUpload").build();
            // Uses the image's unique id as the work name with REPLACE, so enqueuing the same
            // image again cancels the earlier pending job and keeps only the newest.
            WorkManager.getInstance(getApplicationContext()).beginUniqueWork(shipmentImageMap.getImageUniqueId(), ExistingWorkPolicy.REPLACE, uploadWorkRequest).enqueue();
        }
    }

    /**
     * Switches the screen to a still image. EPOD_GALLERY and cash types are given absolute paths.
     * POD and every other type, including the odometer and form mode names, are file names
     * resolved under the PODImage pictures folder.
     */
    public final void showImagePreview(String imagePath, String caption, String imageType) {
        this.isCameraActiveFl = false;
        Logger5.info("EPoD Preview", "showImagePreview: imagePath - " + imagePath + " - imageType -" + imageType);
        this.cameraPreview.setVisibility(View.INVISIBLE);
        System.gc();
        String uriString;
        if ("EPOD_GALLERY".equalsIgnoreCase(imageType)) {
            uriString = "file://" + imagePath;
        } else if ("POD".equalsIgnoreCase(imageType)) {
            File epodFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "PODImage" + File.separator + imagePath);
            String filePath = "file://" + epodFile.toString();
            Logger5.info("EPOD", " showImagePreview filePath " + filePath + "  file.toString()  " + epodFile.toString());
            uriString = Uri.parse(filePath).toString();
        } else if ("CASH_DEPOSIT_MODE".equalsIgnoreCase(imageType)) {
            File cashTransactionFile = new File(imagePath);
            String filePath2 = "file://" + cashTransactionFile.toString();
            Logger5.info("EPOD", " showImagePreview filePath " + filePath2 + "  file.toString()  " + cashTransactionFile.toString());
            uriString = Uri.parse(filePath2).toString();
        } else {
            File epodFile2 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "PODImage" + File.separator + imagePath);
            String filePath3 = "file://" + epodFile2.toString();
            Logger5.info("EPOD", " showImagePreview filePath " + filePath3 + "  file.toString()  " + epodFile2.toString());
            uriString = Uri.parse(filePath3).toString();
        }
        Logger5.info("EPOD", " showImagePreview uri string " + uriString);
        // Uri.decode turns percent escapes back into characters before the string goes to the
        // image loader.
        String epodImageUri = Uri.decode(uriString);
        this.imagePreview.setVisibility(View.VISIBLE);
        // When the screen was not opened from the gallery, the shared ImageLoader is initialized
        // with default settings before each display.
        if (!this.isGallery) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        ImageLoader.getInstance().displayImage(epodImageUri, this.imagePreview, this.options);
        // Only EPoD mode shows the caption field, filled with the stored caption. The other three
        // modes hide it. Any other mode leaves the caption and capture bars as they were.
        if ("EPOD_MODE".equalsIgnoreCase(this.actionMode)) {
            if (!"".equalsIgnoreCase(caption) || !caption.isEmpty()) {
                this.captionEditText.setText(caption);
            }
            this.captionEditLayout.setVisibility(View.VISIBLE);
            this.ll_thumbnail_done.setVisibility(View.VISIBLE);
            this.rl_capture.setVisibility(View.GONE);
        } else if ("FORM_CAMERA_MODE".equalsIgnoreCase(this.actionMode) || "ODOMETER_MODE".equalsIgnoreCase(this.actionMode) || "CASH_DEPOSIT_MODE".equalsIgnoreCase(this.actionMode)) {
            this.captionEditLayout.setVisibility(View.GONE);
            this.ll_thumbnail_done.setVisibility(View.VISIBLE);
            this.rl_capture.setVisibility(View.GONE);
        }
        this.ib_takeMoreImage.setVisibility(View.INVISIBLE);
        this.ib_delete.setVisibility(View.VISIBLE);
        this.ib_retake.setVisibility(View.VISIBLE);
        this.tv_images.setVisibility(View.VISIBLE);
        // Marks the camera surface GONE after the still is loaded, so it takes no layout space
        // under the preview.
        this.cameraPreview.setVisibility(View.GONE);
    }

    /**
     * The parameters argument is replaced at once by a fresh read, so the caller's copy has no
     * effect. Focus prefers continuous-picture, then auto. Flash is set to auto, and the display
     * orientation is applied. Each step is wrapped on its own, but takePicture is not, so a
     * failure there reaches the caller.
     */
    public final void takePictureWithFocus(Camera.Parameters parameters) {
        try {
            parameters = this.mCamera.getParameters();
            if (parameters.getSupportedFocusModes() != null) {
                Logger5.info("EPoD Preview", "mCamera == null " + (this.mCamera == null));
                Logger5.info("EPoD Preview", "FOCUS_MODE_CONTINUOUS_PICTURE = " + parameters.getSupportedFocusModes().contains("continuous-picture"));
                Logger5.info("EPoD Preview", "FOCUS_MODE_CONTINUOUS_PICTURE = " + parameters.getSupportedFocusModes().contains("auto"));
                if (parameters.getSupportedFocusModes().contains("continuous-picture")) {
                    parameters.setFocusMode("continuous-picture");
                    this.mCamera.setParameters(parameters);
                } else if (parameters.getSupportedFocusModes().contains("auto")) {
                    parameters.setFocusMode("auto");
                    this.mCamera.setParameters(parameters);
                    // takePicture is called right after this without waiting for the focus
                    // callback. The callback only stores the camera it receives when focusing
                    // succeeds.
                    this.mCamera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            if (success) {
                                mCamera = camera;
                            }
                        }
                    });
                }
            }
        } catch (Exception e2) {
            Logger5.exception(e2);
        }
        try {
            parameters = this.mCamera.getParameters();
            if (parameters.getSupportedFlashModes() != null) {
                parameters.setFlashMode("auto");
                this.mCamera.setParameters(parameters);
            }
        } catch (Exception e3) {
            Logger5.exception(e3);
        }
        try {
            this.mCamera.setParameters(parameters);
            this.mCamera.setDisplayOrientation(getCameraDisplayOrientation());
        } catch (Exception e4) {
            Logger5.exception(e4);
        }
        Logger5.info("EPoD Preview", " takePicture (Camera.Parameters param) i called  ");
        // Passes the shutter callback, no raw callback, and mPicture as the JPEG callback, which
        // receives the encoded bytes.
        this.mCamera.takePicture(this.shutterCallback, null, this.mPicture);
        Logger5.info("EPoD Preview", " takePicture (Camera.Parameters param) ii done  ");
        // Marking the camera inactive while imagePreview is still invisible is the state that
        // addMoreImagesThumbnail reports as an unsaved picture.
        this.isCameraActiveFl = false;
        if ("EPOD_MODE".equalsIgnoreCase(this.actionMode) || "FORM_CAMERA_MODE".equalsIgnoreCase(this.actionMode)) {
            this.captionEditText.setText("");
        }
    }

    /**
     * Decodes the raw capture, rotates it to the current display orientation and re-encodes it as
     * JPEG at quality 90. rotateBitmap recycles the decoded bitmap unless it returns it. A null
     * imageData throws, so callers check it first.
     */
    public final byte[] getProcessedImageBytes() {
        byte[] bytes = this.imageData;
        // For example, a back sensor mounted at 90 degrees with the display at ROTATION_0 gives
        // 90, so the bitmap is turned a quarter turn before encoding.
        Bitmap cameraRotatedImage = rotateBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), getCameraDisplayOrientation());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        cameraRotatedImage.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }

    /**
     * Stores the caption against the shipment location id and the image's unique id, then closes
     * the soft keyboard.
     */
    public final void updateImageCaption(String caption, long imageId, String shipmentTransferTime) {
        Logger5.error("EPoD Preview", "caption=: " + caption + " shipmentLocationId: " + imageId);
        this.shipmentImageDao.insertImageWithCaption(imageId, caption, shipmentTransferTime);
        hideKeyboard();
    }

    /**
     * Appends the add tile after the last thumbnail. In form mode the tile is invisible and has no
     * click listener. In the other modes it is visible only while totalImagesClicked and
     * cashImageCount are both below 5.
     */
    public void addMoreImagesThumbnail(LayoutInflater inflater) {
        View epodThumbnailView = inflater.inflate(R.layout.epod_thumbnail, this.customSingleRowgalleryLayout, false);
        ImageView addButton = (ImageView) epodThumbnailView.findViewById(R.id.thumb_imageview);
        if (this.actionMode.equalsIgnoreCase("FORM_CAMERA_MODE")) {
            addButton.setVisibility(View.INVISIBLE);
        } else {
            addButton.setVisibility(View.VISIBLE);
            addButton.setBackgroundResource(R.drawable.ic_epod_add);
            epodThumbnailView.setBackgroundColor(-16777216);
            if (this.totalImagesClicked < 5 && this.cashImageCount < 5) {
                addButton.setVisibility(View.VISIBLE);
            } else {
                addButton.setVisibility(View.GONE);
            }
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks again at click time because images may have been added since the tile
                    // was drawn.
                    if (getImageCount() >= 5) {
                        SnackbarHelper.make(EpodPreviewActivity.this, parentLayout, CommonUtility.getLocalizedString("only_5_images_allowed_for_upload", getString(R.string.only_5_images_allowed_for_upload), localizer), SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0).show();
                        return;
                    }
                    if (isGallery) {
                        // In gallery flows the tile opens a picker, and the picker calls finish on
                        // this screen.
                        if (isCashImageFromGallery) {
                            openCashGalleryPicker();
                        } else {
                            currentShipment = shipmentLocationDao.findById(shipmentLocationId);
                            // Offline, the picker opens without a second count check; the check
                            // above has already passed.
                            if (!CommonUtility.isConnectedToNetwork(EpodPreviewActivity.this)) {
                                openGalleryPicker(currentShipment.getNumberOfEpods());
                                return;
                            }
                            if (getImageCount() < 5) {
                                openGalleryPicker(currentShipment.getNumberOfEpods());
                            } else {
                                SnackbarHelper.make(EpodPreviewActivity.this, parentLayout, CommonUtility.getLocalizedString("only_5_images_allowed_for_upload", getString(R.string.only_5_images_allowed_for_upload), localizer), SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0).show();
                            }
                        }
                        return;
                    }
                    rl_capture.setVisibility(View.VISIBLE);
                    ll_thumbnail_done.setVisibility(View.GONE);
                    totalImagesClicked = getImageCount();
                    // With a saved still showing, the first tap only switches back to the live
                    // camera. A further tap then shows the camera controls again.
                    if (!isCameraActiveFl && imagePreview.getVisibility() == View.VISIBLE) {
                        cameraPreview.setVisibility(View.VISIBLE);
                        imagePreview.setVisibility(View.INVISIBLE);
                        if ("EPOD_MODE".equalsIgnoreCase(actionMode)) {
                            captionEditText.setText("");
                            captionEditLayout.setVisibility(View.INVISIBLE);
                        }
                        ib_delete.setVisibility(View.INVISIBLE);
                        ib_retake.setVisibility(View.INVISIBLE);
                        isCameraActiveFl = true;
                        return;
                    }
                    // A capture that has not been saved (camera inactive, preview hidden) blocks
                    // the add action until take-more saves it.
                    if (!isCameraActiveFl && imagePreview.getVisibility() == View.INVISIBLE) {
                        SnackbarHelper.make(EpodPreviewActivity.this, parentLayout, CommonUtility.getLocalizedString("first_save_this_picture", getString(R.string.first_save_this_picture), localizer), SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0).show();
                    }
                }
            });
        }
        this.customSingleRowgalleryLayout.addView(epodThumbnailView);
    }

    /**
     * The record stores the bare file name as its image path, which is later resolved under
     * PODImage. It gets sync status -1, the value the form queries pass.
     */
    public final void saveFormImage() {
        Logger5.error("EPoD Preview", "shipmentId=:" + this.shipmentId + "shipmenTloaction: " + this.shipmentLocationId);
        FormBuilderImageData formImageData = new FormBuilderImageData();
        formImageData.setImagePath(this.imageName);
        formImageData.setShipmentId(this.shipmentId);
        formImageData.setImageType("POD");
        formImageData.setImagekey(this.imageKey);
        formImageData.setFormType(this.eventName);
        formImageData.setSyncStatus(-1);
        formImageData.setCaption(this.captionEditText.getText().toString().trim());
        // The item field key joins imageKey, eventName and the location id with no separator: sig,
        // DELIVERY and 42 give sigDELIVERY42.
        formImageData.setItemFieldKey(this.imageKey + this.eventName + this.shipmentLocationId);
        Logger5.error("EPoD Preview", "addFormBuilderImageTable:formImageData " + formImageData);
        String itemFieldKey = this.imageKey + this.eventName + this.shipmentLocationId;
        // An existing key sends the record to update, otherwise to insert. Either returns true on
        // success.
        boolean addOrUpdate = this.formImageDao.countByItemFieldKey(itemFieldKey) > 0L ? this.formImageDao.update(formImageData) : this.formImageDao.insert(formImageData);
        if (addOrUpdate) {
            this.currentPreviewFormData = formImageData;
            this.tv_images.setText(this.imagePosition + " " + this.ofLabel + " " + getImageCount());
            updateDoneLabel(" (" + getImageCount() + " " + this.imagesLabel + ")");
            // Writes a timestamped line naming the saved image to locationLogger.txt.
            String msg = DateUtils2.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : EPOD SAVED IN DATABASE addShipmentImageMap [" + this.imageName + "]";
            NorvaLiaLocationService.Companion.writeLogToFile(this, msg, "locationLogger.txt");
            return;
        }
        Logger5.error("EPoD Preview", "error in inserting shipment map");
    }

    public final void saveOdometerImage() {
        // The odometer id comes from the ODOMETER_NEW_ID preference and the trip id from
        // ODOMETER_TRIP_ID.
        String odometerTripId = this.preferences.getString("ODOMETER_NEW_ID");
        String odometerId = this.preferences.getString("ODOMETER_TRIP_ID");
        if (TextUtils.isEmpty(odometerId)) {
            odometerId = "0";
        }
        // A missing trip id becomes 0. Text that is not a number throws NumberFormatException,
        // which the take-more handler catches and logs, so no record is saved.
        long tripId = Long.parseLong(odometerId);
        OdometerData odometerData = new OdometerData();
        Logger5.error("EPoD Preview", "addOdometertoTable: " + this.imageName);
        odometerData.setStatus(this.odometerStatus);
        odometerData.setImageName(this.imageName);
        LatLng latLng = CommonUtility.getLastKnownLatLng("EPoD Preview", this.preferences);
        odometerData.setLatitude(latLng.latitude);
        odometerData.setLongitude(latLng.longitude);
        odometerData.setCapturedAt(DateUtils2.getCurrentUtcTime("yyyy-MM-dd'T'HH:mm:ss'Z'"));
        odometerData.setOdometerId(odometerTripId);
        odometerData.setTripId(tripId);
        // Only an ENDED reading gets an end time. Server time is used, falling back to the device
        // clock when it is zero or negative.
        if ("ENDED".equalsIgnoreCase(this.odometerStatus)) {
            long serverTime = this.serverClock.getServerTime();
            if (serverTime <= 0) {
                serverTime = System.currentTimeMillis();
            }
            if (serverTime > 0) {
                odometerData.setEndTime(serverTime);
            }
        }
        // A sync status of -1 is what getOdometersByIdAndStatus is queried with, so the new record
        // appears in the strip and in the counts.
        odometerData.setSyncStatus(-1);
        odometerData.setCreatedTime(System.currentTimeMillis());
        odometerData.setReading(this.odoMeterReading);
        boolean addOdometerRecord = true;
        // If no pending records exist for this status and id, the record is inserted. Otherwise it
        // is inserted only when hasOdometerStatus reports the status. In any other case nothing is
        // written and an error is logged.
        List<OdometerData> odoData = this.odometerDao.getOdometersByIdAndStatus(this.odometerStatus, -1, odometerTripId);
        if (odoData == null || odoData.size() <= 0) {
            if (this.odometerDao.insertOdometer(odometerData) <= 0) {
                addOdometerRecord = false;
            }
        } else if (this.odometerDao.hasOdometerStatus(this.odometerStatus)) {
            if (this.odometerDao.insertOdometer(odometerData) <= 0) {
                addOdometerRecord = false;
            }
        } else {
            addOdometerRecord = false;
        }
        if (addOdometerRecord) {
            this.currentPreviewOdometerData = odometerData;
            this.tv_images.setText(this.imagePosition + " " + this.ofLabel + " " + getImageCount());
            updateDoneLabel(" (" + getImageCount() + " " + this.imagesLabel + ")");
            return;
        }
        Logger5.error("EPoD Preview", "addOdometertoTable --> error in inserting odometer data");
    }

    /**
     * Records a camera capture as a POD image with the current file name, path and caption. It
     * bumps the location's noOfEpod counter by one and updates the labels from a fresh query.
     */
    public final void saveEpodImage() {
        Logger5.error("EPoD Preview", "shipmentId=:" + this.shipmentId + "shipmenTloaction: " + this.shipmentLocationId);
        ShipmentImageMap shipmentImageMap = new ShipmentImageMap();
        shipmentImageMap.setImageName(this.imageName);
        shipmentImageMap.setImageType("POD");
        shipmentImageMap.setImagePath(this.imagePath);
        if (this.featureFlags.hasAccess("GROUP_SHIPMENT")) {
            shipmentImageMap.setShipmentDetailsId(this.shipmentId);
            shipmentImageMap.setShipmentLocationId(this.shipmentLocationId);
            // Clubbed or multi-selected orders store every related id, joined by
            // CommonUtility.joinLongArray. Single orders store just their own ids in the same
            // form.
            if (this.isOrderClubbed || this.isMultiSelected) {
                shipmentImageMap.setGroupShipmentIds(CommonUtility.joinLongArray(this.shipmentIdArray));
                shipmentImageMap.setGroupShipmentLocIds(CommonUtility.joinLongArray(this.shipmentLocationIdArray));
            } else {
                shipmentImageMap.setGroupShipmentIds(CommonUtility.joinLongArray(new long[]{this.shipmentId}));
                shipmentImageMap.setGroupShipmentLocIds(CommonUtility.joinLongArray(new long[]{this.shipmentLocationId}));
            }
        } else {
            shipmentImageMap.setShipmentDetailsId(this.shipmentId);
            shipmentImageMap.setShipmentLocationId(this.shipmentLocationId);
        }
        // The unique id is the current timestamp. It later serves as the upload work name and as
        // the key for caption updates.
        shipmentImageMap.setImageUniqueId("" + DateUtils2.getCurrentTimestamp());
        // An empty status is the value saveEpodOnExit and the Done button query for when they pick
        // images to upload.
        shipmentImageMap.setStatus("");
        shipmentImageMap.setImageCaption(!this.captionEditText.getText().toString().trim().isEmpty() ? this.captionEditText.getText().toString().trim() : "");
        if (this.shipmentImageDao.insertImageMap(shipmentImageMap)) {
            this.currentPreviewImageData = shipmentImageMap;
            ShipmentLocationDao2 shipmentLocationDao2 = this.shipmentLocationDao;
            // A read-then-write of the counter: the current noOfEpod plus one is stored back.
            shipmentLocationDao2.updateColumnValue(this.shipmentLocationId, shipmentLocationDao2.countByType(this.shipmentLocationId, "noOfEpod") + 1, "noOfEpod");
            List<ShipmentImageMap> epodImage = this.shipmentImageDao.findByLocationAndFlags(this.shipmentLocationId, 0, 0);
            this.tv_images.setText(this.imagePosition + " " + this.ofLabel + " " + epodImage.size());
            updateDoneLabel(" (" + epodImage.size() + " " + this.imagesLabel + ")");
            String msg = DateUtils2.formatTimestamp(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : EPOD SAVED IN DATABASE addShipmentImageMap [" + this.imageName + "]";
            NorvaLiaLocationService.Companion.writeLogToFile(this, msg, "locationLogger.txt");
            return;
        }
        Logger5.error("EPoD Preview", "error in inserting shipment map");
    }

    /**
     * Switches the layout to strip mode, restarts the camera surface when a camera is open, and
     * rebuilds the strip from a fresh query of the current mode's store.
     */
    public final void showThumbnailGallery() {
        this.ib_delete.setVisibility(View.GONE);
        this.ib_retake.setVisibility(View.GONE);
        this.tv_images.setVisibility(View.GONE);
        this.tv_done.setVisibility(View.VISIBLE);
        this.back.setVisibility(View.VISIBLE);
        this.ll_thumbnail_done.setVisibility(View.VISIBLE);
        this.imagePreview.setVisibility(View.INVISIBLE);
        Camera camera = this.mCamera;
        if (camera != null) {
            this.mPreview.refreshCamera(camera);
        }
        this.customSingleRowgalleryLayout.setVisibility(View.VISIBLE);
        this.horizontalScrollingGallery.setVisibility(View.VISIBLE);
        if ("EPOD_MODE".equalsIgnoreCase(this.actionMode)) {
            placeEpodThumbnails(this.shipmentImageDao.findByLocationAndFlags(this.shipmentLocationId, 0, 0), true);
        } else if ("ODOMETER_MODE".equalsIgnoreCase(this.actionMode)) {
            List<OdometerData> odometerdataList = this.odometerDao.getOdometersByIdAndStatus(this.odometerStatus, -1, this.odometerTableId);
            odometerdataList.size();
            placeOdometerThumbnails(odometerdataList);
        } else if ("FORM_CAMERA_MODE".equalsIgnoreCase(this.actionMode)) {
            List<FormBuilderImageData> formBuilderImageList = this.formImageDao.getFormBuilderImageByShipmentIdAndImageKey(-1, this.eventName, "POD", this.shipmentId, this.imageKey);
            formBuilderImageList.size();
            placeFormThumbnails(formBuilderImageList);
        } else if ("CASH_DEPOSIT_MODE".equalsIgnoreCase(this.actionMode)) {
            placeCashThumbnails(this.cashDepositImages, true);
        }
    }

    /**
     * Writes the caption field to the image at imagePosition. With 3 stored images and
     * imagePosition 2, the image at index 1 gets the caption. Nothing is written when the location
     * has no images.
     */
    public final void updateCurrentCaption() {
        List<ShipmentImageMap> shipmentImages = this.shipmentImageDao.findByLocationAndFlags(this.shipmentLocationId, 0, 0);
        if (shipmentImages.size() > 0) {
            updateImageCaption(this.captionEditText.getText().toString(), shipmentImages.get(this.imagePosition - 1).getShipmentLocationId(), shipmentImages.get(this.imagePosition - 1).getImageUniqueId());
        }
    }

    /**
     * Gallery images count as deleted once existsByNameAndType reports them; their source file is
     * left alone. POD images also need their file under PODImage to be deleted. The noOfEpod
     * counter is lowered by one before the file step, so a missing or undeletable POD file returns
     * false after the decrement.
     */
    public final boolean deleteEpodImage() {
        ShipmentImageMap shipmentImageMap = this.currentPreviewImageData;
        if (shipmentImageMap != null) {
            String imageName2;
            boolean imageDeleted;
            if ("EPOD_GALLERY".equalsIgnoreCase(shipmentImageMap.getImageType().trim())) {
                imageName2 = this.currentPreviewImageData.getImagePath();
                Logger5.error("EPoD Preview", "deletImageFromDataBase: gallery imageName  - " + imageName2);
                imageDeleted = this.shipmentImageDao.existsByNameAndType(imageName2, "EPOD_GALLERY");
            } else {
                // Image types other than EPOD_GALLERY and POD return false without touching the
                // store.
                if (!"POD".equalsIgnoreCase(this.currentPreviewImageData.getImageType().trim())) {
                    return false;
                }
                imageName2 = this.currentPreviewImageData.getImageName();
                Logger5.error("EPoD Preview", "deletImageFromDataBase: camera imageName  - " + imageName2);
                imageDeleted = this.shipmentImageDao.existsByNameAndType(imageName2, "POD");
            }
            Logger5.error("EPoD Preview", "deletImageFromDataBase: imageDeleted  - " + imageDeleted);
            if (imageDeleted) {
                ShipmentLocationDao2 shipmentLocationDao2 = this.shipmentLocationDao;
                long locationId = this.shipmentLocationId;
                shipmentLocationDao2.updateColumnValue(locationId, shipmentLocationDao2.countByType(locationId, "noOfEpod") - 1, "noOfEpod");
                if ("EPOD_GALLERY".equalsIgnoreCase(this.currentPreviewImageData.getImageType())) {
                    return true;
                }
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "PODImage" + File.separator + imageName2);
                if (file.exists()) {
                    if (file.delete()) {
                        Logger5.warn("EPoD Preview", CommonUtility.getLocalizedString("file_deleted", getString(R.string.file_deleted), this.localizer) + imageName2);
                        return true;
                    }
                    Logger5.warn("EPoD Preview", "file not Deleted :" + imageName2);
                }
            } else {
                Logger5.info("EPoD Preview", "image not deleted " + imageName2);
            }
        } else {
            Logger5.info("EPoD Preview", "deletImageFromDataBase Image data missing");
        }
        return false;
    }

    /**
     * Returns true only when isImageSaved reports the name and the matching file under PODImage
     * exists and is deleted.
     */
    public final boolean deleteOdometerImage() {
        OdometerData odometerData = this.currentPreviewOdometerData;
        if (odometerData != null) {
            String imageName2 = odometerData.getImageName();
            if (this.odometerDao.isImageSaved(imageName2)) {
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "PODImage" + File.separator + imageName2);
                if (file.exists()) {
                    if (file.delete()) {
                        Logger5.warn("EPoD Preview", "deletImageFromOdometerDataBase Odometer file Deleted :" + imageName2);
                        return true;
                    }
                    Logger5.warn("EPoD Preview", "deletImageFromOdometerDataBase Odometer file not Deleted :" + imageName2);
                }
            } else {
                Logger5.info("EPoD Preview", "deletImageFromOdometerDataBase ODO image not deleted  fromDatabase" + imageName2);
            }
        } else {
            Logger5.info("EPoD Preview", "deletImageFromOdometerDataBase Image data missing currentPreviewOdometerData");
        }
        return false;
    }

    /**
     * Removes the cash entry whose file path equals path, then deletes that file. With three
     * entries and a match at index 1, two remain and cashImageCount becomes 2. A one-entry list is
     * replaced by an empty one without comparing paths.
     */
    public final boolean deleteCashImage() {
        Logger5.error("EPoD Preview", "deleteImageFromFileAndList : " + this.path);
        if (this.path != null) {
            if (this.cashDepositImages.size() == 1) {
                this.cashImageCount = 0;
                this.cashDepositImages = new ArrayList<>();
            } else {
                for (int i = 0; i < this.cashDepositImages.size(); i++) {
                    if (this.path.equals(this.cashDepositImages.get(i).getFilePath())) {
                        this.cashDepositImages.remove(i);
                        break;
                    }
                }
                // Keeps the count in step with the list, so the five-image checks see the removal.
                this.cashImageCount = this.cashDepositImages.size();
            }
            File file = new File(this.path);
            if (file.exists()) {
                if (file.delete()) {
                    Logger5.warn("EPoD Preview", "deleteImageFromFileAndList file Deleted :" + this.imageName);
                    return true;
                }
                Logger5.warn("EPoD Preview", "deleteImageFromFileAndList file not Deleted :" + this.imageName);
            }
        } else {
            Logger5.info("EPoD Preview", "deleteImageFromFileAndList Image data missing in path");
        }
        return false;
    }

    /**
     * Deletes the form record by its stored path, then the file under PODImage. Returns true only
     * when both succeed.
     */
    public final boolean deleteFormImage() {
        Logger5.error("EPoD Preview", "deleteImageFromFormBuilderDataBase: " + this.currentPreviewFormData);
        FormBuilderImageData formBuilderImageData = this.currentPreviewFormData;
        if (formBuilderImageData != null) {
            String formImagePath = formBuilderImageData.getImagePath();
            Logger5.error("EPoD Preview", "deleteImageFromFormBuilderDataBase: " + formImagePath);
            if (this.formImageDao.deleteByImagePath(formImagePath)) {
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "PODImage" + File.separator + formImagePath);
                if (file.exists()) {
                    if (file.delete()) {
                        Logger5.warn("EPoD Preview", "deletImageFromOdometerDataBase Odometer file Deleted :" + this.imageName);
                        return true;
                    }
                    Logger5.warn("EPoD Preview", "deletImageFromOdometerDataBase Odometer file not Deleted :" + this.imageName);
                }
            } else {
                Logger5.info("EPoD Preview", "deletImageFromOdometerDataBase ODO image not deleted  fromDatabase" + this.imageName);
            }
        } else {
            Logger5.info("EPoD Preview", "deletImageFromOdometerDataBase Image data missing currentPreviewOdometerData");
        }
        return false;
    }

    public final void clearGalleryThumbnails() {
        if (this.customSingleRowgalleryLayout.getChildCount() > 0) {
            this.customSingleRowgalleryLayout.removeAllViews();
        }
    }

    /**
     * Returns the index of the first back-facing camera, or -1 when the device reports none.
     */
    public final int findBackCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }

    // Camera rotation relative to the current display rotation
    public final int getCameraDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(findBackCameraId(), info);
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        if (rotation != Surface.ROTATION_0) {
            if (rotation != Surface.ROTATION_90) {
                if (rotation != Surface.ROTATION_180) {
                    if (rotation == Surface.ROTATION_270) {
                        degrees = 270;
                    }
                } else {
                    degrees = 180;
                }
            } else {
                degrees = 90;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - ((info.orientation + degrees) % 360)) % 360;
        }
        return ((info.orientation - degrees) + 360) % 360;
    }

    /**
     * Counts what the current mode has stored: pending shipment images, odometer records with
     * status -1, form images with status -1 for this key, or cash list entries. Any other mode
     * counts 0.
     */
    public final int getImageCount() {
        int imagesCount = 0;
        if ("EPOD_MODE".equalsIgnoreCase(this.actionMode)) {
            imagesCount = this.shipmentImageDao.findByLocationAndFlags(this.shipmentLocationId, 0, 0).size();
        } else if ("ODOMETER_MODE".equalsIgnoreCase(this.actionMode)) {
            List<OdometerData> odometerDataList = this.odometerDao.getOdometersByIdAndStatus(this.odometerStatus, -1, this.odometerTableId);
            Logger5.error("EPoD Preview", "getNumberofImagesfromDB: " + this.odometerDao.getOdometersByIdAndStatus(this.odometerStatus, -1, this.odometerTableId));
            Logger5.error("EPoD Preview", "getNumberofImagesfromDB: odometerDataList.size() " + odometerDataList.size());
            imagesCount = odometerDataList.size();
        } else if ("FORM_CAMERA_MODE".equalsIgnoreCase(this.actionMode)) {
            List<FormBuilderImageData> formBuilderImageList = this.formImageDao.getFormBuilderImageByShipmentIdAndImageKey(-1, this.eventName, "POD", this.shipmentId, this.imageKey);
            Logger5.error("EPoD Preview", "getNumberofImagesfromDB: formBuilderImageList.size() " + formBuilderImageList.size());
            imagesCount = formBuilderImageList.size();
        } else if ("CASH_DEPOSIT_MODE".equalsIgnoreCase(this.actionMode)) {
            Logger5.error("EPoD Preview", "getNumberofImagesfromDB: transcationProofList.size() " + this.cashDepositImages.size());
            imagesCount = this.cashDepositImages.size();
        }
        return imagesCount;
    }

    /**
     * Sets imageName from the mode and returns the destination File without creating it.
     * Millisecond timestamps keep camera names apart. Cash names use seconds plus cashImageCount,
     * so a third cash image taken in the same second still ends in _2.jpg.
     */
    public final File createOutputImageFile() {
        File mediaFile;
        Logger5.error("EPoD Preview", "getOutputMediaFile: ActionMode : " + this.actionMode);
        if ("EPOD_MODE".equalsIgnoreCase(this.actionMode)) {
            this.imageName = "image_epod_" + this.orderNumber + "_" + DateUtils2.getCurrentTime("yyyy_MM_dd_HH_mm_ss_SSS") + "_camera.png";
            Logger5.error("EPoD Preview", "getOutputMediaFile: Camera " + this.imageName);
        } else if ("ODOMETER_MODE".equalsIgnoreCase(this.actionMode)) {
            this.imageName = this.odometerStatus + "_" + CommonUtility.toPlainString(this.odoMeterReading) + "_" + this.userName + "_" + DateUtils2.getCurrentTime("yyyy_MM_dd_HH_mm_ss_SSS") + "_camera.jpg";
            Logger5.error("EPoD Preview", "getOutputMediaFile: ODOMETER " + this.imageName);
        } else if ("FORM_CAMERA_MODE".equalsIgnoreCase(this.actionMode)) {
            this.imageName = this.orderNumber + "_" + this.eventName + "_" + this.imageKey + "_" + DateUtils2.getCurrentTime("yyyy_MM_dd_HH_mm_ss_SSS") + "_camera.jpg";
            Logger5.error("EPoD Preview", "getOutputMediaFile: image name: FORM_CAMERA_MODE : " + this.imageName);
        } else if ("CASH_DEPOSIT_MODE".equalsIgnoreCase(this.actionMode)) {
            this.imageName = "CashTransaction-" + this.userId + "-" + DateUtils2.getCurrentTime("yyyy-MM-dd'T'HH-mm-ss") + "_" + this.cashImageCount + ".jpg";
            Logger5.error("EPoD Preview", "getOutputMediaFile: image name: CASH_DEPOSIT_MODE : " + this.imageName);
        }
        // Cash images go to Cash_Txn_Images and all others to PODImage, both under the external
        // pictures folder. When the folder is missing and mkdirs fails, a private app directory of
        // the same name is used instead.
        if (this.actionMode.equalsIgnoreCase("CASH_DEPOSIT_MODE")) {
            File directory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Cash_Txn_Images");
            if (!directory.exists()) {
                if (directory.mkdirs()) {
                    mediaFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "Cash_Txn_Images" + File.separator + this.imageName);
                } else {
                    File folderOriginal = new ContextWrapper(getApplicationContext()).getDir("Cash_Txn_Images", Context.MODE_PRIVATE);
                    mediaFile = new File(folderOriginal, this.imageName);
                }
            } else {
                mediaFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "Cash_Txn_Images" + File.separator + this.imageName);
            }
        } else {
            File folderOriginal2 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PODImage");
            if (!folderOriginal2.exists()) {
                if (folderOriginal2.mkdirs()) {
                    // imagePath is updated only outside cash mode; saveEpodImage stores it with
                    // the record.
                    this.imagePath = String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)) + File.separator + "PODImage" + File.separator + this.imageName;
                    mediaFile = new File(this.imagePath);
                } else {
                    File folderOriginal = new ContextWrapper(getApplicationContext()).getDir("PODImage", Context.MODE_PRIVATE);
                    mediaFile = new File(folderOriginal, this.imageName);
                    this.imagePath = mediaFile.getPath();
                }
            } else {
                this.imagePath = String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)) + File.separator + "PODImage" + File.separator + this.imageName;
                mediaFile = new File(this.imagePath);
            }
        }
        return mediaFile;
    }

    public final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Runs in onCreate and again on every onResume, so isGallery, the id arrays and the clubbed
     * flag are recomputed each time the screen comes back.
     */
    public final void readIntentExtras() {
        this.shipmentLocationId = getIntent().getLongExtra("shipmentLocationId", -1L);
        this.shipmentId = getIntent().getLongExtra("shipmentId", -1L);
        this.shipmentLocation = this.shipmentDao.getShipmentLocation(this.shipmentLocationId);
        // The multi-select flag and id list are copied only when the extra is true, so a false
        // extra leaves any earlier values in place.
        if (getIntent().getExtras().getBoolean("is_multi_selected")) {
            this.isMultiSelected = getIntent().getExtras().getBoolean("is_multi_selected");
            this.shipmentLocationIdArrayList = getIntent().getExtras().getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
        }
        if (this.shipmentLocation != null) {
            this.shipmentId = this.shipmentLocation.getShipmentDetailsId();
            this.shipmentType = this.shipmentLocation.getDeliveryTypeCd();
            // An order counts as clubbed when more than one grouped order shares its client node
            // and delivery type, and only with GROUP_SHIPMENT access.
            this.isOrderClubbed = this.shipmentDao.getGroupedOrderCount(this.shipmentLocation.getClientNodeId(), this.shipmentLocation.getDeliveryTypeCd()) > 1 && this.featureFlags.hasAccess("GROUP_SHIPMENT");
            // Multi-selection takes precedence over clubbing when both apply; only the ids of
            // INTRANSIT orders in the matching state are loaded.
            if (this.isMultiSelected) {
                this.shipmentLocationIdArray = this.shipmentDao.getShipmentLocationIDsOfMultiSelectOrders(this.shipmentLocationIdArrayList, this.shipmentLocation.getDeliveryTypeCd(), this.shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                this.shipmentIdArray = this.shipmentDao.getShipmentDetailsIDsOfMultiSelectOrders(this.shipmentLocationIdArrayList, this.shipmentLocation.getDeliveryTypeCd(), this.shipmentLocation.getPackageStatusCd(), "INTRANSIT");
            } else if (this.isOrderClubbed) {
                this.shipmentLocationIdArray = this.shipmentDao.getShipmentLocationIDOfClubbedOrders(this.shipmentLocation.getClientNodeId(), this.shipmentLocation.getDeliveryTypeCd(), this.shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                this.shipmentIdArray = this.shipmentDao.getShipmentDetailsIDOfClubbedOrders(this.shipmentLocation.getClientNodeId(), this.shipmentLocation.getDeliveryTypeCd(), this.shipmentLocation.getPackageStatusCd(), "INTRANSIT");
            } else {
                this.shipmentLocationIdArraywithCancelled = new long[]{this.shipmentLocationId};
                this.shipmentIdArraywithCancelled = new long[]{this.shipmentId};
            }
        }
        this.isGallery = getIntent().getBooleanExtra("IS_GALLERY", false);
        if (this.shipmentLocation != null) {
            // The order number is set only while it is empty, so the first value stays across
            // later resumes.
            if (TextUtils.isEmpty(this.orderNumber)) {
                this.orderNumber = this.shipmentLocation.getOrderNo().replace("/", "");
            }
        } else {
            this.orderNumber = String.valueOf(this.shipmentLocationId);
        }
    }

    private boolean injected = false;

    /**
     * The flag keeps repeated calls from injecting the component more than once.
     */
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((EpodPreviewActivityInjector) generatedComponent()).inject(this);
        }
    }

    /**
     * Saves and queues pending images before the left-slide finish. onPause will run the same save
     * again.
     */
    @Override
    public void onBackPressed() {
        saveEpodOnExit();
        CommonUtility.finishActivityLeft(this);
    }

    /**
     * Order matters: views are bound and localized labels loaded before readIntentExtras, and
     * actionMode is decided before setupUiListeners, whose labels and counts depend on the mode.
     * The camera itself opens later, in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epod_preview);
        String _tag2 = _tag;
        Logger5.info(_tag2, "Open_" + _tag2);
        ButterKnife.bind(this);
        this.LABEL_DONE = CommonUtility.getLocalizedString("Done", getString(R.string.Done), this.localizer);
        this.ib_delete.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_rubbish));
        this.ib_takeMoreImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_epod_done));
        Drawable d = ContextCompat.getDrawable(this, R.drawable.ic_epod_done);
        this.tv_done.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
        this.captureImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_epod_capture));
        this.back.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_white));
        this.ib_retake.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_epod_retake));
        this.imagesLabel = CommonUtility.getLocalizedString("images", getString(R.string.images), this.localizer);
        this.ofLabel = CommonUtility.getLocalizedString("of", getString(R.string.of), this.localizer);
        String hint_str = CommonUtility.getLocalizedString("type_a_caption", getString(R.string.type_caption), this.localizer);
        this.captionEditText.setHint(hint_str);
        this.captionEditText.setHintTextColor(-1);
        this.captionEditText.setFocusableInTouchMode(true);
        this.application = (TrackNextApplication) getApplication();
        this.cashDepositImages = new ArrayList<>();
        readIntentExtras();
        this.myContext = this;
        this.epod_mode = getIntent().getStringExtra("EPOD_MODE");
        // A count passed in from a previous screen keeps the five-image limit across gallery round
        // trips.
        if (getIntent().hasExtra("cashTransactionImgCount")) {
            this.cashImageCount = getIntent().getIntExtra("cashTransactionImgCount", 0);
        }
        Logger5.error("EPoD Preview", "EPOD_MODE  - epod_mode " + this.epod_mode);
        this.parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                parentLayout.getWindowVisibleDisplayFrame(r);
                // Height of the root view not covered by the visible frame. More than 100 pixels
                // hidden is taken as the soft keyboard being open.
                int heightDiff = parentLayout.getRootView().getHeight() - (r.bottom - r.top);
                isKeyboardVisible = heightDiff > 100;
            }
        });
        if ("FORM_CAMERA_MODE".equalsIgnoreCase(this.epod_mode)) {
            this.captionEditText.setVisibility(View.GONE);
        }
        this.isCameraActiveFl = true;
        // PREVIEW_CAPTURED_IMAGE and ODOMETER_PREVIEW_MODE start on a still preview (camera
        // inactive). The other modes start on the live camera, except cash mode with a supplied
        // list. A missing or unknown extra falls back to EPoD capture.
        if ("PREVIEW_CAPTURED_IMAGE".equalsIgnoreCase(this.epod_mode)) {
            this.actionMode = "EPOD_MODE";
            this.isCameraActiveFl = false;
        } else if ("ODOMETER_MODE".equalsIgnoreCase(this.epod_mode)) {
            this.odometerStatus = getIntent().getStringExtra("ODOMETER_STATUS");
            try {
                // The reading may arrive as a String or a Double extra. A failed parse, including
                // a null string, falls back to the Double extra with a default of -1.0.
                this.odoMeterReading = Double.parseDouble(getIntent().getExtras().getString("odometerReading"));
            } catch (Exception e) {
                this.odoMeterReading = getIntent().getExtras().getDouble("odometerReading", -1.0);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            this.actionMode = "ODOMETER_MODE";
            this.isCameraActiveFl = true;
            Logger5.info("EPoD Preview", "ODOMETER_MODE  - epod_mode " + this.epod_mode + " actionMode " + this.actionMode + " odometerStatus " + this.odometerStatus);
        } else if ("ODOMETER_PREVIEW_MODE".equalsIgnoreCase(this.epod_mode)) {
            this.odometerStatus = getIntent().getStringExtra("ODOMETER_STATUS");
            try {
                this.odoMeterReading = Double.parseDouble(getIntent().getExtras().getString("odometerReading"));
            } catch (Exception e2) {
                this.odoMeterReading = getIntent().getExtras().getDouble("odometerReading", -1.0);
                FirebaseCrashlytics.getInstance().recordException(e2);
            }
            this.actionMode = "ODOMETER_MODE";
            this.isCameraActiveFl = false;
            Logger5.info("EPoD Preview", "ODOMETER_PREVIEW_MODE  - epod_mode " + this.epod_mode + " actionMode " + this.actionMode + " odometerStatus " + this.odometerStatus);
        } else if ("FORM_CAMERA_MODE".equalsIgnoreCase(this.epod_mode)) {
            this.eventName = getIntent().getStringExtra("FORM_NAME");
            this.imageKey = getIntent().getStringExtra("FORM_IMAGE_KEY");
            this.actionMode = "FORM_CAMERA_MODE";
        } else if ("EPOD_GALLERY".equalsIgnoreCase(this.epod_mode)) {
            this.actionMode = "EPOD_GALLERY";
            this.isCameraActiveFl = true;
        } else if ("CASH_DEPOSIT_MODE".equalsIgnoreCase(this.epod_mode)) {
            this.actionMode = "CASH_DEPOSIT_MODE";
            if (getIntent().hasExtra("CashDepositPathList")) {
                this.isCashImageFromGallery = true;
                // A supplied list replaces the empty list created above, and the screen opens on
                // its first image.
                this.cashDepositImages = (ArrayList) getIntent().getSerializableExtra("CashDepositPathList");
                this.isCameraActiveFl = false;
            } else {
                this.isCashImageFromGallery = false;
                this.isCameraActiveFl = true;
            }
        } else {
            this.actionMode = "EPOD_MODE";
            this.isCameraActiveFl = true;
        }
        if ("ODOMETER_MODE".equalsIgnoreCase(this.actionMode)) {
            this.odometerTableId = this.preferences.getString("ODOMETER_NEW_ID");
        }
        // Reads the intent's noPictureClick extra and fills the labels using the actionMode set
        // above.
        setupUiListeners();
        Logger5.error("EPoD Preview", "EPOD_MODE  - actionMode " + this.actionMode);
        // These previews run before onResume opens the camera, so mCamera and mPreview are still
        // null at this point.
        if ("PREVIEW_CAPTURED_IMAGE".equalsIgnoreCase(this.epod_mode)) {
            intializeEpodPreview();
        } else if ("ODOMETER_PREVIEW_MODE".equalsIgnoreCase(this.epod_mode)) {
            intializeOdometerPreview();
        } else if (getIntent().hasExtra("CashDepositPathList")) {
            initializeCashPreview();
        }
    }

    /**
     * The camera is released here only if onPause has not already released and nulled it. Only the
     * last thumbnail bitmap is recycled.
     */
    @Override
    public void onDestroy() {
        Camera camera = this.mCamera;
        if (camera != null) {
            camera.release();
        }
        this.myContext = null;
        this.eventName = null;
        this.imageKey = null;
        this.imageData = null;
        this.imageName = null;
        this.captureImageButtonLayout = null;
        this.captionEditText = null;
        this.customSingleRowgalleryLayout = null;
        this.horizontalScrollingGallery = null;
        this.captionEditLayout = null;
        this.imagePreview = null;
        this.options = null;
        this.odometerStatus = null;
        this.userName = null;
        this.currentPreviewImageData = null;
        this.currentPreviewOdometerData = null;
        this.currentPreviewFormData = null;
        this.noPictureClick = null;
        Bitmap bitmap = this.thumbnailBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.thumbnailBitmap = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Releases the camera first, then saves and queues pending images. The executor then gets up
     * to 60 seconds to finish on the main thread before it is forced down.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
        saveEpodOnExit();
        ExecutorService executor = this.mExecutor;
        if (executor != null) {
            executor.shutdown();
            try {
                if (!this.mExecutor.awaitTermination(60L, TimeUnit.SECONDS)) {
                    this.mExecutor.shutdownNow();
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                this.mExecutor.shutdownNow();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pickup locations are reported under the EPoP screen name, all others under EPoD.
        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(this.shipmentType)) {
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", CommonUtility.createScreenBundle("EPoP Preview", this));
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", CommonUtility.createScreenBundle("EPoD Preview", this));
        }
        long shipmentCount = this.sessionManager.getUserCount();
        Logger5.error("EPoD Preview", "onResume: " + this.actionMode + " - count - " + shipmentCount);
        // With no stored user count the screen closes before any camera is opened.
        if (shipmentCount == 0L) {
            finish();
            return;
        }
        Logger5.error("EPoD Preview", "onResume:(mCamera == null) " + (this.mCamera == null) + " isCameraActiveFl " + this.isCameraActiveFl);
        try {
            // A device without a camera is finished, but the code below still runs.
            if (!hasCamera(this.myContext)) {
                SnackbarHelper.make(this, this.parentLayout, CommonUtility.getLocalizedString("device_has_no_camera", getString(R.string.sorry_your_phone_does_not_have_a_camera), this.localizer), SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0).show();
                finish();
            }
            if (this.mCamera == null) {
                this.cameraPreview.setVisibility(View.VISIBLE);
                // The preview view is created with a null camera before Camera.open. The camera
                // opened below is attached later by refreshCamera.
                this.mPreview = new CameraPreview(this.myContext, this.mCamera);
                this.cameraPreview.addView(this.mPreview);
                // Opens the first back-facing camera and builds the JPEG callback that fills
                // imageData.
                this.mCamera = Camera.open(findBackCameraId());
                this.mPicture = createPictureCallback();
                this.mCamera.setDisplayOrientation(getCameraDisplayOrientation());
                Camera.Parameters params = this.mCamera.getParameters();
                if (params.getSupportedFocusModes().contains("continuous-picture")) {
                    params.setFocusMode("continuous-picture");
                    // The preview parameters turn the flash on; takePictureWithFocus later
                    // switches it to auto for the capture itself.
                    params.setFlashMode("on");
                    this.mCamera.setParameters(params);
                } else if (params.getSupportedFocusModes().contains("auto")) {
                    params.setFocusMode("auto");
                    params.setFlashMode("on");
                    this.mCamera.setParameters(params);
                    this.mCamera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            if (success) {
                                mCamera = camera;
                            }
                        }
                    });
                }
                this.mPreview.refreshCamera(this.mCamera);
            }
            // A new two-thread pool is made on every resume, matching the shutdown in onPause.
            this.mExecutor = Executors.newFixedThreadPool(2);
        } catch (Exception e) {
            Logger5.exception(e);
            finish();
        }
        readIntentExtras();
        // When a still preview is meant to be shown, the live camera surface is hidden again after
        // setup.
        if (!this.isCameraActiveFl) {
            this.cameraPreview.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the user's name and id (kept empty and unset if the lookup throws), the flash
     * animation and the image loader options. It then attaches every button listener and sets the
     * starting visibilities and labels.
     */
    public void setupUiListeners() {
        this.userName = "";
        try {
            UserResponse userDetails = this.sessionManager.getUser();
            this.userName = userDetails.getUserName();
            this.userId = userDetails.getUserId();
        } catch (Exception e) {
            Logger5.error("EPoD Preview", "initialize: user Exception - " + e.toString());
        }
        Logger5.error("EPoD Preview", "initialize: userName - " + this.userName);
        this.cameraPreview.setVisibility(View.VISIBLE);
        this.animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        this.animAlpha.setAnimationListener(this.flashAnimationListener);
        // RGB_565 uses 2 bytes per pixel instead of 4. Preview images are sampled down by integer
        // powers and read with EXIF orientation taken into account.
        this.options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.app_logo).showImageOnFail(R.drawable.app_logo).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();
        this.captionEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action saves the caption to the image at
                // imagePosition.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Logger5.error("EPoD Preview", "imagePosition " + imagePosition);
                    Logger5.error("EPoD Preview", "onEditorAction : Caption Updated on Keyboard Action Done");
                    updateCurrentCaption();
                    return true;
                }
                return false;
            }
        });
        updateDoneLabel("");
        // Odometer and form modes show no Done text at first; later label updates fill it in.
        if ("ODOMETER_MODE".equalsIgnoreCase(this.actionMode) || "FORM_CAMERA_MODE".equalsIgnoreCase(this.actionMode)) {
            this.tv_done.setText("");
        }
        // The Done button checks its mode before finishing. EPoD mode saves the caption and needs
        // a non-zero noOfEpod counter, then queues uploads. Odometer and form modes need at least
        // one pending record. Cash mode sends its list back. The other modes finish with the
        // location id.
        this.tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
                    analyticsTracker.logEvent("EPoP_Confirmed");
                } else {
                    analyticsTracker.logEvent("EPoD_Confirmed");
                }
                if ("EPOD_MODE".equalsIgnoreCase(actionMode)) {
                    updateCurrentCaption();
                    if (shipmentLocationDao.countByType(shipmentLocationId, "noOfEpod") == 0) {
                        SnackbarHelper.make(EpodPreviewActivity.this, parentLayout, CommonUtility.getLocalizedString("no_epods", getString(R.string.no_epods), localizer), SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0).show();
                        return;
                    }
                    Logger5.error("EPoD Preview", shipmentLocationDao.countByType(shipmentLocationId, "noOfEpod") + " size EPODACTICVITY");
                    List<ShipmentImageMap> epodImage = shipmentImageDao.findByLocationAndStatus(shipmentLocationId, 0, 0, "");
                    if (!epodImage.isEmpty()) {
                        uploadEpodImages(epodImage);
                    }
                } else if ("ODOMETER_MODE".equalsIgnoreCase(actionMode)) {
                    if (odometerDao.getOdometersByIdAndStatus(odometerStatus, -1, odometerTableId).size() == 0) {
                        SnackbarHelper.make(EpodPreviewActivity.this, parentLayout, CommonUtility.getLocalizedString("no_images_to_upload", getString(R.string.no_images_to_upload), localizer), SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0).show();
                        return;
                    }
                } else if ("FORM_CAMERA_MODE".equalsIgnoreCase(actionMode)) {
                    if (formImageDao.getImagesByForm(-1, eventName, "POD", shipmentId).isEmpty()) {
                        SnackbarHelper.make(EpodPreviewActivity.this, parentLayout, CommonUtility.getLocalizedString("no_images_to_upload", getString(R.string.no_images_to_upload), localizer), SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0).show();
                        return;
                    }
                }
                System.gc();
                imageData = null;
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                // Both branches leave CashTransactionActivity.sharedPathList holding exactly the
                // entries of cashDepositImages.
                if ("CASH_DEPOSIT_MODE".equalsIgnoreCase(actionMode) && !cashDepositImages.isEmpty()) {
                    bundle.putSerializable("CASH_DEPOSIT_MODE", cashDepositImages);
                    if (CashTransactionActivity.sharedPathList.size() > 0) {
                        CashTransactionActivity.sharedPathList = new ArrayList<>();
                        CashTransactionActivity.sharedPathList.addAll(cashDepositImages);
                    } else {
                        CashTransactionActivity.sharedPathList.addAll(cashDepositImages);
                    }
                    resultIntent.putExtras(bundle);
                } else {
                    resultIntent.putExtra("shipmentLocationId", shipmentLocationId);
                }
                // The caller gets either the cash list or the shipment location
                // id.
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.imagePreview.setVisibility(View.INVISIBLE);
        this.captureImage.setOnClickListener(this.captureClickListener);
        this.ib_takeMoreImage.setVisibility(View.GONE);
        this.ib_takeMoreImage.setOnClickListener(this.takeMoreClickListener);
        // With a noPictureClick extra the capture button starts hidden.
        if (getIntent().hasExtra("noPictureClick")) {
            this.noPictureClick = getIntent().getStringExtra("noPictureClick");
            this.captureImageButtonLayout.setVisibility(View.INVISIBLE);
        } else {
            this.noPictureClick = "";
            this.captureImageButtonLayout.setVisibility(View.VISIBLE);
        }
        this.ib_delete.setVisibility(View.GONE);
        this.ib_retake.setVisibility(View.GONE);
        this.tv_images.setVisibility(View.GONE);
        // Delete and retake share one listener, which tells them apart only by the screen state.
        this.ib_delete.setOnClickListener(this.deleteClickListener);
        this.ib_retake.setOnClickListener(this.deleteClickListener);
        // The first label uses getImageCount, so actionMode must already be set.
        this.tv_images.setText(this.imagePosition + " " + this.ofLabel + " " + getImageCount());
        updateDoneLabel(" (" + getImageCount() + " " + this.imagesLabel + ")");
        this.captionEditLayout.setVisibility(View.INVISIBLE);
        this.ll_thumbnail_done.setVisibility(View.GONE);
    }

    /**
     * The count here uses getImagesByForm, which takes no image key, while the strip filters by
     * imageKey. With images, the strip shows the newest five and the preview shows the first
     * record. With none, the screen goes back to live capture.
     */
    public void intializeFormPreview() {
        List<FormBuilderImageData> imagesList = this.formImageDao.getImagesByForm(-1, this.eventName, "POD", this.shipmentId);
        int imageCount = imagesList.size();
        this.tv_images.setText(this.imagePosition + " " + this.ofLabel + " " + imageCount);
        if (imageCount != 0) {
            showThumbnailGallery();
            if (imageCount > 0) {
                FormBuilderImageData _img = imagesList.get(0);
                this.currentPreviewFormData = _img;
                showImagePreview(_img.getImagePath(), "", "FORM_CAMERA_MODE");
            }
            return;
        }
        this.ib_delete.setVisibility(View.INVISIBLE);
        this.ib_retake.setVisibility(View.INVISIBLE);
        this.imagePreview.setVisibility(View.INVISIBLE);
        this.tv_done.setVisibility(View.INVISIBLE);
        this.captionEditLayout.setVisibility(View.INVISIBLE);
        // mPreview is dereferenced without a null check, unlike in the odometer and cash versions.
        this.mPreview.refreshCamera(this.mCamera);
        this.rl_capture.setVisibility(View.VISIBLE);
        this.cameraPreview.setVisibility(View.VISIBLE);
        this.captureImage.setVisibility(View.VISIBLE);
        this.captureImageButtonLayout.setVisibility(View.VISIBLE);
        this.ll_thumbnail_done.setVisibility(View.GONE);
        this.tv_images.setVisibility(View.GONE);
        this.isCameraActiveFl = true;
    }

    /**
     * Shows the first pending odometer image as a still when any exist. Otherwise it resets the
     * controls to live capture, touching the preview only when it exists.
     */
    public void intializeOdometerPreview() {
        List<OdometerData> odometerdataList = this.odometerDao.getOdometersByIdAndStatus(this.odometerStatus, -1, this.odometerTableId);
        int imageCount = odometerdataList.size();
        this.tv_images.setText(this.imagePosition + " " + this.ofLabel + " " + imageCount);
        Logger5.info("EPoD Preview", "intializeOdometerPreview count " + imageCount);
        if (imageCount != 0) {
            showThumbnailGallery();
            if (imageCount > 0) {
                OdometerData _img = odometerdataList.get(0);
                this.currentPreviewOdometerData = _img;
                showImagePreview(_img.getImageName(), "", "ODOMETER_MODE");
            }
            return;
        }
        this.ib_delete.setVisibility(View.INVISIBLE);
        this.ib_retake.setVisibility(View.INVISIBLE);
        this.imagePreview.setVisibility(View.INVISIBLE);
        this.tv_done.setVisibility(View.INVISIBLE);
        this.captionEditLayout.setVisibility(View.INVISIBLE);
        CameraPreview cameraPreviewView = this.mPreview;
        if (cameraPreviewView != null) {
            cameraPreviewView.refreshCamera(this.mCamera);
        }
        this.rl_capture.setVisibility(View.VISIBLE);
        this.cameraPreview.setVisibility(View.VISIBLE);
        this.captureImage.setVisibility(View.VISIBLE);
        this.captureImageButtonLayout.setVisibility(View.VISIBLE);
        this.ll_thumbnail_done.setVisibility(View.GONE);
        this.tv_images.setVisibility(View.GONE);
        Logger5.info("EPoD Preview", "intializeOdometerPreview No preview images available ");
    }

    /**
     * With no images in gallery mode, it opens the picker, which finishes this screen. With no
     * images otherwise, it returns to live capture. With images, it previews the first, reading
     * gallery types by path and POD types by file name. Exceptions are logged and swallowed.
     */
    public void intializeEpodPreview() {
        List<ShipmentImageMap> epodImages = this.shipmentImageDao.findByLocationAndFlags(this.shipmentLocationId, 0, 0);
        int imageCount = epodImages.size();
        try {
            this.tv_images.setText(this.imagePosition + " " + this.ofLabel + " " + imageCount);
            updateDoneLabel(" (" + imageCount + " " + this.imagesLabel + ")");
            if (epodImages.size() == 0) {
                if (this.isGallery) {
                    this.currentShipment = this.shipmentLocationDao.findById(this.shipmentLocationId);
                    openGalleryPicker(this.currentShipment.getNumberOfEpods());
                } else {
                    this.ib_delete.setVisibility(View.INVISIBLE);
                    this.ib_retake.setVisibility(View.INVISIBLE);
                    this.imagePreview.setVisibility(View.INVISIBLE);
                    this.tv_done.setVisibility(View.INVISIBLE);
                    this.captionEditLayout.setVisibility(View.INVISIBLE);
                    this.mPreview.refreshCamera(this.mCamera);
                    this.rl_capture.setVisibility(View.VISIBLE);
                    this.cameraPreview.setVisibility(View.VISIBLE);
                    this.captureImage.setVisibility(View.VISIBLE);
                    this.captureImageButtonLayout.setVisibility(View.VISIBLE);
                    this.ll_thumbnail_done.setVisibility(View.GONE);
                    this.tv_images.setVisibility(View.GONE);
                    this.isCameraActiveFl = true;
                    Logger5.info("EPoD Preview", "intializePreview No preview images available ");
                }
                return;
            }
            showThumbnailGallery();
            if (epodImages.size() > 0) {
                this.currentPreviewImageData = epodImages.get(0);
                Logger5.error("EPoD Preview", "intializePreview onClick: currentPreviewImageData==null - " + (this.currentPreviewImageData == null));
                Logger5.error("EPoD Preview", "intializePreview: " + this.currentPreviewImageData.getImagePath());
                String imageName2 = "";
                if ("EPOD_GALLERY".equalsIgnoreCase(this.currentPreviewImageData.getImageType().trim())) {
                    imageName2 = this.currentPreviewImageData.getImagePath();
                } else if ("POD".equalsIgnoreCase(this.currentPreviewImageData.getImageType().trim())) {
                    imageName2 = this.currentPreviewImageData.getImageName();
                }
                Logger5.error("EPoD Preview", "intializePreview: imageName  - " + imageName2);
                showImagePreview(imageName2, this.currentPreviewImageData.getImageCaption(), this.currentPreviewImageData.getImageType());
            }
        } catch (Exception e) {
            Logger5.exception(e);
        }
    }

    /**
     * Shows the first cash image as a still when the list has entries. Otherwise it returns to
     * live capture.
     */
    public void initializeCashPreview() {
        int transcationImages = this.cashDepositImages.size();
        this.tv_images.setText(this.imagePosition + " " + this.ofLabel + " " + transcationImages);
        Logger5.info("EPoD Preview", "intializeTranscationPreview count " + transcationImages);
        if (transcationImages != 0 && this.cashDepositImages != null) {
            showThumbnailGallery();
            if (transcationImages > 0) {
                showImagePreview(this.cashDepositImages.get(0).getFilePath(), "", "CASH_DEPOSIT_MODE");
            }
            return;
        }
        this.ib_delete.setVisibility(View.INVISIBLE);
        this.ib_retake.setVisibility(View.INVISIBLE);
        this.imagePreview.setVisibility(View.INVISIBLE);
        this.tv_done.setVisibility(View.INVISIBLE);
        this.captionEditLayout.setVisibility(View.INVISIBLE);
        CameraPreview cameraPreviewView = this.mPreview;
        if (cameraPreviewView != null) {
            cameraPreviewView.refreshCamera(this.mCamera);
        }
        this.rl_capture.setVisibility(View.VISIBLE);
        this.cameraPreview.setVisibility(View.VISIBLE);
        this.captureImage.setVisibility(View.VISIBLE);
        this.captureImageButtonLayout.setVisibility(View.VISIBLE);
        this.ll_thumbnail_done.setVisibility(View.GONE);
        this.tv_images.setVisibility(View.GONE);
        Logger5.info("EPoD Preview", "intializeTranscationPreview No preview images available ");
    }

    /**
     * The numberOfEpods argument is not used; the limit is read from currentShipment, which must
     * be set first. GalleryActivity replaces this screen because finish follows the start call.
     */
    public void openGalleryPicker(int numberOfEpods) {
        Intent epodGalleryIntent = new Intent("luminous.ACTION_MULTIPLE_PICK", Uri.EMPTY, getApplicationContext(), GalleryActivity.class);
        epodGalleryIntent.putExtra("MAX_ONE_TIME_NUMBER_OF_EPODS", this.currentShipment.getNumberOfEpods());
        epodGalleryIntent.putExtra("shipmentId", this.shipmentId);
        epodGalleryIntent.putExtra("shipmentLocationId", this.shipmentLocationId);
        epodGalleryIntent.putExtra("IS_GALLERY", true);
        epodGalleryIntent.putExtra("is_multi_selected", this.isMultiSelected);
        epodGalleryIntent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, this.shipmentLocationIdArrayList);
        startActivityForResult(epodGalleryIntent, 999);
        finish();
    }

    public final void openCashGalleryPicker() {
        Intent transcationGalleryIntent = new Intent("luminous.ACTION_MULTIPLE_PICK", Uri.EMPTY, getApplicationContext(), GalleryActivity.class);
        // Allows only the remaining slots, for example 5 - 3 = 2 when three images exist. The
        // current list goes along so the picker can return it merged.
        transcationGalleryIntent.putExtra("MAX_ONE_TIME_NUMBER_OF_EPODS", 5 - this.cashDepositImages.size());
        transcationGalleryIntent.putExtra("shipmentId", 0);
        transcationGalleryIntent.putExtra("shipmentLocationId", 0);
        transcationGalleryIntent.putExtra("IS_GALLERY", true);
        transcationGalleryIntent.putExtra("EPOD_MODE", "CASH_DEPOSIT_MODE");
        transcationGalleryIntent.putExtra("cashTransactionImgCount", this.cashDepositImages.size());
        transcationGalleryIntent.putExtra("CashDepositPathList", this.cashDepositImages);
        transcationGalleryIntent.putExtra("is_multi_selected", this.isMultiSelected);
        transcationGalleryIntent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, this.shipmentLocationIdArrayList);
        startActivityForResult(transcationGalleryIntent, 999);
        finish();
    }

    /**
     * Shows at most the last five records: with 7 images the loop covers indices 2 to 6. The add
     * tile follows the last one. Each tap makes that record the preview and delete target.
     */
    public final void placeFormThumbnails(List<FormBuilderImageData> formImages) {
        int formCount = formImages.size();
        int minlength = Math.max(0, formCount - 5);
        this.customSingleRowgalleryLayout.removeAllViews();
        for (int i = minlength; i < formCount; i++) {
            FormBuilderImageData formData = formImages.get(i);
            this.lastFormImageData = formData;
            this.thumbnailBitmap = decodeSampledBitmap(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "PODImage" + File.separator + formData.getImagePath()).getAbsolutePath(), 100);
            LayoutInflater layoutInflater = getLayoutInflater();
            View epodThumbnailView = layoutInflater.inflate(R.layout.thumbnail_item, this.customSingleRowgalleryLayout, false);
            ImageView thumbImg = (ImageView) epodThumbnailView.findViewById(R.id.thumb_imageview);
            thumbImg.setImageBitmap(this.thumbnailBitmap);
            if (!this.isGallery) {
                thumbImg.setRotation(90.0f);
            }
            thumbImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPreviewFormData = formData;
                    lastFormImageData = formData;
                    showImagePreview(formData.getImagePath(), null, "FORM_CAMERA_MODE");
                }
            });
            this.customSingleRowgalleryLayout.addView(epodThumbnailView);
            if (i == formCount - 1) {
                addMoreImagesThumbnail(layoutInflater);
            }
        }
    }

    /**
     * Like the form strip, but with no add tile. Each tile tap makes its odometer record the
     * preview and delete target.
     */
    public final void placeOdometerThumbnails(List<OdometerData> odometerImages) {
        int odoCount = odometerImages.size();
        int minlength = Math.max(0, odoCount - 5);
        this.customSingleRowgalleryLayout.removeAllViews();
        for (int i = minlength; i < odoCount; i++) {
            OdometerData odometer = odometerImages.get(i);
            this.lastodomerImageMap = odometer;
            this.thumbnailBitmap = decodeSampledBitmap(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "PODImage" + File.separator + odometer.getImageName()).getAbsolutePath(), 100);
            View epodThumbnailView = getLayoutInflater().inflate(R.layout.thumbnail_item, this.customSingleRowgalleryLayout, false);
            ImageView thumbImg = (ImageView) epodThumbnailView.findViewById(R.id.thumb_imageview);
            thumbImg.setImageBitmap(this.thumbnailBitmap);
            if (!this.isGallery) {
                thumbImg.setRotation(90.0f);
            }
            thumbImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPreviewOdometerData = odometer;
                    lastodomerImageMap = odometer;
                    showImagePreview(odometer.getImageName(), null, "ODOMETER_MODE");
                }
            });
            this.customSingleRowgalleryLayout.addView(epodThumbnailView);
        }
    }

    /**
     * Tiles are added to the layout only when not in gallery mode, while the add tile is added
     * after the last item either way. imagePosition ends at the last item's 1-based position, or 1
     * for a gallery image. Each tap recomputes it with indexOf.
     */
    public final void placeEpodThumbnails(List<ShipmentImageMap> epodImages, boolean isOpened) {
        int epodCount = epodImages.size();
        int minlength = Math.max(0, epodCount - 5);
        this.customSingleRowgalleryLayout.removeAllViews();
        for (int i = minlength; i < epodCount; i++) {
            ShipmentImageMap epodImagefromDB = epodImages.get(i);
            if ("EPOD_GALLERY".equalsIgnoreCase(epodImagefromDB.getImageType())) {
                this.thumbnailBitmap = decodeSampledBitmap(epodImagefromDB.getImagePath(), 100);
            } else {
                this.thumbnailBitmap = decodeSampledBitmap(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "PODImage" + File.separator + epodImagefromDB.getImageName()).getAbsolutePath(), 100);
            }
            LayoutInflater layoutInflater = getLayoutInflater();
            View epodThumbnailView = layoutInflater.inflate(R.layout.thumbnail_item, this.customSingleRowgalleryLayout, false);
            ImageView thumbImg = (ImageView) epodThumbnailView.findViewById(R.id.thumb_imageview);
            thumbImg.setImageBitmap(this.thumbnailBitmap);
            if (!this.isGallery) {
                this.customSingleRowgalleryLayout.addView(epodThumbnailView);
            }
            if (i == epodCount - 1) {
                addMoreImagesThumbnail(layoutInflater);
            }
            if (epodImagefromDB.getImageType().equalsIgnoreCase("EPOD_GALLERY")) {
                this.imagePosition = 1;
            } else {
                this.imagePosition = epodImages.indexOf(epodImagefromDB) + 1;
            }
            final ShipmentImageMap shipmentImageMap = epodImagefromDB;
            thumbImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger5.error("EPoD Preview", "onClickimagePosition " + imagePosition);
                    imagePosition = epodImages.indexOf(shipmentImageMap) + 1;
                    tv_images.setText(imagePosition + " " + ofLabel + " " + epodImages.size());
                    currentPreviewImageData = shipmentImageMap;
                    Logger5.error("EPoD Preview", "placeThumbNails onClick: currentPreviewImageData==null - " + (currentPreviewImageData == null));
                    Logger5.error("EPoD Preview", "placeThumbNails onClick:  - " + currentPreviewImageData.getImageType());
                    Logger5.error("EPoD Preview", "placeThumbNails onClick: " + currentPreviewImageData.getImagePath());
                    Logger5.error("EPoD Preview", "placeThumbNails onClick: " + currentPreviewImageData.getImageName());
                    String imageName = "";
                    if ("EPOD_GALLERY".equalsIgnoreCase(currentPreviewImageData.getImageType().trim())) {
                        imageName = currentPreviewImageData.getImagePath();
                    } else if ("POD".equalsIgnoreCase(currentPreviewImageData.getImageType().trim())) {
                        imageName = currentPreviewImageData.getImageName();
                    }
                    Logger5.error("EPoD Preview", "placeThumbNails onClick: imageName " + imageName);
                    // The caption comes from a fresh query at imagePosition - 1. An index that no
                    // longer exists is reported to Crashlytics and no preview is shown.
                    List<ShipmentImageMap> shipmentImages = shipmentImageDao.findByLocationAndFlags(shipmentLocationId, 0, 0);
                    try {
                        showImagePreview(imageName, shipmentImages.get(imagePosition - 1).getImageCaption(), currentPreviewImageData.getImageType());
                    } catch (IndexOutOfBoundsException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });
        }
        // Only a strip built for the EPOD_MODE intent extra records its newest item for the
        // preview after take-more.
        if (isOpened && "EPOD_MODE".equalsIgnoreCase(epod_mode) && epodImages.size() > 0) {
            this.lastShipmentImageMap = epodImages.get(epodCount - 1);
        }
    }

    /**
     * Each tile captures its own index, so a tap previews that entry and shows its 1-based
     * position. path ends as the newest file placed, which deleteCashImage then removes.
     */
    public final void placeCashThumbnails(ArrayList<FileUploadInfo> transcationImages, boolean isOpened) {
        int transactionCount = transcationImages.size();
        int offset = Math.max(0, transactionCount - 5);
        this.customSingleRowgalleryLayout.removeAllViews();
        for (int i = offset; i < transactionCount; i++) {
            this.path = transcationImages.get(i).getFilePath();
            this.thumbnailBitmap = decodeSampledBitmap(transcationImages.get(i).getFilePath(), 100);
            LayoutInflater layoutInflater = getLayoutInflater();
            View epodThumbnailView = layoutInflater.inflate(R.layout.thumbnail_item, this.customSingleRowgalleryLayout, false);
            ImageView thumbImg = (ImageView) epodThumbnailView.findViewById(R.id.thumb_imageview);
            thumbImg.setImageBitmap(this.thumbnailBitmap);
            if (!this.isGallery) {
                thumbImg.setRotation(90.0f);
            }
            this.customSingleRowgalleryLayout.addView(epodThumbnailView);
            if (i == transactionCount - 1) {
                addMoreImagesThumbnail(layoutInflater);
            }
            final int position = i;
            thumbImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imagePosition = position + 1;
                    tv_images.setText(imagePosition + " " + ofLabel + " " + transactionCount);
                    showImagePreview(transcationImages.get(position).getFilePath(), null, "CASH_DEPOSIT_MODE");
                }
            });
        }
    }

    /**
     * Puts LABEL_DONE and a space before the suffix. The suffix " (3 images)" gives "Done  (3
     * images)" with two spaces. An empty suffix leaves a trailing space.
     */
    public final void updateDoneLabel(String label) {
        this.tv_done.setText(this.LABEL_DONE + " " + label);
    }

    /**
     * JPEG callback: it hides the capture button, shows take-more and retake, and keeps the bytes
     * until take-more saves them or retake discards them.
     */
    public final Camera.PictureCallback createPictureCallback() {
        return new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                captureImageButtonLayout.setVisibility(View.INVISIBLE);
                ib_takeMoreImage.setVisibility(View.VISIBLE);
                ib_retake.setVisibility(View.VISIBLE);
                imageData = data;
            }
        };
    }

    /**
     * Checks the platform's camera feature flag, which reports a camera facing away from the
     * screen.
     */
    public final boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.camera");
    }

    /**
     * Inflates the splash menu resource for this screen's options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        return true;
    }
}
