/*
 * Creates a scanner client on first use: the first initialize call gets the ScannerManager,
 * registers a new callback on it and asks it for a client.
 */
package unnamed;

import android.content.Context;

public final class LazyClientProvider {
   private Context context;

   private ScannerManager manager;
   private bp5 client;

   public LazyClientProvider(Context context) {
      this.context = context;
   }

   public final bp5 getClient(String arg) {
      initialize(arg);
      return client;
   }

   /**
    * Synchronized so concurrent first calls build one manager; later calls ignore their argument
    * and keep the first client.
    */
   public final synchronized void initialize(String arg) {
      if (this.manager == null) {
         this.manager = ScannerManager.getInstance(this.context);

         ScannerCallback callback = new ScannerCallback();

         this.manager.setCallback(callback);

         this.client = this.manager.newClient(arg);
      }
   }
}
