/*
 * Parcelable that carries a sign-in status code and a ConnectionResult, written in the safe-parcel
 * layout that SignInResponseCreator reads back field by field.
 */
package app.signin;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInResponseCreator();
    final int statusCode;
    final ConnectionResult connectionResult;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        int statusCode = this.statusCode;
        // header of field 1 with a four-byte payload
        parcel.writeInt(262145);
        parcel.writeInt(statusCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
        // Back-fills the total object length into the slot that beginObjectHeader reserved at
        // headerStart.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    SignInResponse(int statusCode, ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.connectionResult = connectionResult;
    }
}
