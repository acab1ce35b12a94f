/*
 * SessionStore keeping its CollectionsRequest; construction builds one WidgetUpdater around an
 * Action given this instance.
 */
package app.keys

import app.bucket.flow.WidgetUpdater
import app.flow.Action
import app.work.CollectionsRequest
import session.SessionStore

class ComponentBinder(
    val state: CollectionsRequest
) : SessionStore {
    val listener = WidgetUpdater(Action(this, 13), 7)
}
