/*
 * Checks the sign-in parcelables: SignInResponse and TextFragment must write back exactly the
 * bytes they were read from, SignInResponse must skip a field it doesn't know, TextFragment's
 * status depends on having an account, and the callbacks stub must answer its own interface
 * descriptor with itself.
 */
package app.signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelTest {

    /**
     * Rewinding to position 0 is needed because reading starts at the current data position, which
     * writing left at the end.
     */
    private static Parcel written(final Parcelable parcelable) {
        final Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Compares written bytes rather than objects, so the types need no equals method; the copy
     * read back must write exactly what the source wrote.
     */
    private static void assertReadsBack(final Parcelable parcelable, final Parcelable.Creator<?> creator) {
        final Parcelable read = (Parcelable) creator.createFromParcel(written(parcelable));
        assertArrayEquals(written(parcelable).marshall(), written(read).marshall());
    }

    @Test
    public void responseReadsBackAndSkipsUnknownFields() {
        final SignInResponse response = new SignInResponse(7, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
        assertReadsBack(response, SignInResponse.CREATOR);

        final Parcel parcel = Parcel.obtain();
        // A hand-built object: field 9 is one SignInResponse doesn't read, and field 1 carries the
        // status code.
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 1, 7);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        final SignInResponse read = (SignInResponse) SignInResponse.CREATOR.createFromParcel(parcel);
        assertEquals(7, read.statusCode);
        // No field for the connection result was written, so it stays null.
        assertNull(read.connectionResult);
    }

    @Test
    public void textFragmentReadsBackAndIsSuccessOnlyWithAnAccount() {
        final TextFragment signedIn = new TextFragment(Arrays.asList("email", "profile"), "ann@example.com");
        assertReadsBack(signedIn, TextFragment.CREATOR);
        assertEquals(Status.RESULT_SUCCESS, signedIn.getStatus());
        // With neither scopes nor an account, the status reads as cancelled.
        final TextFragment none = (TextFragment) TextFragment.CREATOR.createFromParcel(written(new TextFragment(null, null)));
        assertEquals(Status.RESULT_CANCELED, none.getStatus());
    }

    @Test
    public void callbacksStubIsFoundUnderItsDescriptor() {
        final SignInCallbacksStub stub = new SignInCallbacksStub() {
            @Override
            public void onSignInComplete(final SignInResponse result) {
            }
        };
        // Answering its own descriptor with itself lets a caller in the same process use the
        // object directly instead of through a proxy.
        assertSame(stub, stub.queryLocalInterface("com.google.android.gms.signin.internal.ISignInCallbacks"));
        assertSame(stub, stub.asBinder());
    }
}
