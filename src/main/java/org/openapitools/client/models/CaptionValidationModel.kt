/*
 * Gson-mapped result holding a validity flag plus separate lists of error and warning strings.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * Missing lists stay null rather than empty.
 */
data class CaptionValidationModel (

  @SerializedName("valid")
  val valid: kotlin.Boolean? = null,

  @SerializedName("errorList")
  val errorList: kotlin.collections.List<kotlin.String>? = null,

  @SerializedName("warningList")
  val warningList: kotlin.collections.List<kotlin.String>? = null

)
