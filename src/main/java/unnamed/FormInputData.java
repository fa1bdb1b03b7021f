package unnamed;

/** A screen holding a dynamic form whose already-submitted image paths can be dropped. */
public interface FormInputData {

    void clearSubmittedPaths();
}
