package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import h5.BinderStub;
import h5.ParcelHelper;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks
{
    public SignInCallbacksStub() {
        // The descriptor names the remote interface this stub answers for.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only transaction 8 is forwarded; the other calls are read and ignored
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 3:
                // Ignored calls still read their arguments in the order they were written before
                // finishRead.
                ParcelHelper.readParcelable(parcel, ConnectionResult.CREATOR);
                ParcelHelper.readParcelable(parcel, zaa.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 4:
                ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 6:
                ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 7:
                ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 8:
                // The zak is read and the read finished before the callback runs.
                zak resolveAccountResponse = (zak) ParcelHelper.readParcelable(parcel, zak.CREATOR);
                ParcelHelper.finishRead(parcel);
                onResultReceived(resolveAccountResponse);
                break;
            case 9:
                ParcelHelper.readParcelable(parcel, zag.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            // Unknown codes return false without writing anything to the reply.
            default:
                return false;
        }
        // Only handled codes get a no-exception header in the reply.
        parcel2.writeNoException();
        return true;
    }
}
