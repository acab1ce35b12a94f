/*
 * Pairs a nullable id with the progress data reported for it.
 */
package app.work

import androidx.work.Data as ProgressData

class WorkProgress(
    @JvmField val id: String?,
    @JvmField val progress: ProgressData
)
