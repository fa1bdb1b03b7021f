package unnamed

/**
 * The shipment crate store as the barcode screen uses it: crates whose code matches a scanned
 * barcode in any of the given case forms.
 */
interface CrateRepository : ShipmentCrateRepository {
    fun findCratesByBarcode(searchString: String, upperCaseSearchText: String, lowerCaseSearchText: String): List<ShipmentCrateMobileDto> =
        findBySearchText(searchString, upperCaseSearchText, lowerCaseSearchText)
}
