package com.norvalia.tracknext.ui.payout.activity

import androidx.activity.ComponentActivity

import unnamed.Lambda
import unnamed.ValueSupplier
import unnamed.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity) : Lambda<ViewModelStore>(0), ValueSupplier<ViewModelStore> {
    /**
     * Fetches the activity's store on every call rather than holding it.
     */
    override fun getValue(): ViewModelStore {
        return activity.getViewModelStore()
    }
}
