package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.fragmentComment.CommentFragment
import dagger.Binds
import dagger.Module
import dagger.Provides

/** The inbox's comment and chat lists: their presenter as CommentFragment holds it, and the fragment as its view. */
@Module
abstract class CommentFragmentModule {
    @Binds
    abstract fun bindCommentPresenter(commentPresenter: CommentPresenter2): CommentPresenter

    companion object {
        @Provides
        @JvmStatic
        fun provideCommentView(fragment: Fragment): ViewDependency = fragment as CommentFragment
    }
}
