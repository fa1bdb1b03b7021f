package com.norvalia.tracknext.ui.dlc.epod.gallery;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsUtility;
import unnamed.DateUtils2;
import unnamed.FileUploadInfo;
import unnamed.GalleryView;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.NorvaLiaConstants;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentImageMap;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * Image pick screen (absent from the first commit; callers open it with "luminous.ACTION_MULTIPLE_PICK").
 * Written from GalleryActivity_ViewBinding, GalleryActivityMembersInjector and its callers: it lists the
 * phone's photos (its DCIM and Pictures folders), a tap on a photo picks or unpicks it, up to what the stop's five
 * proof images (a cash proof's five pictures) leave. OK keeps the picks as the stop's gallery proof images (EPOD_GALLERY, by path), as
 * EpodPreviewActivity reads them, and opens their preview, since the preview closed when it opened this
 * screen. Opened by the cash form (CASH_DEPOSIT_MODE), OK opens the preview in that mode with the form's
 * pictures and the picks (CashDepositPathList), whose Done hands them to the form. Opened for another mode (a
 * form), it closes without a result.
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

    private final List<File> photos = new ArrayList<>();
    private final List<File> picked = new ArrayList<>();
    private long shipmentId;
    private long shipmentLocationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        shipmentId = getIntent().getLongExtra("shipmentId", -1L);
        shipmentLocationId = getIntent().getLongExtra("shipmentLocationId", -1L);
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
            if (files == null) continue;
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) photos.add(file);
            }
        }
        ivNoMedia.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        gvImages.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        llBottomContainer.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        gvImages.setAdapter(new PhotoAdapter());
        btGalleryOk.setOnClickListener(v -> keepPicked());
        toolbarIcon.setOnClickListener(v -> finish());
    }

    private void pick(File photo) {
        // A cash proof may add what its opener leaves of its five pictures.
        int left = "CASH_DEPOSIT_MODE".equalsIgnoreCase(getIntent().getStringExtra("EPOD_MODE"))
                ? getIntent().getIntExtra("MAX_ONE_TIME_NUMBER_OF_EPODS", 5)
                : 5 - shipmentStatusRepository.countByType(shipmentLocationId, "noOfEpod");
        if (!picked.remove(photo) && picked.size() < left) {
            picked.add(photo);
        }
        ((BaseAdapter) gvImages.getAdapter()).notifyDataSetChanged();
    }

    private void keepPicked() {
        String mode = getIntent().getStringExtra("EPOD_MODE");
        if ("CASH_DEPOSIT_MODE".equalsIgnoreCase(mode) && !picked.isEmpty()) {
            previewCashProof();
            return;
        }
        if (mode != null || picked.isEmpty()) {
            finish();
            return;
        }
        for (File photo : picked) {
            ShipmentImageMap image = new ShipmentImageMap();
            image.setImageName(photo.getName());
            image.setImageType("EPOD_GALLERY");
            image.setImagePath(photo.getPath());
            image.setShipmentDetailsId(shipmentId);
            image.setShipmentLocationId(shipmentLocationId);
            image.setImageUniqueId("" + DateUtils2.getCurrentTimestamp() + picked.indexOf(photo));
            image.setStatus("");
            image.setImageCaption("");
            if (shipmentImageMapRepository.insertImageMap(image)) {
                shipmentStatusRepository.updateColumnValue(shipmentLocationId, shipmentStatusRepository.countByType(shipmentLocationId, "noOfEpod") + 1, "noOfEpod");
            }
        }
        Intent preview = new Intent(this, EpodPreviewActivity.class);
        preview.putExtra("EPOD_MODE", "PREVIEW_CAPTURED_IMAGE");
        preview.putExtra("shipmentId", shipmentId);
        preview.putExtra("shipmentLocationId", shipmentLocationId);
        preview.putExtra("IS_GALLERY", true);
        preview.putExtra("is_multi_selected", getIntent().getBooleanExtra("is_multi_selected", false));
        preview.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, getIntent().getLongArrayExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY));
        startActivity(preview);
        finish();
    }

    /** The cash form's pictures and the picks open in the preview, in cash mode, which hands them to the form. */
    @SuppressWarnings("unchecked")
    private void previewCashProof() {
        ArrayList<FileUploadInfo> pictures = new ArrayList<>();
        if (getIntent().hasExtra("CashDepositPathList")) pictures.addAll((ArrayList<FileUploadInfo>) getIntent().getSerializableExtra("CashDepositPathList"));
        for (File photo : picked) pictures.add(new FileUploadInfo(photo.getName(), photo.getPath(), false));
        Intent preview = new Intent(this, EpodPreviewActivity.class);
        preview.putExtra("EPOD_MODE", "CASH_DEPOSIT_MODE");
        preview.putExtra("cashTransactionImgCount", getIntent().getIntExtra("cashTransactionImgCount", 0));
        preview.putExtra("CashDepositPathList", pictures);
        startActivity(preview);
        finish();
    }

    /** The photos as tiles; a picked one shows dimmed. */
    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View tile = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail_item, parent, false);
            ImageView image = tile.findViewById(R.id.thumb_imageview);
            image.setImageBitmap(BitmapFactory.decodeFile(photos.get(position).getPath()));
            image.setContentDescription(photos.get(position).getName());
            tile.setAlpha(picked.contains(photos.get(position)) ? 0.4f : 1f);
            image.setOnClickListener(v -> pick(photos.get(position)));
            return tile;
        }
    }
}
