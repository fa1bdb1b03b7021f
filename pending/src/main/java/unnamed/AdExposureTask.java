package unnamed;

/** Task that reports the start of an ad unit's exposure when it runs. */
public final class AdExposureTask extends Task {

  public final Session adObject;
  public final String adUnitId;

  public AdExposureTask(Session adObject, String adUnitId) {
    super(adObject, true);
    this.adObject = adObject;
    this.adUnitId = adUnitId;
  }

  @Override
  public final void execute() {
    FlagSet adContentListener = Preconditions3.checkNotNull(Session.getTracker(adObject));
    // timestamp is inherited from Task, so the exposure start uses that value and no clock is read
    // here.
    adContentListener.beginAdUnitExposure(adUnitId, timestamp);
  }
}
