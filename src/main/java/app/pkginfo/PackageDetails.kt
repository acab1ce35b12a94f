package app.pkginfo

/** The installed package's details; the DI resolves them and hands them on (DefinitionFactory3 kind 7). */
interface PackageDetails
