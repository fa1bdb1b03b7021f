package com.norvalia.tracknext.ui.dlc.loadUnload

/**
 * Kind of a scanned load/unload barcode, read from its key prefix. The ordinals follow the
 * presenter's barcode type codes: 0 order, 1 crate, 2 item.
 */
enum class BarcodeType {
    ORDER,
    CRATE,
    ITEM,
    UNKNOWN
}
