package unnamed;

/** Told of every new value typed into a dynamic amount field. */
public interface ValueUpdateCallback {

    void onAmountChanged(double amount);
}
