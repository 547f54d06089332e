/*
 * Rebuilds a zag from a safe-parcel blob. validateObjectHeader returns the end offset. The loop
 * then reads field headers until that offset: field 1 becomes the string list, field 2 becomes the
 * string, and other ids are skipped. Fields absent from the parcel leave null in the constructor
 * arguments.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPayloadCreator implements Parcelable.Creator<zag> {

    @Override
    public final zag createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList grantedScopes = null;
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Skipping by header length lets parcels with extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    token = SafeParcelReader.createString(parcel, header);
                }
            } else {
                grantedScopes = SafeParcelReader.createStringList(parcel, header);
            }
        }
        // Checks that the reading position landed exactly on the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zag(grantedScopes, token);
    }

    @Override
    public final zag[] newArray(int size) {
        return new zag[size];
    }
}
