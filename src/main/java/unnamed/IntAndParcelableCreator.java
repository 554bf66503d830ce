/*
 * Rebuilds a zzfu from a parcel in the SafeParcel layout. It reads the object header to find where
 * the object ends, then walks field headers up to that position, taking field 2 as an int and
 * field 3 as a zzdd, and checks that it stopped exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzdd;
import com.google.android.gms.wearable.internal.zzfu;

public final class IntAndParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, 0 and null.
        int status = 0;
        zzdd payload = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    payload = SafeParcelReader.createParcelable(parcel, header, zzdd.CREATOR);
                    break;
                }
                default:
                    // Unknown field ids are skipped using their header, so the walk stays aligned
                    // with the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzfu(status, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzfu[size];
    }
}
