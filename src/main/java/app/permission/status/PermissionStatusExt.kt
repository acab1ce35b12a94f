package app.permission.status

import app.permission.PermissionAuthorized
import app.permission.PermissionStatus

/** Whether the permission is granted, so what it guards may go ahead without asking. */
fun PermissionStatus.isOutlineType(): Boolean = this is PermissionAuthorized
