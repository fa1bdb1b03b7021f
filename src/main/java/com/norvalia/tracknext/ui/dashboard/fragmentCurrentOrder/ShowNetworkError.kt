/*
 * Posts a localized network-error toast to _result, using R.string.network_error together with the
 * "network_error" key and labelsRepository.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder

import com.norvalia.tracknext.R
import unnamed.CommonUtility
import unnamed.CurrentOrderResult

internal fun CurrentOrderPresenter.showNetworkError() {
    _result.setValue(
            CurrentOrderResult(
                    toastMessage = CommonUtility.getLocalizedString(
                            "network_error",
                            context.resources.getString(R.string.network_error), labelsRepository
                    )
            )
    )
}
