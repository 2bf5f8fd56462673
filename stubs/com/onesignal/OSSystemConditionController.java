/*
 * Holds only the observer passed in, without the SDK class's condition checks.
 */
package com.onesignal;

/**
 * Stand-in for the notification SDK's owner of the fragment-detach callback, which is not in the
 * project: it holds the observer that the callback tells.
 */
public class OSSystemConditionController {

    /**
     * Told when the watched dialog fragment detaches.
     */
    public interface OSSystemConditionObserver {
        void systemConditionChanged();
    }

    final OSSystemConditionObserver systemConditionObserver;

    public OSSystemConditionController(final OSSystemConditionObserver systemConditionObserver) {
        this.systemConditionObserver = systemConditionObserver;
    }
}
