package unnamed;

import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity;

/**
 * Injector of the CompletePartialActivity screen (cast from the activity component).
 */
public interface CompletePartialComponent {

    void injectCompletePartialActivity(CompletePartialActivity activity);
}
