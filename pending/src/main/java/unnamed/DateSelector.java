package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

/** Interface for the material pickers' controllers. */
public interface DateSelector<S> extends Parcelable {

  /** Returns a representation of the current selection. */
  S getSelection();

  /** Returns a {@link Collection} that represents the current selection. */
  Collection<Long> getSelectedLongs();

  /** Returns a {@link Collection} that represents the current selected ranges. */
  Collection<ValuePair</*first*/Long, /*last*/Long>> getSelectedRanges();

  /** Returns the title resource ID that will be used in the dialog mode. */
  int getSelectionDescription(Context context);

  /** Returns a string label representing the current selection. */
  String getSelectionLabel(Context context);

  /** Returns {@code true} when the current selection is complete. */
  boolean isComplete();

  /** Selects the provided {@code selection}. */
  void select(long selection);

  /**
   * Creates the view representing this selector with starting {@code savedInstanceState} and backed
   * by the parameter {@link com.google.android.material.datepicker.a}.
   */
  View createView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState,
      com.google.android.material.datepicker.a calendarConstraints,
      SelectorCallback<S> setSelectionChangedListener);
}
