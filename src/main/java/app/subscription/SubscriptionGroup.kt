package app.subscription

import handles.Handle

/** The handles of a view model's setting listeners, kept while it lives ([kind] as its builder passes it). */
class SubscriptionGroup(val kind: Int) {
    var subscriptions: ArrayList<Handle> = ArrayList()
}
