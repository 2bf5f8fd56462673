/*
 * Result that carries the granted scopes as a string list and an account name, serialised as
 * safe-parcel fields 1 and 2 and rebuilt by TextFragmentCreator.
 */
package app.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class TextFragment extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator CREATOR = new TextFragmentCreator();
    private final List grantedScopes;
    private final String accountName;

    @Override
    public final Status getStatus() {
        // The account name alone decides the status: any non-null name reports success and null
        // reports canceled, whatever the scopes hold.
        return this.accountName != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The false flag means a null list or name is left out of the parcel rather than written
        // as a marker.
        SafeParcelWriter.writeStringList(parcel, 1, this.grantedScopes, false);
        SafeParcelWriter.writeString(parcel, 2, this.accountName, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public TextFragment(List grantedScopes, String accountName) {
        this.grantedScopes = grantedScopes;
        this.accountName = accountName;
    }
}
