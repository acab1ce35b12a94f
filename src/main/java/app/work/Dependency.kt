package app.work

/**
 * Records that one work spec waits on another id.
 */
class Dependency {

    val workSpecId: String

    val prerequisiteId: String
    /**
     * @param workSpecId The id of the work.
     * @param prerequisiteId An id this id depends on.
     */
    constructor(workSpecId: String, prerequisiteId: String) {
        this.workSpecId = workSpecId
        this.prerequisiteId = prerequisiteId
    }
}
