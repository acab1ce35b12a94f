package app.billing.sku

/**
 * The combine step of [LoaderModel]'s plan flows ([SupplierFactory]): handed a flag of the remote
 * config and a subscription plan, it passes the plan while the flag is on, else null.
 */
class PlanGate : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(flag: Any?, plan: Any?): Any? = if (flag as Boolean) plan else null
}
