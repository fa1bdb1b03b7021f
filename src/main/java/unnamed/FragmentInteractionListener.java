package unnamed;

/**
 * What the DLC screen passes on to its payment fragment (PaymentFragment registers itself as
 * DLCActivity.paymentCallback): the Touch 'n Go web flow's result.
 */
public interface FragmentInteractionListener {
    void onTouchNGoResult(String strResult);
}
