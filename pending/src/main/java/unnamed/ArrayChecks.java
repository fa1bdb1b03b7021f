package unnamed;

public final class ArrayChecks {

    /**
     * Checks that the first {@code count} elements in {@code contents} are non-null.
     *
     * @return {@code Object[] contents}, guaranteed to have non null first {@code count} elements.
     * @throws NullPointerException if any of the first {@code count} elements in {@code contents} is
     * {@code null}
     */
    public static Object[] checkElementsNotNull(Object[] contents, int count) {
        // Only indices below count are checked. A count above contents.length throws
        // ArrayIndexOutOfBoundsException, and a count of 0 returns contents unchecked.
        for (int i = 0; i < count; i++) {
            if (contents[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }

        return contents;
    }
}
