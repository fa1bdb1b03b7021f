package unnamed

/** The address field group ("addressFields" childNodes) read with Jackson: one entry per part. */
typealias AddressFields = DynamicPropertyHolder
