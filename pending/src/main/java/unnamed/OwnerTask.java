/*
 * A task that passes its owner to ServiceOwner.runScheduled when executed, while the scheduling
 * parameters go to the superclass.
 */
package unnamed;

public final class OwnerTask extends AbstractTask {
   private final ServiceOwner owner;

   @Override
   public final void executeTask() {
      ServiceOwner.runScheduled(this.owner);
   }

   public OwnerTask(ServiceOwner owner, TaskParams taskParams) {
      super(taskParams);
      this.owner = owner;
   }
}
