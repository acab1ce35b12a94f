package notifications

/** The notification channels the DI builds (SingleDefinitions 14); no built caller reads it yet. */
class NotificationChannels
