package unnamed;

/**
 * Moves between the steps (tabs) of the delivery life cycle screen.
 */
public interface TabNavigationListener {

    void selectTab(int position);

    void moveToNextTab();

    void markTabCompleted(int tabIndex);
}
