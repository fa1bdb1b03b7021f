package unnamed;

import com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment.OrderCommentFragment;

/** Fragment injector that OrderCommentFragmentBase casts the fragment component to. */
public interface OrderCommentFragmentInjector {
    void injectOrderCommentFragment(OrderCommentFragment orderCommentFragment);
}
