/*
 * Orders field entries ascending by their models' fieldSequence for sortFieldsBySequence, so 2
 * before 5, since 2 - 5 is negative. Equal sequences compare as zero.
 */
package com.norvalia.tracknext.ui.consentForm.details

import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel

internal class FieldSequenceComparator :
    Comparator<Map.Entry<String, DynamicStructureModel>> {
    override fun compare(
        fieldMap: Map.Entry<String, DynamicStructureModel>,
        anotherFieldMap: Map.Entry<String, DynamicStructureModel>
    ): Int {
        return fieldMap.value.fieldSequence - anotherFieldMap.value.fieldSequence
    }
}
