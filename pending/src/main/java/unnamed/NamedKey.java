package unnamed;

/**
 * A key that carries a name, returned by {@link #toString()}.
 *
 * @param <T> type of the value associated with the key.
 */
public final class NamedKey<T> {
    private final String name;

    public NamedKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
