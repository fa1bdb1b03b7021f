package unnamed

/**
 * The actions PayoutViewModel.handleAction runs. Sealed, so an exhaustive when needs all eight objects.
 */
sealed class ViewState {
    object GetCurrentEarnings : ViewState()
    object GetCurrentEarningsDetailed : ViewState()
    object GetOrderList : ViewState()
    object GetBonusList : ViewState()
    object GetEarningsByPeriod : ViewState()
    object GetEarningsByDate : ViewState()
    object GetEarningsByPayout : ViewState()
    object GetBonusDetails : ViewState()
}
