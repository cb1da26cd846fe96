/*
 * Gson-mapped record of a caption's language code, label and integer version.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave properties null.
 */
data class CaptionModel (

  @SerializedName("srclang")
  val srclang: kotlin.String? = null,

  @SerializedName("label")
  val label: kotlin.String? = null,

  @SerializedName("version")
  val version: kotlin.Int? = null

)
