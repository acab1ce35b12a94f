package app.pkginfo

import android.content.Context

/**
 * What the app knows about its own installed package: its package name and the application id
 * the store lists it under (the same string on Android).
 */
open class AccountManager(val context: Context) {

    fun packageName(): String = context.packageName

    fun appId(): String = packageName()
}
