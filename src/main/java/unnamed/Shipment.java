/*
 * Holds one order's fields as mutable Strings, each with a plain getter and setter. Every field
 * starts as null, and no setter checks or converts its value.
 */
package unnamed;

/**
 * One on-demand order entered on the add-order screen. OrderPlacer sends the list as JSON
 * (Gson, field names as keys) under "ondemandShipmentDTO".
 */
public class Shipment {
    private String customerName;
    private String phoneNumber;
    private String addressLine;
    private String area;
    private String city;
    private String paymentMode;
    /**
     * Both amounts are kept as text, so whatever the form supplies, such as "150.50" or an empty
     * string, goes into the JSON as a string and not as a number. Renaming any field changes its
     * Gson key.
     */
    private String codAmount;
    private String copAmount;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getCodAmount() {
        return codAmount;
    }

    public void setCodAmount(String codAmount) {
        this.codAmount = codAmount;
    }

    public String getCopAmount() {
        return copAmount;
    }

    public void setCopAmount(String copAmount) {
        this.copAmount = copAmount;
    }

    @Override
    public String toString() {
        // Null fields print inside the quotes, so a null city shows as city='null', the same as
        // the text "null". The output also includes the customer's name, phone and address.
        return "Shipment{customerName='" + customerName + "', phoneNumber='" + phoneNumber
                + "', addressLine='" + addressLine + "', area='" + area + "', city='" + city
                + "', paymentMode='" + paymentMode + "', codAmount='" + codAmount
                + "', copAmount='" + copAmount + "'}";
    }
}
