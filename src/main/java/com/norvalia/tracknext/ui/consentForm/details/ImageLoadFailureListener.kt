/*
 * Image loading listener for form thumbnails. It puts the no_media drawable into the target
 * ImageView as soon as loading starts, so that placeholder stays visible whenever the real image
 * never arrives.
 */
package com.norvalia.tracknext.ui.consentForm.details

import android.view.View
import android.widget.ImageView
import com.norvalia.tracknext.R
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

class ImageLoadFailureListener(private val imageView: ImageView) : SimpleImageLoadingListener() {

    override fun onLoadingStarted(imageUri: String, view: View) {
        imageView.setImageResource(R.drawable.no_media)
        super.onLoadingStarted(imageUri, view)
    }
}
