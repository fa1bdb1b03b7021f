package unnamed;

/**
 * A step fragment of the delivery life cycle screen that can be asked to refresh itself.
 */
public interface DlcFragmentListener {
    void onRefresh();
}
