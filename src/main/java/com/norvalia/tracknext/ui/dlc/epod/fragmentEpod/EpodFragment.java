/*
 * Shows the photos stored as proof for one shipment stop and lets the user add more or move on.
 * onCreateView reads the stop's identifiers from the fragment arguments and sets localized texts.
 * Each onResume asks the presenter to load the stop, then refills a shared image list that the
 * inner grid adapter draws. Camera buttons hand off to the hosting DLCActivity, gallery buttons
 * and grid taps open EpodPreviewActivity, and proceed reports back to the host only after the
 * presenter confirms photos exist.
 */
package com.norvalia.tracknext.ui.dlc.epod.fragmentEpod;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.dlc.DLCActivity;
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.InjectableEpodFragment;
import unnamed.CommonUtility;
import unnamed.DlcEntitiesRedirection;
import unnamed.EpodPresenterContract;
import unnamed.Feedback;
import unnamed.LabelsRepository;
import unnamed.NorvaLiaConstants;
import unnamed.ShipmentImageMap;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationListener;
import unnamed.SnackbarHelper;

/**
 * Proof-of-delivery (or pickup) tab of the DLC screen. Photos are taken or chosen in EpodPreviewActivity, which
 * stores them for the stop; this tab lists them and, on proceed, tells the DLC screen the step is done.
 * Written from EpodFragment_ViewBinding, EpodModule, FragmentComponent and the DLCActivity calls.
 */
public class EpodFragment extends InjectableEpodFragment implements ShipmentLocationListener {

    TextView tv_pod_label;
    TextView tv_no_photos_label;
    ImageView iv_camera_l;
    ImageView iv_camera_s;
    ImageView iv_gallery_l;
    ImageView iv_gallery_s;
    RelativeLayout parentLayout;
    Button bt_proceed;
    GridView gv_preview;
    LinearLayout ll_cam_gal;
    LinearLayout ll_small;
    LinearLayout ll_info;
    LinearLayout ll_gallery_s;
    TextView tv_camera;
    TextView tv_gallery;
    TextView tv_camera_l;
    TextView tv_gallery_l;
    LinearLayout ll_gallery_l;

    @Inject
    EpodPresenterContract presenter;
    @Inject
    LabelsRepository labelsRepository;

    private Unbinder unbinder;
    private DlcEntitiesRedirection mDlcEntitiesRedirection;
    /**
     * Owned by this fragment and read directly by EpodImageAdapter, so every change to it must be
     * followed by notifyDataSetChanged on the grid's adapter.
     */
    private final List<ShipmentImageMap> epodImages = new ArrayList<>();
    private long shipmentId;
    private long shipmentLocationId;
    private String shipmentType;
    /**
     * Position of this entity in the DLC flow, handed to onEntityUpdated; stays -1 when the
     * arguments carry no ENTITY_ACTUAL_POSITION.
     */
    private int actualPos = -1;
    private boolean isMultiSelected;
    private long[] shipmentLocationIdArray;
    /**
     * Set and cleared within the same onResume call, so callers of isLoading see true only while
     * that call is running.
     */
    private boolean isLoading = false;

    /**
     * Keeps the identifiers in the arguments Bundle, which onCreateView reads back.
     */
    public static EpodFragment newInstance(Bundle extras) {
        EpodFragment fragment = new EpodFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_epod, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The cast throws ClassCastException unless the host activity implements
        // DlcEntitiesRedirection.
        mDlcEntitiesRedirection = (DlcEntitiesRedirection) getActivity();
        Bundle arguments = getArguments();
        // With no arguments the ids stay 0, shipmentType stays null and actualPos stays -1.
        if (arguments != null) {
            shipmentId = arguments.getLong(NorvaLiaConstants.SHIPMENT_ID_KEY);
            shipmentLocationId = arguments.getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY);
            shipmentType = arguments.getString(NorvaLiaConstants.SHIPMENT_TYPE_KEY);
            actualPos = arguments.getInt("ENTITY_ACTUAL_POSITION", -1);
            isMultiSelected = arguments.getBoolean("is_multi_selected");
            shipmentLocationIdArray = arguments.getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
        }
        // Each label is looked up in LabelsRepository under a key, and the bundled string resource
        // is the fallback; one lookup feeds both the small and the large button text.
        String camera = CommonUtility.getLocalizedString("Camera", getString(R.string.Camera), labelsRepository);
        String gallery = CommonUtility.getLocalizedString("Gallery", getString(R.string.Gallery), labelsRepository);
        tv_camera.setText(camera);
        tv_camera_l.setText(camera);
        tv_gallery.setText(gallery);
        tv_gallery_l.setText(gallery);
        tv_no_photos_label.setText(CommonUtility.getLocalizedString("no_epods", getString(R.string.no_epods), labelsRepository));
        bt_proceed.setText(CommonUtility.getLocalizedString("PROCEED", getString(R.string.PROCEED), labelsRepository));
        gv_preview.setAdapter(new EpodImageAdapter());
        // Every tap opens the preview of the stored images with isGallery false, whichever
        // thumbnail was tapped.
        gv_preview.setOnItemClickListener((parent, itemView, position, id) -> openPreview("PREVIEW_CAPTURED_IMAGE", false));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        // Runs on every resume, so photos added in EpodPreviewActivity or the camera screen show
        // up when the user returns here.
        presenter.loadShipmentLocation(shipmentLocationId);
        showImages();
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onLocationLoaded(ShipmentLocationBean shipmentLocation) {
        // Replaces the type taken from the arguments with the one on the loaded stop.
        shipmentType = shipmentLocation.getShipmentType();
        // With the constant on the left, a null type gives false and the delivery label is used.
        if (NorvaLiaConstants.SHIPMENT_TYPE_PICKUP.equalsIgnoreCase(shipmentType)) {
            tv_pod_label.setText(CommonUtility.getLocalizedString("proof_of_pickup", getString(R.string.proof_of_pickup), labelsRepository));
        } else {
            tv_pod_label.setText(CommonUtility.getLocalizedString("proof_of_deliver", getString(R.string.proof_of_deliver), labelsRepository));
        }
    }

