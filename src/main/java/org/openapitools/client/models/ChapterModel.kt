/*
 * Gson-mapped chapter with a required title and optional integer start and end.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class ChapterModel (

  @SerializedName("title")
  val title: kotlin.String,

  @SerializedName("start")
  val start: kotlin.Int? = null,

  @SerializedName("end")
  val end: kotlin.Int? = null

)
