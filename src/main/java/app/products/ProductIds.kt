package app.products

import app.storage.StorageSnapshot

/** The product ids a stored snapshot holds, in stored order. */
fun StorageSnapshot.extractProductIds(): List<String> = productIds
