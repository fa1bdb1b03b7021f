/*
 * View contract bound to RefreshPresenter that adds a single refresh callback.
 */
package unnamed

interface RefreshView : BaseView<RefreshPresenter> {
    fun onRefresh()
}
