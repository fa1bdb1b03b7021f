// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, JitPack only, not served).
// A plain stand-in: it keeps what a tutorial step was built with and remembers which single-use ids were
// shown (in the library's own way, a SharedPreferences file), but draws no overlay.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.shape.RectangleShape;
import uk.co.deanwild.materialshowcaseview.shape.Shape;

public class MaterialShowcaseView {
    static final String PREFS_NAME = "material_showcaseview_prefs";

    private View target;
    private CharSequence contentText;
    private int shapePadding;
    private Shape shape = new CircleShape();

    public View getTarget() {
        return target;
    }

    public CharSequence getContentText() {
        return contentText;
    }

    public int getShapePadding() {
        return shapePadding;
    }

    public Shape getShape() {
        return shape;
    }

    /** Forgets that the showcase (or sequence) with this id was shown, so it shows again. */
    public static void resetSingleUse(Context context, String showcaseId) {
        if (context == null) return;
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(showcaseId).apply();
    }

    public static class Builder {
        private final MaterialShowcaseView showcaseView = new MaterialShowcaseView();
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The app's callers also pass the scroll container that holds the targets. */
        public Builder(Activity activity, View scrollContainer) {
            this(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentText = text;
            return this;
        }

        public Builder setShapePadding(int padding) {
            showcaseView.shapePadding = padding;
            return this;
        }

        public Builder withCircleShape() {
            showcaseView.shape = new CircleShape();
            return this;
        }

        public Builder setDismissText(CharSequence dismissText) {
            return this;
        }

        public Builder withRectangleShape() {
            return withRectangleShape(false);
        }

        public Builder withRectangleShape(boolean fullWidth) {
            View target = showcaseView.target;
            android.graphics.Rect bounds = new android.graphics.Rect();
            if (target != null) target.getGlobalVisibleRect(bounds);
            showcaseView.shape = new RectangleShape(bounds);
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }
    }
}
