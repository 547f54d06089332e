package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

import v4.ParcelReader;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int sessionId = 0;
        // Boxed so that an absent byte count stays null instead of becoming 0.
        Long downloadedBytes = null;
        Long totalBytes = null;

        int installState = 0;
        int errorCode = 0;
        // Field ids: 1 session id, 2 install state, 3 downloaded bytes, 4 total bytes, 5 error
        // code; any other id is skipped.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                sessionId = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                installState = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                downloadedBytes = ParcelReader.readLongObject(parcel, header);
            } else if (fieldId == 4) {
                totalBytes = ParcelReader.readLongObject(parcel, header);
            } else if (fieldId != 5) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                errorCode = ParcelReader.readInt(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the field ids, not the order in which the locals are declared.
        return new ModuleInstallStatusUpdate(sessionId, installState, downloadedBytes, totalBytes, errorCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ModuleInstallStatusUpdate[size];
    }
}
