/*
 * Binder interface whose single callback delivers a SignInResponse when sign-in completes.
 */
package app.signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
    void onSignInComplete(SignInResponse result);
}
