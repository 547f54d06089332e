package app.moduleinstall;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

import v4.ParcelReader;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end bounds this object's fields, and the loop reads headers until the position reaches
        // it.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent.
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) != 1) {
                // Only field 1 is read; any other id is skipped by its header.
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallIntentResponse(pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ModuleInstallIntentResponse[size];
    }
}
