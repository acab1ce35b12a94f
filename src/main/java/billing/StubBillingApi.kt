package billing

/** The [BillingApi] of builds other than debug (`ServiceDefinition` kinds 6, 7): it talks to no store. */
object StubBillingApi : BillingApi
