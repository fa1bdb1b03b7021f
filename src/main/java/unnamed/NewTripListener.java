package unnamed;

/**
 * Choice made in AlertDialogs.showStartTripDialog: whether to start the trip and whether an
 * existing trip was selected.
 */
public interface NewTripListener {
    void onOptionSelected(boolean isStartTrip, boolean isSelectTrip);
}
