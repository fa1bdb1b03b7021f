package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * A chart page. Its body was not part of the first commit: what remains is the members
 * ChartFragmentMembersInjector fills and CenterViewOnLayoutListener, which centres the page's
 * view on its x position once it is laid out.
 */
open class ChartFragment : Fragment() {
    @Inject
    lateinit var analyticsUtility: AnalyticsUtility
    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var preferencesManager: PreferencesManager
}
