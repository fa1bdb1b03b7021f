/*
 * Slide-to-confirm control built from an inflated layout: a background track, a draggable slider
 * image, a label and a shine image, all styled from XML attributes. Dragging the slider right
 * moves it with the finger. On release its position is compared with a fraction of the track. Past
 * that fraction it snaps to the right end, shows a spinning loader and reports onConfirmed;
 * otherwise it snaps back to the start and reports onNotConfirmed. resetSlider brings it back
 * after a confirmation, and the label switches among three stored texts as the touch goes on.
 */
package com.norvalia.tracknext.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.tracknext.R;

import unnamed.CommonUtility;
import androidx.core.content.ContextCompat;
import unnamed.Logger5;

public class SlideButton extends RelativeLayout implements View.OnTouchListener {

    private static final String _tag = "SlideButton";
    /**
     * These defaults apply when the matching XML attribute is absent. defColorConfirmed also backs
     * all four gradient stops.
     */
    private int defColorConfirmed = Color.rgb(255, 187, 51);
    private int defColorPending = Color.rgb(153, 204, 0);
    private int defColorSlider = Color.rgb(255, 255, 255);
    private int defColorGradientConfirmed = Color.rgb(255, 187, 51);

    private RelativeLayout rlBackground;
    private ImageView imgSlide;
    private ImageView shine;
    private TextView txtSlide;
    /**
     * This field is kept so resetSlider can cancel the loader spin started by a confirmed release.
     * It is null until the first confirmation.
     */
    private RotateAnimation mRotateAnimation;
    private Drawable sliderDrawable;
    private Context mContext;

    private int colorConfirmed;
    private int colorPending;
    private int colorSlider;

    //Gradient Properties
    private int colorGradientConfirmed;//Not Used
    private int gradientColorWidth;
    private int gradientColorStart;
    private int gradientColorMiddle1;
    private int gradientColorMiddle2;
    private int gradientColorEnd;
    /**
     * A value of 1 selects the outlined style with the timer icon and the white loader. Any other
     * value selects the arrow icon and the other loader.
     */
    private int fillType;

    /**
     * Corner radius of the background in pixels. The slider's corner radius is derived from it.
     */
    private float radius;

    private String preSlideText;//When user has not slid yet
    private String onSlideText;//While user slides the button
    private String postConfirmText;//While data is loading after slide is confirmed

    private double confirmThreshold;//Defines the final position percentage of button after which the button action would be confirmed

    private SlideCallback slideCallback;//Interface which is used to report different states of the slide action

    private float touchOffsetX;//Used to track the relative touch positions in the view
    private float touchStartX;//Used to track the relative touch positions in the view
    private int lastAction; //Stores parameters regarding the last touch action on the view

