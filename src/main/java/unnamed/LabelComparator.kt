/*
 * Orders (key, field) pairs by the field's label, ascending.
 */
package unnamed

class LabelComparator : Comparator<Pair<String, CustomField>> {
    override fun compare(o1: Pair<String, CustomField>, o2: Pair<String, CustomField>) =
            compareValues(o1.second.label, o2.second.label)
}
