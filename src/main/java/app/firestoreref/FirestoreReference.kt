package app.firestoreref

import com.google.firebase.firestore.DocumentReference

/** Wraps a Firestore [DocumentReference]. */
class FirestoreReference(val value: DocumentReference)
