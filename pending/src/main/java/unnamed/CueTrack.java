package unnamed;

import java.util.List;

/**
 * Returns the same cues at every time, with a single event at time zero.
 */
public final class CueTrack implements CueSource {
   private final List<Cue> cues;

   public CueTrack(List<Cue> cues) {
      this.cues = cues;
   }

   /**
    * Always -1, so there is never a later event to advance to.
    */
   @Override
   public int getNextEventTimeIndex(long timeUs) {
      return -1;
   }

   @Override
   public List<Cue> getCues(long timeUs) {
      return cues;
   }

   /**
    * Index 0 at time zero is the only event, matching the count of 1.
    */
   @Override
   public long getEventTime(int position) {
      return 0;
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }
}
