/*
 * Backs an expandable list from two inputs: group positions index titles, and each group's
 * children are found in sections under that group's title. Both view methods reuse a recycled view
 * when one is given and only replace its text; otherwise they inflate a one-line platform layout.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

/**
 * Expandable list of titled sections: a group per title, in the given order, whose children are the texts the map
 * holds under that title.
 */
class ExpandableAdapter(
    private val context: Context,
    private val titles: List<String>,
    private val sections: HashMap<String, List<String>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = titles.size

    /**
     * A title with no map entry gives zero children instead of failing.
     */
    override fun getChildrenCount(groupPosition: Int): Int = sections[titles[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = titles[groupPosition]

    /**
     * The non-null assertion throws for a title with no entry, but getChildrenCount reports 0 for
     * such a title, so no child position exists there.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        sections[titles[groupPosition]]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Ids are positions only, so child 0 of every group has id 0, and hasStableIds reports false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_expandable_list_item_1, parent, false)
        (view as TextView).text = titles[groupPosition]
        return view
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?
    ): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        (view as TextView).text = getChild(groupPosition, childPosition) as String
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false
}
