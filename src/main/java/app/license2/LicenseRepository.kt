package app.license2

/** The licence repository as its users hold it; they cast it to [LicenseRepositoryImpl]. */
interface LicenseRepository
