package com.onesignal;

class zxKOkUnwfzXako_2 extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks {
    final khRFyLxyIJKMC_2 kMRzNemAwMB;
    final androidx.fragment.app.FragmentManager fVLLdYXZOmdIqTY;

    zxKOkUnwfzXako_2(khRFyLxyIJKMC_2 owner, androidx.fragment.app.FragmentManager fragmentManager) {
        this.kMRzNemAwMB = owner;
        this.fVLLdYXZOmdIqTY = fragmentManager;
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentDetached(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
        // Unregisters itself once a matching fragment is reported, then notifies the owner
        if (f instanceof androidx.fragment.app.DialogFragment) {
            // Removing this callback before notifying the owner means it fires at most once per
            // registration. Fragments of other types are ignored and leave it registered.
            this.fVLLdYXZOmdIqTY.unregisterFragmentLifecycleCallbacks(this);
            this.kMRzNemAwMB.fVLLdYXZOmdIqTY.kMRzNemAwMB();
        }
    }
}
