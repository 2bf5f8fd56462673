/*
 * Package-private interface pairing a no-argument method returning OasqoMkjzMeJnYtGIHKicjgPe_2
 * with a void method taking a KbnntJriqeQhxR_2.
 */
package com.onesignal;

interface zuhiEcayOKYxohGmXAedDsnNabdvQ_2 {
    OasqoMkjzMeJnYtGIHKicjgPe_2 fVLLdYXZOmdIqTY();

    void kMRzNemAwMB(KbnntJriqeQhxR_2 callbackRegistry);
}
