package unnamed;

import com.norvalia.tracknext.ui.addCrate.AddCrateActivity;

/**
 * Fills the injectable fields of the given AddCrateActivity instance.
 */
public interface AddCrateComponent {
    void inject(AddCrateActivity instance);
}
