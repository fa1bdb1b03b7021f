package unnamed;

import com.norvalia.tracknext.ui.formBuilder.FormBuilderFragment;

/**
 * Fills the injectable fields of the given FormBuilderFragment instance.
 */
public interface FormBuilderFragmentInjector {
    void inject(FormBuilderFragment instance);
}
