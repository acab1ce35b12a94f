// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not the real library.
package com.google.firebase.remoteconfig;

import java.util.Set;

/** The keys changed by a real-time config update. */
public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
