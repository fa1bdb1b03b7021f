/*
 * Unpacks binder transactions for a barcode scanner and routes each code to an abstract method a
 * subclass supplies: 1 to initialize, 2 to release, 3 to scan; any other code returns false.
 */
package unnamed;

import android.os.Parcel;

import java.util.List;

public abstract class BarcodeScannerStub extends BinderBase implements BarcodeScanner {

    public BarcodeScannerStub() {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }

    @Override
    public final boolean dispatchTransaction(int transactionId, Parcel data, Parcel reply, int flags) {
        switch (transactionId) {
            case 1:
                initialize();
                reply.writeNoException();
                return true;
            case 2:
                release();
                reply.writeNoException();
                return true;
            case 3:
                // Arguments are read in the order the caller wrote them, request binder first and
                // options second, then the parcel is checked for leftover data.
                ParcelRequest request = ParcelRequest.Stub.asInterface(data.readStrongBinder());
                BarcodeRequest options = (BarcodeRequest) ParcelHelper.readParcelable(data, BarcodeRequest.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                List barcodes = scan(request, options);
                reply.writeNoException();
                reply.writeTypedList(barcodes);
                return true;
        }
        return false;
    }
}
