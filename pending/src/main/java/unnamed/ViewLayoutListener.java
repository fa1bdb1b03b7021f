package unnamed;

import android.view.View;

/**
 * Declares one callback taking a view, five ints and an int array.
 */
public interface ViewLayoutListener extends ValueProvider4 {

    void onLayoutChange(View view, int left, int top, int right, int bottom, int toDo, int[] selectedViewTags);
}
