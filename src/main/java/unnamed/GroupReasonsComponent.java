package unnamed;

import com.norvalia.tracknext.ui.dlc.reasons.group.GroupReasonsActivity;

/**
 * Injector of the GroupReasonsActivity screen (cast from the activity component).
 */
public interface GroupReasonsComponent {

    void injectGroupReasonsActivity(GroupReasonsActivity activity);
}
