/*
 * Clears a TextInputLayout's error as soon as its EditText holds any non-whitespace text. On each
 * change it re-reads the field and trims it the way String.trim does, treating every character at
 * or below a space as whitespace.
 */
package com.norvalia.tracknext.ui.common.barcode.barcodeScanner

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

class ErrorClearingTextWatcher(private val editText: EditText, private val layout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var isWhitespace: Boolean
        val v: CharSequence = editText.getText()
        val len: Int = v.length
        var st = 0
        var en = len - 1
        var seenDataAfterSpace = false
        var i = st
        // The loop first walks i forward past leading whitespace, then walks en back past trailing
        // whitespace; for "  ab " it ends with i = 2 and en = 3.
        while (i <= en) {
            val index = if (seenDataAfterSpace) en else i
            isWhitespace = v[index] <= ' '
            if (seenDataAfterSpace) {
                if (isWhitespace) {
                    en--
                } else {
                    break
                }
            } else {
                if (isWhitespace) {
                    i++
                } else {
                    seenDataAfterSpace = true
                }
            }
        }
        val finalW = v.subSequence(i, en + 1)  // text without leading and trailing whitespace

        // Empty or all-whitespace text leaves i past en, which gives an empty slice, so the error
        // stays shown.
        if (finalW!!.isNotEmpty()) {
            layout.error = (null)
            layout.isErrorEnabled = (false)
        }
    }

    override fun afterTextChanged(s: Editable) {}

}
