package app.firestore

import app.firestoreref.FirestoreReference

/** A Firestore document reference as a serialized value holds it. */
class DocumentHolder(val value: FirestoreReference)
