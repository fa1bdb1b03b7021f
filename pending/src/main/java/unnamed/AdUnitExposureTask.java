/*
 * Task that, when executed, tells the owning session's client to end exposure of one ad unit,
 * passing along the task's callback.
 */
package unnamed;

public final class AdUnitExposureTask extends ClientTask {
   public final String adUnitId;
   public final Session owner;

   @Override
   public final void execute() {
      Checks.checkNotNull(Session.getClient(this.owner)).endAdUnitExposure(this.adUnitId, this.callback);
   }

   public AdUnitExposureTask(Session owner, String adUnitId) {
      super(owner, true);
      this.owner = owner;
      this.adUnitId = adUnitId;
   }
}
