/*
 * Dagger bindings for the group reasons screen: ReasonRepository serves GroupReasonsRepository,
 * and GroupReasonsActivity serves GroupReasonsView.
 */
package unnamed

import com.norvalia.tracknext.ui.dlc.reasons.group.GroupReasonsActivity
import dagger.Binds
import dagger.Module

@Module
abstract class GroupReasonsModule {

    @Binds abstract fun bindReasonsRepository(impl: ReasonRepository): GroupReasonsRepository

    @Binds abstract fun bindGroupReasonsView(activity: GroupReasonsActivity): GroupReasonsView
}
