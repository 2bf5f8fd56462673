package com.onesignal;

class zxKOkUnwfzXako_2 extends androidx.fragment.app.OasqoMkjzMeJnYtGIHKicjgPe_2 {
    final khRFyLxyIJKMC_2 kMRzNemAwMB;
    final androidx.fragment.app.zcBfSSMDIAInF_2 fVLLdYXZOmdIqTY;

    zxKOkUnwfzXako_2(khRFyLxyIJKMC_2 owner, androidx.fragment.app.zcBfSSMDIAInF_2 fragmentManager) {
        this.kMRzNemAwMB = owner;
        this.fVLLdYXZOmdIqTY = fragmentManager;
    }

    @Override // androidx.fragment.app.OasqoMkjzMeJnYtGIHKicjgPe_2
    public void fVLLdYXZOmdIqTY(androidx.fragment.app.zcBfSSMDIAInF_2 fm, androidx.fragment.app.xYkIttBbJBqTQNUyVqXgC_2 f) {
        // Unregisters itself once a matching fragment is reported, then notifies the owner
        if (f instanceof androidx.fragment.app.AamGluxgkXVgElZzBiUWSJzzykOpH_2) {
            // Removing this callback before notifying the owner means it fires at most once per
            // registration. Fragments of other types are ignored and leave it registered.
            this.fVLLdYXZOmdIqTY.cszGESavMAoYndqsotGULhWKyL(this);
            this.kMRzNemAwMB.fVLLdYXZOmdIqTY.kMRzNemAwMB();
        }
    }
}
