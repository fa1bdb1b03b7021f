package unnamed;

import android.net.ConnectivityManager;

/** Provides static methods for determining network properties. */
public final class NetworkUtils {

  private NetworkUtils() {}

  /**
   * Determines if the active network is metered.
   *
   * @param connectivityManager The connectivity manager from which to retrieve network info.
   * @return Whether the network is metered.
   */
  public static boolean isMeteredNetwork(ConnectivityManager connectivityManager) {
    // A null manager throws a NullPointerException. The result covers only the currently active
    // network.
    return connectivityManager.isActiveNetworkMetered();
  }
}
