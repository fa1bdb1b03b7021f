/*
 * The setters store the keys, order number and trigger that submitSignature later reads.
 */
package unnamed

import com.norvalia.tracknext.ui.custom.signaturePad.SignaturePad

/**
 * What the signature pad screen calls on its presenter.
 */
interface EsignPadPresenter {
    fun attachSignaturePad(signaturePad: SignaturePad)

    fun setSignatureKey(imageKey: String, imageType: String)

    fun submitSignature()

    fun setOrderNo(orderNo: String)

    fun loadImage(imageKey: String)

    fun setFormKey(formImageKey: String?)

    fun setTriggerFrom(triggerFrom: String?)

    /**
     * Passing true is what lets submitSignature save.
     */
    fun setDoneEnabled(isSignedFl: Boolean)
}
