// Stand-in for the SoftSpace mPOS third-party integration SDK (my.com.softspace), which Maven Central
// does not serve; class and member names follow the app's callers. A recurring-payment plan attached to a transaction.
package my.com.softspace.SSMobileThirdPartyIntegration;

public class RecurringPaymentVO {
    public enum Frequency {
        DAILY("1"),
        WEEKLY("2"),
        MONTHLY("3"),
        YEARLY("4");

        private final String id;

        Frequency(String id) {
            this.id = id;
        }

        public static Frequency fromId(String id) {
            for (Frequency f : values()) {
                if (f.id.equals(id)) {
                    return f;
                }
            }
            return null;
        }
    }

    private String duration;
    private String frequencyId;
    private String referenceId;

    public String getDuration() {
        return duration;
    }

    public String getFrequencyId() {
        return frequencyId;
    }

    public String getReferenceId() {
        return referenceId;
    }
}
