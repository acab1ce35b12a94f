package mediaimage

/** The app's notifications; [notifications.NotificationServiceImpl] is the implementation the root navigator reads. */
interface NotificationService
