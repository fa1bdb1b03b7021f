/*
 * Marks every web console message as handled so nothing else processes it, and ignores page-load
 * progress updates.
 */
package com.norvalia.tracknext.ui.browser

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

class BrowserChromeClient : WebChromeClient() {

    override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {}
}
