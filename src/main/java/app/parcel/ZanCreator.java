/*
 * Reads a zan from a parcel: the first pass walks fields 1 (version int), 2 (typed list of zal)
 * and 3 (string) and checks the declared end. The second pass rewinds and lets zan.CREATOR build
 * the object. Nested data goes zan to zal to zam, and each zal in the list is parsed here with the
 * library's zal.CREATOR rather than ZalCreator.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ZanCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int start = parcel.dataPosition();
        // Gives the absolute end of this object's fields; the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = null;
        int version = 0;
        String name = null;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1)
            {
                if (fieldId != 2)
                {
                    if (fieldId != 3)
                    {
                        // Unknown field ids are skipped by the size stored in their header.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else
                    {
                        name = SafeParcelReader.createString(parcel, header);
                    }
                }
                else
                {
                    // Field 2 here is the list, while in ZalCreator field 2 is the string; each
                    // element goes through zal.CREATOR.
                    items = SafeParcelReader.createTypedList(parcel, header, zal.CREATOR);
                }
            }
            else
            {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws when the read position passed the declared end, so malformed input is rejected
        // before the rewind.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order (version, items, name) differs from the field id order used by
        // ZalCreator.
        // The zan constructor is package-private, so the library's own creator reads the same
        // fields again from the start.
        parcel.setDataPosition(start);
        return zan.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Array typed as zan[] to match createFromParcel's result.
        return new zan[size];
    }
}
