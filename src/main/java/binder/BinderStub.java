/*
 * Serves as a base for in-process Binder objects. asBinder returns this, so the object and its
 * binder are the same, and each subclass passes its descriptor to the constructor.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A local Binder that is its own interface: it attaches itself under the descriptor, so
 * queryLocalInterface(descriptor) finds it.
 */
public abstract class BinderStub extends Binder implements IInterface {

    public BinderStub(final String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
