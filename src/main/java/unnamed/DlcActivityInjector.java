/*
 * Declares one method that injects members into a given DLCActivity.
 */
package unnamed;

import com.norvalia.tracknext.ui.dlc.DLCActivity;

public interface DlcActivityInjector {
  void injectDlcActivity(DLCActivity instance);
}
