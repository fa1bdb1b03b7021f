package unnamed;

/** Receives the address that {@link CommonUtility.GeoCodeAddressTask} looked up. */
public interface AddressListener {

    /** An odometer reading's start or end address, by list position. */
    void onAddressResolved(int position, String addressLine, String addressType, long odoMeterId);

    /** The address for a form's geocode field. */
    void onAddressSaved(String addressLine, String formElementKey);
}
