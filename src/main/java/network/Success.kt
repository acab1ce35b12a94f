/*
 * Successful network result holding the content parsed from the response body.
 */
package network

import app.network.model.NetworkContent

data class Success(val networkContent: NetworkContent) : NetworkResult
