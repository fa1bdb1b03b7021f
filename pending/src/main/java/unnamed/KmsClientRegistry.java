package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

/** A registry of {@code KmsClient} implementations. */
public final class KmsClientRegistry {
    /**
     * Copy-on-write lets getClient iterate without locking while clients are added. Each loop sees
     * a snapshot of the list.
     */
    private static final CopyOnWriteArrayList<KmsClient> clients = new CopyOnWriteArrayList();

    /** Registers {@code client} for getClient to find. */
    public static void add(KmsClient client) {
        clients.add(client);
    }

    /**
     * @return a registered {@code KmsClient} that supports {@code keyUri}
     * @throws GeneralSecurityException if no client supports {@code keyUri}
     */
    public static KmsClient getClient(String keyUri) {
        try {
            // The first client in registration order that supports the URI wins.
            for (KmsClient kmsClient : clients) {
                if (kmsClient.doesSupport(keyUri)) {
                    return kmsClient;
                }
            }
            throw new GeneralSecurityException("No KMS client does support: " + keyUri);
        } catch (Throwable thrown) {
            // Checked exceptions, including the one above, escape undeclared through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is rethrown unchanged. The return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
