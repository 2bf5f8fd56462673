package app.signin;

import connection.ConnectionInfo;

import safeparcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields keep their defaults: status 0 and null connection info.
        int end = ParcelReader.readHeader(parcel);
        ConnectionInfo connectionResult = null;
        int statusCode = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char)header) {
                case 1:
                    statusCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    connectionResult = (ConnectionInfo) ParcelReader.readParcelable(parcel, header, ConnectionInfo.CREATOR);
                    break;
                // Unknown field ids are skipped, so a parcel with extra fields still reads.
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        // Runs after the loop has consumed every field up to end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInResponse(statusCode, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
