/*
 * Returns the activity's default ViewModel factory each time it is invoked, for code that expects
 * a factory-producing function.
 */
package com.norvalia.tracknext.ui.payout.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider


class DefaultViewModelFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
