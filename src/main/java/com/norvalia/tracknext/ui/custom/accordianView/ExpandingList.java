package com.norvalia.tracknext.ui.custom.accordianView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical list of ExpandingItem rows. addItem inflates a layout whose root is an ExpandingItem
 * and appends it.
 */
public class ExpandingList extends LinearLayout {

    public ExpandingList(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandingList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ExpandingList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Inflates layoutRes (root: ExpandingItem), appends it and returns it; null for another root. */
    public ExpandingItem addItem(int layoutRes) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        if (view instanceof ExpandingItem) {
            addView(view);
            return (ExpandingItem) view;
        }
        return null;
    }

    public int getItemsCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ExpandingItem) {
                count++;
            }
        }
        return count;
    }

    /** The index-th ExpandingItem row. */
    public ExpandingItem getItemAt(int index) {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ExpandingItem) {
                if (count == index) {
                    return (ExpandingItem) child;
                }
                count++;
            }
        }
        return null;
    }
}
