package app.signin;

import result.StatusResult;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Parcelable carrying granted scopes (field 1) and an account name (field 2). Its status depends
 * only on whether the account name is present.
 */
public final class TextFragment extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator CREATOR = new TextFragmentCreator();
    private final List grantedScopes;
    private final String accountName;

    @Override
    public final Status getStatus() {
        // A non-null account name picks the first status; null picks the second.
        return this.accountName != null ? Status.NQJAigGpRBMVuDBsrYdmVZ : Status.ONmNrXVMFJVUHeZWXr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeStringList(parcel, 1, this.grantedScopes, false);
        ParcelWriter.writeString(parcel, 2, this.accountName, false);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public TextFragment(List grantedScopes, String accountName) {
        this.grantedScopes = grantedScopes;
        this.accountName = accountName;
    }
}
