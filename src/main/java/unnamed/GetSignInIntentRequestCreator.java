/*
 * Rebuilds a GetSignInIntentRequest from a Parcel in SafeParcel layout. validateObjectHeader gives
 * the end position of the object. The loop reads one field header at a time and routes by field
 * id, and ensureAtEnd then checks that reading stopped exactly there. Fields missing from the
 * parcel keep their starting values of null, false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetSignInIntentRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int number = 0;
        String serverClientId = null;
        String filterByHostedDomain = null;
        String str = null;
        String device_session_id = null;
        boolean idTokenSupported = false;
        // Each pass consumes one field, so the loop stops once the position reaches the object's
        // end.
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    serverClientId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    filterByHostedDomain = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    device_session_id = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    idTokenSupported = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel with extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Field 6, the int, is passed last, after the boolean from field 5.
        return new GetSignInIntentRequest(
                serverClientId, filterByHostedDomain, str, device_session_id, idTokenSupported, number);
    }

    @Override
    public final Object[] newArray(int i) {
        // Used by the platform when a typed array of these requests is unparcelled.
        return new GetSignInIntentRequest[i];
    }
}
