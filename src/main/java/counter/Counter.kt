package counter

/** A count the DI makes anew at each resolution (`ServiceDefinition` kind 9, starting at zero). */
class Counter(var count: Int)
