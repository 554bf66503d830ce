/*
 * Decodes an AccountChangeEvent from a parcel in the SafeParcel format, where each field carries
 * its own header with a numeric id. The loop reads fields until the object's end position and
 * dispatches on the id. Fields that never appear keep their defaults of 0 or null. The values are
 * then passed to the event's constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountChangeEventCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Reads the object header and returns the parcel position at which this object's data ends,
      // which bounds the loop below.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int version = 0;
      long timestamp = 0L;
      String accountName = null;
      String changeData = null;
      int changeType = 0;
      int eventIndex = 0;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         // Field 1 is the version, and ids 2 to 6 map to the other constructor arguments.
         if (fieldId != 1) {
            switch (fieldId) {
               case 2:
                  timestamp = SafeParcelReader.readLong(parcel, header);
                  continue;
               case 3:
                  accountName = SafeParcelReader.createString(parcel, header);
                  continue;
               case 4:
                  changeType = SafeParcelReader.readInt(parcel, header);
                  continue;
               case 5:
                  eventIndex = SafeParcelReader.readInt(parcel, header);
                  continue;
               case 6:
                  changeData = SafeParcelReader.createString(parcel, header);
                  continue;
               default:
                  // Unknown ids are skipped by their declared size, so a parcel carrying extra
                  // fields still decodes.
                  SafeParcelReader.skipUnknownField(parcel, header);
                  continue;
            }
         } else {
            version = SafeParcelReader.readInt(parcel, header);
         }
      }

      // Fails if the read position does not land exactly on the computed end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Argument order differs from id order: version(1), timestamp(2), accountName(3),
      // changeType(4), eventIndex(5), changeData(6).
      return new AccountChangeEvent(version, timestamp, accountName, changeType, eventIndex, changeData);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AccountChangeEvent[size];
   }
}
