/*
 * Lays two children on top of each other: the menu pinned to the right edge and the front view
 * over it. The front view sits at left 0 when closed and at minus the menu width when open. A
 * ViewDragHelper moves the front view within that range, and on release the fling direction, or
 * half the menu width when there is no fling, picks the target that moveTo slides to. Drag
 * releases and the public open, close and toggle calls all end in setState. setState updates the
 * one state field and tells the SwipeListener and the package-level listener that ViewBinderHelper
 * sets.
 */
package com.norvalia.tracknext.ui.custom.swipeMenuView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose front view (the last child) can be dragged to the left to reveal a menu (the first
 * child) lying behind it on the right. open/close move the front view, optionally animated; a
 * drag that passes half the menu width snaps open, otherwise it snaps closed.
 */
public class SwipeMenuView extends ViewGroup {

    /** Told when the row finished opening or closing, and of every slide step (0 closed .. 1 open). */
    public interface SwipeListener {
        void onClosed(SwipeMenuView view);

        void onOpened(SwipeMenuView view);

        void onSlide(SwipeMenuView view, float slideOffset);
    }

    private static final int STATE_CLOSED = 0;
    private static final int STATE_OPEN = 1;

    private View menuView;
    private View mainView;
    private final ViewDragHelper dragHelper;
    /**
     * moveTo sets this to the target as soon as a move starts, not when an animated slide ends, so
     * isOpened reports where the row is heading.
     */
    private int state = STATE_CLOSED;
    private boolean lockDrag = false;
    private SwipeListener swipeListener;
    private OnStateChangeListener stateChangeListener;

    /** Lets ViewBinderHelper hear state changes next to the app's SwipeListener. */
    interface OnStateChangeListener {
        void onStateChanged(SwipeMenuView view, boolean opened);
    }

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 1.0 keeps the helper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken in inflation order: index 0 is the menu and index 1 is the front
        // view.
        if (getChildCount() >= 2) {
            menuView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            // With one child there is no menu, so menuWidth is 0 and both targets are left 0; the
            // row cannot open.
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // The row is as large as its widest and tallest child, resolved against the parent's
        // specs.
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
        // the menu takes the row's height
        if (menuView != null && menuView.getMeasuredHeight() != getMeasuredHeight()) {
            // The menu is measured again at its own width but exactly the row's height. For
            // example, a 60 px menu in a 90 px row becomes 90 px tall.
            menuView.measure(MeasureSpec.makeMeasureSpec(menuView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (menuView != null) {
            // Right-aligned: in a 400 px row a 120 px menu spans 280 to 400, exactly what the
            // front view uncovers at left -120.
            menuView.layout(width - menuView.getMeasuredWidth(), 0, width, menuView.getMeasuredHeight());
        }
        if (mainView != null) {
            // Placed from state, so a layout pass keeps an open row open.
            int left = state == STATE_OPEN ? -menuWidth() : 0;
            mainView.layout(left, 0, left + mainView.getMeasuredWidth(), mainView.getMeasuredHeight());
        }
    }

    private int menuWidth() {
        return menuView == null ? 0 : menuView.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A locked row never intercepts, so touches go to its children.
        if (lockDrag) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            // While locked, the touch gets plain ViewGroup handling and no drag.
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Drives smoothSlideViewTo: each frame advances the slide and asks for another frame until
        // the helper has settled.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void open(boolean animation) {
        moveTo(STATE_OPEN, animation);
    }

    public void close(boolean animation) {
        moveTo(STATE_CLOSED, animation);
    }

    public void openMenu(boolean animation) {
        open(animation);
    }

    public void closeMenu(boolean animation) {
        close(animation);
    }

    /**
     * Opens a closed menu or closes an open one, animated. Returns whether the menu is open now.
     */
    public boolean toggleMenu() {
        if (isOpened()) {
            close(true);
        } else {
            open(true);
        }
        // Read after the move, and moveTo sets state at once, so this is the target even while the
        // slide runs. With no front view the state is unchanged and the old value is returned.
        return isOpened();
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public boolean isClosed() {
        return state == STATE_CLOSED;
    }

    /** While locked the row cannot be dragged (open/close from code still work). */
    public void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    private void moveTo(int newState, boolean animation) {
        // Without a front view there is nothing to move, and the state stays as it is.
        if (mainView == null) {
            return;
        }
        // With a 120 px menu, open means left -120 and closed means left 0.
        int targetLeft = newState == STATE_OPEN ? -menuWidth() : 0;
        if (animation) {
            dragHelper.smoothSlideViewTo(mainView, targetLeft, mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            // Instant move: any running settle is stopped, then the view is shifted by the gap to
            // the target, for example from -40 to 0 by +40. No onSlide step is reported for this
            // jump.
            mainView.offsetLeftAndRight(targetLeft - mainView.getLeft());
        }
        // Runs right away in both branches, before any animation ends.
        setState(newState);
    }

    private void setState(int newState) {
        // An unchanged state calls no listener, so closing a closed row is silent.
        if (state == newState) {
            return;
        }
        state = newState;
        boolean opened = newState == STATE_OPEN;
        if (swipeListener != null) {
            if (opened) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(this, opened);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the front view can be grabbed, and not while the drag is locked.
            return child == mainView && !lockDrag;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps left between -menuWidth and 0. With a 120 px menu, a drag to -150 stops at
            // -120 and any rightward drag stops at 0.
            return Math.max(-menuWidth(), Math.min(0, left));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // Tells the helper that the front view moves horizontally, over the menu width.
            return menuWidth();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (swipeListener != null && menuWidth() > 0) {
                // The offset is the uncovered share of the menu: left -30 with a 120 px menu gives
                // 0.25. No step is reported when there is no menu, which would make the divisor
                // zero.
                swipeListener.onSlide(SwipeMenuView.this, Math.abs(left) / (float) menuWidth());
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any leftward fling opens and any rightward fling closes. With no fling, the position
            // decides: with a 120 px menu, left -70 opens (70 > 60) and left -60 closes.
            boolean shouldOpen = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > menuWidth() / 2);
            moveTo(shouldOpen ? STATE_OPEN : STATE_CLOSED, true);
        }
    }
}
