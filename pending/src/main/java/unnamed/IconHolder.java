/*
 * Contract for an object that stores and returns a Drawable icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface IconHolder {
	public void setIcon(Drawable icon);
	public Drawable getIcon();
}
