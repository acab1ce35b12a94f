package billing

import android.content.Context
import app.pkginfo.AccountManager

/** The purchase profile kept in the app's data (`ServiceDefinition` kind 13; the debug flavor's [ProfileStore]). */
class DataProfileStore(val context: Context, val accountManager: AccountManager) : ProfileStore
