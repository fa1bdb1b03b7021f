package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for keeping track of all the available {@code Check}s.
 */
public class CheckRegistry {

    /** Get list of all available checks in registry. */
    public static List<Check> getChecks() {
        List<Check> checks = new ArrayList<Check>();
        // Each check is added only when available, so the list may be empty. The order is always
        // primary, then secondary.
        if (PrimaryCheck.isAvailable()) {
            checks.add(new PrimaryCheck());
        }
        if (SecondaryCheck.isAvailable()) {
            checks.add(new SecondaryCheck());
        }
        return checks;
    }

    private CheckRegistry() {} // prevent instantiation
}
