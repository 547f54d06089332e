/*
 * Decodes a zak in two passes over the same bytes. The first pass walks the safe-parcel fields
 * itself: field 1 as an int, field 2 as a ConnectionResult, field 3 as a zav, and it skips any
 * other id and checks the end offset. The parcel is then rewound to the saved start and handed to
 * zak.CREATOR. The values read locally never reach the result, and the final parcel position is
 * whatever the library creator leaves.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator<zak> {

    @Override
    public final zak createFromParcel(Parcel parcel) {
        // Recorded before validateObjectHeader advances past the header, so the rewind lands on
        // the object's first byte.
        int start = parcel.dataPosition();
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        zav zavVar = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // A malformed nested zav would throw here, before the second pass starts.
                        zavVar = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Absent fields stay at 0 or null.
        // The zak constructor is package-private, so the library's own creator reads the same
        // fields again from the start.
        parcel.setDataPosition(start);
        return zak.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final zak[] newArray(int size) {
        return new zak[size];
    }
}
