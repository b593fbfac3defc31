/*
 * Holds a nullable URL plus an optional target type, which defaults to null.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.network.WebTargetType

data class WebsiteData(val url: String?, val webTargetType: WebTargetType? = null)
