package unnamed;

/**
 * A delivery life cycle step as the checkout step checks it: its access code, whether it must be
 * done, and for a form step the form it stands for.
 */
public interface PendingProcess {

    String getCode();

    String getName();

    int getIconResId();

    boolean isMandatory();

    boolean isRequired();

    String getFormId();

    String getFormType();

    /** What a tap on the process hands to the checkout step: the step's tab position. */
    int getId();

    /** The step's tab title. */
    String getTabName();
}
