/*
 * One callback receiving an event request alongside its status result.
 */
package unnamed;

public interface StatusCallback {
    void dispatch(EventRequest event, StatusResult statusResult);
}
