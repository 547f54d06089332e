/*
 * Rebuilds a ModuleInstallStatusUpdate from a SafeParcel-layout parcel, reading fields up to the
 * end offset given by the object header. The ids map as 1 session id, 2 install state, 3
 * downloaded bytes, 4 total bytes and 5 error code. Any other id is skipped by its declared size,
 * and the fields may arrive in any order.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int sessionId = 0;
        // Byte counts are boxed Longs, so they stay null when their fields are absent, unlike the
        // int fields, which default to 0.
        Long downloadedBytes = null;
        Long totalBytes = null;

        int installState = 0;
        int errorCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                sessionId = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                installState = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                downloadedBytes = SafeParcelReader.readLongObject(parcel, header);
            } else if (fieldId == 4) {
                totalBytes = SafeParcelReader.readLongObject(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                errorCode = SafeParcelReader.readInt(parcel, header);
            }
        }

        // Fails unless reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Install state is read from field 2 but passed second, ahead of the byte counts.
        return new ModuleInstallStatusUpdate(sessionId, installState, downloadedBytes, totalBytes, errorCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ModuleInstallStatusUpdate[size];
    }
}
