package com.obvaria.conversationsui.messages

// Negative action of the contact permission dialog; does nothing.
internal val PermissionDialogDismissAction = fun() { }
