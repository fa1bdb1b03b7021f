package unnamed

/**
 * Sealed, so an exhaustive when needs all eight objects.
 */
sealed class ViewState {
    object StateOne : ViewState()
    object StateTwo : ViewState()
    object StateThree : ViewState()
    object StateFour : ViewState()
    object StateFive : ViewState()
    object StateSix : ViewState()
    object StateSeven : ViewState()
    object StateEight : ViewState()
}
