/*
 * Contract where loadRequest yields a LocationRequest2 that launch can take with an Activity.
 */
package unnamed;

import android.app.Activity;

public interface RequestLauncher

{

   ReviewTask<LocationRequest2> loadRequest();

   

   ReviewTask<Void> launch(Activity activity, LocationRequest2 locationRequest);

}
