package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class ZalCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Field ids: 1 is version, 2 is name, 3 is items (a list of zam). Here name comes before
        // items, which is the reverse of ZanCreator.
        int end = v4.a_2.F(parcel);
        String name = null;
        int version = 0;
        ArrayList items = null;
        while (parcel.dataPosition() < end)
        {
            int header = v4.a_2.y(parcel);
            int fieldId = v4.a_2.u(header);
            // Unlisted field ids go to the last else branch. A field that is absent keeps version
            // 0 or stays null.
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
                        items = v4.a_2.s(parcel, header, zam.CREATOR);
                    }
                }
                else
                {
                    name = v4.a_2.o(parcel, header);
                }
            }
            else
            {
                version = v4.a_2.A(parcel, header);
            }
        }
        v4.a_2.t(parcel, end);
        // Constructor order is (version, name, items), matching field ids 1, 2, 3.
        return new zal(version, name, items);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Returns a typed zal array of the requested size.
        return new zal[size];
    }
}
