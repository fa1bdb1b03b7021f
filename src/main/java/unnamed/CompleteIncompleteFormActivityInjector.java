package unnamed;

import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity;

/**
 * Fills the injectable fields of the given CompleteIncompleteFormActivity instance.
 */
public interface CompleteIncompleteFormActivityInjector {
    void injectCompleteIncompleteFormActivity(CompleteIncompleteFormActivity instance);
}
