package licenseflow

import app.content.id.Id
import kotlinx.coroutines.flow.Flow

/** The ids of the content the user owns (bought) and the ids granted by settings. */
interface LicenseFlowSource {
    val ownedItems: Flow<List<Id>>
    val grantedItems: Flow<List<Id>>
}
