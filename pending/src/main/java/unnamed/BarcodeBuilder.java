/*
 * Builder whose private constructor seeds its base with an object from a static library call.
 */
package unnamed;

public final class BarcodeBuilder extends BarcodeBuilderBase implements MessageLite3 {

  private BarcodeBuilder() {
    super(com.google.android.gms.internal.mlkit_vision_barcode_bundled.c.F());
  }

}
