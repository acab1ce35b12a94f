package preferences

/** Commands sent between the app's processes; [actionName] is the command name receivers read. */
enum class PreferenceAction(val actionName: String) {
    UpdatePreferenceValues("update_preference_values"),
}
