/*
 * Wires AccountDetailsFragment to its layout: the constructor assigns seven view fields, puts a
 * debounced click listener on the account dropdown and on the Next button, and adds a text watcher
 * to the dropdown, each calling a method on the fragment. The dropdown view, the button view and
 * the watcher are also kept in this object's own fields, because unbind() needs them to detach the
 * listeners after it has cleared the fragment's references.
 */
package com.norvalia.tracknext.ui.addOrder.mile.accountDetails;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvalia.tracknext.R;

/**
 * Binds AccountDetailsFragment's views, the account field's click and text changes and the Next click;
 * unbind() clears them and removes the listeners, and may run only once.
 */
public final class AccountDetailsFragment_ViewBinding implements Unbinder {
  private AccountDetailsFragment target;
  /**
   * Kept so unbind() can remove the click listener and the text watcher from the same view the
   * constructor gave them to.
   */
  private View atvDropdownView;
  private TextWatcher atvDropdownTextWatcher;
  private View btnNextView;

  public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment target, View source) {
    this.target = target;
    target.pbLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'pbLoadingIndicator'", ProgressBar.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    // Looked up once as a plain View, so one lookup serves the field, the click listener and the
    // text watcher; the description names all three for the error a missing id raises.
    View view = Utils.findRequiredView(source, R.id.atvDropdown, "field 'atvDropdown', method 'accountATVClicked', and method 'afterEditTextChanged'");
    target.atvDropdown = Utils.castView(view, R.id.atvDropdown, "field 'atvDropdown'", AutoCompleteTextView.class);
    atvDropdownView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a fast
    // double tap reaches accountATVClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.accountATVClicked();
      }
    });
    atvDropdownTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded, with its four arguments unchanged; the other two
        // callbacks do nothing.
        target.afterEditTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(atvDropdownTextWatcher);
    target.tilHeadingDropdown = Utils.findRequiredViewAsType(source, R.id.tilHeadingDropdown, "field 'tilHeadingDropdown'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextButtonClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextButtonClicked();
      }
    });
    target.tvAddressHeading = Utils.findRequiredViewAsType(source, R.id.tvAddressHeading, "field 'tvAddressHeading'", TextView.class);
    target.tvAddressValue = Utils.findRequiredViewAsType(source, R.id.tvAddressValue, "field 'tvAddressValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.pbLoadingIndicator = null;
    target.parentLayout = null;
    target.atvDropdown = null;
    target.tilHeadingDropdown = null;
    target.btnNext = null;
    target.tvAddressHeading = null;
    target.tvAddressValue = null;
    // The listeners are detached after the fragment's fields are nulled, which is why these views
    // were kept here and are not read back from the target.
    atvDropdownView.setOnClickListener(null);
    ((TextView) atvDropdownView).removeTextChangedListener(atvDropdownTextWatcher);
    atvDropdownTextWatcher = null;
    atvDropdownView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
