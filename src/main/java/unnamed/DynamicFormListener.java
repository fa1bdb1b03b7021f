package unnamed;

/** Told when a dynamic form's error state changes. */
public interface DynamicFormListener {

    void onErrorChanged(int errorMessage, PreferencesManager preferencesManager);
}
