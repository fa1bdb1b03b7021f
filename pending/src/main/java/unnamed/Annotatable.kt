package unnamed

import java.lang.annotation.Annotation

/**
 * A type that can be annotated.
 */
public interface Annotatable {
    /**
     * The list of annotations for this element.
     */
    public val annotations: List<Annotation>
}
