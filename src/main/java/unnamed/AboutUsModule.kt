/*
 * Dagger module binding AboutUsActivity as the about-us view contract and AboutUsPresenter as its
 * presenter contract.
 */
package unnamed

import com.norvalia.tracknext.ui.about.AboutUsActivity
import dagger.Binds
import dagger.Module

@Module
abstract class AboutUsModule {

    @Binds
    abstract fun bindView(view: AboutUsActivity) : AboutUsViewContract

    @Binds
    abstract fun bindPresenter(presenter: AboutUsPresenter) : AboutUsPresenterContract
}
