/*
 * Rebuilds SignRequestParams from a Parcel in the SafeParcel format. The object header gives the
 * end position, then a loop reads each field header and dispatches on its field id. Fields not
 * present stay null, unknown ids are skipped, and the read must end exactly at the declared end
 * before the object is built.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;

import java.util.ArrayList;

public final class SignRequestParamsCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        // Validates the object header and returns the parcel position where this object's data
        // ends.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        Integer num = null;
        Double d = null;
        Uri uri = null;
        byte[] bArr = null;
        ArrayList arrayList = null;
        ChannelIdValue channelIdValue = null;
        String str = null;
        // The loop runs only up to this object's end position, so data that follows it is left
        // alone.
        while (parcel.dataPosition() < i) {
            // Each field header packs the field id and the field's size, and the readers below use
            // both.
            int i2 = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(i2)) {
                case 2:
                    num = SafeParcelReader.readIntegerObject(parcel, i2);
                    break;
                case 3:
                    d = SafeParcelReader.readDoubleObject(parcel, i2);
                    break;
                case 4:
                    uri = SafeParcelReader.createParcelable(parcel, i2, Uri.CREATOR);
                    break;
                case 5:
                    bArr = SafeParcelReader.createByteArray(parcel, i2);
                    break;
                case 6:
                    arrayList = SafeParcelReader.createTypedList(parcel, i2, RegisteredKey.CREATOR);
                    break;
                case 7:
                    channelIdValue = SafeParcelReader.createParcelable(parcel, i2, ChannelIdValue.CREATOR);
                    break;
                case 8:
                    str = SafeParcelReader.createString(parcel, i2);
                    break;
                default:
                    // Skipping over an unknown field by its size lets parcels with extra fields
                    // still be read.
                    SafeParcelReader.skipUnknownField(parcel, i2);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the declared end position.
        SafeParcelReader.ensureAtEnd(parcel, i);
        // Field ids 2 to 8 map in order onto the constructor arguments, and any field never read
        // is passed as null.
        return new SignRequestParams(num, d, uri, bArr, arrayList, channelIdValue, str);
    }

    /**
     * Creates an empty typed array of the requested size for Parcelable array support.
     */
    public Object[] newArray(int i) {
        return new SignRequestParams[i];
    }
}
