package com.onesignal;

/**
 * Stand-in for the notification SDK's type of this name, which is not in the project: a type only.
 */
public interface OasqoMkjzMeJnYtGIHKicjgPe_2 {
}
