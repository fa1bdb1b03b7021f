/*
 * Binds the fragment's view fields to children of a layout root, wires three click handlers, and
 * later undoes all of it. The constructor looks up each view by id under source, checks its type
 * and stores it on the target fragment. For the attachment icon, the send icon and the cover view,
 * it also attaches a debouncing listener that calls a fragment method. Those three views are kept
 * in fields so unbind can detach the listeners. unbind nulls every bound field and may run only
 * once per binding.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderCommentFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks this binding as already
     * released.
     */
    private OrderCommentFragment target;

    /**
     * These hold the three views that received click listeners, because unbind needs them to
     * remove those listeners after the fragment's fields are cleared.
     */
    private View view7f0a035a;
    private View view7f0a0368;
    private View view7f0a0175;

    public OrderCommentFragment_ViewBinding(final OrderCommentFragment target, View source) {
        this.target = target;

        // Reused for each lookup that also needs a click listener, since those views are fetched
        // untyped first and then cast or stored.
        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class, and its message carries the quoted description. A layout missing any of
        // these ids therefore fails during binding rather than at first use.
        target.recyclerViewComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'recyclerViewComments'", RecyclerView.class);
        target.rl_bottom_controls = Utils.findRequiredViewAsType(source, R.id.rl_bottom_controls, "field 'rl_bottom_controls'", FrameLayout.class);
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edtComment'", EditText.class);
        // The description names both the field and the click method, so a failure message points
        // at both bindings.
        view = Utils.findRequiredView(source, R.id.iv_attachment, "field 'ivAttachment' and method 'onAttachmentClick'");
        target.ivAttachment = Utils.castView(view, R.id.iv_attachment, "field 'ivAttachment'", ImageView.class);
        view7f0a035a = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click
        // has been reset, so a quick double tap does not call onAttachmentClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAttachmentClick();
            }
        });
        // The send icon's click goes to the fragment's OnClick method, named exactly as it appears
        // here.
        view = Utils.findRequiredView(source, R.id.iv_comment_send, "field 'ivSendComment' and method 'OnClick'");
        target.ivSendComment = Utils.castView(view, R.id.iv_comment_send, "field 'ivSendComment'", ImageView.class);
        view7f0a0368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
        target.relativeLayoutNoComments = Utils.findRequiredViewAsType(source, R.id.rl_no_comments, "field 'relativeLayoutNoComments'", RelativeLayout.class);
        target.ivNoComments = Utils.findRequiredViewAsType(source, R.id.iv_No_Comments, "field 'ivNoComments'", ImageView.class);
        target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tv_no_comments, "field 'tvNoComments'", TextView.class);
        target.linearLayoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_attachment, "field 'linearLayoutBottomSheet'", LinearLayout.class);
        target.pbNoComments = Utils.findRequiredViewAsType(source, R.id.pbNoComments, "field 'pbNoComments'", ProgressBar.class);
        target.imageViewBottomSheetCamera = Utils.findRequiredViewAsType(source, R.id.iv_bottomSheetCamera, "field 'imageViewBottomSheetCamera'", ImageView.class);
        target.imageViewBottomSheetDoc = Utils.findRequiredViewAsType(source, R.id.iv_bottomSheetDoc, "field 'imageViewBottomSheetDoc'", ImageView.class);
        target.imageViewBottomSheetGallery = Utils.findRequiredViewAsType(source, R.id.iv_bottomSheetGallery, "field 'imageViewBottomSheetGallery'", ImageView.class);
        target.imageViewBottomSheetLocation = Utils.findRequiredViewAsType(source, R.id.iv_bottomSheetLocation, "field 'imageViewBottomSheetLocation'", ImageView.class);
        target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tvCamera, "field 'tvCamera'", TextView.class);
        target.tvGallery = Utils.findRequiredViewAsType(source, R.id.tvGallery, "field 'tvGallery'", TextView.class);
        target.tvDocuments = Utils.findRequiredViewAsType(source, R.id.tvDocuments, "field 'tvDocuments'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        // coverView is stored as a plain View, so no type check happens and any view under this id
        // is accepted.
        view = Utils.findRequiredView(source, R.id.coverView, "field 'coverView' and method 'onCoverViewClick'");
        target.coverView = view;
        view7f0a0175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCoverViewClick();
            }
        });
        target.llLoader = Utils.findRequiredViewAsType(source, R.id.llLoader, "field 'llLoader'", LinearLayout.class);
        target.tvCompleteStatus = Utils.findRequiredViewAsType(source, R.id.tvCompleteStatus, "field 'tvCompleteStatus'", TextView.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        target.rl_noInternet = Utils.findRequiredViewAsType(source, R.id.rl_no_internet, "field 'rl_noInternet'", RelativeLayout.class);
        target.tv_noInternet = Utils.findRequiredViewAsType(source, R.id.tv_no_internet, "field 'tv_noInternet'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderCommentFragment target = this.target;
        // A second unbind call throws instead of repeating the work on an already cleared
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means this binding counts as released even if a
        // later step throws.
        this.target = null;

        // Nulling every bound field means the fragment no longer holds references into the old
        // view tree.
        target.recyclerViewComments = null;
        target.rl_bottom_controls = null;
        target.edtComment = null;
        target.ivAttachment = null;
        target.ivSendComment = null;
        target.relativeLayoutNoComments = null;
        target.ivNoComments = null;
        target.tvNoComments = null;
        target.linearLayoutBottomSheet = null;
        target.pbNoComments = null;
        target.imageViewBottomSheetCamera = null;
        target.imageViewBottomSheetDoc = null;
        target.imageViewBottomSheetGallery = null;
        target.imageViewBottomSheetLocation = null;
        target.tvCamera = null;
        target.tvGallery = null;
        target.tvDocuments = null;
        target.tvLocation = null;
        target.coverView = null;
        target.llLoader = null;
        target.tvCompleteStatus = null;
        target.rl_container = null;
        target.rl_noInternet = null;
        target.tv_noInternet = null;

        // The listeners are removed as well because each anonymous listener captures the target
        // fragment. Without this, the views would keep the fragment reachable and still route
        // clicks to it.
        view7f0a035a.setOnClickListener(null);
        view7f0a035a = null;
        view7f0a0368.setOnClickListener(null);
        view7f0a0368 = null;
        view7f0a0175.setOnClickListener(null);
        view7f0a0175 = null;
    }
}
