/*
 * Records finger strokes into one Path that both onDraw and getSignatureBitmap paint with the same
 * black, round-capped stroke. A touch down starts a new subpath, and each move adds a quadratic
 * curve ending midway between the previous and the current point. Lifting the finger finishes with
 * a straight line to the last point. The isEmpty flag turns false on the first move or lift and
 * true again on clear, and setEmpty calls the listener only when that flag actually changes.
 */
package com.norvalia.tracknext.ui.custom.signaturePad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the user signs on with a finger. Strokes are drawn as smoothed paths; the listener hears
 * when signing starts, when the pad holds a signature and when it is cleared.
 * getSignatureBitmap returns the strokes on a white background.
 */
public class SignaturePad extends View {

    /** Told of the pad's signing state. */
    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onUnsigned();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float lastX;
    private float lastY;
    private boolean isEmpty = true;
    private OnSignedListener onSignedListener;
    private Context activityContext;

    public SignaturePad(Context context) {
        super(context);
        init();
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignaturePad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Three dp in pixels: on a screen of density 2.0 the line is 6 px wide.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** The activity hosting the pad. */
    public void setContextForActivity(Context context) {
        this.activityContext = context;
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.onSignedListener = listener;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    /** Removes every stroke and tells the listener the pad is unsigned. */
    public void clear() {
        path.reset();
        setEmpty(true);
        invalidate();
    }

    /** The signature drawn on a white bitmap of the pad's size. */
    public Bitmap getSignatureBitmap() {
        // Clamped to 1 because Bitmap.createBitmap rejects a zero width or height, which a pad
        // that has not been laid out reports.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill first, so the strokes land on an opaque background in the returned bitmap.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled pad leaves touches unhandled, draws nothing and calls no listener.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture in the middle of a stroke;
                // ACTION_UP releases this again.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onSignedListener != null) {
                    // onStartSigning fires on every touch down, not only the first one.
                    onSignedListener.onStartSigning();
                }
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The last point is the control point and the midpoint is the end. For example,
                // points (0,0) then (10,20) give a curve ending at (5,10), which rounds the
                // corners between touch samples.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                setEmpty(false);
                break;
            case MotionEvent.ACTION_UP:
                // A tap with no move still draws a line from the down point and marks the pad as
                // signed.
                path.lineTo(x, y);
                setEmpty(false);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                // Any other action is reported as not handled and causes no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    private void setEmpty(boolean newValue) {
        // Only a real change is passed on, so the many moves of one stroke give a single onSigned.
        if (isEmpty == newValue) {
            return;
        }
        isEmpty = newValue;
        if (onSignedListener != null) {
            if (isEmpty) {
                onSignedListener.onUnsigned();
            } else {
                onSignedListener.onSigned();
            }
        }
    }
}
