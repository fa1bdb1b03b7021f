/*
 * Forwards the outcome of an SMS code request to the session that PhoneVerificationManager keeps
 * under one verification id. A sent code is passed to every callback in the session and stored,
 * then the session is completed by one of three paths. A failure is logged, passed to every
 * callback, and then the session is cleared. If no session exists for the id, either method
 * returns without touching callbacks.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class PhoneAuthCodeSentCallback extends TaskCompleter {
    public final PhoneVerificationManager owner;
    private final String verificationId;

    public PhoneAuthCodeSentCallback(PhoneVerificationManager visibleLogsController, TaskCompleter delegate, String verificationId) {
        super(delegate);
        this.owner = visibleLogsController;
        this.verificationId = verificationId;
    }

    @Override
    public final void onCodeSent(String str) {
        PhoneVerificationManager.getLogger().debug("onCodeSent");
        // A session that has already been cleared yields null here, and the event is dropped.
        PhoneAuthSession session = (PhoneAuthSession) PhoneVerificationManager.getSessions(this.owner).get(this.verificationId);
        if (session == null) {
            return;
        }
        for (TaskCompleter callback : session.callbacks) {
            callback.onCodeSent(str);
        }
        // The code is recorded only after every callback has been notified.
        session.codeSent = true;
        session.codeSentValue = str;
        // Branch order matters: a timeout of zero or below completes the session regardless of the
        // other flags. A positive timeout on a disabled session goes to the inactive path. A
        // positive timeout on an enabled session completes only when an SMS code is already
        // stored; otherwise the session stays open.
        if (session.timeout <= 0) {
            PhoneVerificationManager.completeWithoutTimeout(this.owner, this.verificationId);
        } else if (!session.enabled) {
            PhoneVerificationManager.completeInactive(this.owner, this.verificationId);
        } else if (!TextChecks.isEmpty(session.smsCode)) {
            PhoneVerificationManager.completeWithSmsCode(this.owner, this.verificationId);
        }
    }

    @Override
    public final void onFailure(Status status) {
        TaggedLogger logger = PhoneVerificationManager.getLogger();
        String statusCodeString = StatusCodes.getStatusCodeString(status.getStatusCode());
        String statusMessage = status.getStatusMessage();
        // The capacity of 39 covers the 38-character prefix plus the single space separator.
        // String.valueOf turns a null message into "null", matching what append writes.
        StringBuilder sb = new StringBuilder(String.valueOf(statusCodeString).length() + 39 + String.valueOf(statusMessage).length());
        sb.append("SMS verification code request failed: ");
        sb.append(statusCodeString);
        sb.append(" ");
        sb.append(statusMessage);
        logger.error(sb.toString());
        PhoneAuthSession session = (PhoneAuthSession) PhoneVerificationManager.getSessions(this.owner).get(this.verificationId);
        if (session == null) {
            return;
        }
        for (TaskCompleter callback : session.callbacks) {
            callback.onFailure(status);
        }
        // The session is cleared only after every callback has seen the failure status.
        this.owner.clearSession(this.verificationId);
    }
}
