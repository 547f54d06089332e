/*
 * Binder interface through which a decoded zak sign-in result arrives.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface
{
    void onResultReceived(zak zakVar);
}
