package com.norvalia.tracknext.ui.tripsSummary.tripSummary

import androidx.activity.ComponentActivity

import unnamed.ValueSupplier
import unnamed.t86

/**
 * Returns the activity's viewModelStore on each call rather than caching it.
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : ValueSupplier<t86> {
    override fun getValue(): t86 {
        val store = activity.viewModelStore
        return store
    }
}