    /**
     * The proof-of-delivery tab shows no customer feedback.
     */
    @Override
    public void onLocationChanged(Feedback feedback) {
    }

    public void onCameraClickL() {
        openCamera();
    }

    public void onCameraClickS() {
        openCamera();
    }

    public void onGalleryClickL() {
        openPreview("PREVIEW_CAPTURED_IMAGE", true);
    }

    public void onGalleryClickS() {
        openPreview("PREVIEW_CAPTURED_IMAGE", true);
    }

    public void proceedBtnClicked() {
        // Without stored photos the user gets an error snackbar and the host is not told anything.
        if (!presenter.hasEpods(shipmentLocationId)) {
            SnackbarHelper.make(getActivity(), parentLayout, CommonUtility.getLocalizedString("no_epods", getString(R.string.no_epods), labelsRepository), SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0).show();
            return;
        }
        if (mDlcEntitiesRedirection != null) {
            // The entity is marked updated before the host moves on, so onProceed runs with the
            // new state already recorded.
            mDlcEntitiesRedirection.onEntityUpdated(actualPos);
            mDlcEntitiesRedirection.onProceed();
        }
    }

    /**
     * Shows the info snackbar saying only 5 images may be uploaded.
     */
    public void showInfoo() {
        SnackbarHelper.make(getActivity(), parentLayout, CommonUtility.getLocalizedString("only_5_images_allowed_for_upload", getString(R.string.only_5_images_allowed_for_upload), labelsRepository), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.TOP, 0).show();
    }

    public boolean isLoading() {
        return isLoading;
    }

    private void showLoading() {
        isLoading = true;
        // A detached fragment has a null activity, which fails instanceof, so requireActivity
        // below cannot throw.
        if (getActivity() instanceof DLCActivity) {
            ((DLCActivity) requireActivity()).showLoading();
        }
    }

    private void hideLoading() {
        isLoading = false;
        // Same guard as in showLoading.
        if (getActivity() instanceof DLCActivity) {
            ((DLCActivity) requireActivity()).hideLoading();
        }
    }

    /**
     * The DLC screen picks the camera screen the device supports.
     */
    private void openCamera() {
        // Passes empty strings for the two middle arguments and only the shipment id; without a
        // DLCActivity host nothing opens.
        if (getActivity() instanceof DLCActivity) {
            ((DLCActivity) requireActivity()).openEpodCamera("EPOD_MODE", "", "", shipmentId);
        }
    }

    /**
     * Opens the stored images in EpodPreviewActivity; from the gallery buttons it opens the picker when there are none.
     */
    private void openPreview(String epodMode, boolean isGallery) {
        Intent intent = new Intent(getActivity(), EpodPreviewActivity.class);
        intent.putExtra("EPOD_MODE", epodMode);
        intent.putExtra("shipmentId", shipmentId);
        intent.putExtra("shipmentLocationId", shipmentLocationId);
        intent.putExtra("IS_GALLERY", isGallery);
        // The id array goes along only in multi-select mode, so the preview can work on several
        // stops at once.
        if (isMultiSelected) {
            intent.putExtra("is_multi_selected", true);
            intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
        }
        startActivity(intent);
    }

    /**
     * With no photos the large camera/gallery buttons show; with photos, the grid and the small buttons.
     */
    private void showImages() {
        // Cleared first so images from the previous resume are not shown twice.
        epodImages.clear();
        epodImages.addAll(presenter.getEpodImages(shipmentLocationId));
        boolean hasImages = !epodImages.isEmpty();
        // The two layouts swap: for example zero images show ll_cam_gal and the no-photos label,
        // while one or more show ll_small and the grid.
        ll_cam_gal.setVisibility(hasImages ? View.GONE : View.VISIBLE);
        tv_no_photos_label.setVisibility(hasImages ? View.GONE : View.VISIBLE);
        ll_small.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        gv_preview.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        ((BaseAdapter) gv_preview.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Gallery images are stored with their full path, camera images by file name under Pictures/PODImage.
     */
    private Uri imageUri(ShipmentImageMap image) {
        // For a gallery image with path /x/y.jpg the URI points at /x/y.jpg as stored.
        if ("EPOD_GALLERY".equalsIgnoreCase(image.getImageType())) {
            return Uri.fromFile(new File(image.getImagePath()));
        }
        // For a camera image named a.jpg the URI becomes the app's external Pictures directory
        // followed by /PODImage/a.jpg.
        return Uri.fromFile(new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "PODImage" + File.separator + image.getImageName()));
    }

    private class EpodImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return epodImages.size();
        }

        @Override
        public Object getItem(int position) {
            return epodImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the images carry no id used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the grid provides one and inflates thumbnail_item only
            // otherwise.
            View itemView = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail_item, parent, false);
            ImageView thumbnail = itemView.findViewById(R.id.thumb_imageview);
            // Glide is bound to the fragment, so its loads follow the fragment's lifecycle.
            Glide.with(EpodFragment.this).load(imageUri(epodImages.get(position))).into(thumbnail);
            return itemView;
        }
    }
}
