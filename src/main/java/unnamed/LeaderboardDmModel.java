/*
 * Holds one leaderboard row of per-user counters, identifiers, display strings, a score and a
 * rank, and moves it between Android components as a Parcelable. Most setters accept any Object
 * and coerce it to a number, storing zero for null, while the rank is set directly as an int.
 * writeToParcel and the Parcel constructor are a matched pair that must read exactly what the
 * other writes, and CREATOR connects that constructor to the framework's unparceling.
 * getScoreTenths derives an integer from the double score.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderboardDmModel implements Parcelable {
   private long clientBranchId;
   private long countAccurateCheckin;
   private long countAccurateCheckout;
   private long countEpod;
   private long countEpodOrder;
   private long countEsign;
   private long countOrder;
   private long countRate;
   private long countTotalCheckin;
   private long countTotalCheckout;
   private String countType;
   private String deliveryMediumName;
   private String distributionCenter;
   private String dmImageUrl;
   private long epodOrderIncrementCount;
   private String gcmCode;
   private long incrementCount;
   /**
    * Stored as a long rather than a boolean and filled through the same numeric coercion as the
    * counters.
    */
   private long isAccurate;
   /**
    * The only floating-point field; its setter uses parseDouble, so fractional input such as
    * "4.25" is accepted here but rejected by the long setters.
    */
   private double score;
   private long updateToRead;
   private long userGroupId;
   private long userId;
   /**
    * Set without coercion and written last to the parcel as an int.
    */
   private int rank;
   /**
    * The framework finds this static field by name when unparceling; createFromParcel delegates to
    * the Parcel constructor, so the two must stay in step.
    */
   public static final Creator<LeaderboardDmModel> CREATOR = new Creator<LeaderboardDmModel>() {
      @Override
      public LeaderboardDmModel createFromParcel(Parcel in) {
         return new LeaderboardDmModel(in);
      }

      @Override
      public LeaderboardDmModel[] newArray(int size) {
         // Returns an array of the requested size whose elements are all null until filled.
         return new LeaderboardDmModel[size];
      }
   };

   /**
    * Leaves every numeric field at zero and every string at null, the same numbers the coercing
    * setters store for null input.
    */
   public LeaderboardDmModel() {
   }

   @Override
   public int describeContents() {
      // Zero declares that the parcel holds no special objects such as file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Fields are written in a fixed order: ten longs, then the strings mixed with longs, the
      // double score, more longs and finally the int rank; the Parcel constructor reads them back
      // in this exact order.
      dest.writeLong(this.clientBranchId);
      dest.writeLong(this.countAccurateCheckin);
      dest.writeLong(this.countAccurateCheckout);
      dest.writeLong(this.countEpod);
      dest.writeLong(this.countEpodOrder);
      dest.writeLong(this.countEsign);
      dest.writeLong(this.countOrder);
      dest.writeLong(this.countRate);
      dest.writeLong(this.countTotalCheckin);
      dest.writeLong(this.countTotalCheckout);
      // writeString accepts null, and readString on the other side returns null again.
      dest.writeString(this.countType);
      dest.writeString(this.deliveryMediumName);
      dest.writeString(this.distributionCenter);
      dest.writeString(this.dmImageUrl);
      dest.writeLong(this.epodOrderIncrementCount);
      dest.writeString(this.gcmCode);
      dest.writeLong(this.incrementCount);
      dest.writeLong(this.isAccurate);
      // The score goes in as a double; reading this slot with any other type would shift every
      // later field.
      dest.writeDouble(this.score);
      dest.writeLong(this.updateToRead);
      dest.writeLong(this.userGroupId);
      dest.writeLong(this.userId);
      dest.writeInt(this.rank);
   }

   /**
    * Mirrors writeToParcel read for read; a new field must be added at the same position and with
    * the same type in both methods, or every later value is misread.
    */
   public LeaderboardDmModel(Parcel in) {
      super();
      this.clientBranchId = in.readLong();
      this.countAccurateCheckin = in.readLong();
      this.countAccurateCheckout = in.readLong();
      this.countEpod = in.readLong();
      this.countEpodOrder = in.readLong();
      this.countEsign = in.readLong();
      this.countOrder = in.readLong();
      this.countRate = in.readLong();
      this.countTotalCheckin = in.readLong();
      this.countTotalCheckout = in.readLong();
      this.countType = in.readString();
      this.deliveryMediumName = in.readString();
      this.distributionCenter = in.readString();
      this.dmImageUrl = in.readString();
      this.epodOrderIncrementCount = in.readLong();
      this.gcmCode = in.readString();
      this.incrementCount = in.readLong();
      this.isAccurate = in.readLong();
      this.score = in.readDouble();
      this.updateToRead = in.readLong();
      this.userGroupId = in.readLong();
      this.userId = in.readLong();
      this.rank = in.readInt();
   }

   public void setCountType(String countType) {
      this.countType = countType;
   }

   public void setDeliveryMediumName(String deliveryMediumName) {
      this.deliveryMediumName = deliveryMediumName;
   }

   public void setDistributionCenter(String distributionCenter) {
      this.distributionCenter = distributionCenter;
   }

   public void setDmImageUrl(String dmImageUrl) {
      this.dmImageUrl = dmImageUrl;
   }

   public void setEpodOrderIncrementCount(Object epodOrderIncrementCount) {
      // The value is turned into text and parsed: a Long 12 or the string "12" gives 12, while a
      // Double 5.0 becomes "5.0" and, like "abc", throws NumberFormatException.
      this.epodOrderIncrementCount = epodOrderIncrementCount != null ? Long.parseLong(String.valueOf(epodOrderIncrementCount)) : 0L;
   }

   public void setGcmCode(String gcmCode) {
      this.gcmCode = gcmCode;
   }

   public void setIncrementCount(Object incrementCount) {
      // Same coercion as the other long setters: null stores 0, numeric text parses, and anything
      // else throws.
      this.incrementCount = incrementCount != null ? Long.parseLong(String.valueOf(incrementCount)) : 0L;
   }

   public void setIsAccurate(Object isAccurate) {
      this.isAccurate = isAccurate != null ? Long.parseLong(String.valueOf(isAccurate)) : 0L;
   }

   public void setRank(int rank) {
      this.rank = rank;
   }

   public void setScore(Object score) {
      // Parsed as a double, so an Integer 4 becomes "4" and then 4.0, "4.25" stays 4.25, and null
      // stores 0.0.
      this.score = score != null ? Double.parseDouble(String.valueOf(score)) : 0.0D;
   }

   public void setUpdateToRead(Object updateToRead) {
      this.updateToRead = updateToRead != null ? Long.parseLong(String.valueOf(updateToRead)) : 0L;
   }

   public void setUserGroupId(Object userGroupId) {
      this.userGroupId = userGroupId != null ? Long.parseLong(String.valueOf(userGroupId)) : 0L;
   }

   public void setUserId(Object userId) {
      this.userId = userId != null ? Long.parseLong(String.valueOf(userId)) : 0L;
   }

   public long getClientBranchId() {
      return this.clientBranchId;
   }

   public long getCountAccurateCheckin() {
      return this.countAccurateCheckin;
   }

   public long getCountAccurateCheckout() {
      return this.countAccurateCheckout;
   }

   public long getCountEpod() {
      return this.countEpod;
   }

   public long getCountEsign() {
      return this.countEsign;
   }

   public long getCountOrder() {
      return this.countOrder;
   }

   public long getCountRate() {
      return this.countRate;
   }

   public String getDeliveryMediumName() {
      return this.deliveryMediumName;
   }

   public String getDistributionCenter() {
      return this.distributionCenter;
   }

   public String getDmImageUrl() {
      return this.dmImageUrl;
   }

   public int getRank() {
      return this.rank;
   }

   // Score scaled by ten and truncated to an int.
   public int getScoreTenths() {
      // For a score of 4.25 this gives 42.5.
      double scaled = this.score * 10.0;
      // The cast drops the fraction toward zero, so 42.5 becomes 42 and -12.5 becomes -12; NaN
      // becomes 0 and values beyond the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
      return (int) scaled;
   }

   public long getUserId() {
      return this.userId;
   }

   public void setClientBranchId(Object clientBranchId) {
      // Uses the same null-to-zero parsing as the other counters; the branch id is the first value
      // written to the parcel.
      this.clientBranchId = clientBranchId != null ? Long.parseLong(String.valueOf(clientBranchId)) : 0L;
   }

   public void setCountAccurateCheckin(Object countAccurateCheckin) {
      this.countAccurateCheckin = countAccurateCheckin != null ? Long.parseLong(String.valueOf(countAccurateCheckin)) : 0L;
   }

   public void setCountAccurateCheckout(Object countAccurateCheckout) {
      this.countAccurateCheckout = countAccurateCheckout != null ? Long.parseLong(String.valueOf(countAccurateCheckout)) : 0L;
   }

   public void setCountEpod(Object countEpod) {
      this.countEpod = countEpod != null ? Long.parseLong(String.valueOf(countEpod)) : 0L;
   }

   public void setCountEpodOrder(Object countEpodOrder) {
      this.countEpodOrder = countEpodOrder != null ? Long.parseLong(String.valueOf(countEpodOrder)) : 0L;
   }

   public void setCountEsign(Object countEsign) {
      this.countEsign = countEsign != null ? Long.parseLong(String.valueOf(countEsign)) : 0L;
   }

   public void setCountOrder(Object countOrder) {
      this.countOrder = countOrder != null ? Long.parseLong(String.valueOf(countOrder)) : 0L;
   }

   public void setCountRate(Object countRate) {
      this.countRate = countRate != null ? Long.parseLong(String.valueOf(countRate)) : 0L;
   }

   public void setCountTotalCheckin(Object countTotalCheckin) {
      this.countTotalCheckin = countTotalCheckin != null ? Long.parseLong(String.valueOf(countTotalCheckin)) : 0L;
   }

   public void setCountTotalCheckout(Object countTotalCheckout) {
      this.countTotalCheckout = countTotalCheckout != null ? Long.parseLong(String.valueOf(countTotalCheckout)) : 0L;
   }

   @Override
   public String toString() {
      // String fields are wrapped in single quotes and numbers are not, so a null string shows as
      // 'null'; every field, including the ones without getters, appears in declaration order.
      return "LeaderboardDMModel{clientBranchId=" + this.clientBranchId + ", countAccurateCheckin=" + this.countAccurateCheckin + ", countAccurateCheckout=" + this.countAccurateCheckout + ", countEpod=" + this.countEpod + ", countEpodOrder=" + this.countEpodOrder + ", countEsign=" + this.countEsign + ", countOrder=" + this.countOrder + ", countRate=" + this.countRate + ", countTotalCheckin=" + this.countTotalCheckin + ", countTotalCheckout=" + this.countTotalCheckout + ", countType='" + this.countType + '\'' + ", deliveryMediumName='" + this.deliveryMediumName + '\'' + ", distributionCenter='" + this.distributionCenter + '\'' + ", dmImageUrl='" + this.dmImageUrl + '\'' + ", epodOrderIncrementCount=" + this.epodOrderIncrementCount + ", gcmCode='" + this.gcmCode + '\'' + ", incrementCount=" + this.incrementCount + ", isAccurate=" + this.isAccurate + ", score=" + this.score + ", updateToRead=" + this.updateToRead + ", userGroupId=" + this.userGroupId + ", userId=" + this.userId + ", rank=" + this.rank + '}';
   }
}
