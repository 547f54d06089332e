/*
 * Client-side proxy for the ISignInService binder. requestSignIn takes a parcel from zaa(), writes
 * the request and then the callback binder into it, and sends it as transaction 12.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zai;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class SignInServiceProxy extends zaa implements IInterface {
    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void requestSignIn(zai zaiVar, SignInCallbacks signInCallbacks) throws RemoteException {
        Parcel data = zaa();
        // Write order must match the receiver's read order: the request first, then the callback.
        zac.zac(data, zaiVar);
        zac.zad(data, signInCallbacks);
        zac(12, data);
    }
}
