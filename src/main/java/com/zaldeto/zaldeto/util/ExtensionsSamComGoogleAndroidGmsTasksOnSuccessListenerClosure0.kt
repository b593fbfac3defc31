/*
 * Wraps a Kotlin function as a Play services OnSuccessListener, forwarding each success result
 * unchanged.
 */
package com.zaldeto.zaldeto.util

import com.google.android.gms.tasks.OnSuccessListener

internal class ExtensionsSamComGoogleAndroidGmsTasksOnSuccessListenerClosure0(private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(p0: Any?) {
        function.invoke(p0)
    }
}
