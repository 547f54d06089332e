package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator<zaa> {

    @Override
    public final zaa createFromParcel(Parcel parcel) {
        // The header gives the end offset. Fields are read by id until that offset, so their order
        // in the parcel does not matter and unknown ids are skipped.
        int start = parcel.dataPosition();
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Intent intent = null;
        int connectionResultCode = 0;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                } else {
                    connectionResultCode = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields missing from the parcel keep their defaults: 0 for both ints and null for the
        // intent.
        // The zaa constructor is package-private, so the library's own creator reads the same
        // fields again from the start.
        parcel.setDataPosition(start);
        return zaa.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final zaa[] newArray(int size) {
        return new zaa[size];
    }
}
