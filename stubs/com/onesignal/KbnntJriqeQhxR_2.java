package com.onesignal;

/**
 * Stand-in for the notification SDK's callback registry type, which is not in the project: a type
 * only.
 */
public interface KbnntJriqeQhxR_2 {
}
