// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage), not the real library.
// Objects live as plain files under a local root directory: the system property
// "telmeto.storage.dir", else <java.io.tmpdir>/firebase-storage.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final File root;
    private long maxOperationRetryTimeMillis = 120_000L;
    private long maxUploadRetryTimeMillis = 600_000L;

    FirebaseStorage(File root) {
        this.root = root;
    }

    /**
     * Unlike the library, which takes its bucket from the default Firebase app, this stub uses a
     * local folder chosen on the first call, so later changes to the property are ignored.
     */
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            String dir = System.getProperty("telmeto.storage.dir");
            if (dir == null) {
                dir = new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath();
            }
            instance = new FirebaseStorage(new File(dir));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public long getMaxOperationRetryTimeMillis() {
        return maxOperationRetryTimeMillis;
    }

    public void setMaxOperationRetryTimeMillis(long millis) {
        maxOperationRetryTimeMillis = millis;
    }

    public long getMaxUploadRetryTimeMillis() {
        return maxUploadRetryTimeMillis;
    }

    public void setMaxUploadRetryTimeMillis(long millis) {
        maxUploadRetryTimeMillis = millis;
    }

    File fileFor(String path) {
        return new File(root, path);
    }
}
