/*
 * Requests the current alert statuses from the server, unless the device is offline. The
 * GET_ALERT_STATUS URL gets the package name and version code as query parameters. With no
 * network, a localized network-error toast is posted to _result instead. Otherwise apiDataSource
 * sends the request, and AlertStatusCallback handles the reply.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder

import android.net.Uri
import com.norvalia.tracknext.R
import unnamed.APIConstants
import unnamed.CommonUtility
import unnamed.CurrentOrderResult
import unnamed.PackageInfoUtils

fun CurrentOrderPresenter.fetchAlertStatus() {
    val builder: Uri.Builder = Uri.parse(APIConstants.GET_ALERT_STATUS).buildUpon()
    builder.appendQueryParameter("paramkey", PackageInfoUtils.getPackageName(context).toString())
    builder.appendQueryParameter("version", PackageInfoUtils.getVersionCode(context).toString())
    val url: String = builder.build().toString()
    if (!CommonUtility.isConnectedToNetwork(context)) {
        val toast =
                CommonUtility.getLocalizedString(
                        "network_error",
                        context.resources.getString(R.string.network_error), labelsRepository
                )
        _result.setValue(CurrentOrderResult(toastMessage = toast))
    } else {
        // The reply goes to a new AlertStatusCallback bound to this presenter.
        apiDataSource.request(1,
                true,
                url,
                "",
                AlertStatusCallback(this))
    }
}
