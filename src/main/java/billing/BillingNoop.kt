package billing

/** The billing that does nothing, served as it is (SingleDefinitions3 kind 20). */
object BillingNoop
