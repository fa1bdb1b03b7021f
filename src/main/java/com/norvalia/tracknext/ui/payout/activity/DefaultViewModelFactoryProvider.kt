package com.norvalia.tracknext.ui.payout.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import unnamed.Lambda
import unnamed.ValueSupplier

class DefaultViewModelFactoryProvider(val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), ValueSupplier<ViewModelProvider.Factory> {
    /**
     * Reads the activity's default factory on every call rather than keeping it at construction.
     */
    override fun getValue(): ViewModelProvider.Factory {
        return activity.getDefaultViewModelProviderFactory()
    }
}
