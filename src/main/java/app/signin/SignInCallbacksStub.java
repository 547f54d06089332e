package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class SignInCallbacksStub extends zab implements SignInCallbacks
{
    public SignInCallbacksStub() {
        // The descriptor names the remote interface this stub answers for.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only transaction 8 is forwarded; the other calls are read and ignored
    @Override
    public final boolean zaa(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 3:
                // Ignored calls still read their arguments in the order they were written before
                // finishRead.
                zac.zaa(parcel, ConnectionResult.CREATOR);
                zac.zaa(parcel, zaa.CREATOR);
                zac.zab(parcel);
                break;
            case 4:
                zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 6:
                zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 7:
                zac.zaa(parcel, Status.CREATOR);
                zac.zaa(parcel, GoogleSignInAccount.CREATOR);
                zac.zab(parcel);
                break;
            case 8:
                // The zak is read and the read finished before the callback runs.
                zak resolveAccountResponse = (zak) zac.zaa(parcel, zak.CREATOR);
                zac.zab(parcel);
                onResultReceived(resolveAccountResponse);
                break;
            case 9:
                zac.zaa(parcel, zag.CREATOR);
                zac.zab(parcel);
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
