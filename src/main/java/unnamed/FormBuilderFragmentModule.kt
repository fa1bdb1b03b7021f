/*
 * A Dagger module that casts the injected Fragment to FormBuilderFragment. Any other fragment type
 * makes the cast throw ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.formBuilder.FormBuilderFragment
import dagger.Module
import dagger.Provides

@Module
object FormBuilderFragmentModule {
    @Provides
    fun provideFormBuilderFragment(fragment: Fragment): FormBuilderFragment {
        return fragment as FormBuilderFragment
    }
}
