package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.signin.internal.zai;

import h5.BinderProxy;
import h5.ParcelHelper;

public final class SignInServiceProxy extends BinderProxy implements IInterface {
    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void requestSignIn(zai zaiVar, SignInCallbacks signInCallbacks) {
        // The zai is written before the callbacks binder, and code 12 selects the remote method.
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, zaiVar);
        ParcelHelper.writeStrongInterface(obtainParcel, signInCallbacks);
        transact(12, obtainParcel);
    }
}
