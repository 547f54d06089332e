package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator<zai> {

    @Override
    public final zai createFromParcel(Parcel parcel) {
        // Fields are read by id until the end offset from the header. Ids other than 1 and 2 are
        // skipped.
        int start = parcel.dataPosition();
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        zat zatVar = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    zatVar = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 1 is absent the int stays 0, and if field 2 is absent zatVar stays null.
        // The zai constructor is package-private, so the library's own creator reads the same
        // fields again from the start.
        parcel.setDataPosition(start);
        return zai.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final zai[] newArray(int size) {
        return new zai[size];
    }
}
