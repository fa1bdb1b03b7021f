/*
 * Binder that acts as its own IInterface under a descriptor fixed at construction. onTransact
 * passes every code the base Binder did not handle on to dispatchTransaction, and first checks the
 * interface token for codes up to 16777215.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub5 extends Binder implements IInterface {

   private static TransactionHook descriptorHelper;

   /**
    * attachInterface makes queryLocalInterface with this descriptor return this object, so callers
    * in the same process reach it without parceling.
    */
   public BinderStub5(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = false;
      // Codes above the user range go to the base Binder; others must match this interface.
      if (code > 16777215) {
         handled = super.onTransact(code, data, reply, flags);
      } else {
         // enforceInterface throws SecurityException when the caller's token differs from this
         // descriptor, so such a call never reaches dispatchTransaction.
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      if (handled) {
         handled = true;
      } else {
         handled = this.dispatchTransaction(code, data, reply, flags);
      }

      return handled;
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      throw null;
   }
}
