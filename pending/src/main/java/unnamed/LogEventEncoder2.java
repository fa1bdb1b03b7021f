/*
 * Singleton encoder for qe9 values, used through INSTANCE. A static block declares three field
 * descriptors, options, errorCode and durationMs, numbered 1, 2 and 3. Method a casts its
 * arguments to qe9 and pr3 first, so an argument of the wrong type fails with ClassCastException.
 */
package unnamed;

public final class LogEventEncoder2 implements or3 {
  public static final LogEventEncoder2 INSTANCE = new LogEventEncoder2();
  private static final sg1 OPTIONS_DESCRIPTOR;
  private static final sg1 ERROR_CODE_DESCRIPTOR;
  private static final sg1 DURATION_DESCRIPTOR;

  static {
    // Every descriptor is built the same way: a named builder from sg1.a, a pi7 given the field
    // number, then b and a to finish it.
    sg1.b optionsBuilder = sg1.a("options");
    pi7 optionsTag = new pi7();
    optionsTag.a(1);
    OPTIONS_DESCRIPTOR = optionsBuilder.b(optionsTag.b()).a();
    sg1.b errorCodeBuilder = sg1.a("errorCode");
    pi7 errorCodeTag = new pi7();
    errorCodeTag.a(2);
    ERROR_CODE_DESCRIPTOR = errorCodeBuilder.b(errorCodeTag.b()).a();
    sg1.b durationBuilder = sg1.a("durationMs");
    pi7 durationTag = new pi7();
    durationTag.a(3);
    DURATION_DESCRIPTOR = durationBuilder.b(durationTag.b()).a();
  }

  private LogEventEncoder2() {}

  @Override
  public final void a(final Object obj, final Object objectEncoderContext) {
    final qe9 logEvent = (qe9) obj;
    final pr3 dataEncoderContext = (pr3) objectEncoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
