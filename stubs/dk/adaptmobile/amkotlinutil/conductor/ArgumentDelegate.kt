// Replaces the maker's amkotlinutil library (not served); written from its callers: Controller properties kept in args.
package dk.adaptmobile.amkotlinutil.conductor

import android.os.Bundle
import android.os.Parcelable
import com.bluelinelabs.conductor.Controller
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ArgumentDelegate<T> : ReadWriteProperty<Controller, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Controller, property: KProperty<*>): T = thisRef.args.get(property.name) as T

    override fun setValue(thisRef: Controller, property: KProperty<*>, value: T) = thisRef.args.putArgument(property.name, value)
}

class ArgumentDelegateNullable<T> : ReadWriteProperty<Controller, T?> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Controller, property: KProperty<*>): T? = thisRef.args.get(property.name) as T?

    override fun setValue(thisRef: Controller, property: KProperty<*>, value: T?) = thisRef.args.putArgument(property.name, value)
}

private fun Bundle.putArgument(key: String, value: Any?) = when (value) {
    null -> remove(key)
    is String -> putString(key, value)
    is Int -> putInt(key, value)
    is Boolean -> putBoolean(key, value)
    is Parcelable -> putParcelable(key, value)
    is Serializable -> putSerializable(key, value)
    else -> throw IllegalArgumentException("Unsupported argument type for $key: ${value::class.java}")
}
