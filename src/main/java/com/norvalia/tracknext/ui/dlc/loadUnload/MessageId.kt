package com.norvalia.tracknext.ui.dlc.loadUnload

/**
 * Which barcode-mismatch message the presenter shows, keyed by the scanned barcode's type code
 * (the ordinals match BarcodeType: 0 order, 1 crate, 2 item).
 */
enum class MessageId {
    ORDER_DO_NOT_MATCH_PATTERN,
    BARCODE_DIFFERENT,
    ITEM_DO_NOT_MATCH_PATTERN
}
