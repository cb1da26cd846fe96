package net.zenbenia.api.video.data

import net.zenbenia.api.error.requireSuccess
import org.openapitools.client.models.StatusModel

/**
 * The envelopes carry the same three status fields as StatusModel, so they follow its rule.
 */
internal fun requireEnvelopeSuccess(success: Boolean?, message: String?, statusCode: Int?) =
    StatusModel(success, message, statusCode).requireSuccess()
