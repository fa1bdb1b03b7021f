/*
 * Dagger module binding FormBuilderFragment as FormBuilderView and FormBuilderPresenter as
 * FormBuilderContract for injection into the form builder screen.
 */
package unnamed

import com.norvalia.tracknext.ui.formBuilder.FormBuilderFragment
import com.norvalia.tracknext.ui.formBuilder.FormBuilderPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class FormBuilderModule {
    @Binds
    abstract fun bindFormBuilderView(formBuilder: FormBuilderFragment): FormBuilderView

    @Binds
    abstract fun bindFormBuilderPresenter(formBuilderPresenter: FormBuilderPresenter): FormBuilderContract
}
