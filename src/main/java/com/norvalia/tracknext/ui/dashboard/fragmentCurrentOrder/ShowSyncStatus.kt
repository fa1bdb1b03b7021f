/*
 * Shows a combined "please wait" and "syncing records" toast, and updates the loader state. Each
 * text comes from a key, a string resource and labelsRepository.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder

import com.norvalia.tracknext.R
import unnamed.CommonUtility
import unnamed.CurrentOrderResult
import unnamed.CurrentOrderState

internal fun CurrentOrderPresenter.showSyncStatus() {
    val title = CommonUtility.getLocalizedString(
            "please_wait_dialog",
            context.resources.getString(R.string.please_wait), labelsRepository
    )
    val message = CommonUtility.getLocalizedString(
            "Syncing_Records",
            context.resources.getString(R.string.syncing_records), labelsRepository
    )
    // Title and message are joined with one space into a single toast.
    _result.setValue(CurrentOrderResult(toastMessage = "$title $message"))
    // The loader gets a separate emission, with Loading(false).
    _loaderResult.setValue(CurrentOrderResult(state = CurrentOrderState.Loading(false)))
}
