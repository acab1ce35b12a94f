package app.settings5

/** The WhatsApp Business app the share intent targets (`SingleDefinitions2` kind 26): its [packageName]. */
interface WhatsAppBusinessConfig {
    val packageName: String
}
