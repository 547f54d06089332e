/*
 * Reads a SafeParcelResponse from a parcel in two passes. The first pass walks the safe-parcel
 * fields: field 1 is a version int, field 2 is a nested parcel and field 3 is a zan mapping read
 * through zan.CREATOR. It then checks that reading stopped at the end the header declared. The
 * position is then rewound and SafeParcelResponse.CREATOR builds the object from the same bytes,
 * so the first-pass values never reach the result.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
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
        // Saved so the second pass can restart at this object's header rather than after it.
        int start = parcel.dataPosition();
        // Consumes the object header and returns the absolute position where this object's fields
        // end; the loop reads fields until it gets there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Parcel dataParcel = null;
        int version = 0;
        zan fieldMapping = null;
        while (parcel.dataPosition() < end)
        {
            // Each field header packs the field id with the field's size; ids other than 1 to 3
            // are skipped by that size, so extra fields don't break parsing.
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
                        fieldMapping = SafeParcelReader.createParcelable(parcel, header, zan.CREATOR);
                    }
                }
                else
                {
                    dataParcel = SafeParcelReader.createParcel(parcel, header);
                }
            }
            else
            {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Field 2 was read into a separate Parcel object that nothing else uses, so it is recycled
        // here; a missing field 2 leaves it null.
        if (dataParcel != null)
        {
            dataParcel.recycle();
        }
        // Throws if the fields overran the declared end, so a malformed parcel fails before the
        // second pass.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The (version, parcel, mapping) constructor is package-private, so the library's own
        // creator reads the same fields again from the start.
        parcel.setDataPosition(start);
        return SafeParcelResponse.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Typed as SafeParcelResponse[] so callers can treat the result as that array type.
        return new SafeParcelResponse[size];
    }
}
