package unnamed;

/** Callback from the drop-down style dynamic fields to the screen hosting the form. */
public interface DynamicFieldListener {

    /** The drop-down (picker) of the field key was tapped. */
    void onDropdownClick(String key);
}
