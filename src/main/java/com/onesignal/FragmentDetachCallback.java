/*
 * Watches a FragmentManager until a DialogFragment is detached, then tells the controller's
 * systemConditionObserver that conditions changed. Build it with the same FragmentManager it is
 * registered on, because it unregisters from the stored manager, not from the one passed to the
 * callback.
 */
package com.onesignal;

class FragmentDetachCallback extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks {
    final OSSystemConditionController controller;
    final androidx.fragment.app.FragmentManager fragmentManager;

    FragmentDetachCallback(OSSystemConditionController controller, androidx.fragment.app.FragmentManager fragmentManager) {
        this.controller = controller;
        this.fragmentManager = fragmentManager;
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentDetached(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
        // Unregisters itself once a matching fragment is reported, then notifies the owner
        if (f instanceof androidx.fragment.app.DialogFragment) {
            // Removing this callback before notifying the owner means it fires at most once per
            // registration. Fragments of other types are ignored and leave it registered.
            this.fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            this.controller.systemConditionObserver.systemConditionChanged();
        }
    }
}
