// Stand-in for the hosted (and shut down) Firebase Dynamic Links service: the link handed back is the opened URI itself.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PendingDynamicLinkData(val link: Uri?)

class FirebaseDynamicLinks private constructor() {
    fun getDynamicLink(link: Uri): Task<PendingDynamicLinkData> = Tasks.forResult(PendingDynamicLinkData(link))

    companion object {
        private val instance = FirebaseDynamicLinks()
        @JvmStatic fun getInstance(): FirebaseDynamicLinks = instance
    }
}
