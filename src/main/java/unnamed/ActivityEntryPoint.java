package unnamed;

/**
 * ActivityComponentManager builds each activity's component through this.
 */
public interface ActivityEntryPoint {
    AppActivityComponent.Factory activityComponentFactory();
}
