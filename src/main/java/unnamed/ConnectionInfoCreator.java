/*
 * Rebuilds a zzi from a safe-parcel stream: createFromParcel reads fields by id up to the object's
 * end offset and passes them to the zzi constructor, and newArray supplies typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzi;

/**
 * Safe parcelable creator for {@link zzi}.
 */
public final class ConnectionInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    byte connected = 0;
    byte firstByte = 0;
    // validateObjectHeader returns the end offset of this object, which bounds the loop below.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String connectedNodeId = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      // Field 2 fills the first byte, 3 the connected byte and 4 the node id; unknown ids are
      // skipped, and fields missing from the parcel keep 0 or null.
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 2:
          firstByte = SafeParcelReader.readByte(parcel, readHeader);
          break;
        case 3:
          connected = SafeParcelReader.readByte(parcel, readHeader);
          break;
        case 4:
          connectedNodeId = SafeParcelReader.createString(parcel, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Checks that reading stopped exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new zzi(firstByte, connected, connectedNodeId);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzi[size];
  }
}
