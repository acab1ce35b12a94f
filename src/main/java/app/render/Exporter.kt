package app.render

/** The exporter the DI hands the [importing.Importer]; nothing reads a member of it. */
interface Exporter
