/*
 * Reads one value typed as string, long, double, boolean or int.
 */
package unnamed;

public interface ConfigValues {
    String getString();

    long getLong();

    double getDouble();

    boolean getBoolean();

    int getInt();
}
