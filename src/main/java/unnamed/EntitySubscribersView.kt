/*
 * A screen implements these callbacks to show an entity's subscribers, toggle progress, show the
 * empty state and show typed messages.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.EntityDetailsModel

interface EntitySubscribersView {
    fun showSubscribers(subscribers: List<EntityDetailsModel.DataBean.EntitySubscribersBean>)

    fun showMessage(message: String, type: SnackbarHelper.MessageType, duration: Int)

    fun showProgress()

    fun hideProgress()

    fun showEmptyView()
}
