/*
 * Runs when the user confirms an order-load dialog. Each order in the response is added to the
 * scanner activity, marked true in its history map under the upper-cased order number, and
 * appended to the new-scan list. Declining does nothing.
 */
package com.norvalia.tracknext.ui.common.barcode.barcodeScanner

import java.util.Locale

import unnamed.ApiResponse
import unnamed.DialogActionListener

class OrderLoadCallback(private val response: ApiResponse?, private val activity: BarcodeScannerActivity?) : DialogActionListener {
    override fun onPositive() {
        for (dataBean in response?.data!!) {
            BarcodeScannerActivity.addNewScanOrder(activity!!, dataBean)
            BarcodeScannerActivity.getBarcodeHistoryStatusMap(activity)[dataBean.orderNo.uppercase(Locale.getDefault())] = (true)
            BarcodeScannerActivity.getNewScanListList(activity).add(dataBean)

        }
    }

    override fun onNegative() {}

}
