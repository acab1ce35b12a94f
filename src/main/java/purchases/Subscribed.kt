package purchases

import licensing.LicenseStateType

/** Whether the licence [state] is an active one (a pending or inactive licence is not). */
fun isSubscribed(state: LicenseStateType): Boolean = state == LicenseStateType.Active
