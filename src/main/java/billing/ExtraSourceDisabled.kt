package billing

/** The extra purchase source when the flavor doesn't enable it (`ServiceDefinition` kind 5). */
object ExtraSourceDisabled
