package unnamed;

/**
 * The checkout step as its pending-process list and host see it: a tapped process opens its
 * step, and the geocoding confirmation can be allowed or lead back to the dashboard.
 */
public interface CheckoutCallbacks {
    void redirect(int idRes);

    void onGeocodingAllowed();

    void redirectToDashboard();
}
