/*
 * Holder whose two final fields pair a MutableLiveData owner with a ConfigEntry source; both are
 * set once in the constructor and read through getters.
 */
package app.flow14;

import telmeto.config.ConfigEntry;
import androidx.lifecycle.MutableLiveData;

public final class OwnerSourcePair
{
    public final MutableLiveData owner;
    public final ConfigEntry source;

    public OwnerSourcePair(MutableLiveData owner, ConfigEntry source) {
        this.owner = owner;
        this.source = source;
    }

    public final ConfigEntry getSource() {
        return source;
    }

    public final MutableLiveData getOwner() {
        return owner;
    }
}
