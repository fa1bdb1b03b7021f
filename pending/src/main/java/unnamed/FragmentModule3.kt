/*
 * Dagger module that supplies the injected Fragment as the BaseMvpView by casting it.
 */
package unnamed

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object FragmentModule3 {

    /**
     * Provide view which implements BaseMvpView.
     */
    @Provides
    fun provideView(fragment: Fragment): BaseMvpView {
        return fragment as BaseMvpView
    }

}
