/*
 * Rebuilds a TextFragment from a safe-parcel by reading fields until the end offset taken from the
 * object header. Field 1 becomes the scope list, field 2 becomes the account name, and unknown ids
 * are skipped.
 */
package app.signin;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TextFragmentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> grantedScopes = null;
        String accountName = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char)header) {
                case 1:
                    int size = SafeParcelReader.readSize(parcel, header);
                    int start = parcel.dataPosition();
                    // A zero-size field holds no list, so the list stays null and the position
                    // needs no move.
                    if (size == 0) {
                        grantedScopes = null;
                    } else {
                        grantedScopes = parcel.createStringArrayList();
                        // Jumps to exactly the declared end of the field, so the next header is
                        // read at the right offset even if the list read stopped short of it.
                        parcel.setDataPosition(start + size);
                    }
                    break;
                case 2:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TextFragment(grantedScopes, accountName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextFragment[size];
    }
}
