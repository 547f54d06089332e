package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPayloadCreator implements Parcelable.Creator<zag> {

    @Override
    public final zag createFromParcel(Parcel parcel) {
        // Fields are read by id up to the end offset. Unknown ids are skipped, and a repeated id
        // overwrites the earlier value.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    str = SafeParcelReader.createString(parcel, readHeader);
                }
            } else {
                arrayList = SafeParcelReader.createStringList(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // A field absent from the parcel leaves its argument null.
        return new zag(arrayList, str);
    }

    @Override
    public final zag[] newArray(int i) {
        return new zag[i];
    }
}
