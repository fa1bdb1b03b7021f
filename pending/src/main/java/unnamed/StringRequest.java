/*
 * Passes its URL and options unchanged to the BaseRequest constructor.
 */
package unnamed;

public final class StringRequest extends BaseRequest {

  public StringRequest(String url, RequestOptions options) {
    super(url, options);
  }

}
