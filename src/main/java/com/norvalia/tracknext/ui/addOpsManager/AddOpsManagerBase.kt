package com.norvalia.tracknext.ui.addOpsManager

import com.norvalia.tracknext.ui.base.BaseActivity
import unnamed.SearchOpsManagerActivityInjector
import unnamed.SearchOpsManagerPresentation
import unnamed.SnackbarHelper

/**
 * Base of the ops-manager search screen: a BaseActivity that is the presenter's view. The screen
 * overrides the view calls under its own names; the view's names lead to them.
 */
abstract class AddOpsManagerBase : BaseActivity(), SearchOpsManagerPresentation.View {

    private var injected = false

    /** Injects the screen's own fields (and BaseActivity's) once, through its injector in the activity component. */
    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as SearchOpsManagerActivityInjector).injectSearchOpsManagerActivity(this as SearchOpsManagerActivity)
        }
    }

    abstract fun showSnackbar(message: String, type: SnackbarHelper.MessageType, duration: Int)

    abstract fun showLoading()

    abstract fun hideLoading()

    abstract fun showEmptyState()

    override fun showMessage(message: String, type: SnackbarHelper.MessageType, duration: Int) = showSnackbar(message, type, duration)

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()

    override fun showEmptyView() = showEmptyState()
}
