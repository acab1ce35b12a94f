package app.paging.serial

import com.google.firebase.firestore.DocumentSnapshot

/** A Firestore document as the paged flows hand it on: its id and its fields. */
data class FirestoreDocument(val id: String, val data: Map<String, Any?>?) {
    constructor(snapshot: DocumentSnapshot) : this(snapshot.getId(), snapshot.getData())
}
