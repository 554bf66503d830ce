/*
 * Rebuilds a zzbj from a safe-parcel. It reads string fields 1, 2 and 5 until the object's end
 * position, skips any other field id, and passes the strings to the constructor in the order 5, 1,
 * 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzbj;

public final class StringTripleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // All three start empty, so an absent field stays empty.
        String field5 = "";
        String field1 = field5;
        String field2 = field1;
        // A repeated field id overwrites the earlier value. For example, a parcel holding only
        // field 2 = "x" yields zzbj("", "", "x").
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        field5 = SafeParcelReader.createString(parcel, readHeader);
                    }
                } else {
                    field2 = SafeParcelReader.createString(parcel, readHeader);
                }
            } else {
                field1 = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Fails if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzbj(field5, field1, field2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbj[size];
    }
}
