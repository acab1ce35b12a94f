/*
 * Failed network result; building one prints its message to standard output.
 */
package network

data class Error(val errorMessage: String) : NetworkResult {
    init {
        println("Error: $errorMessage")
    }
}
