/*
 * Resolver interface that takes a typed Request able to produce values.
 */
package unnamed;

public interface DependencyResolver {
    <T> T resolve(Request<T> request);

    public interface Request<T> {
        T produce();
    }
}
