package unnamed;

/**
 * A row that reacts to its swipe menu closing or opening.
 */
public interface SwipeStateListener {
    void onSwipeClosed();

    void onSwipeOpened();
}
