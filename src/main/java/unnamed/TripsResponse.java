/*
 * Response carrying a list of per-date trip counts with status and message; the outer class
 * exposes only getters, and hasError and referenceId have none.
 */
package unnamed;

import java.util.List;

public class TripsResponse {
   private List<TripsResponse.TripsData> data;
   private boolean hasError;
   private String message;
   private Object referenceId;
   private int status;

   /**
    * May be null when the list was never set.
    */
   public List<TripsResponse.TripsData> getData() {
      return this.data;
   }

   public String getMessage() {
      return this.message;
   }

   public int getStatus() {
      return this.status;
   }

   /**
    * Counts of not started, started and ended trips for one date; endedTrips and startedTrips can
    * be set but are read only through toString.
    */
   public static class TripsData {
      private long date;
      private int endedTrips;
      private int notStartedTrips;
      private int startedTrips;

      public long getDate() {
         return this.date;
      }

      public int getNotStartedTrips() {
         return this.notStartedTrips;
      }

      public void setDate(long date) {
         this.date = date;
      }

      public void setEndedTrips(int endedTrips) {
         this.endedTrips = endedTrips;
      }

      public void setNotStartedTrips(int notStartedTrips) {
         this.notStartedTrips = notStartedTrips;
      }

      public void setStartedTrips(int startedTrips) {
         this.startedTrips = startedTrips;
      }

      @Override
      public String toString() {
         // E.g. counts 2, 1, 3 and date 5 give DataBean{notStartedTrips=2, startedTrips=1,
         // endedTrips=3, date=5}.
         StringBuilder builder = new StringBuilder();
         builder.append("DataBean{notStartedTrips=");
         builder.append(this.notStartedTrips);
         builder.append(", startedTrips=");
         builder.append(this.startedTrips);
         builder.append(", endedTrips=");
         builder.append(this.endedTrips);
         builder.append(", date=");
         builder.append(this.date);
         builder.append('}');
         return builder.toString();
      }
   }
}
