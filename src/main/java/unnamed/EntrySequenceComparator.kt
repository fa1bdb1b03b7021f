/*
 * Orders form-field map entries by their model's fieldSequence, ascending; compareValues puts null
 * sequences before any non-null value.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import java.util.Comparator

class EntrySequenceComparator : Comparator<Map.Entry<String, DynamicStructureModel>> {
    override fun compare(o1: Map.Entry<String, DynamicStructureModel>, o2: Map.Entry<String, DynamicStructureModel>): Int {
        return compareValues(o1.value.fieldSequence, o2.value.fieldSequence)
    }
}
