package unnamed;

/** Told when a dynamic form's status changes. */
public interface FormDataListener {

    void onStatusChanged(int status, PreferencesManager preferencesManager);
}
