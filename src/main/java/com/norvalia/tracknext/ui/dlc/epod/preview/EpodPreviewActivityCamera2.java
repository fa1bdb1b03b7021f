package com.norvalia.tracknext.ui.dlc.epod.preview;

import android.os.Bundle;
import android.view.TextureView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norvalia.tracknext.R;

import javax.inject.Inject;

import unnamed.AnalyticsUtility;
import unnamed.ClientPropertyRepository;
import unnamed.FormBuilderImageRepository;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.OdometerDao2;
import unnamed.OdometerStatusRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * Camera2 variant of the capture screen (absent from the first commit). Written from its callers:
 * the fields are the ones EpodPreviewActivityCamera2_ViewBinding and EpodPreviewCamera2Injector
 * fill. It shows the EPOD preview layout; back closes it without a result.
 */
public class EpodPreviewActivityCamera2 extends AppCompatActivity {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epod_preview);
        ButterKnife.bind(this);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }
}
