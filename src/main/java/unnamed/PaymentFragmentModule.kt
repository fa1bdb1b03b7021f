/*
 * Dagger module that supplies the bound Fragment as PaymentFragment by cast, throwing
 * ClassCastException otherwise.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.dlc.payment.PaymentFragment
import dagger.Module
import dagger.Provides

@Module
object PaymentFragmentModule {
    @Provides
    fun providePaymentFragment(fragment: Fragment): PaymentFragment = fragment as PaymentFragment
}
