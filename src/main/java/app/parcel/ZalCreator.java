/*
 * Reads a zal from a parcel by first walking its fields (1 version int, 2 string, 3 typed list of
 * zam) and checking that they end where the header says, then rewinding and letting zal.CREATOR
 * build the object from the same bytes. The nested zam entries are therefore parsed twice, once
 * here through zam.CREATOR and again inside the library creator.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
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
        int start = parcel.dataPosition();
        // Returns the absolute end position of this object; every field read must stay inside it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int version = 0;
        ArrayList items = null;
        while (parcel.dataPosition() < end)
        {
            // The field id from each header selects the branch; the header also carries the size
            // used to skip unknown ids.
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1)
            {
                if (fieldId != 2)
                {
                    if (fieldId != 3)
                    {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else
                    {
                        // Each list element is read with zam.CREATOR; an absent field 3 leaves
                        // items null.
                        items = SafeParcelReader.createTypedList(parcel, header, zam.CREATOR);
                    }
                }
                else
                {
                    name = SafeParcelReader.createString(parcel, header);
                }
            }
            else
            {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails on a parcel whose fields ran past the declared end, before any rewind happens.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor order is (version, name, items), matching field ids 1, 2, 3.
        // The zal constructor is package-private, so the library's own creator reads the same
        // fields again from the start.
        parcel.setDataPosition(start);
        return zal.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Array typed as zal[] so it matches the objects createFromParcel returns.
        return new zal[size];
    }
}
