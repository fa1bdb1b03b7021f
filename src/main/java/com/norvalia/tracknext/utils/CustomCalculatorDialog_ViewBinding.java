/*
 * Connects a CustomCalculatorDialog to the views of an inflated layout and later releases them.
 * The constructor looks up each view by resource id under the source view, checks it against the
 * expected type, and stores it in the matching dialog field; unbind clears all those fields again.
 * Construction must come before unbind, and each instance can be unbound only once.
 */
package com.norvalia.tracknext.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class CustomCalculatorDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind runs; a null value marks the bindings as cleared and
   * serves as the guard for repeated calls.
   */
  private CustomCalculatorDialog target;

  public CustomCalculatorDialog_ViewBinding(CustomCalculatorDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view has another type, so a layout lacking any of these ids fails here rather than on
    // first use.
    target.et_display1 = Utils.findRequiredViewAsType(source, R.id.et_display1, "field 'et_display1'", CustomCalculatorEditText.class);
    target.tv_display = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'tv_display'", CustomCalculatorEditText.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", TextView.class);
    target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", TextView.class);
    target.seven = Utils.findRequiredViewAsType(source, R.id.seven, "field 'seven'", TextView.class);
    target.eight = Utils.findRequiredViewAsType(source, R.id.eight, "field 'eight'", TextView.class);
    target.nine = Utils.findRequiredViewAsType(source, R.id.nine, "field 'nine'", TextView.class);
    target.zero = Utils.findRequiredViewAsType(source, R.id.zero, "field 'zero'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.sub, "field 'sub'", TextView.class);
    target.mul = Utils.findRequiredViewAsType(source, R.id.mul, "field 'mul'", TextView.class);
    target.div = Utils.findRequiredViewAsType(source, R.id.div, "field 'div'", TextView.class);
    target.delImageView = Utils.findRequiredViewAsType(source, R.id.delImageView, "field 'delImageView'", ImageView.class);
    target.decimal = Utils.findRequiredViewAsType(source, R.id.decimal, "field 'decimal'", TextView.class);
    // The field name and the layout id differ here (cancelIcon vs cancel); the description string
    // uses the field name so errors point at the dialog member.
    target.cancelIcon = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelIcon'", ImageView.class);
    target.equalButton = Utils.findRequiredViewAsType(source, R.id.equalButton, "field 'equalButton'", FloatingActionButton.class);
    target.calculatorTitle = Utils.findRequiredViewAsType(source, R.id.calculatorTitle, "field 'calculatorTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target and clears this.target before nulling fields, so a second unbind call
    // reaches the check below and throws instead of running twice.
    CustomCalculatorDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, every bound field on the dialog is null, so dialog code that touches these views
    // after unbind sees null.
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
