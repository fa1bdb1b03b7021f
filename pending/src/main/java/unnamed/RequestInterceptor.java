/*
 * Subclasses take a request and return the request to use.
 */
package unnamed;

public abstract class RequestInterceptor {

    public abstract Request intercept(Request request);

}
