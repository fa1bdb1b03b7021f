package com.norvalia.tracknext.ui.addOpsManager

import com.norvalia.tracknext.ui.base.BaseActivity
import unnamed.SearchOpsManagerPresentation
import unnamed.SnackbarHelper

/**
 * Base of the ops-manager search screen: a BaseActivity that is the presenter's view. The screen
 * overrides the view calls under its own names; the view's names lead to them.
 */
abstract class AddOpsManagerBase : BaseActivity(), SearchOpsManagerPresentation.View {

    abstract fun showSnackbar(message: String, type: SnackbarHelper.MessageType, duration: Int)

    abstract fun showLoading()

    abstract fun hideLoading()

    abstract fun showEmptyState()

    override fun showMessage(message: String, type: SnackbarHelper.MessageType, duration: Int) = showSnackbar(message, type, duration)

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()

    override fun showEmptyView() = showEmptyState()
}
