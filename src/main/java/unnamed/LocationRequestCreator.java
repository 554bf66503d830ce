/*
 * Rebuilds a LocationRequest from a safe-parcel stream. It starts from default values, then
 * overwrites each field whose id appears before the object's end position. It skips ids it does
 * not know, and it checks that reading stops exactly at that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Returns the end position of this object's data; the loop below must not read past it.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Defaults, kept for any field the parcel leaves out.
      boolean fastestIntervalExplicit = false;
      boolean waitForAccurateLocation = false;
      int priority = 102;
      long interval = 3600000L;
      long fastestInterval = 600000L;
      long expireAt = Long.MAX_VALUE;
      int numUpdates = Integer.MAX_VALUE;
      float smallestDisplacement = 0.0F;
      long maxWaitTime = 0L;

      while(parcel.dataPosition() < end) {
         // Each header holds a field id and that field's size, which the typed readers and the
         // skip call use.
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            // If an id appears twice, the later value wins.
            case 1 -> priority = SafeParcelReader.readInt(parcel, header);
            case 2 -> interval = SafeParcelReader.readLong(parcel, header);
            case 3 -> fastestInterval = SafeParcelReader.readLong(parcel, header);
            case 4 -> fastestIntervalExplicit = SafeParcelReader.readBoolean(parcel, header);
            case 5 -> expireAt = SafeParcelReader.readLong(parcel, header);
            case 6 -> numUpdates = SafeParcelReader.readInt(parcel, header);
            case 7 -> smallestDisplacement = SafeParcelReader.readFloat(parcel, header);
            case 8 -> maxWaitTime = SafeParcelReader.readLong(parcel, header);
            case 9 -> waitForAccurateLocation = SafeParcelReader.readBoolean(parcel, header);
            // Unknown ids are skipped by size, so extra fields do not break parsing.
            default -> SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Fails if the position is not exactly at the computed end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new LocationRequest(priority, interval, fastestInterval, fastestIntervalExplicit, expireAt, numUpdates, smallestDisplacement, maxWaitTime, waitForAccurateLocation);
   }

   @Override
   public final Object[] newArray(int size) {
      // Typed array, as the Parcelable creator contract requires.
      return new LocationRequest[size];
   }
}
