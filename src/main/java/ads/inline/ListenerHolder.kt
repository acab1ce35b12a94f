package ads.inline

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * The release listeners of one view, kept in the view's cc_key_tag_state tag
 * (UiUtils.getOrCreateTagState); UiUtils.releaseViewResources calls them newest first.
 */
class ListenerHolder {
    val listeners = ArrayList<PoolingContainerListener>()
}
