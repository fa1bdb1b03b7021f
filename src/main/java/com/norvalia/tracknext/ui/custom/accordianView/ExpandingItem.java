/*
 * Builds one collapsible row when it is constructed. The row has a horizontal header and, below
 * it, a vertical container of sub items that starts hidden. The header holds a round coloured
 * indicator and, when the item_layout attribute is set, an inflated header view that takes the
 * remaining width. Sub items come only from createSubItems, which inflates the sub_item_layout
 * attribute into that container; callers then reach them by index. A tap on the header,
 * toggleExpanded and collapse all flip one expanded flag, set the container's visibility from it
 * and report the new value to the single StateChangedListener.
 */
package com.norvalia.tracknext.ui.custom.accordianView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.norvalia.tracknext.R;

/**
 * One row of an ExpandingList: a header (the item_layout attribute, with a round indicator on its
 * left) and sub items (the sub_item_layout attribute, created with createSubItems) that are shown
 * while the row is expanded. Tapping the header toggles it.
 */
public class ExpandingItem extends LinearLayout {

    /** Told whenever the row is expanded or collapsed. */
    public interface StateChangedListener {
        void onStateChanged(boolean expanded);
    }

    /**
     * Side of the square indicator in dp. The icon inside gets half of this, so 28 dp gives a 14
     * dp icon centred in the circle.
     */
    private static final int INDICATOR_SIZE_DP = 28;

    private final LinearLayout headerLayout;
    private final FrameLayout indicatorContainer;
    private final ImageView indicatorImage;
    private final GradientDrawable indicatorBackground;
    private final LinearLayout subItemsContainer;
    /**
     * Zero means no sub_item_layout was given, and createSubItems then adds nothing.
     */
    private int subItemLayoutRes = 0;
    /**
     * Starts false to match the sub items container starting GONE. Only toggleExpanded changes it,
     * so the flag and the visibility stay in step.
     */
    private boolean expanded = false;
    private String itemTag;
    private StateChangedListener stateChangedListener;

    public ExpandingItem(Context context) {
        this(context, null);
    }

    public ExpandingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // Converted once to pixels for this screen's density and shared by the indicator and its
        // icon.
        int indicatorSize = dp(INDICATOR_SIZE_DP);
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(HORIZONTAL);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);

        indicatorBackground = new GradientDrawable();
        indicatorBackground.setShape(GradientDrawable.OVAL);
        indicatorContainer = new FrameLayout(context);
        indicatorContainer.setBackground(indicatorBackground);
        indicatorImage = new ImageView(context);
        indicatorContainer.addView(indicatorImage, new FrameLayout.LayoutParams(indicatorSize / 2, indicatorSize / 2, Gravity.CENTER));
        LayoutParams indicatorParams = new LayoutParams(indicatorSize, indicatorSize);
        indicatorParams.setMarginStart(dp(8));
        indicatorParams.setMarginEnd(dp(8));
        headerLayout.addView(indicatorContainer, indicatorParams);

        subItemsContainer = new LinearLayout(context);
        subItemsContainer.setOrientation(VERTICAL);
        subItemsContainer.setVisibility(GONE);

        // Header first, then the sub items container, each appended at the end (-1) through the
        // plain LinearLayout addView.
        super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(subItemsContainer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int itemLayoutRes = 0;
        if (attrs != null) {
            // Reads both layout attributes. The finally block recycles the TypedArray even if a
            // lookup throws.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandingItem, defStyleAttr, 0);
            try {
                itemLayoutRes = array.getResourceId(R.styleable.ExpandingItem_item_layout, 0);
                subItemLayoutRes = array.getResourceId(R.styleable.ExpandingItem_sub_item_layout, 0);
            } finally {
                array.recycle();
            }
        }
        if (itemLayoutRes != 0) {
            // Inflated with headerLayout as parent but not attached, so the root's layout
            // attributes are read. Width 0 with weight 1 then gives it all the space right of the
            // indicator.
            View itemView = LayoutInflater.from(context).inflate(itemLayoutRes, headerLayout, false);
            headerLayout.addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        headerLayout.setOnClickListener(v -> toggleExpanded());
    }

    private int dp(int value) {
        // For example, 28 dp at a density of 2.0 gives 56 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Adds count sub items inflated from sub_item_layout after the existing ones. */
    public void createSubItems(int count) {
        // Without a sub item layout the call adds nothing, whatever count is; a count of zero or
        // less also adds nothing.
        if (subItemLayoutRes == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            View subItem = inflater.inflate(subItemLayoutRes, subItemsContainer, false);
            subItemsContainer.addView(subItem);
        }
    }

    /**
     * Out of the range 0 to getSubItemsCount() - 1, ViewGroup.getChildAt returns null.
     */
    public View getSubItemView(int index) {
        return subItemsContainer.getChildAt(index);
    }

    public int getSubItemsCount() {
        return subItemsContainer.getChildCount();
    }

    public void setIndicatorColorRes(int colorRes) {
        // The resource is resolved through ContextCompat, then set as a single-colour state list
        // on the oval, so the circle has this colour in every state.
        indicatorBackground.setColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }

    public void setIndicatorIconRes(int iconRes) {
        indicatorImage.setImageResource(iconRes);
    }

    public void setItemTag(String itemTag) {
        this.itemTag = itemTag;
    }

    public String getItemTag() {
        return itemTag;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Shows the sub items if they are hidden, hides them otherwise, and tells the listener. */
    public void toggleExpanded() {
        // Flipped first, so the visibility and the listener both see the new state.
        expanded = !expanded;
        subItemsContainer.setVisibility(expanded ? VISIBLE : GONE);
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(expanded);
        }
    }

    /** Hides the sub items if they are shown, and tells the listener. */
    public void collapse() {
        // A collapse on a collapsed row does nothing and calls no listener.
        if (expanded) {
            toggleExpanded();
        }
    }

    public void setStateChangedListener(StateChangedListener listener) {
        this.stateChangedListener = listener;
    }
}
