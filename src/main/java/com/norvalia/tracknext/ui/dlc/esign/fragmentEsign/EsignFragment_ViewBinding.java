/*
 * Binds the e-sign fragment's views and click handlers into the fragment's fields, and releases
 * them again in unbind. The constructor looks up each view by id and assigns it to the matching
 * field. Four of those views also get listeners that forward taps to fragment methods, and those
 * four views are kept here so unbind can detach the listeners. A second unbind call throws.
 */
package com.norvalia.tracknext.ui.dlc.esign.fragmentEsign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The fragment until unbind runs; null afterwards, which marks the bindings as already released.
 */
public final class EsignFragment_ViewBinding implements Unbinder {
  private EsignFragment target;

  private View tvTapToSignClickView;

  private View btSaveClickView;

  private View rlSignatureClickView;

  private View rlInfoClickView;

  public EsignFragment_ViewBinding(final EsignFragment fragment, View source) {
    target = fragment;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // Required lookups throw when the id is missing from the layout, naming the quoted
    // description. Optional lookups (parentLayout, iv_signature, ratingBar) leave the field null
    // instead, so fragment code must null-check those three.
    fragment.tv_esign_label = Utils.findRequiredViewAsType(source, R.id.tv_esign_label, "field 'tv_esign_label'", TextView.class);
    fragment.parentLayout = Utils.findOptionalViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tap_to_sign, "field 'tv_tap_to_sign' and method 'onTapClick'");
    fragment.tv_tap_to_sign = Utils.castView(view, R.id.tv_tap_to_sign, "field 'tv_tap_to_sign'", TextView.class);
    tvTapToSignClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the post queued by the previous click, so a rapid double tap reaches onTapClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTapClick();
      }
    });
    fragment.til_name = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'til_name'", TextInputLayout.class);
    fragment.til_comment = Utils.findRequiredViewAsType(source, R.id.til_comment, "field 'til_comment'", TextInputLayout.class);
    fragment.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    fragment.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onSaveClick'");
    fragment.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    btSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onSaveClick();
      }
    });
    fragment.iv_signature = Utils.findOptionalViewAsType(source, R.id.iv_signature, "field 'iv_signature'", ImageView.class);
    fragment.ratingBar = Utils.findOptionalViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    fragment.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_signature_clickable, "field 'rl_signature_clickable' and method 'onImageClick'");
    fragment.rl_signature_clickable = Utils.castView(view, R.id.rl_signature_clickable, "field 'rl_signature_clickable'", FrameLayout.class);
    rlSignatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onImageClick();
      }
    });
    // rl_info is a required lookup, so a layout without it fails construction here.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'showInfoo'");
    fragment.rl_info = Utils.castView(view, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    rlInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.showInfoo();
      }
    });
  }

  @Override
  public void unbind() {
    EsignFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the fragment holds none of these views once its view
    // hierarchy is gone.
    target.tv_esign_label = null;
    target.parentLayout = null;
    target.tv_tap_to_sign = null;
    target.til_name = null;
    target.til_comment = null;
    target.et_name = null;
    target.et_comment = null;
    target.bt_save = null;
    target.iv_signature = null;
    target.ratingBar = null;
    target.mScrollView = null;
    target.rl_signature_clickable = null;
    target.rl_info = null;

    // Each stored view drops its listener and then its reference, in the same four pairs that the
    // constructor created.
    tvTapToSignClickView.setOnClickListener(null);
    tvTapToSignClickView = null;
    btSaveClickView.setOnClickListener(null);
    btSaveClickView = null;
    rlSignatureClickView.setOnClickListener(null);
    rlSignatureClickView = null;
    rlInfoClickView.setOnClickListener(null);
    rlInfoClickView = null;
  }
}
