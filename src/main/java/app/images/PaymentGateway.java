/*
 * Holds a PlayerSnapshot as config and adds no behavior of its own.
 */
package app.images;

import app.settings8.PlayerSnapshot;

public final class PaymentGateway
{
    public final PlayerSnapshot config;

    public PaymentGateway(PlayerSnapshot config) {
        this.config = config;
    }
}
