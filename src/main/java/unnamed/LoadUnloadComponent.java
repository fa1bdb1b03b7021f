package unnamed;

import com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadActivity;

/**
 * Injector of the LoadUnloadActivity screen (cast from the activity component).
 */
public interface LoadUnloadComponent {

    void inject(LoadUnloadActivity activity);
}
