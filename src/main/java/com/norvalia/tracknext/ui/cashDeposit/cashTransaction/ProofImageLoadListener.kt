/*
 * Image loading listener for proof thumbnails. It puts the no_media placeholder into its image
 * view when loading starts, makes that view visible once the bitmap arrives, and then calls the
 * default handling.
 */
package com.norvalia.tracknext.ui.cashDeposit.cashTransaction

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.norvalia.tracknext.R

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

class ProofImageLoadListener(private val imageView: ImageView) : SimpleImageLoadingListener() {

    override fun onLoadingStarted(imageUri: String?, view: View?) {
        imageView.setImageResource(R.drawable.no_media)
        super.onLoadingStarted(imageUri, view)
    }

    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        imageView.setVisibility(View.VISIBLE)
        super.onLoadingComplete(imageUri, view, loadedImage)
    }
}
