/*
 * Writes an android.media.MediaMetadata that is passed as an Object into a Parcel, using the given
 * flags.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaMetadata;
import android.os.Parcel;

@TargetApi(21)
public class MediaMetadataParcels {
    public static void writeToParcel(Object metadata, Parcel parcel, int flags) {
        ((MediaMetadata) metadata).writeToParcel(parcel, flags);
    }
}
