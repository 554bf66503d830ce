/*
 * Decodes a SavePasswordResult from a SafeParcel parcel. Of all the fields it reads only the
 * PendingIntent in field 1, and it skips the rest by their declared sizes.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);

      // Stays null when field 1 is absent, and the result is then built with a null intent.
      PendingIntent intent = null;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         if (SafeParcelReader.getFieldId(header) != 1) {
            SafeParcelReader.skipUnknownField(parcel, header);
            continue;
         }
         // If field 1 occurs more than once, the last occurrence wins.
         intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
      }

      // Fails when reading did not end exactly at the object's end position.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new SavePasswordResult(intent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SavePasswordResult[size];
   }
}
