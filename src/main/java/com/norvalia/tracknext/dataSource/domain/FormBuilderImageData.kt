package com.norvalia.tracknext.dataSource.domain

import androidx.annotation.Keep

/**
 * An image (photo, signature, POD) captured in a custom form, as the screens and the image
 * repository pass it around. syncStatus -1 marks an image not uploaded yet.
 */
@Keep
class FormBuilderImageData {
    var imagePath: String? = null
    var shipmentId: Long = 0
    var formType: String? = null
    var imagekey: String? = null
    var imageType: String? = null
    var syncStatus: Int = 0
    var caption: String? = null
    var itemFieldKey: String? = null
}
