/*
 * Rebuilds a ModuleInstallIntentResponse from a SafeParcel-layout parcel. The header gives the
 * object's end, and fields up to there are read by id. Field 1 is a nested PendingIntent and any
 * other id is skipped, so the response holds null when field 1 is absent.
 */
package app.moduleinstall;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // The nested intent is built through PendingIntent.CREATOR; if field 1 occurs
                // twice, the later value replaces the earlier one.
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallIntentResponse(pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ModuleInstallIntentResponse[size];
    }
}
