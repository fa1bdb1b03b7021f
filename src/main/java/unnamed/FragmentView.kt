package unnamed

/**
 * A fragment that FragmentModule provides as its screen's view (InsuranceFragment implements it).
 */
interface FragmentView
