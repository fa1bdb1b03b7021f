/*
 * Declares a single bind operation taking a GeneralDetailsFragment; implementers define the
 * binding.
 */
package unnamed;

import com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails.GeneralDetailsFragment;

public interface GeneralDetailsBinder {

  public void bind(GeneralDetailsFragment generalDetailsFragment);
}
