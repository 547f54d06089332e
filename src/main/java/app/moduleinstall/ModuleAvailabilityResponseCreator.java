/*
 * Rebuilds a ModuleAvailabilityResponse from a parcel in the SafeParcel layout. The object header
 * gives the offset where the object ends, and field headers are then read one by one until that
 * offset. Field 1 is the availability flag and field 2 a status int; any other id is skipped by
 * its declared size. Fields that never appear keep false and 0.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleAvailabilityResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean available = false;
        int status = 0;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                available = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                status = SafeParcelReader.readInt(parcel, header);
            }
        }

        // Fails unless reading ended exactly on the offset taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleAvailabilityResponse(available, status);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array needed by the Parcelable contract for arrays of responses.
        return new ModuleAvailabilityResponse[size];
    }
}
