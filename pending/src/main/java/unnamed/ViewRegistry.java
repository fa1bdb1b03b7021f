/*
 * Four empty lookup tables for views: by int id, by long key, by name, and from a view to its
 * ViewInfo2 record.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

 public class ViewRegistry {
     public final SparseArray<View> viewsById = new SparseArray<>();
     public final LongKeyedArray<View> viewList = new LongKeyedArray<>();
     public final ArrayBackedMap<String,View> viewsByName = new ArrayBackedMap<>();
     public final ArrayBackedMap<View, ViewInfo2> viewInfoMap = new ArrayBackedMap<>();
}
