/*
 * Sends a serialized preference string as an app-local broadcast: the constructor fixes the
 * Context and the action, and each sendPreferenceValues call builds a fresh Intent carrying the
 * string.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;

import preferences.PreferenceAction;

/**
 * [PreferenceSender] that sends the values as a broadcast restricted to this app's package.
 */
public final class PreferenceBroadcaster implements PreferenceSender {

    public final Context context;
    public final String action;

    @Override
    public final void sendPreferenceValues(String preferenceValues) {
        PreferenceAction.UpdatePreferenceValues.toString();
        Intent intent = new Intent(this.action).putExtra("command", "update_preference_values").putExtra("data", preferenceValues);
        Context context = this.context;
        // setPackage with the app's own package name limits delivery to receivers inside this app;
        // they find the string under the data extra and the command under the command extra.
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }

    public PreferenceBroadcaster(Context context, String action) {
        this.context = context;
        this.action = action;
    }
}
