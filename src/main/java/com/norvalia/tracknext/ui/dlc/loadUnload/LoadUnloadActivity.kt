package com.norvalia.tracknext.ui.dlc.loadUnload

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.Logger3

/*
 * DLC Load Unload Activity.
 */


class LoadUnloadActivity : LoadUnloadBaseActivity() {

    suspend fun changeStatusDispatch(tripStatusAction: Int) {

            withContext(Dispatchers.Main) {
                Logger3.logEvent(logTag, "popupOK_Clicked_perform_completeLoadUnload_try")
                Logger3.logEvent(logTag, "popupOK_Clicked_perform_completeLoadUnload_showLoader")
                // The await holds completeProcess until changeStatus has finished, and both run on
                // the main thread.
                async { presenter.changeStatus(tripStatusAction) }.await()
                completeProcess()
            }
    }

    suspend fun initDataDispatch() {
            withContext(Dispatchers.Main) {
                // This is awaited before hideLoader so that the loader stays up and
                // loadShipmentData sees the fetched data.
                async {
                    val isFromLoadUnload = isFromLoadUnload()
                    val isFromSelectAll = isFromSelectAll()
                    runFetchData(isFromLoadUnload, isFromSelectAll)
                }.await()
                hideLoader()
                loadShipmentData()

                // Time the barcode confirmation update
                if (isFromBarcodeActivityScreen() && isBarcodeAvailable()) {
                    val startTime = System.currentTimeMillis()
                    confirmBarcodeUpdate(this@LoadUnloadActivity)
                    val endTime = System.currentTimeMillis()
                    // Logs the elapsed milliseconds; for example, a start of 1000 and an end of
                    // 1250 logs 250.
                    Logger3.logMessage(logTag, " init Data : Total Timetaken to is : " + (endTime - startTime))

                }
            }
    }

    suspend fun reloadDataDispatch() {
            withContext(Dispatchers.Main) {
                val isFromLoadUnload = isFromLoadUnload()
                val isFromSelectAll = isFromSelectAll()
                runFetchData(isFromLoadUnload, isFromSelectAll)
                hideLoader()
                loadShipmentData()
            }
    }

    /**
     * Adapts the activity to a () -> Factory; each call reads the activity's current factory.
     */
    class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

        override operator fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

        /**
         * ComponentActivity throws if its store is read before the activity is attached to the
         * application, so invoke only after that.
         */
        override operator fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }

}
