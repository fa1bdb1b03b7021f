/*
 * Reacts to dispatch outcomes for hits in a HitStore: success and permanent failure delete the
 * hit, while a transient failure either stamps its first-attempt time or, past the retry window,
 * deletes and logs it.
 */
package unnamed;

public final class HitDispatchCallback implements HitDispatchListener {
    private final HitStore dispatcher;

    public HitDispatchCallback(HitStore store) {
        this.dispatcher = store;
    }

    @Override // unnamed.HitDispatchListener
    public final void onHitDispatched(Hit hit) {
        HitStore.deleteHit(this.dispatcher, hit.getHitId());
    }

    @Override // unnamed.HitDispatchListener
    public final void onPermanentFailure(Hit hit) {
        HitStore.deleteHit(this.dispatcher, hit.getHitId());
        long hitId = hit.getHitId();
        // Capacity 57 is the 37-character prefix plus the 20 characters of the longest long,
        // -9223372036854775808.
        StringBuilder sb = new StringBuilder(57);
        sb.append("Permanent failure dispatching hitId: ");
        sb.append(hitId);
        ProxyLogger.warn(sb.toString());
    }

    @Override // unnamed.HitDispatchListener
    public final void onTransientFailure(Hit hit) {
        long firstDispatchTime = hit.getFirstDispatchTime();
        // A zero time marks the first failure, so the hit is kept and stamped with the store
        // clock's time; stamped at 1,000 ms, a failure at 14,401,001 ms exceeds 1,000 + 14,400,000
        // and is dropped, while any earlier one leaves the hit for retry.
        if (firstDispatchTime == 0) {
            HitStore.setFirstDispatchTime(this.dispatcher, hit.getHitId(), HitStore.getClock(this.dispatcher).currentTimeMillis());
        } else if (firstDispatchTime + 14400000 < HitStore.getClock(this.dispatcher).currentTimeMillis()) {
            // Hits still failing four hours after their first attempt are dropped
            HitStore.deleteHit(this.dispatcher, hit.getHitId());
            long hitId = hit.getHitId();
            StringBuilder sb = new StringBuilder(47);
            sb.append("Giving up on failed hitId: ");
            sb.append(hitId);
            ProxyLogger.warn(sb.toString());
        }
    }
}
