/*
 * Shows a list of MediaItem help entries as rows with a title, a description, a Glide-loaded
 * thumbnail and an action icon chosen by content type. Items flagged as new also get a localized
 * "new" label and an ImageView that slides across the row in a repeating loop. animateLabel gives
 * the label to ShadowLayoutStyler with a ShineStarter listener. ShineStarter posts a
 * DelayedShineTask that calls animateLabel again one second later, so the label is styled again
 * after each onStyled callback. Row clicks are passed to the hosting context, which must implement
 * HelperAdapterCommunication.
 */
package com.norvalia.tracknext.ui.help;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvalia.tracknext.R;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.CommonUtility;
import unnamed.HelperAdapterCommunication;
import com.bumptech.glide.request.RequestOptions;
import unnamed.LabelsRepository;
import unnamed.MediaItem;
import unnamed.ShadowLayoutStyler;

public class HelpContentAdapter extends RecyclerView.Adapter<HelpContentAdapter.HelpVidViewHolder> {
    private Context mContext;
    private List<MediaItem> helpContentModels;
    private HelperAdapterCommunication helperAdapterCommunication;
    /**
     * The empty value is replaced in the constructor, so every bind sees the localized text.
     */
    private String LABEL_NEW = "";

    public HelpContentAdapter(Context mContext, List<MediaItem> helpContentModels, LabelsRepository labelsRepository) {
        this.mContext = mContext;
        this.helpContentModels = helpContentModels;
        // The context must implement HelperAdapterCommunication, or this cast throws
        // ClassCastException when the adapter is built.
        this.helperAdapterCommunication = (HelperAdapterCommunication) mContext;
        // Looks the label up under the key "new_label", with the app's own string resource as the
        // fallback text.
        this.LABEL_NEW = CommonUtility.getLocalizedString("new_label", mContext.getString(R.string.new_order_tab), labelsRepository);
    }

    @Override
    public void onBindViewHolder(HelpVidViewHolder vidViewHolder, int i) {
        MediaItem mediaItem = helpContentModels.get(i);
        vidViewHolder.tv_title.setText(mediaItem.getTitle());
        vidViewHolder.tv_description.setText(mediaItem.getDescription());
        // Only the exact value 1 counts as new; any other value takes the else branch and hides
        // both views.
        if (mediaItem.getIsNew() == 1) {
            vidViewHolder.tv_new.setText(LABEL_NEW);
            animateLabel(vidViewHolder.tv_new);
            // 100 dp is converted to whole pixels and used for both arguments; for example, at
            // density 2 both are 200 px.
            float toWidth = CommonUtility.dpToPxRounded(mContext, 100.0F);
            startShineAnimation(vidViewHolder.shine, toWidth, toWidth);
            vidViewHolder.shine.setVisibility(View.VISIBLE);
            vidViewHolder.tv_new.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so a row that is not new must hide the views explicitly, or it
            // would keep the label and shine of the item it showed before.
            vidViewHolder.shine.setVisibility(View.GONE);
            vidViewHolder.tv_new.setVisibility(View.GONE);
        }
        // The type match ignores case, so "Video" and "VIDEO" both get the video icon; isEmpty
        // also treats null as empty, so a missing type skips both comparisons.
        if (!TextUtils.isEmpty(mediaItem.getContentType()) && mediaItem.getContentType().equalsIgnoreCase("video")) {
            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_video,null);
            vidViewHolder.ivContentAction.setImageDrawable(img);
        } else if (!TextUtils.isEmpty(mediaItem.getContentType()) && mediaItem.getContentType().equalsIgnoreCase("applink")) {
            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_to_app,null);
            vidViewHolder.ivContentAction.setImageDrawable(img);

        } else {
            // Clearing the icon keeps a recycled holder from showing the previous item's icon.
            vidViewHolder.ivContentAction.setImageDrawable(null);
        }
        // The placeholder shows until the image loads; DiskCacheStrategy.ALL keeps both the
        // downloaded source and the resized result on disk.
        RequestOptions imageRequestOptions = new RequestOptions().placeholder(R.drawable.video_thumbnail);
        Glide.with(mContext).load(mediaItem.getDrawableUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(imageRequestOptions)
                .into(vidViewHolder.iv_thumbnail);
    }

    @Override
    public HelpVidViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null) {
            view = inflater.inflate(R.layout.row_help_video, viewGroup, false);
        }
        return new HelpVidViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return helpContentModels.size();
    }

    /**
     * The holder is an inner class because its click listener reads the adapter's list and
     * callback.
     */
    public class HelpVidViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.tv_new)
        TextView tv_new;
        @BindView(R.id.iv_thumbnail)
        ImageView iv_thumbnail;
        @BindView(R.id.shine)
        ImageView shine;
        @BindView(R.id.ivContentAction)
        ImageView ivContentAction;

        public HelpVidViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the generated binding class, which fills the @BindView fields
            // or throws if a view is missing.
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // rebound, so the check below keeps get() from receiving -1.
                    int position = getAdapterPosition();
                    if (helperAdapterCommunication != null && position != RecyclerView.NO_POSITION) {
                        helperAdapterCommunication.onHelpContentClick(helpContentModels.get(position));
                    }
                }
            });
        }

    }

    /**
     * Each call builds a new ShineStarter, so every completed styling pass schedules one more pass
     * on the same label.
     */
    public final void animateLabel(TextView tv) {
        ShineStarter listener = new ShineStarter(this, tv);
        new ShadowLayoutStyler(this.mContext, listener).apply(tv);
    }

    /**
     * Sets the image height to stopPoint and slides it horizontally from 1.5 times its current
     * width to startPoint + stopPoint, restarting every 1.5 s without end. With the 200 px values
     * from onBindViewHolder and a width of 40 px, it moves from 60 px to 400 px; before the first
     * layout getWidth is 0, so it starts at 0.
     */
    public final void startShineAnimation(ImageView image, float startPoint, float stopPoint) {
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.height = Math.round(stopPoint);
        image.requestLayout();
        float start = image.getWidth() * 1.5f;
        TranslateAnimation anim = new TranslateAnimation(start, stopPoint + startPoint, 0, 0);
        anim.setDuration(1500);
        anim.setRepeatMode(Animation.RESTART);
        anim.setRepeatCount(Animation.INFINITE);
        // Without fill-after, the view returns to its laid-out position whenever the animation
        // stops.
        anim.setFillAfter(false);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        image.startAnimation(anim);
    }

}
