package app.billing.purchase

import app.content.id.CollectionId
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value for this collection's [id] before passing it downstream.
 * This collector is stateless - each value is handled in isolation with no reliance
 * on prior emissions.
 *
 * `kind` selects which transformation runs in [emit]:
 * [KIND_FULL] looks up the flag for the id in a list (→ [PurchaseRecord]),
 * [KIND_SKUS] re-keys a single value to the id (→ [CollectionBillingSku]).
 */
class MappingCollector private constructor(
    private val kind: Int,
    private val downstream: FlowCollector<Any?>,
    private val id: CollectionId
) : FlowCollector<Any?> {

    constructor(id: CollectionId, downstream: FlowCollector<Any?>) : this(KIND_FULL, downstream, id)

    constructor(downstream: FlowCollector<Any?>, id: CollectionId) : this(KIND_SKUS, downstream, id)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Matches KIND_FULL; any other kind, i.e. KIND_SKUS, takes the else branch.
            0 -> {
                val flag = run {
                    // A null list yields a null flag rather than false, unlike getFlagForId on
                    // null.
                    val records: List<PurchaseRecord>? = value as List<PurchaseRecord>?
                    if (records == null) null else {
                        records.getFlagForId(id)
                    }
                }
                downstream.emit(PurchaseRecord(id, flag))
            }

            else -> {
                // Only the sku is kept; the incoming id is replaced by this collector's id, and
                // null passes through as null.
                val spec = value as CollectionBillingSku?
                val record = if (spec == null) null
                    else CollectionBillingSku(id, spec.billingSku)
                downstream.emit(record)
            }
        }
    }

    private companion object {
        private const val KIND_FULL = 0

        private const val KIND_SKUS = 1
    }
}
