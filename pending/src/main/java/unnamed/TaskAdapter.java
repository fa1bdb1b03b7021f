/*
 * Adapts a ManagerHolder to Listener: each onEvent call disposes the holder given to the
 * constructor or to of().
 */
package unnamed;

public final class TaskAdapter implements Listener {

    private final ManagerHolder managerHolder;

    public TaskAdapter(ManagerHolder managerHolder) {
        this.managerHolder = managerHolder;
    }

    public static Listener of(ManagerHolder demoDetailsModel) {
        return new TaskAdapter(demoDetailsModel);
    }

    @Override
    public void onEvent() {
        managerHolder.dispose();
    }

}
