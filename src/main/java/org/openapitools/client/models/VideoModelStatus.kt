/*
 * Declares an empty model class that has no properties, constructor parameters or methods.
 */
package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class VideoModelStatus (
) {
}
