package app.flow14;

import telmeto.config.ConfigEntry;
import androidx.lifecycle.E_2;

/**
 * Immutable pair of a lifecycle owner and a config entry; both are fixed at construction.
 */
public final class OwnerSourcePair
{
    public final E_2 owner;
    public final ConfigEntry source;

    public OwnerSourcePair(E_2 owner, ConfigEntry source) {
        this.owner = owner;
        this.source = source;
    }

    public final ConfigEntry getSource() {
        return source;
    }

    public final E_2 getOwner() {
        return owner;
    }
}
