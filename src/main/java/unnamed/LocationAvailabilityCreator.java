/*
 * Rebuilds a LocationAvailability from a safe-parcel. After validating the header it reads fields
 * by id up to the object's end position, then checks that the parcel stops exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.zzbo;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end position of this object in the parcel; the reading loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long elapsedTime = 0;
        zzbo[] statusEntries = null;
        // Defaults for absent fields: 1 for both statuses, 0 for the elapsed time, 1000 for the
        // availability status and null for the entries.
        int firstStatus = 1;
        int secondStatus = 1;
        int availabilityStatus = 1000;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstStatus = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondStatus = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    elapsedTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    availabilityStatus = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    statusEntries = SafeParcelReader.createTypedArray(parcel, header, zzbo.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped, so a parcel with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field ids: field 4 comes first, then fields 1, 2,
        // 3 and 5.
        return new LocationAvailability(availabilityStatus, firstStatus, secondStatus, elapsedTime, statusEntries);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationAvailability[i];
    }
}
