package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment.OrderCommentFragment
import com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment.OrderCommentPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

/** A conversation's messages: their presenter as OrderCommentFragment holds it, and the fragment as its view. */
@Module
abstract class OrderCommentFragmentModule {
    @Binds
    abstract fun bindOrderCommentPresenter(orderCommentPresenter: OrderCommentPresenter): OrderCommentPresenterContract

    companion object {
        @Provides
        @JvmStatic
        fun provideOrderCommentView(fragment: Fragment): OrderCommentView = fragment as OrderCommentFragment
    }
}
