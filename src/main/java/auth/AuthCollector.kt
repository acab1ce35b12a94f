package auth

import app.adapt.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps a profile state in step with the signed-in account: each account value the store reports
 * becomes the profile (null once signed out).
 */
class AuthCollector(private val profile: MutableStateFlow<Resource?>) : FlowCollector<Resource?> {
    override suspend fun emit(value: Resource?) {
        profile.value = value
    }
}
