/*
 * Failure callback that logs why the SMS retriever client could not start; the helper passed in is
 * not stored.
 */
package unnamed;

public final class SmsRetrieverFailureListener implements OnFailureListener {
public SmsRetrieverFailureListener(SmsRetrieverHelper smsRetrieverHelper) {
}
@Override
public final void onFailure(Exception exception) {
AppLogger logger = SmsRetrieverHelper.getLogger();
String message = String.valueOf(exception.getMessage());
logger.log(message.length() != 0 ? "SmsRetrieverClient failed to start: ".concat(message) : new String("SmsRetrieverClient failed to start: "));
}
}
