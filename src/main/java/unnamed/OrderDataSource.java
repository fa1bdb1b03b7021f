package unnamed;

/**
 * Binding type under which LoadUnloadGeneralDetailsFragment (order crate summary tab) is provided;
 * nothing calls members on it.
 */
public interface OrderDataSource {
}
