/*
 * Draws translucent filled circles at caller-supplied positions, or nothing at all. setCircles
 * supplies parallel arrays of x, y, radius and visibility plus a color, then requests a redraw.
 * hide suppresses the circles until the next setCircles call. onDraw walks the arrays by the
 * length of hideCircles, so pointY, radius and isVisible must be at least that long.
 */
package com.norvalia.tracknext.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;

import com.norvalia.tracknext.R;

public class EventCalenderCustomView extends View {

    private Paint paint;
    public int[] hideCircles;  //positions of circles in the view
    public int[] pointY;
    private int[] radius;
    private boolean[] isVisible;
    private boolean customTap = false;
    public int selectedIndex = 0;

    public EventCalenderCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void hide() {
        customTap =true;
        postInvalidate();
    }

    /**
     * Alpha is set again after setColor because setColor replaces the alpha with the color's own.
     * Each array is stored by reference, not copied.
     */
    public void setCircles(int[] hideCircles, int[] y, int[] r, boolean[] visibility, @ColorRes int cid) {
        customTap = false;
        this.hideCircles = hideCircles;
        this.pointY = y;
        this.radius = r;
        this.isVisible = visibility;
        paint.setColor(getResources().getColor(cid));
        paint.setAlpha(50);
        postInvalidate();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.teal));
        paint.setAlpha(50);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(customTap){
            Paint paint = new Paint();
            paint.setAlpha(0);
            canvas.drawRect(0, 0, 0, 0, paint);
        }else {
            if (null != hideCircles && hideCircles.length != 0)
                for (int i = 0; i < hideCircles.length; i++) {
                    // Only circles whose visibility flag is true are drawn; the rest keep their
                    // slot in the arrays.
                    if (isVisible[i])
                        canvas.drawCircle(hideCircles[i], pointY[i], radius[i], paint);
                }
        }
    }


}
