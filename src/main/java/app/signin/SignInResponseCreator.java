/*
 * Rebuilds a SignInResponse from a safe-parcel by reading tagged fields up to the end offset taken
 * from the object header. Field 1 is kept as the status code and field 2 as a ConnectionResult.
 */
package app.signin;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, so a missing result stays null and a
        // missing code stays 0.
        ConnectionResult connectionResult = null;
        int statusCode = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char)header) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                default:
                    // Unrecognised ids are skipped by their declared size, so extra fields do not
                    // break the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResponse(statusCode, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
