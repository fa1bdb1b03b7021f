/*
 * Shows an e-signature field of a dynamic form: a heading, an info text, an image of the captured
 * signature and an error line. It either inflates its own layout and binds to it (first
 * constructor, through setupViews) or binds to a container already inside a larger view, found by
 * the model id used as a tag (second constructor). Taps on the info text or the image go to the
 * listener with the field id, and a saved signature is shown by resolving the model's JSON value
 * through the image repository. validateAndAddImages later reads the field's stored images and
 * writes their joined paths into a JSON object, flagging an error when a required field has none.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;
import com.norvalia.tracknext.dataSource.domain.FormBuilderImageData;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import unnamed.CommonUtility;
import unnamed.LabelsRepository;
import unnamed.FormBuilderImageRepository;
import unnamed.CrateActionListener;
import unnamed.Logger5;

public class CustomEsignView {

    private final String TAG = CustomEsignView.class.getSimpleName();

    @BindView(R.id.rl_esign_widget)
    RelativeLayout rlEsignContainer;

    @BindView(R.id.tv_heading_esign)
    TextView tvHeading;

    @BindView(R.id.tv_error_esign)
    TextView tvError;

    @BindView(R.id.iv_esign_widget)
    ImageView ivEsign;

    @BindView(R.id.tv_info_esign)
    TextView tvInfoEsign;

    /**
     * Form field definition supplying the label, id, validation rules, field type and saved value
     * used throughout.
     */
    private DynamicStructureModel structureModel;
    private String heading;
    private Context mContext;
    private View mView;
    /**
     * Set only by the second constructor; it feeds the localized mandatory-field message in
     * validateAndAddImages.
     */
    private LabelsRepository labelsRepository;

    /**
     * Set only by the first constructor; loadExistingImage reads the saved image record from it.
     */
    private FormBuilderImageRepository formBuilderImageRepository;
    /**
     * Set only by the first constructor; it receives the field id when the signature image is
     * tapped.
     */
    private CrateActionListener iDynamicHelperClickListener;



    /**
     * The repository and listener must be stored before setupViews runs, because setupViews
     * registers the click handlers and loads any saved image.
     */
    public CustomEsignView(DynamicStructureModel model, Context context,
                           CrateActionListener listener,
                           FormBuilderImageRepository formBuilderImageRepository) {
        structureModel = model;
        mContext = context;
        this.iDynamicHelperClickListener = listener;
        this.formBuilderImageRepository = formBuilderImageRepository;
        setupViews();
    }

    //Called when we are trying to inflate the dynamic fragment from the xml as view
    public CustomEsignView(DynamicStructureModel model, Context context, LabelsRepository labelsRepository, View mainView) {
        structureModel = model;
        mContext = context;
        this.labelsRepository = labelsRepository;
        this.mView = mainView;
        bindViewWithTag();
    }

    /**
     * Called when we have to create the view using the java file
     */
    public final void setupViews() {
        // The layout is inflated without a parent, and ButterKnife then fills the annotated fields
        // from this new view; every later step in this method relies on those fields.
        View view = View.inflate(mContext, R.layout.custom_esign_widget, null);
        mView = view;
        ButterKnife.bind(this, mView);

        // Only the presence of a required rule matters for the heading; the rule's message is used
        // later, in validateAndAddImages.
        StringBuffer headBuffer = new StringBuffer(structureModel.getLabel());
        if (structureModel.getValidation() != null && structureModel.getValidation().getRequired() != null) {
            headBuffer.append(" " + mContext.getString(R.string.sub_astric));
        }
        tvError.setVisibility(View.GONE);
        heading = headBuffer.toString();
        // Tagging the container with the model id is what lets bindViewWithTag find it again
        // inside a larger view.
        setContainerTag();
        setListeners();
        loadExistingImage();
        setHeadingText();
    }

    /**
     * Called when there is already a view
     */
    public final void bindViewWithTag() {
        // Searches this view and its descendants for a view whose tag equals the model id, as set
        // by setContainerTag; the match becomes both the container and the root for binding the
        // other fields.
        View view = this.mView.findViewWithTag(structureModel.getId());
        rlEsignContainer = (RelativeLayout)view;
        ButterKnife.bind(this, view);

    }

    public final void showEsignImage(String path) {

        try {
            // The file is read from an esign_images folder inside the app's external pictures
            // directory, with path appended, so a stored path of sig1.png resolves to that
            // folder's sig1.png. If the file cannot be decoded, BitmapFactory returns null and the
            // image view is still shown, but empty.
            Bitmap bitmap = BitmapFactory.decodeFile(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    + File.separator + "esign_images" + File.separator
                    + path);
            // The info text is hidden and the image shown only after the decode call, so an
            // exception leaves the info text in place.
            tvInfoEsign.setVisibility(View.GONE);
            ivEsign.setVisibility(View.VISIBLE);
            ivEsign.setImageBitmap(bitmap);
        } catch (Exception e) {
            Logger5.logException(e);
        }
    }


    public final void setListeners() {

        // The info text forwards to the image's handler, so tapping either one reports the same
        // field id.
        tvInfoEsign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivEsign.callOnClick();
            }
        });
        ivEsign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    iDynamicHelperClickListener.onEsignClick(structureModel.getId());
            }
        });
    }

    /**
     * Loads the existing value into the view
     */
    public final void loadExistingImage() {
        // The saved value is used as the key of an image record, not as a path; the record's image
        // path is what gets passed to showEsignImage.
        if (!TextUtils.isEmpty(structureModel.getJsonValue())) {

            FormBuilderImageData imageData = formBuilderImageRepository.
                    getFormImage(structureModel.getJsonValue());
            String path = imageData.getImagePath();
            showEsignImage(path);
        }
    }


    /**
     * This method takes input, images added for the widget and creates a json objects
     * @param jsonObject
     * @param formBuilderImageRepository
     * @param complaintId
     * @param serviceRequestId
     * @return boolean
     */
    public boolean validateAndAddImages(JSONObject jsonObject, FormBuilderImageRepository formBuilderImageRepository,
                                        String complaintId, long serviceRequestId) {

        boolean isValid = true;

        // There are two branches. With a required rule, no stored images or a failed lookup makes
        // the field invalid; without one, the method always returns true and writes an entry only
        // when images exist.
        DynamicStructureModel.ValidationBean validationModel = structureModel.getValidation();
        if (validationModel != null && validationModel.getRequired() != null) {

            List<FormBuilderImageData> imageModels;
            try {
                tvError.setVisibility(View.GONE);

                // Images are looked up by complaint id, upper-cased field type, service request id
                // and field id, with the two fixed leading arguments passed as they are.
                imageModels = formBuilderImageRepository.getImages(-1, 2,
                        complaintId, structureModel.getFieldType().toUpperCase(),
                        serviceRequestId, structureModel.getId());

                // A null or empty result shows the rule's own message if it has one, otherwise the
                // localized mandatory text, and returns before anything is written to jsonObject.
                if (imageModels == null || imageModels.size() <= 0) {
                    tvError.setVisibility(View.VISIBLE);
                    if (validationModel != null && validationModel.getRequired()
                            != null
                            && validationModel.getRequired().getMessage() != null) {
                        tvError.setText(validationModel.getRequired().getMessage());
                    } else {
                        tvError.setText(CommonUtility.getLocalizedString("field_is_mandatory",
                                mContext.getString(R.string.field_is_mandatory), labelsRepository));

                    }
                    isValid = false;
                    return isValid;
                }
            } catch (Exception e) {
                // A failed lookup makes the field invalid but leaves the error line hidden, since
                // it was hidden just before the lookup.
                Logger5.logException(e);
                isValid = false;
                return isValid;
            }

            // A failure while building the value is only logged, the field stays valid
            try {
                // Paths are joined with #@# between neighbours and nothing after the last one; for
                // example, a.png and b.png give a.png#@#b.png, and a single c.png gives c.png.
                StringBuilder stringBuilder = new StringBuilder();
                if (imageModels.size() > 0) {
                    for (int i = 0; i < imageModels.size(); i++) {
                        String singlePath = imageModels.get(i).getImagePath();
                        stringBuilder.append(singlePath);
                        if (imageModels.size() == 1 || i == imageModels.size() - 1) {

                        } else {
                            stringBuilder.append("#@#");
                        }

                    }

                }
                if (!TextUtils.isEmpty(stringBuilder)) {

                    // The entry is written only when the joined text is non-empty, and the builder
                    // object itself is stored under value.
                    jsonObject.put("key", structureModel.getId());
                    jsonObject.put("type", "IMAGE");
                    jsonObject.put("value", stringBuilder);
                }

            } catch (Exception e) {
                Logger5.logException(e);

            }
        } else {

            try {
                // Same lookup as in the required branch, but here an empty result simply returns
                // true with nothing written.
                List<FormBuilderImageData> imageModels = formBuilderImageRepository.getImages(-1, 2,
                        complaintId, structureModel.getFieldType().toUpperCase(),
                        serviceRequestId, structureModel.getId());

                if (imageModels == null || imageModels.size() <= 0) {
                    return isValid;
                }

                // Joins the paths exactly as the required branch does.
                StringBuilder stringBuilder = new StringBuilder();
                if (imageModels.size() > 0) {
                    for (int i = 0; i < imageModels.size(); i++) {
                        String singlePath = imageModels.get(i).getImagePath();
                        stringBuilder.append(singlePath);
                        if (imageModels.size() == 1 || i == imageModels.size() - 1) {

                        } else {
                            stringBuilder.append("#@#");
                        }

                    }

                }
                if (!TextUtils.isEmpty(stringBuilder)) {

                    jsonObject.put("key", structureModel.getId());
                    jsonObject.put("type", "IMAGE");
                    jsonObject.put("value", stringBuilder);
                }

            } catch (Exception e) {
                // Any failure here is only logged, and the field still reports valid.
                Logger5.logException(e);

            }

        }

        return isValid;
    }



    /**
     * In the second constructor, the returned container is the view that was found by tag.
     */
    public View getContainer() {
        return rlEsignContainer;
    }


    public final void setHeadingText() {
        // Relies on heading, which only setupViews fills.
        tvHeading.setText(heading);
    }

    public final void setContainerTag() {
        rlEsignContainer.setTag(structureModel.getId());
    }

}
