package com.onesignal;

/**
 * Stand-in for the notification SDK's owner of the fragment-detach callback, which is not in the
 * project: it holds the observer that the callback tells.
 */
public class khRFyLxyIJKMC_2 {

    /**
     * Told when the watched dialog fragment detaches.
     */
    public interface Observer {
        void kMRzNemAwMB();
    }

    final Observer fVLLdYXZOmdIqTY;

    public khRFyLxyIJKMC_2(final Observer observer) {
        this.fVLLdYXZOmdIqTY = observer;
    }
}
