package app.install

/** Sends the install metrics (SingleDefinitionFactory3 kinds 5 and 6); only resolved and handed on. */
interface InstallMetricSender
