package purchases

import app.serialization.BillingSku

/** A billing query that succeeded, with the store's details of the products it found. */
class BillingSuccess(val products: List<BillingSku>)
