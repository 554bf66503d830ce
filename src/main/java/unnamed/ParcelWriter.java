/*
 * Writes an object that must be a MediaMetadata into a Parcel with the given flags; any other type
 * fails the cast.
 */
package unnamed;

import android.media.MediaMetadata;
import android.os.Parcel;

public class ParcelWriter {
    public static void writeMetadata(Object data, Parcel p, int flags) {
        ((MediaMetadata)data).writeToParcel(p,flags);
    }
}
