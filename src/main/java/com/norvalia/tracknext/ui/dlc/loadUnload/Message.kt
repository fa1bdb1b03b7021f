package com.norvalia.tracknext.ui.dlc.loadUnload

import unnamed.SnackbarHelper

/**
 * Message kinds the presenter passes to LoadUnloadActivity.showMessage.
 */
object Message {
    val TYPE_ERROR: SnackbarHelper.MessageType = SnackbarHelper.MessageType.ERROR
}
