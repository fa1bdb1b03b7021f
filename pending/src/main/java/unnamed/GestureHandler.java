/*
 * Passes touch events to an Android GestureDetector through the Impl interface: either constructor
 * builds a GestureDetectorImpl around the given listener and handler, and onTouchEvent forwards
 * each MotionEvent and returns the detector's answer of whether it consumed the event.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureHandler {
    private final Impl mImpl;

    public interface Impl {
        boolean onTouchEvent(MotionEvent ev);
    }

    public static class GestureDetectorImpl implements Impl {
        private final GestureDetector mDetector;

        public GestureDetectorImpl(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
            this.mDetector = new GestureDetector(context, listener, handler);
        }

        @Override // unnamed.GestureHandler.Impl
        public boolean onTouchEvent(MotionEvent ev) {
            return this.mDetector.onTouchEvent(ev);
        }
    }

    public GestureHandler(Context context, GestureDetector.OnGestureListener listener) {
        // The two-argument form passes a null Handler through to the detector.
        this(context, listener, null);
    }

    public GestureHandler(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
        this.mImpl = new GestureDetectorImpl(context, listener, handler);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        return this.mImpl.onTouchEvent(ev);
    }
}
