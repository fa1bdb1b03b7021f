/*
 * Dagger module whose bodiless Binds method supplies LoadUnloadGeneralDetailsFragment wherever an
 * OrderDataSource is injected.
 */
package unnamed

import com.norvalia.tracknext.ui.orderDetails.fragmentOrderCrateSummary.LoadUnloadGeneralDetailsFragment
import dagger.Binds
import dagger.Module

@Module
internal abstract class LoadUnloadGeneralDetailsModule {
    @Binds
    abstract fun bindLoadUnloadGeneralDetailsFragment(fragment: LoadUnloadGeneralDetailsFragment): OrderDataSource
}
