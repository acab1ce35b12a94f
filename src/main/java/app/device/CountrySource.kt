package app.device

/** A source the device's country is read from ([SimCountrySource]); it declares no members. */
interface CountrySource
