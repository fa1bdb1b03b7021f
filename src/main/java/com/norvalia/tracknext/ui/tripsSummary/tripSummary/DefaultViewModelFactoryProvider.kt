package com.norvalia.tracknext.ui.tripsSummary.tripSummary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import unnamed.ValueSupplier

/**
 * Looks up the activity's default factory on every getValue call, not at construction.
 */
class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : ValueSupplier<ViewModelProvider.Factory> {

    override fun getValue(): ViewModelProvider.Factory {
        val factory = activity.defaultViewModelProviderFactory
        return factory
    }
}
