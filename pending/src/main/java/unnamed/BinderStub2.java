/*
 * Receives Binder transactions as a local IInterface registered under the descriptor passed to the
 * constructor, and asBinder returns the object itself.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub2 extends Binder implements IInterface {
   private static BinderHelper helper;

   public BinderStub2(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   public IBinder asBinder() {
      return this;
   }

   public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      throw null;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled;
      // codes above the user range go to the framework
      if (code > 16777215) {
         handled = super.onTransact(code, data, reply, flags);
      } else {
         // enforceInterface reads the interface token at the head of data and throws a
         // SecurityException if it differs from the attached descriptor, so a caller with the
         // wrong token never reaches dispatchTransaction.
         data.enforceInterface(this.getInterfaceDescriptor());
         handled = false;
      }

      // A framework code that super reports as unhandled also falls through to
      // dispatchTransaction, as does every user-range code once its token check passes.
      return !handled ? this.dispatchTransaction(code, data, reply, flags) : true;
   }
}
