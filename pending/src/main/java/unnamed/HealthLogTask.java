/*
 * Task that, when run, looks up the owning Session's logger and calls logHealthData with the
 * constant 5, the label, the wrapped value and two wrapped nulls; of the constructor arguments
 * only owner, label and value are kept.
 */
package unnamed;

public final class HealthLogTask extends Task {

  public final Session owner;
  public final String label;
  public final Object value;

  public HealthLogTask(final Session owner, boolean b1, int i, String lbl, Object val, Object t1, Object t2) {
    super(owner, false);
    this.owner = owner;
    this.label = lbl;
    this.value = val;
  }

  @Override
  public final void run() {
    Checks.checkNotNull(Session.getLogger(owner)).logHealthData(5,
          this.label, WrapperFactory.wrap(this.value),
          WrapperFactory.wrap(null), WrapperFactory.wrap(null));
  }
}
