/*
 * A mutable bean for one life cycle step: callers fill it through setters, and readers, including
 * code that sees it only as a PendingProcess, read it back through getters that alias a small set
 * of private fields. Several getters read the same field, so setting one field changes what each
 * of its aliases returns. Every field but visible starts at its Java default (null, 0 or false);
 * visible starts true and nothing in the class changes it.
 */
package unnamed;

/**
 * One step (tab) of the delivery life cycle screen: its title and icon, its position among the
 * tabs, the menu access (entity type) it stands for, and, for a form step, the form's id and
 * section name. Status 0 is pending, 1 done.
 */
public class LifeCycleModel implements PendingProcess {

    /**
     * Read by getTitle, getLabel and getTabName.
     */
    private String title;
    /**
     * Read by getIcon and getIconResId.
     */
    private int iconRes;
    /**
     * Read by getActualPosition, getPosition and getId, so the step's position also serves as its
     * id.
     */
    private int position;
    /**
     * Read by getEntityType, getName and getCode.
     */
    private String accessName;
    /**
     * Read by isMandatory and isRequired, which always agree.
     */
    private boolean mandatory;
    private int sequence;
    private int status;
    /**
     * Read by getFormKey and getFormId.
     */
    private String formId;
    /**
     * Read by getFormName, getSectionName and getFormType.
     */
    private String sectionName;
    private boolean visible = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getActualPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getEntityType() {
        return accessName;
    }

    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFormKey() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFormName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getLabel() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String getName() {
        return accessName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public String getCode() {
        return accessName;
    }

    @Override
    public int getIconResId() {
        return iconRes;
    }

    @Override
    public boolean isMandatory() {
        return mandatory;
    }

    @Override
    public boolean isRequired() {
        return mandatory;
    }

    @Override
    public String getFormId() {
        return formId;
    }

    @Override
    public String getFormType() {
        return sectionName;
    }

    @Override
    public int getId() {
        return position;
    }

    @Override
    public String getTabName() {
        return title;
    }

    @Override
    public String toString() {
        // Leaves out iconRes and visible.
        return "LifeCycleModel{title=" + title + ", position=" + position + ", accessName=" + accessName
                + ", mandatory=" + mandatory + ", sequence=" + sequence + ", status=" + status
                + ", formId=" + formId + ", sectionName=" + sectionName + "}";
    }
}
