/*
 * Anchor for a widget's size, typed horizontal or vertical by the widget's class.
 */
package unnamed;

public class DimensionDependency extends Anchor {
    public int size;

    public DimensionDependency(Widget widget) {
        super(widget);
        if (widget instanceof HorizontalWidget) {
            this.type = Anchor.Type.HORIZONTAL_DIMENSION;
        } else {
            this.type = Anchor.Type.VERTICAL_DIMENSION;
        }
    }

    @Override
    public void resolve(int value) {
        // Resolves only once: later calls are ignored, so dependents are updated at most once per
        // anchor.
        if (!this.resolved) {
            this.resolved = true;
            this.value = value;
            for (Connection dependent : this.dependents) {
                dependent.update(dependent);
            }
        }
    }
}
