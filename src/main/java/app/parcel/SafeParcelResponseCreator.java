package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Field ids: 1 is version, 2 is the nested data parcel, 3 is the zan field mapping.
        int end = v4.a_2.F(parcel);
        Parcel dataParcel = null;
        int version = 0;
        zan fieldMapping = null;
        while (parcel.dataPosition() < end)
        {
            int header = v4.a_2.y(parcel);
            int fieldId = v4.a_2.u(header);
            // Other field ids take the final else branch. If field 2 or 3 is absent, that value
            // reaches the SafeParcelResponse constructor as null.
            if (fieldId != 1)
            {
                if (fieldId != 2)
                {
                    if (fieldId != 3)
                    {
                        v4.a_2.E(parcel, header);
                    }
                    else
                    {
                        // The nested zan is read with its own creator, ZanCreator's counterpart
                        // zan.CREATOR, so its fields use zan's id numbering.
                        fieldMapping = (zan) v4.a_2.n(parcel, header, zan.CREATOR);
                    }
                }
                else
                {
                    dataParcel = v4.a_2.l(parcel, header);
                }
            }
            else
            {
                version = v4.a_2.A(parcel, header);
            }
        }
        v4.a_2.t(parcel, end);
        return new SafeParcelResponse(version, dataParcel, fieldMapping);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Returns a typed SafeParcelResponse array of the requested size.
        return new SafeParcelResponse[size];
    }
}
