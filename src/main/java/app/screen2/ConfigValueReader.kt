package app.screen2

import action.resource.ResourceMapper
import action.resource.SolidShapeIcon
import app.image.IconRes

/**
 * The registry's item factory that is handed only a kind (`configValue0`..`configValue11`, and
 * `appIconPickerItem`, kind 7, which its getter reads back as an [IconRes]). With no registry it
 * reads no label, so each kind is an unlabelled image item of its own icon ([ConfigValueIcon]).
 */
class ConfigValueReader(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = IconRes.ofResource(ResourceMapper.create(ConfigValueIcon(kind)))
}

/** The icon of [ConfigValueReader]'s kind [kind]; its image is not in the tree (a placeholder). */
data class ConfigValueIcon(val kind: Int) : SolidShapeIcon()
