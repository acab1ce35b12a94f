package config2

/** A config reader a [ResultProvider] hands out; its callers take none of its members. */
interface ConfigValueReader
