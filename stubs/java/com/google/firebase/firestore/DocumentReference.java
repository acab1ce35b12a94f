// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore), not the real library.
// A reference to a document of the local store by its path.
package com.google.firebase.firestore;

public class DocumentReference {
    private final String path;

    public DocumentReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
