/*
 * Orders (key, model) pairs by the model's fieldSequence, ascending; showCustomFields uses it to
 * sort form properties.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel

class FieldSequenceComparator : Comparator<Pair<String, DynamicStructureModel>> {
    override fun compare(o1: Pair<String, DynamicStructureModel>, o2: Pair<String, DynamicStructureModel>) =
            compareValues(o1.second.fieldSequence, o2.second.fieldSequence)

}
