/*
 * Turns an IBinder into an IBitmapDescriptorFactoryDelegate: the local object when the binder
 * carries that interface in-process, otherwise a BitmapDescriptorFactoryProxy wrapping it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends BinderStub4 implements IBitmapDescriptorFactoryDelegate {
   public static IBitmapDescriptorFactoryDelegate asInterface(IBinder binder) {
      if (binder == null) {
         // A null binder gives null, not a proxy.
         return null;
      } else {
         IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
         return (IBitmapDescriptorFactoryDelegate)(iInterface instanceof IBitmapDescriptorFactoryDelegate ? (IBitmapDescriptorFactoryDelegate)iInterface : new BitmapDescriptorFactoryProxy(binder));
      }
   }

   protected BitmapDescriptorFactoryStub() {
      super(null);
   }
}
