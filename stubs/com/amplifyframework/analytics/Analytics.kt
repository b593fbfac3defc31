// Stand-in for Amplify Analytics' event and property types (hosted AWS Pinpoint; not rebuilt).
package com.amplifyframework.analytics

class AnalyticsEvent(val name: String, val properties: Map<String, String>) {
    class Builder {
        private var name = ""
        private val properties = mutableMapOf<String, String>()
        fun name(name: String) = apply { this.name = name }
        /**
         * Takes only string values, while Amplify's builder also accepts Double, Integer and
         * Boolean values.
         */
        fun addProperty(key: String, value: String) = apply { properties[key] = value }
        fun build() = AnalyticsEvent(name, properties)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

class AnalyticsProperties(val properties: Map<String, String>) {
    class Builder {
        private val properties = mutableMapOf<String, String>()
        fun add(key: String, value: String) = apply { properties[key] = value }
        fun build() = AnalyticsProperties(properties)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
