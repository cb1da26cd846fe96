/*
 * Gson-mapped payload carrying a language code, a label and a captionsFile string, all optional.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class CaptionModelAdd (

  @SerializedName("srclang")
  val srclang: kotlin.String? = null,

  @SerializedName("label")
  val label: kotlin.String? = null,

  @SerializedName("captionsFile")
  val captionsFile: kotlin.String? = null

)
