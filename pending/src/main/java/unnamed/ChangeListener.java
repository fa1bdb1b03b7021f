/*
 * Listener contract with one method, onChange, which is handed a ChangeEvent.
 */
package unnamed;

public interface ChangeListener {

    void onChange(ChangeEvent changeEvent);
}
