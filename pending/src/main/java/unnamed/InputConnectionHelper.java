/*
 * When the editor info has no hint, copies one from the closest ancestor HintProvider, then
 * returns the input connection unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * Fills in a missing editor hint from the nearest enclosing {@link HintProvider}.
 */
public class InputConnectionHelper {
  private InputConnectionHelper() {}

  public static InputConnection applyParentHint(InputConnection ic, EditorInfo info, View view) {
    // A null connection returns null before the editor info is touched.
    if (ic == null) {
      return null;
    }
    if (info.hintText == null) {
      ViewParent parent = view.getParent();
      // Stops at the first HintProvider, or at the first parent that is not a View.
      while (parent instanceof View) {
        if (parent instanceof HintProvider) {
          info.hintText = ((HintProvider) parent).getHint();
          break;
        }
        parent = parent.getParent();
      }
    }

    return ic;
  }
}
