package com.norvalia.tracknext.ui.dlc.epod.preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.TextureView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.AnalyticsUtility;
import unnamed.ClientPropertyRepository;
import unnamed.DateUtils2;
import unnamed.EpodPreviewActivityInjector;
import unnamed.FileUploadInfo;
import unnamed.FormBuilderImageRepository;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.OdometerDao2;
import unnamed.OdometerStatusRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentImageMap;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * Camera2 variant of the capture screen (absent from the first commit), which the DLC opens on a phone whose
 * camera is not a legacy one. Written from its callers: the fields are the ones
 * EpodPreviewActivityCamera2_ViewBinding and EpodPreviewCamera2Injector fill. It stands in for the camera
 * device: a tap on the capture button saves a plain picture (one solid colour) as the stop's proof image,
 * under Pictures/PODImage as EpodPreviewActivity keeps its captures, and counts it in noOfEpod; the
 * picture then opens in EpodPreviewActivity's preview, where its caption is typed and Done sends it.
 * Opened by the cash form (CASH_DEPOSIT_MODE), the picture goes under Pictures/Cash_Txn_Images, named as
 * EpodPreviewActivity names a cash picture, and is handed back to the form as its proof of deposit.
 */
public class EpodPreviewActivityCamera2 extends BaseActivity {
    @Inject
    AnalyticsUtility analytics;
    @Inject
    ClientPropertyRepository settings;
    @Inject
    FormBuilderImageRepository formImageDao;
    @Inject
    LabelsRepository translator;
    @Inject
    MenuAccessRepository accessControl;
    @Inject
    OdometerDao2 odometerDao;
    @Inject
    OdometerStatusRepository serverClock;
    @Inject
    PreferencesManager preferences;
    @Inject
    ShipmentImageDao2 epodDao;
    @Inject
    ShipmentLocationRepository2 shipmentLocation;
    @Inject
    ShipmentLocationDao2 shipmentDao;
    @Inject
    UserRepository userSession;

    RelativeLayout parentLayout;
    TextureView textureView;
    ImageButton back;
    TextView tv_done;
    ImageButton ib_takeMoreImage;
    ImageButton ib_delete;
    ImageButton captureImage;
    EditText captionEditText;
    TextView tv_images;
    FrameLayout cameraPreview;
    ImageButton ib_retake;
    FrameLayout captureImageButtonLayout;
    LinearLayout ll_thumbnail_done;
    RelativeLayout rl_capture;
    RelativeLayout rl_done;
    ImageView imagePreview;
    LinearLayout captionEditLayout;
    LinearLayout customSingleRowgalleryLayout;
    HorizontalScrollView horizontalScrollingGallery;
    RelativeLayout flashEffectRelativeLayout;

    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((EpodPreviewActivityInjector) generatedComponent()).inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epod_preview);
        ButterKnife.bind(this);
        back.setOnClickListener(v -> finish());
        captureImage.setOnClickListener(v -> takePicture());
    }

    /** The camera's picture: a plain image file, stored as the stop's proof image (then its preview opens) or handed back to the cash form. */
    private void takePicture() {
        boolean cash = "CASH_DEPOSIT_MODE".equalsIgnoreCase(getIntent().getStringExtra("EPOD_MODE"));
        long shipmentLocationId = getIntent().getLongExtra("shipmentLocationId", -1L);
        ShipmentLocationBean location = shipmentLocation.getShipmentLocation(shipmentLocationId);
        String orderNumber = location != null ? location.getOrderNo().replace("/", "") : String.valueOf(shipmentLocationId);
        String imageName = cash
                ? "CashTransaction-" + (userSession.getUser() != null ? userSession.getUser().getUserId() : 0) + "-" + DateUtils2.getCurrentTime("yyyy-MM-dd'T'HH-mm-ss") + "_" + getIntent().getIntExtra("cashTransactionImgCount", 0) + ".jpg"
                : "image_epod_" + orderNumber + "_" + DateUtils2.getCurrentTime("yyyy_MM_dd_HH_mm_ss_SSS") + "_camera.png";
        File folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), cash ? "Cash_Txn_Images" : "PODImage");
        File file = new File(folder, imageName);
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        folder.mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            picture.compress(cash ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Exception e) {
            Logger5.exception(e);
            return;
        }
        if (cash) {
            // The form reads its new pictures under the mode's name, as EpodPreviewActivity's Done hands them.
            ArrayList<FileUploadInfo> pictures = new ArrayList<>();
            pictures.add(new FileUploadInfo(imageName, file.getAbsolutePath(), false));
            setResult(RESULT_OK, new Intent().putExtra("CASH_DEPOSIT_MODE", pictures));
            finish();
            return;
        }
        ShipmentImageMap image = new ShipmentImageMap();
        image.setImageName(imageName);
        image.setImageType("POD");
        image.setImagePath(file.getPath());
        image.setShipmentDetailsId(getIntent().getLongExtra("shipmentId", -1L));
        image.setShipmentLocationId(shipmentLocationId);
        image.setImageUniqueId("" + DateUtils2.getCurrentTimestamp());
        image.setStatus("");
        image.setImageCaption("");
        if (epodDao.insertImageMap(image)) {
            shipmentDao.updateColumnValue(shipmentLocationId, shipmentDao.countByType(shipmentLocationId, "noOfEpod") + 1, "noOfEpod");
        }
        Intent preview = new Intent(this, EpodPreviewActivity.class);
        preview.putExtras(getIntent());
        preview.putExtra("EPOD_MODE", "PREVIEW_CAPTURED_IMAGE");
        startActivity(preview);
        finish();
    }
}
