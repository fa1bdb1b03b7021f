/*
 * Holds one shared primary and one shared secondary Strategy instance.
 */
package unnamed;

public final class Implementations
{
    public static final Strategy primary = new PrimaryStrategy();
    public static final Strategy secondary = new SecondaryStrategy();
}
