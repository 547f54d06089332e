/*
 * Receives incoming binder transactions under the ISignInCallbacks descriptor that the constructor
 * passes to the base. zaa switches on the transaction code and reads each known payload with the
 * matching creators, which consumes the parcel data. Only the payload for code 8 reaches
 * onResultReceived, which subclasses implement. Each recognised code writes a no-exception reply
 * and returns true.
 */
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
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only transaction 8 is forwarded; the other calls are read and ignored
    @Override
    public final boolean zaa(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 3:
                zac.zaa(data, ConnectionResult.CREATOR);
                zac.zaa(data, zaa.CREATOR);
                zac.zab(data);
                break;
            case 4:
                zac.zaa(data, Status.CREATOR);
                zac.zab(data);
                break;
            case 6:
                zac.zaa(data, Status.CREATOR);
                zac.zab(data);
                break;
            case 7:
                zac.zaa(data, Status.CREATOR);
                zac.zaa(data, GoogleSignInAccount.CREATOR);
                zac.zab(data);
                break;
            case 8:
                // The result is parsed with zak.CREATOR before the callback runs, so the subclass
                // receives a fully built object.
                zak resolveAccountResponse = (zak) zac.zaa(data, zak.CREATOR);
                zac.zab(data);
                onResultReceived(resolveAccountResponse);
                break;
            case 9:
                zac.zaa(data, zag.CREATOR);
                zac.zab(data);
                break;
            default:
                // Unrecognised codes return false with nothing written to the reply.
                return false;
        }
        // Reached only after one of the handled cases has read its arguments.
        reply.writeNoException();
        return true;
    }
}
