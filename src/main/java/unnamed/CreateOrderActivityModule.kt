/*
 * A Dagger module that casts the injected Activity to CreateOrderActivity. It then provides that
 * activity as CreateOrderView and CreateOrderPresenterImpl as CreateOrderPresenter.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.addOrder.mile.CreateOrderActivity
import dagger.Module
import dagger.Provides

@Module
object CreateOrderActivityModule {
    @Provides
    fun provideCreateOrderActivity(activity: Activity): CreateOrderActivity {
        return activity as CreateOrderActivity
    }

    /**
     * Depends on the cast above, so a non-matching Activity fails here too.
     */
    @Provides
    fun provideCreateOrderView(activity: CreateOrderActivity): CreateOrderView = activity

    @Provides
    fun provideOrderPresenter(presenter: CreateOrderPresenterImpl): CreateOrderPresenter = presenter
}
