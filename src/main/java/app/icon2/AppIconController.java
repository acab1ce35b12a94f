/*
 * Implements ImageLoader and keeps the given Context and AccountManager, the latter stored under
 * the name settings.
 */
package app.icon2;

import android.content.Context;

import app.pkginfo.AccountManager;

public final class AppIconController implements ImageLoader {
    public final Context context;
    public final AccountManager settings;

    public AppIconController(Context context, AccountManager accountManager) {
        this.context = context;
        this.settings = accountManager;
    }
}
