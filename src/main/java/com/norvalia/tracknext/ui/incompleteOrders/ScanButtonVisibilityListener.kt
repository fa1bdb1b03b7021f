package com.norvalia.tracknext.ui.incompleteOrders

import android.view.MenuItem
import android.view.View

// Hides the scan menu item while the search view is attached and shows it again once detached
class ScanButtonVisibilityListener(private val item: MenuItem) : View.OnAttachStateChangeListener {
    /**
     * Visibility follows window attachment only, not the query text, so clearing the search leaves
     * scan hidden.
     */
    override fun onViewAttachedToWindow(view: View) {
        item.setVisible(false)
    }
    override fun onViewDetachedFromWindow(view: View) {
        item.setVisible(true)
    }
}
