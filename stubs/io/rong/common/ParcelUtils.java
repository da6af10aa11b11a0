// Stand-in for RongCloud IM SDK 2.x (io.rong.common.ParcelUtils): writes and reads a Parcelable that
// may be null, as message types do with the sender's info.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, Parcelable model) {
        out.writeInt(model == null ? 0 : 1);
        if (model != null) {
            model.writeToParcel(out, 0);
        }
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
        if (in.readInt() == 0) {
            return null;
        }
        try {
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
            return type.cast(creator.createFromParcel(in));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " has no CREATOR", e);
        }
    }
}