    public SlideButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SlideButton, defStyleAttr, 0);
        applyAttributes(context, arr);
        // The array is recycled only after applyAttributes has read every value from it. It must
        // not be read after this line.
        arr.recycle();
    }

    /**
     * Maps the XML level to the fraction of slider travel needed to confirm. Any other level
     * leaves confirmThreshold unchanged, which is 0.0 on a fresh instance. Example: level 1 with a
     * 600 px track and a 100 px slider confirms only past x = 475.
     */
    private void setThreshold(int level) {
        switch (level) {
            case 0:
                confirmThreshold = 1.0;
                break;
            case 1:
                confirmThreshold = 0.95f;
                break;
            case 2:
                confirmThreshold = 0.9f;
                break;
            case 3:
                confirmThreshold = 0.5;
                break;
        }
    }

    /**
     * Inflates the layout into this view, so the child views exist only after this runs. Each
     * numeric index is a position in R.styleable.SlideButton, so reordering that array changes
     * which attribute each read returns.
     */
    public final void applyAttributes(Context context, TypedArray ta) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.layout_slide_button, this);
        rlBackground = (RelativeLayout) findViewById(R.id.rlBackground);
        txtSlide = (TextView) findViewById(R.id.txtSlide);
        imgSlide = (ImageView) findViewById(R.id.imgSlide);
        shine = (ImageView) findViewById(R.id.shine);
        // Only the slider image gets touch events, so touches on the label or background do
        // nothing.
        imgSlide.setOnTouchListener(this);
        int defaultColor = Color.RED;
        // The text color falls back to red when the attribute is unset.
        int textColor = ta.getColor(13, defaultColor);
        colorConfirmed = ta.getColor(0, defColorConfirmed);
        colorPending = ta.getColor(6, defColorPending);
        colorSlider = ta.getColor(7, defColorSlider);

        colorGradientConfirmed = ta.getColor(1, defColorGradientConfirmed);
        gradientColorStart = ta.getColor(5, defColorConfirmed);
        gradientColorMiddle1 = ta.getColor(3, defColorConfirmed);
        gradientColorMiddle2 = ta.getColor(4, defColorConfirmed);
        gradientColorEnd = ta.getColor(2, defColorConfirmed);
        fillType = ta.getInt(9, 1);
        gradientColorWidth = (int) ta.getDimension(10, 50f);

        String text = ta.getString(12);
        setPreSlideText(text);
        // With no attribute the level is 1, which gives a threshold of 0.95.
        int thresholdLevel = ta.getInt(8, 1);
        setThreshold(thresholdLevel);
        // The corner radius and padding defaults go through dpToPx, so they scale with density.
        // The text size default of 12 is taken as raw pixels.
        int cornerRadius = (int) ta.getDimension(15, dpToPx(getResources(), 100f));
        int padding = (int) ta.getDimension(17, dpToPx(getResources(), 5f));
        int textSize = (int) ta.getDimension(14, 12f);
        radius = (float) cornerRadius;

        GradientDrawable outerGradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{gradientColorStart, gradientColorMiddle1, gradientColorMiddle2, gradientColorEnd});
        outerGradientDrawable.setCornerRadius(radius);
        if (fillType == 1)
            outerGradientDrawable.setStroke(CommonUtility.dpToPxRounded(context, 3f), colorSlider);

        rlBackground.setBackground(outerGradientDrawable);
        // The slider's corners are 50 dp tighter than the background's. With the 100 dp default at
        // density 2, cornerRadius is 200 and innerRadius is 200 − 100.5 = 99.5 px.
        float innerRadius = radius - dpToPx(getResources(), 50);
        float[] outerRadii = new float[]{innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius};
        RoundRectShape rs = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable sliderDrawable = new ShapeDrawable(rs);
        // All three gradient stops are colorSlider, so the shader paints one flat color whatever
        // its bounds.
        LinearGradient sliderGradient = new LinearGradient(imgSlide.getX(), 0, imgSlide.getMeasuredWidth(), 0, new int[]{ colorSlider, colorSlider, colorSlider}, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        sliderDrawable.getPaint().setShader(sliderGradient);
        if (fillType == 1)
            imgSlide.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_timer));
        else
            imgSlide.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right_white));
        imgSlide.setPadding(padding, padding, padding, padding);
        imgSlide.setBackground(sliderDrawable);
        txtSlide.setText(getPreSlideText());
        txtSlide.setTextColor(textColor);
        // textSize is in pixels, and dividing by density turns it into sp. For example, 24 px at
        // density 2 becomes 12 sp, which matches 24 px only when the font scale is 1.
        txtSlide.setTextSize(TypedValue.COMPLEX_UNIT_SP, pxToDp(getResources(), (float) textSize));
    }

    /**
     * Sets the shine to the given height, then slides it from 1.5 slider widths to leftRestrict
     * plus its own width every 1500 ms, repeating endlessly. The widths are read from layout, so
     * calling this before layout uses zeros.
     */
    public void startShineAnimation(float leftRestrict, float height) {
        shine.getLayoutParams().height = Math.round(height);
        shine.requestLayout();
        TranslateAnimation mAnimation = new TranslateAnimation(imgSlide.getWidth() * 1.5f, leftRestrict + shine.getWidth(), 0.0f, 0.0f);
        mAnimation.setDuration(1500);
        mAnimation.setRepeatMode(Animation.INFINITE);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setFillAfter(false);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        shine.startAnimation(mAnimation);
    }

    public void resetSlider() {
        if (null != imgSlide) {
            // This is the same 5 dp rest position used after a failed or cancelled release. The
            // arrow icon replaces the loader.
            imgSlide.setX(dpToPx(getResources(), 5f));
            imgSlide.clearAnimation();
            imgSlide.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right_white));
        }
        if (null != mRotateAnimation)
            mRotateAnimation.cancel();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                Logger5.logt("CONFIRMATION", "Action Pressed!");

                // store the X value when the user's finger was pressed down
                this.touchOffsetX = v.getX() - event.getRawX();
                touchStartX = event.getRawX();
                // Recorded so ACTION_UP can tell a press with no accepted move from a drag.
                lastAction = action;
                txtSlide.setText(getPreSlideText());
                if (null != slideCallback)
                    slideCallback.onPressed();
                break;
            }

            case MotionEvent.ACTION_UP: {
                // lastAction still equals ACTION_DOWN only when no ACTION_MOVE passed the checks
                // below since the press.
                if (lastAction == MotionEvent.ACTION_DOWN) {
                    Toast.makeText(mContext, "Clicked!", Toast.LENGTH_SHORT).show();
                }
                // Get the X coordinate
                float x = event.getX();
                // The slider's x is compared with the threshold times the travel, where travel is
                // the track width minus the slider width. Reaching exactly the limit does not
                // confirm.
                if (v.getX() > (rlBackground.getWidth() - imgSlide.getMeasuredWidth()) * confirmThreshold) {
                    Logger5.logt("CONFIRMATION", "Action confirmed");
                    // Places the slider flush against the right end of the background, inset by
                    // the same 5 dp as the left rest position.
                    v.setX(rlBackground.getX() + rlBackground.getMeasuredWidth() - v.getMeasuredWidth() - dpToPx(getResources(), 5f));
                    txtSlide.setText(getPostConfirmText());
                    Drawable slideLoader;
                    if (fillType == 1)
                        slideLoader = ContextCompat.getDrawable(mContext, R.drawable.slide_loader_white);
                    else
                        slideLoader = ContextCompat.getDrawable(mContext, R.drawable.absent_loader);
                    imgSlide.setImageDrawable(slideLoader);
                    // The pivot is the slider's centre in its own pixels, so the loader spins in
                    // place. It repeats until resetSlider clears or cancels it.
                    mRotateAnimation = new RotateAnimation(0, 360, Animation.ABSOLUTE, (v.getMeasuredWidth() / 2f), Animation.ABSOLUTE, (v.getMeasuredHeight() / 2f));
                    mRotateAnimation.setRepeatCount(Animation.INFINITE);
                    mRotateAnimation.setInterpolator(new LinearInterpolator());
                    mRotateAnimation.setDuration(700);
                    imgSlide.startAnimation(mRotateAnimation);
                    if (null != slideCallback)
                        slideCallback.onConfirmed();
                } else {
                    Logger5.logt("CONFIRMATION", "Action not confirmed");
                    txtSlide.setText(getPreSlideText());
                    v.setX(dpToPx(getResources(), 5f));
                    float finalX = v.getX();
                    if (null != slideCallback)
                        slideCallback.onNotConfirmed();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves are compared with the raw press point, so moving left of where the finger
                // went down never pulls the slider back. Once the right edge passes the bound,
                // further moves are ignored and the slider stays where the last accepted move left
                // it.
                float currentX = event.getRawX();

                // Only slide to the right while the slider stays inside the background
                if (touchStartX < currentX
                        && (imgSlide.getX() + imgSlide.getMeasuredWidth()) < (rlBackground.getMeasuredWidth() - rlBackground.getX())
                        && v.getX() >= (rlBackground.getX() - 10f)) {
                    Logger5.logt(_tag, "CONFIRMATION_Action Moved!");
                    v.setX(event.getRawX() + this.touchOffsetX);
                    // lastAction changes only on accepted moves, so rejected moves still count as
                    // a plain press on release.
                    lastAction = action;
                    txtSlide.setText(getOnSlideText());
                }
                break;

            }
            // A cancelled gesture is handled like a failed release: the label and position reset
            // and onNotConfirmed fires.
            case MotionEvent.ACTION_CANCEL: {
                txtSlide.setText(getPreSlideText());
                v.setX(dpToPx(getResources(), 5f));
                if (null != slideCallback)
                    slideCallback.onNotConfirmed();
                break;
            }
            // Any other action returns false, so this listener does not consume it.
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        try {
            imgSlide.setOnTouchListener(enabled ? this : null);
        } catch (Exception e) {
            Logger5.logex(e);
        }
    }

    /**
     * The added 0.5 rounds to nearest when callers cast to int. The float result keeps it, so 5 dp
     * at density 2 gives 10.5.
     */
    public static float dpToPx(Resources r, float dp) {
        return dp * r.getDisplayMetrics().density + 0.5f;
    }

    /**
     * No rounding is applied, so callers get the exact quotient.
     */
    public static float pxToDp(Resources r, float px) {
        return px / r.getDisplayMetrics().density;
    }

    private String getOnSlideText() {
        return onSlideText;
    }

    private String getPostConfirmText() {
        return postConfirmText;
    }

    private String getPreSlideText() {
        return preSlideText;
    }

    public void setSlideCallback(SlideCallback slideCallback) {
        this.slideCallback = slideCallback;
    }

    public void setOnSlideText(String onSlideText) {
        this.onSlideText = onSlideText;
    }

    public void setPostConfirmText(String postConfirmText) {
        this.postConfirmText = postConfirmText;
    }

    public void setPreSlideText(String preSlideText) {
        this.preSlideText = preSlideText;
    }

    /**
     * The label keeps this text only until the next press, release or accepted move replaces it
     * with one of the stored texts.
     */
    public void setText(String text) {
        txtSlide.setText(text);
    }

    public void setTextColor(int textColor) {
        txtSlide.setTextColor(textColor);
    }

    public void setTypeface(Typeface tf) {
        txtSlide.setTypeface(tf);
    }

    /**
     * onPressed fires on every ACTION_DOWN, onConfirmed once per release past the threshold, and
     * onNotConfirmed on any other release or on cancel. With no callback set, these events are
     * simply skipped.
     */
    public interface SlideCallback {

        void onConfirmed();

        void onPressed();

        void onNotConfirmed();
    }
}
