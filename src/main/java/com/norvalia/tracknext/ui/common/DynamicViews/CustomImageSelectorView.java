/*
 * Builds or reattaches a dynamic-form widget that lets the user capture photos for one field, and
 * turns the stored photos into a JSON entry. The first constructor inflates a new layout and binds
 * its views. It then tags the parent with the field id, sets the heading and wires the camera
 * button to the listener. The second constructor instead finds a widget already on screen by that
 * tag inside a given view and binds to it. validateAndPutImages uses that path for its error text.
 * Images are read from the repository, not kept in the widget.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;
import com.norvalia.tracknext.dataSource.domain.FormBuilderImageData;

import java.util.List;

import org.json.JSONObject;

import unnamed.CommonUtility;
import unnamed.CrateActionListener;
import unnamed.FormBuilderImageRepository;
import unnamed.LabelsRepository;
import unnamed.Logger5;

public class CustomImageSelectorView {

    private final String TAG = CustomImageSelectorView.class.getSimpleName();

    @BindView(R.id.tv_error_image_widget)
    TextView tvError;
    @BindView(R.id.tv_header_image_widget)
    TextView tvHeading;
    @BindView(R.id.ib_camera)
    ImageView ibCamera;
    @BindView(R.id.ib_gallery)
    ImageView ibGallery;
    @BindView(R.id.horizontalscrollview_gallery)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.linear_layout_image_capture)
    LinearLayout llImageLayout;
    @BindView(R.id.rl_image_selctor_parent)
    RelativeLayout rlParent;

    /**
     * Receives camera clicks together with the field id. Only the first constructor sets it.
     */
    private CrateActionListener mDynamicHelperClickListener;
    private DynamicStructureModel structureModel;
    private String heading;
    private Context mContext;
    private View mView;
    /**
     * Set only by the second constructor; the first leaves it null.
     */
    private LabelsRepository labelsRepository;

    public CustomImageSelectorView(DynamicStructureModel structureModel, Context context, CrateActionListener crateActionListener) {
        this.structureModel = structureModel;
        mDynamicHelperClickListener = crateActionListener;
        mContext = context;
        init();
    }

    /**
     * Reads structureModel and mContext, so the constructor calls it only after setting both. The
     * required marker is appended with a space when the validation has a required rule, so a label
     * Photo becomes Photo, a space, then the marker.
     */
    public final void init() {
        mView = View.inflate(mContext, R.layout.custom_image_selector_widget, null);
        ButterKnife.bind(this, mView);
        mHorizontalScrollView.setVisibility(View.GONE);
        StringBuffer stringBuffer = new StringBuffer(structureModel.getLabel());
        if (structureModel.getValidation() != null && structureModel.getValidation().getRequired() != null) {
            stringBuffer.append(" " + mContext.getString(R.string.sub_astric));
        }
        heading = stringBuffer.toString();
        // The tag is the field id, which the second constructor later uses to find this widget
        // again.
        tagParentLayout();
        updateHeading();
        setupCameraClick();
    }

    /**
     * Reattaches to a widget already placed inside mView. Nothing is inflated, and no heading or
     * click wiring happens here.
     */
    public CustomImageSelectorView(DynamicStructureModel structureModel, Context context, LabelsRepository labelsRepository, View mView) {
        this.structureModel = structureModel;
        mContext = context;
        this.labelsRepository = labelsRepository;
        this.mView = mView;
        bindTaggedView();
    }

    public final void bindTaggedView() {
        // findViewWithTag searches mView and its descendants for the view tagged with the field
        // id. That view becomes rlParent, and all other fields are bound inside it.
        ButterKnife.bind(this, rlParent = (RelativeLayout) mView.findViewWithTag(structureModel.getId()));
    }

    /**
     * Returns false only for a required field, either when the repository has no images for this
     * field and order, or when an exception escapes the lookup. Otherwise it returns true. It adds
     * key, type IMAGE and the joined paths to jsonObject only when at least one image exists.
     */
    public boolean validateAndPutImages(JSONObject jsonObject, FormBuilderImageRepository formBuilderImagesNotSynced, String accountId, long orderId) {
        DynamicStructureModel.ValidationBean validation = structureModel.getValidation();
        if (validation != null && validation.getRequired() != null) {

            try {
                tvError.setVisibility(View.GONE);

                // The optional branch below repeats the same query with the same fixed -1, 2 and
                // POD arguments. Both select by account, order and field id.
                List<FormBuilderImageData> mFormBuilderImageDataList = formBuilderImagesNotSynced.getFormBuilderImages(-1, 2, accountId, "POD", orderId, structureModel.getId());

                if (mFormBuilderImageDataList != null && mFormBuilderImageDataList.size() > 0) {

                    // a failure while building the value is logged but does not fail validation
                    try {
                        StringBuilder builder = new StringBuilder();
                        if (mFormBuilderImageDataList.size() > 0) {

                            // image paths are joined with "#@#"
                            for (int i = 0; i < mFormBuilderImageDataList.size(); i++) {
                                builder.append(mFormBuilderImageDataList.get(i).getImagePath());
                                // No separator follows the last path. Three paths a, b, c give
                                // a#@#b#@#c, and a single path gives just a.
                                if (mFormBuilderImageDataList.size() == 1 || i == (mFormBuilderImageDataList.size() - 1)) {

                                } else {
                                    builder.append("#@#");
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(builder)) {
                            jsonObject.put("key", structureModel.getId());
                            jsonObject.put("type", "IMAGE");
                            jsonObject.put("value", builder);
                        }
                    } catch (Exception e) {
                        Logger5.logException(e);
                    }

                } else {
                    // Shows the rule's own message when there is one, else the field_is_mandatory
                    // label with the string resource as its default.
                    tvError.setVisibility(View.VISIBLE);
                    if (validation.getRequired().getMessage() != null) {
                        tvError.setText(validation.getRequired().getMessage());
                    } else {
                        tvError.setText(CommonUtility.getLabelOrDefault("field_is_mandatory", mContext.getString(R.string.field_is_mandatory), labelsRepository));
                    }
                    return false;
                }

                return true;
            } catch (Exception e) {
                Logger5.logException(e);
                return false;
            }

        } else {

            // For an optional field, any failure is logged and the method still returns true. With
            // no images, jsonObject is left untouched.
            try {
                List<FormBuilderImageData> mFormBuilderImageDataList1 = formBuilderImagesNotSynced.getFormBuilderImages(-1, 2, accountId, "POD", orderId, structureModel.getId());

                if (mFormBuilderImageDataList1 != null && mFormBuilderImageDataList1.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    if (mFormBuilderImageDataList1.size() > 0) {
                        for (int i = 0; i < mFormBuilderImageDataList1.size(); i++) {
                            builder.append(mFormBuilderImageDataList1.get(i).getImagePath());
                            if (mFormBuilderImageDataList1.size() == 1 || i == (mFormBuilderImageDataList1.size() - 1)) {

                            } else {
                                builder.append("#@#");
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(builder)) {
                        jsonObject.put("key", structureModel.getId());
                        jsonObject.put("type", "IMAGE");
                        jsonObject.put("value", builder);
                    }

                }
            } catch (Exception e) {
                Logger5.logException(e);
            }
        }

        return true;
    }

    public View getParentLayout() {
        // Null until a bind has run. After the second constructor it is the tagged view found in
        // mView.
        return rlParent;
    }

    public final void setupCameraClick() {
        // The permission check runs only when a listener is set. If it returns false the click is
        // dropped; otherwise the listener gets the field id.
        ibCamera.setOnClickListener(view -> {
            if (mDynamicHelperClickListener != null && !CommonUtility.checkCameraPermission(mContext, labelsRepository))
                return;
            mDynamicHelperClickListener.onCameraClick(structureModel.getId());
        });
    }

    public final void updateHeading() {
        tvHeading.setText(heading);
    }

    public final void tagParentLayout() {
        rlParent.setTag(structureModel.getId());
    }
}
