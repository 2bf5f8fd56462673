/*
 * Abstract binder stub for SignInCallbacks, bound to the interface descriptor passed to
 * BinderStub.
 */
package app.signin;

import binder.BinderStub;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
