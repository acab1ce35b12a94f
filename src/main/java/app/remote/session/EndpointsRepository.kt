package app.remote.session

import app.settings7.Logger

/** Where the remote endpoints are read; [LOG] logs each set parsed. */
object EndpointsRepository {
    val LOG = Logger(6, "EndpointsRepository", false)
}
