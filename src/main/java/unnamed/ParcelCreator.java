/*
 * Rebuilds a zzq from a safe-parcel stream. Fields 1 to 4 may arrive in any order and are read
 * into a boolean, a string and two ints, then passed to the constructor. Fields absent from the
 * parcel keep their defaults of false, null and 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzq;

public final class ParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel raw) {
    // The returned value is the parcel position where this object's data ends, and the loop reads
    // field headers until reaching it.
    int  start                                        = SafeParcelReader.validateObjectHeader(raw);
    boolean flag                                   = false;
    int  secondaryCode                                = 0;
    String text                                    = null;
    int  code                                         = 0;
    while (raw.dataPosition() < start) {
    int param                 = SafeParcelReader.readHeader(raw);
      switch (SafeParcelReader.getFieldId(param)) {
        case 1:
          flag       = SafeParcelReader.readBoolean(raw, param);
          break;
        case 2:
          text       = SafeParcelReader.createString(raw, param);
          break;
        case 3:
          code = SafeParcelReader.readInt(raw, param);
          break;
        case 4:
          secondaryCode = SafeParcelReader.readInt(raw, param);
          break;
        default:
          // Unknown field ids are skipped so parcels carrying extra fields still parse.
          SafeParcelReader.skipUnknownField(raw, param);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(raw, start);
      return new zzq(flag, text, code, secondaryCode);
    }

    @Override
    public final Object[] newArray(int size) {
      return new zzq[size];
    }
}
