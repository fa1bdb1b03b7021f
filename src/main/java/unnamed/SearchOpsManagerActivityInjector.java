package unnamed;

import com.norvalia.tracknext.ui.addOpsManager.SearchOpsManagerActivity;

/**
 * Injector of the ops-manager search screen (cast from the activity component).
 */
public interface SearchOpsManagerActivityInjector {

    void injectSearchOpsManagerActivity(SearchOpsManagerActivity activity);
}
