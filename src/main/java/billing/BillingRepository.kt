package billing

/** The purchases as the first-run sign-in view model takes them; [BillingRepositoryImpl] holds the state. */
interface BillingRepository
