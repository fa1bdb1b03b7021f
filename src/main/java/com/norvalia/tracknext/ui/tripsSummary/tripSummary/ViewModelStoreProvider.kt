/*
 * Hands ViewModelLazy the activity's ViewModelStore, read from the activity each time it is
 * invoked.
 */
package com.norvalia.tracknext.ui.tripsSummary.tripSummary

import androidx.activity.ComponentActivity

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
