package app.signin;

import connection.ConnectionInfo;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable sign-in result with a status code as field 1 and connection info as field 2.
 * SignInResponseCreator reads it back using the same field ids.
 */
public final class SignInResponse extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new SignInResponseCreator();
    final int statusCode;
    final ConnectionInfo connectionResult;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel);
        int statusCode = this.statusCode;
        // header of field 1 with a four-byte payload
        parcel.writeInt(262145);
        parcel.writeInt(statusCode);
        ParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
        // Closes the header opened at headerStart, so it must run after every field is written.
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    SignInResponse(int statusCode, ConnectionInfo connectionResult) {
        this.statusCode = statusCode;
        this.connectionResult = connectionResult;
    }
}
