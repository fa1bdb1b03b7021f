/*
 * Declares a named target that applies itself to a DataWriter.
 */
package unnamed;

public interface ConfigSink {

    String getName();

    void apply(DataWriter builder);
}
