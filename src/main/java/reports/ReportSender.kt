package reports

/** Sends reports; the DI resolves it and hands it on (DefinitionFactory kinds 4, 22). */
interface ReportSender
