package com.norvalia.tracknext.ui.cashDeposit.cashTransaction

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.norvalia.tracknext.R

import unnamed.q55

class ProofImageLoadListener(private val imageView: ImageView) : q55() {

    /**
     * Shows the no_media drawable, then keeps the base behaviour.
     */
    override fun a(imageUri: String, view: View) {
        imageView.setImageResource(R.drawable.no_media)
        super.a(imageUri, view)
    }

    /**
     * Makes the thumbnail visible once its bitmap is loaded.
     */
    override fun b(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        imageView.setVisibility(View.VISIBLE)
        super.b(imageUri, view, loadedImage)
    }
}
