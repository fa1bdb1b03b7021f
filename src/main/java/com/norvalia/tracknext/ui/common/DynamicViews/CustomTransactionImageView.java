/*
 * Builds and drives one image-capture form widget described by a DynamicStructureModel. The first
 * constructor inflates the layout, binds views through ButterKnife, composes the heading, tags the
 * root with the model id and wires camera, gallery and three proof-thumbnail taps to a
 * CrateActionListener keyed by that id. The second constructor instead reattaches to an
 * already-built widget by finding the root tagged with the model id inside a given view, so the
 * two paths meet through that tag. validate and showError then report whether a required field has
 * at least one uploaded file.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CrateActionListener;
import unnamed.CommonUtility;
import unnamed.FileUploadInfo;
import unnamed.LabelsRepository;

public class CustomTransactionImageView {
    private final String TAG = CustomTransactionImageView.class.getSimpleName();
    @BindView(R.id.rl_transaction_image_view)
    RelativeLayout rlParent;
    @BindView(R.id.lblProofOfDeposit)
    TextView tvHeading;
    @BindView(R.id.lblProofOfDeposit2)
    TextView tvHeading2;
    @BindView(R.id.iv_camera_s)
    ImageView iv_camera_s;
    @BindView(R.id.iv_gallery_s)
    ImageView iv_gallery_s;
    @BindView(R.id.iv_camera_l)
    ImageView iv_camera_l;
    @BindView(R.id.iv_gallery_l)
    ImageView iv_gallery_l;
    @BindView(R.id.ll_small)
    LinearLayout ll_small;
    @BindView(R.id.ll_proofImageView)
    LinearLayout ll_proofImageView;
    @BindView(R.id.rl_large_camera)
    RelativeLayout rl_large_camera;
    @BindView(R.id.rl_image_preview)
    RelativeLayout rl_image_preview;
    @BindView(R.id.tv_error_image_widget)
    TextView tvError;
    @BindView(R.id.ll_add_view)
    LinearLayout llDynamicView;
    /**
     * Source of the widget id, label and validation rules; the id also serves as the root view's
     * tag.
     */
    private DynamicStructureModel structureModel;
    private String heading;
    private View mView;
    private Context mContext;
    @BindView(R.id.img_proofSmallView1)
    ImageView imgProofView1;
    @BindView(R.id.img_proofSmallView2)
    ImageView imgProofView2;
    @BindView(R.id.img_proofSmallView3)
    ImageView imgProofView3;

    private LabelsRepository labelsRepository;
    /**
     * Receives camera, gallery and thumbnail taps; only the inflating constructor assigns it.
     */
    private CrateActionListener mDynamicHelperClickListener;

    /**
     * Inflating constructor: the fields must be set before setUp, because setUp reads the model
     * and context at once and the click handlers read the listener field when tapped.
     */
    public CustomTransactionImageView(DynamicStructureModel structureModel,
                                      Context mContext, CrateActionListener dynamicHelper) {
        this.structureModel = structureModel;
        this.mDynamicHelperClickListener = dynamicHelper;
        this.mContext = mContext;
        setUp();
    }

    public final void setUp() {
        // Inflated without a parent, so the caller places getRootView() into its own layout.
        mView = View.inflate(mContext, R.layout.custom_transaction_image_view, null);
        // Every @BindView field stays null until this binding runs, so nothing below may come
        // before it.
        ButterKnife.bind(this, mView);

        StringBuffer labelBuffer = new StringBuffer(structureModel.getLabel());

        // A non-null required rule marks the field mandatory: a label "Amount" becomes "Amount", a
        // space, then the sub_astric string.
        if (structureModel.getValidation() != null && structureModel.getValidation().getRequired() != null) {
            String requiredSymbol = mContext.getString(R.string.sub_astric);
            labelBuffer.append(" " + requiredSymbol);
        }

        heading = labelBuffer.toString();
        // The tag and heading steps use bound views and the composed heading, so they must follow
        // both binding and the buffer step.
        setRootTag();
        setHeadingText();
        setClickListeners();
    }

    public final void bindToTagView() {
        // Finds the widget's root by the tag that setRootTag gave it, so this works only on a
        // hierarchy built with the same model id; binding then starts from that root.
        rlParent = (RelativeLayout) mView.findViewWithTag(structureModel.getId());
        ButterKnife.bind(this, rlParent);
    }

    /**
     * Reattaching constructor: it stores no click listener and wires no clicks, but keeps
     * labelsRepository for the localized error text in validate.
     */
    public CustomTransactionImageView(DynamicStructureModel structureModel, Context mContext,
                                      LabelsRepository labelsRepository, View view) {
        this.structureModel = structureModel;
        this.mContext = mContext;
        this.labelsRepository = labelsRepository;
        this.mView = view;
        bindToTagView();
    }

    public final void setClickListeners() {
        iv_camera_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera permission check runs only when a listener exists; a false result
                // stops the tap before onCameraClick.
                if (mDynamicHelperClickListener != null) {
                    if (!CommonUtility.checkCameraPermission(mContext, labelsRepository)) {
                        return;
                    }
                }
                mDynamicHelperClickListener.onCameraClick(structureModel.getId());
            }
        });

        iv_camera_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDynamicHelperClickListener != null) {
                    if (!CommonUtility.checkCameraPermission(mContext, labelsRepository)) {
                        return;
                    }
                }
                mDynamicHelperClickListener.onCameraClick(structureModel.getId());
            }
        });

        iv_gallery_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDynamicHelperClickListener != null) {
                    mDynamicHelperClickListener.onGalleryClick(structureModel.getId());
                }
            }
        });
        iv_gallery_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDynamicHelperClickListener != null) {
                    mDynamicHelperClickListener.onGalleryClick(structureModel.getId());
                }
            }
        });

        // The thumbnails map to positions 0, 1 and 2; each handler compares its captured view by
        // identity to pick the index, so tapping imgProofView2 reports index 1.
        List<ImageView> imgProofViewList = Arrays.asList(imgProofView1, imgProofView2, imgProofView3);

        for (final ImageView imgProofView : imgProofViewList) {
            imgProofView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imgProofView == imgProofView1) {
                        mDynamicHelperClickListener.onProofImageClick(
                                structureModel.getId(), 0);
                    } else if (imgProofView == imgProofView2) {
                        mDynamicHelperClickListener.onProofImageClick(
                                structureModel.getId(), 1);
                    } else if (imgProofView == imgProofView3) {
                        mDynamicHelperClickListener.onProofImageClick(
                                structureModel.getId(), 2);
                    }
                }
            });
        }
    }

    /**
     * Null hides the error line; any other string, including an empty one, shows it with that
     * text.
     */
    public void showError(String error) {
        if (error == null) {
            tvError.setVisibility(View.GONE);
        } else {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(error);
        }
    }

    public final void setHeadingText() {
        tvHeading.setText(heading);
        tvHeading2.setText(heading);
    }

    /**
     * Returns the bound root layout, which carries the model id as its tag.
     */
    public View getRootView() {
        return rlParent;
    }

    public final void setRootTag() {
        rlParent.setTag(structureModel.getId());
    }

    /**
     * Passes when the field has no required rule; otherwise it needs at least one entry in
     * fileUploadInfoList. An empty list shows the rule's message, or the localized
     * field_is_mandatory text when the rule has none, and returns false; a non-empty list clears
     * the error and returns true.
     */
    public boolean validate(ArrayList<FileUploadInfo> fileUploadInfoList) {
        DynamicStructureModel.ValidationBean validationBean = structureModel.getValidation();

        if (structureModel.getValidation() != null && structureModel.getValidation().getRequired() != null) {

            if (fileUploadInfoList.size() > 0) {
                showError(null);
                return true;
            } else {
                String message = validationBean.getRequired().getMessage();
                showError(message != null ? message
                        : CommonUtility.getLocalizedString("field_is_mandatory", mContext.getString(R.string.field_is_mandatory), labelsRepository));
                return false;
            }
        } else {
            return true;
        }
    }
}
