/*
 * Radio button that can tint its button from theme colors. The constructor wraps the context,
 * applies any buttonTint attribute and reads the useMaterialThemeColors flag. onAttachedToWindow
 * applies the theme tint only if no tint is set by then, and setUseMaterialThemeColors turns it on
 * or off.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Four state pairs whose order matches the colors array in getMaterialThemeColorsTintList;
     * ColorStateList returns the color of the first entry the view's state matches, so reordering
     * rows changes which color applies.
     */
    private static final int[][] ENABLED_CHECKED_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    private static final int DEF_STYLE_RES = StyleIds.radioButtonDefaultStyle;
    private ColorStateList materialThemeColorsTintList;
    private boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, ThemeAttrs.radioButtonStyle);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeContextWrapper.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
        Context context2 = getContext();
        TypedArray a = StyledAttributes.obtain(context2, attrs, ResourceIds2.materialRadioButton, defStyleAttr, DEF_STYLE_RES);
        if (a.hasValue(ResourceIds2.materialRadioButtonButtonTint)) {
            CompoundButtonTint.setButtonTintList(this, ColorStateListFactory.getColorStateList(context2, a, ResourceIds2.materialRadioButtonButtonTint));
        }
        this.useMaterialThemeColors = a.getBoolean(ResourceIds2.materialRadioButtonUseMaterialThemeColors, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once per view and cached, so the theme colors read on the first call stay in use
        // for the view's life.
        if (this.materialThemeColorsTintList == null) {
            int[][] states = ENABLED_CHECKED_STATES;
            int colorControlActivated = cc3.c(this, ThemeAttrs.colorControlActivated);
            int colorOnSurface = cc3.c(this, ThemeAttrs.colorOnSurface);
            int[] colors = new int[states.length];
            int colorSurface = cc3.c(this, ThemeAttrs.colorSurface);
            // colors[i] pairs with states[i]; the first passes colorControlActivated with 1.0, the
            // rest pass colorOnSurface with 0.54, 0.38 and 0.38, each with colorSurface first.
            colors[0] = cc3.f(colorSurface, colorControlActivated, 1.0f);
            colors[1] = cc3.f(colorSurface, colorOnSurface, 0.54f);
            colors[2] = cc3.f(colorSurface, colorOnSurface, 0.38f);
            colors[3] = cc3.f(colorSurface, colorOnSurface, 0.38f);
            this.materialThemeColorsTintList = new ColorStateList(states, colors);
        }
        return this.materialThemeColorsTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint from the buttonTint attribute or an earlier setter is left as is, since the theme
        // tint goes on only while none is set.
        if (this.useMaterialThemeColors && CompoundButtonTint.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonTint.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing false clears the button tint entirely, including one set from the buttonTint
            // attribute.
            CompoundButtonTint.setButtonTintList(this, null);
        }
    }
}
