package unnamed;

/**
 * View contract of PaymentDetailsFragment; the presenter calls nothing on it.
 */
public interface PaymentDetailsView {
}
