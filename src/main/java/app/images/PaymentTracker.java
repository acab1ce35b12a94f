/*
 * Each instance builds its own one-element list holding a single image host.
 */
package app.images;

import java.util.List;

public final class PaymentTracker
{
    public final List hosts = kotlin.collections.CollectionsKt.listOf("https://images.example");
}
