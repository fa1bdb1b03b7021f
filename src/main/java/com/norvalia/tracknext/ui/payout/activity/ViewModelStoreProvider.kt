/*
 * Returns the activity's ViewModelStore each time it is invoked, for code that expects a
 * store-producing function.
 */
package com.norvalia.tracknext.ui.payout.activity

import androidx.activity.ComponentActivity

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
