/*
 * Chains a second slide after a slide animation ends, asking the scanner activity to move the same
 * view by the negated distance.
 */
package com.norvalia.tracknext.ui.common.barcode.barcodeScanner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class SlideAnimatorListener(private val reverse: Boolean, activity: BarcodeScannerActivity?, view: View?, distance: Float) : AnimatorListenerAdapter() {
    private val activity: BarcodeScannerActivity?
    private val view: View?
    private val distance: Float
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!reverse) {
            // The flag passed on is the opposite of reverse: true after a forward slide, false
            // after a reverse one.
            activity!!.animateMovableView(view, -distance, true)
        } else {
            activity!!.animateMovableView(view, -distance, false)
        }
    }

    init {
        this.activity = activity
        this.view = view
        this.distance = distance
    }
}
