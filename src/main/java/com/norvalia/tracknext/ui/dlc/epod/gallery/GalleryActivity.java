package com.norvalia.tracknext.ui.dlc.epod.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.norvalia.tracknext.R;

import javax.inject.Inject;

import unnamed.AnalyticsUtility;
import unnamed.GalleryView;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * Image pick screen (absent from the first commit; callers open it with "luminous.ACTION_MULTIPLE_PICK").
 * Written from GalleryActivity_ViewBinding and GalleryActivityMembersInjector: it shows
 * R.layout.activity_gallery with its "no media" image, and closes without a result.
 */
public class GalleryActivity extends GalleryBaseActivity implements GalleryView {
    @Inject
    public AnalyticsUtility analyticsLogger3;
    @Inject
    public PreferencesManager sessionManager6;
    @Inject
    public LabelsRepository configManager;
    @Inject
    public MenuAccessRepository featureFlags;
    @Inject
    public ShipmentImageDao2 shipmentImageMapRepository;
    @Inject
    public ShipmentLocationRepository2 shipmentLocationRepository;
    @Inject
    public ShipmentLocationDao2 shipmentStatusRepository;
    @Inject
    public UserRepository userRepository;

    GridView gvImages;
    ImageView ivNoMedia;
    LinearLayout llBottomContainer;
    Button btGalleryOk;
    LinearLayout parentLayout;
    Toolbar customToolbarGallery;
    TextView toolbarTitle;
    LinearLayout toolbarIconLayout;
    ImageButton toolbarIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        ivNoMedia.setVisibility(View.VISIBLE);
        toolbarIcon.setOnClickListener(v -> finish());
    }
}
