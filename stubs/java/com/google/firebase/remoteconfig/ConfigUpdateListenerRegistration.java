// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not the real library.
package com.google.firebase.remoteconfig;

/** Returned by addOnConfigUpdateListener; remove() stops the listener. */
public interface ConfigUpdateListenerRegistration {
    void remove();
}
