package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

import v4.ParcelReader;

public final class ModuleAvailabilityResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the offset where this object's fields stop, and the loop reads headers until the
        // position reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);
        // These defaults remain when a field is absent from the parcel.
        boolean available = false;
        int status = 0;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                available = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 2) {
                // Unknown field ids are skipped by their header, so extra fields do not break
                // parsing.
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                status = ParcelReader.readInt(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new ModuleAvailabilityResponse(available, status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ModuleAvailabilityResponse[size];
    }
}
