/*
 * Attaches badge drawables to anchor views and detaches them, and converts between keyed badge
 * drawables and keyed saved states so badges can be rebuilt later. attach first calls
 * updateBadgeBounds to size the drawable from the anchor, and only then adds it, so it never shows
 * with stale bounds. restoreBadgeStates and saveBadgeStates mirror each other and keep every key
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Provides a set of utilities for externally attaching and detaching badges onto views via a given anchor view.
 */
public class BadgeUtils {
  /**
   * Fixed at false, so every method takes the overlay branch and reads the anchor's rect;
   * customBadgeParent is only passed on to y.
   */
  public static final boolean USE_FOREGROUND = false;

  private BadgeUtils() {
  }

  public static void attach(mo badgeDrawable, View anchor, FrameLayout customBadgeParent) {
    updateBadgeBounds(badgeDrawable, anchor, customBadgeParent);
    if (USE_FOREGROUND) {
      customBadgeParent.setForeground(badgeDrawable);
    } else {
      anchor.getOverlay().add(badgeDrawable);
    }
  }

  public static SparseArray<mo> restoreBadgeStates(
      Context context, k14 badgeSavedStates) {
    // Keys are copied unchanged; a null saved state throws IllegalArgumentException partway
    // through and the entries already built are discarded.
    SparseArray<mo> badgeDrawables = new SparseArray<>(badgeSavedStates.size());
    for (int i = 0; i < badgeSavedStates.size(); i++) {
      int key = badgeSavedStates.keyAt(i);
      mo.a savedState =
          (mo.a) badgeSavedStates.valueAt(i);
      if (savedState == null) {
        throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
      }
      // Each saved state goes to mo.e together with the context, and the result is stored under
      // the same key it was saved with.
      badgeDrawables.put(key, mo.e(context, savedState));
    }
    return badgeDrawables;
  }

  public static k14 saveBadgeStates(
      SparseArray<mo> badgeDrawables) {
    k14 badgeSaveStates = new k14();
    for (int i = 0; i < badgeDrawables.size(); i++) {
      int key = badgeDrawables.keyAt(i);
      mo badgeDrawable = badgeDrawables.valueAt(i);
      if (badgeDrawable == null) {
        throw new IllegalArgumentException("badgeDrawable cannot be null");
      }
      // This is the inverse of restoreBadgeStates: the result of k() is stored under the
      // drawable's key, and a null drawable throws IllegalArgumentException.
      badgeSaveStates.put(key, badgeDrawable.k());
    }
    return badgeSaveStates;
  }

  public static void detach(mo badgeDrawable, View anchor, FrameLayout customBadgeParent) {
    // A null drawable is ignored instead of being removed, so detach can be called for an anchor
    // that never had a badge.
    if (badgeDrawable == null) {
      return;
    }
    if (USE_FOREGROUND) {
      customBadgeParent.setForeground(null);
    } else {
      anchor.getOverlay().remove(badgeDrawable);
    }
  }

  /**
   * Updates {@code badgeDrawable} to match the bounds of {@code anchor} and {@code customBadgeParent} (if applicable).
   */
  public static void updateBadgeBounds(
      mo badgeDrawable, View anchor, FrameLayout customBadgeParent) {
    Rect rect = new Rect();
    if (USE_FOREGROUND) {
      customBadgeParent.getDrawingRect(rect);
    } else {
      anchor.getDrawingRect(rect);
    }
    // Bounds are set before y runs, so y works with the anchor-sized rect already in place.
    badgeDrawable.setBounds(rect);
    badgeDrawable.y(anchor, customBadgeParent);
  }

  /**
   * Width and height are half-extents: centerX 10 and width 4 give left 6 and right 14, a rect 8
   * wide. The int casts truncate, so 6.7 becomes 6.
   */
  public static void setRectFromCenter(Rect rect, float centerX, float centerY, float width, float height) {
    int left = (int) (centerX - width);
    int top = (int) (centerY - height);
    int right = (int) (centerX + width);
    int bottom = (int) (centerY + height);
    rect.set(left, top, right, bottom);
  }
}
