/*
 * Static pass-throughs that read and write the content-change-type flags of an AccessibilityEvent
 * by calling the event's own getter and setter.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventHelper
{
  /**
   * The private constructor keeps this static-only helper from being instantiated.
   */
  private AccessibilityEventHelper() {}
  
  public static int getContentChangeTypes(AccessibilityEvent paramAccessibilityEvent)
  {
    return paramAccessibilityEvent.getContentChangeTypes();
  }
  
  public static void setContentChangeTypes(AccessibilityEvent paramAccessibilityEvent, int paramInt)
  {
    paramAccessibilityEvent.setContentChangeTypes(paramInt);
  }
}
