/*
 * Mutable pair of two same-typed values with null-aware equality and hashing. equals accepts any
 * Pair3, whatever its type argument.
 */
package unnamed;

public class Pair3<T> {
    public T first;
    public T second;

    public void set(T x, T y) {
        first = x;
        second = y;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair3)) {
            return false;
        }
        final Pair3<?> p = (Pair3<?>) o;
        return equal(p.first, first) && equal(p.second, second);
    }

    public static boolean equal(Object x, Object y) {
        return x == y || (x != null && x.equals(y));
    }

    @Override
    public int hashCode() {
        // Takes the XOR of both hashes, with null counting as 0, so (a, b) and (b, a) hash alike
        // and equal values in both slots give 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
