// Replaces the maker's amkotlinutil library (not served); written from its callers: a posted delayed runnable and its handler.
package dk.adaptmobile.amkotlinutil.model

import android.os.Handler

class PostDelay(val handler: Handler, val runnable: Runnable)
