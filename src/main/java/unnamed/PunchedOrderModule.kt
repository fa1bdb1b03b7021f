/*
 * Dagger module that binds PunchedOrderActivity as the PunchedOrderView and
 * PunchedOrderPresenterImpl as the PunchedOrderPresenter, so anything injecting either interface
 * receives these types.
 */
package unnamed

import com.norvalia.tracknext.ui.punchedOrders.PunchedOrderActivity
import dagger.Binds
import dagger.Module

@Module
abstract class PunchedOrderModule {

    @Binds
    abstract fun bindPunchedOrderView(activity: PunchedOrderActivity): PunchedOrderView

    @Binds
    abstract fun bindPunchedOrderPresenter(presenter: PunchedOrderPresenterImpl): PunchedOrderPresenter

}
