package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Collects named string parameters. */
public class ParameterBuilder {

  /**
   * One value per name: setting a name again replaces the earlier value. HashMap gives no
   * iteration order, so entries come out in an unspecified order.
   */
  private Map<String, String> parameters;

  public ParameterBuilder() {
    parameters = new HashMap<>();
  }

  /**
   * Sets the value of a single parameter in the ParameterBuilder.
   *
   * @param name The name of the parameter
   * @param value The value of the parameter
   */
  public final void setParameter(String name, String value) {
    // Only the name is checked; a null value is stored as given.
    Preconditions3.checkNotNull(name, "Name should be non-null");
    parameters.put(name, value);
  }

  /**
   * Each setter writes under its fixed short key and returns this, so calls can be chained.
   */
  public ParameterBuilder setBrand(String brand) {
    setParameter("br", brand);
    return this;
  }

  public ParameterBuilder setCategory(String category) {
    setParameter("ca", category);
    return this;
  }

  public ParameterBuilder setCouponCode(String couponCode) {
    setParameter("cc", couponCode);
    return this;
  }

  public ParameterBuilder setId(String id) {
    setParameter("id", id);
    return this;
  }

  /**
   * Method for setting the Product Name
   *
   * @param name The name of the product.
   */
  public ParameterBuilder setName(String name) {
    setParameter("nm", name);
    return this;
  }

  /**
   * Method for setting the list position.
   *
   * @param position The position of the product.
   */
  public ParameterBuilder setPosition(int position) {
    // Numbers are stored as their decimal text, e.g. position 3 becomes "3".
    setParameter("ps", Integer.toString(position));
    return this;
  }

  /**
   * Method for setting the price.
   *
   * @param price Price of the product.
   */
  public ParameterBuilder setPrice(double price) {
    // Double.toString always keeps a fraction and switches to exponent form from 10^7 up: 5
    // becomes "5.0" and 12000000 becomes "1.2E7".
    setParameter("pr", Double.toString(price));
    return this;
  }

  /**
   * Method for setting the quantity.
   *
   * @param quantity Product quantity.
   */
  public ParameterBuilder setQuantity(int quantity) {
    setParameter("qt", Integer.toString(quantity));
    return this;
  }

  public ParameterBuilder setVariant(String variant) {
    setParameter("va", variant);
    return this;
  }

  /**
   * Generates a map, prefixing each parameter key in this ParameterBuilder with 'prefix'
   *
   * @param prefix What to prepend ahead of the keys in the ParameterBuilder
   * @return A map containing the keys prefixed with 'prefix' and values from the ParameterBuilder
   */
  public final Map<String, String> toPrefixedMap(String prefix) {
    Map<String, String> ret = new HashMap<String, String>();
    for (Map.Entry<String, String> mapItem : parameters.entrySet()) {
      // A new map is built on each call, so changing it does not touch this builder. With prefix
      // "pr1", key "nm" becomes "pr1nm"; a null prefix is spelled "null".
      ret.put(prefix + mapItem.getKey(), mapItem.getValue());
    }
    return ret;
  }

  /**
   * Custom dimension parameter.
   *
   * @param index Index for the custom dimension
   * @param value Value of the custom dimension
   */
  public ParameterBuilder setCustomDimension(int index, String value) {
    setParameter(ParameterKeys.customDimension(index), value);
    return this;
  }

  /**
   * Custom metric parameter.
   *
   * @param index index for the custom metric
   * @param value value of the custom metric
   */
  public ParameterBuilder setCustomMetric(int index, int value) {
    setParameter(ParameterKeys.customMetric(index), Integer.toString(value));
    return this;
  }

  @Override
  public String toString() {
    return MapFormatter.format(parameters);
  }
}
