package com.norvalia.tracknext.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvalia.tracknext.R;

import unnamed.ViewUtils;

/**
 * Fills the dialog's view fields from an inflated layout and clears them again on unbind; one
 * instance serves a single target.
 */
public class CustomCalculatorDialog_ViewBinding implements Unbinder {
  private CustomCalculatorDialog target;

  /**
   * Every lookup uses the same source view, so the layout must hold each id below with a matching
   * view type.
   */
  public CustomCalculatorDialog_ViewBinding(CustomCalculatorDialog target, View source) {
    this.target = target;

    target.et_display1 = ViewUtils.findRequiredViewAsType(source, R.id.et_display1, "field 'et_display1'", CustomCalculatorEditText.class);
    target.tv_display = ViewUtils.findRequiredViewAsType(source, R.id.tv_display, "field 'tv_display'", CustomCalculatorEditText.class);
    target.one = ViewUtils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = ViewUtils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = ViewUtils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    target.four = ViewUtils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
    target.five = ViewUtils.findRequiredViewAsType(source, R.id.five, "field 'five'", TextView.class);
    target.six = ViewUtils.findRequiredViewAsType(source, R.id.six, "field 'six'", TextView.class);
    target.seven = ViewUtils.findRequiredViewAsType(source, R.id.seven, "field 'seven'", TextView.class);
    target.eight = ViewUtils.findRequiredViewAsType(source, R.id.eight, "field 'eight'", TextView.class);
    target.nine = ViewUtils.findRequiredViewAsType(source, R.id.nine, "field 'nine'", TextView.class);
    target.zero = ViewUtils.findRequiredViewAsType(source, R.id.zero, "field 'zero'", TextView.class);
    target.add = ViewUtils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.sub = ViewUtils.findRequiredViewAsType(source, R.id.sub, "field 'sub'", TextView.class);
    target.mul = ViewUtils.findRequiredViewAsType(source, R.id.mul, "field 'mul'", TextView.class);
    target.div = ViewUtils.findRequiredViewAsType(source, R.id.div, "field 'div'", TextView.class);
    target.delImageView = ViewUtils.findRequiredViewAsType(source, R.id.delImageView, "field 'delImageView'", ImageView.class);
    target.decimal = ViewUtils.findRequiredViewAsType(source, R.id.decimal, "field 'decimal'", TextView.class);
    // The layout id is cancel while the field is cancelIcon; the description string follows the
    // field name.
    target.cancelIcon = ViewUtils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelIcon'", ImageView.class);
    target.equalButton = ViewUtils.findRequiredViewAsType(source, R.id.equalButton, "field 'equalButton'", FloatingActionButton.class);
    target.calculatorTitle = ViewUtils.findRequiredViewAsType(source, R.id.calculatorTitle, "field 'calculatorTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after the instance reference is dropped.
    CustomCalculatorDialog target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Released first, so any repeat call hits the check above.
    this.target = null;

    target.et_display1 = null;
    target.tv_display = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.seven = null;
    target.eight = null;
    target.nine = null;
    target.zero = null;
    target.add = null;
    target.sub = null;
    target.mul = null;
    target.div = null;
    target.delImageView = null;
    target.decimal = null;
    target.cancelIcon = null;
    target.equalButton = null;
    target.calculatorTitle = null;
  }
}
