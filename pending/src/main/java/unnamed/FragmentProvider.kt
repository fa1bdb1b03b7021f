/*
 * Returns the same Fragment given at construction on every call.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : ValueSupplier<Fragment> {
    override fun getValue(): Fragment {
        return fragment
    }
}
