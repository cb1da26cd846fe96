package net.zenbenia.api.video.data

import android.graphics.Color
import net.zenbenia.api.settings.toColorOrDefault
import net.zenbenia.api.video.domain.model.AddCaptionRequest
import net.zenbenia.api.video.domain.model.Caption
import net.zenbenia.api.video.domain.model.Chapter
import net.zenbenia.api.video.domain.model.CodecRenditionSize
import net.zenbenia.api.video.domain.model.CreateVideoRequest
import net.zenbenia.api.video.domain.model.MetaTag
import net.zenbenia.api.video.domain.model.Moment
import net.zenbenia.api.video.domain.model.SmartGenerateFeatures
import net.zenbenia.api.video.domain.model.SmartGenerateRequest
import net.zenbenia.api.video.domain.model.StorageObject
import net.zenbenia.api.video.domain.model.TranscodingIssue
import net.zenbenia.api.video.domain.model.TranscodingMessage
import net.zenbenia.api.video.domain.model.TranscodingSeverity
import net.zenbenia.api.video.domain.model.TranscribeVideoRequest
import net.zenbenia.api.video.domain.model.UpdateVideoRequest
import net.zenbenia.api.video.domain.model.Video
import net.zenbenia.api.video.domain.model.VideoList
import net.zenbenia.api.video.domain.model.VideoResolutionsInfo
import net.zenbenia.api.video.domain.model.VideoStatistics
import net.zenbenia.api.video.domain.model.VideoStorageSize
import org.openapitools.client.models.CaptionModel
import org.openapitools.client.models.ChapterModel
import org.openapitools.client.models.CodecRenditionSizeModel
import org.openapitools.client.models.MetaTagModel
import org.openapitools.client.models.MomentModel
import org.openapitools.client.models.PaginationListOfVideoModel
import org.openapitools.client.models.ResolutionReference
import org.openapitools.client.models.SmartGenerateFeaturesStatusModel
import org.openapitools.client.models.StorageObjectModel
import org.openapitools.client.models.TranscodingMessageModel
import org.openapitools.client.models.VideoModel
import org.openapitools.client.models.VideoPlayDataModel
import org.openapitools.client.models.VideoResolutionsInfoModel
import org.openapitools.client.models.VideoStatisticsModel
import org.openapitools.client.models.VideoStorageSizeModel

// Helper function to convert comma-separated string to list
internal fun String?.toCommaSeparatedList(): List<String> {
    // Null, empty or whitespace-only input returns an empty list, so the result never holds just
    // one empty entry.
    if (this.isNullOrBlank()) return emptyList()
    // Each entry is trimmed before the empty check. For example, " 720p, ,1080p" splits into ["
    // 720p", " ", "1080p"], trims to ["720p", "", "1080p"] and filters to ["720p", "1080p"].
    // Duplicates stay and the order is kept.
    return split(',')
        .map { it.trim() }
        .filter { it.isNotEmpty() }
}

// Domain model mappers from adapter models to our clean domain models
internal fun CaptionModel.toDomain(): Caption {
    // The only rename is srclang to languageCode; label and version are passed through with no
    // defaults.
    return Caption(
        languageCode = srclang,
        label = label,
        version = version,
    )
}

internal fun ChapterModel.toDomain(): Chapter {
    // start and end are renamed to startSeconds and endSeconds, but the values are copied with no
    // unit conversion.
    return Chapter(
        title = title,
        startSeconds = start,
        endSeconds = end,
    )
}

internal fun MomentModel.toDomain(): Moment {
    // timestamp is copied into timestampSeconds unchanged.
    return Moment(
        label = label,
        timestampSeconds = timestamp,
    )
}

internal fun MetaTagModel.toDomain(): MetaTag {
    // A field-for-field copy; UpdateVideoRequest.toGenerated builds MetaTagModel from the same two
    // fields in the other direction.
    return MetaTag(
        property = property,
        value = value,
    )
}

internal fun TranscodingMessageModel.toDomain(): TranscodingMessage {
    // level and issueCode are generated enum wrappers. Their raw values, or null when the wrapper
    // is absent, go to TranscodingSeverity.from and TranscodingIssue.from, which decide how
    // missing or unknown codes are represented.
    return TranscodingMessage(
        timeStamp = timeStamp,
        level = TranscodingSeverity.from(level?.value),
        issueCode = TranscodingIssue.from(issueCode?.value),
        message = message,
        value = value,
    )
}

internal fun SmartGenerateFeaturesStatusModel.toDomain(): SmartGenerateFeatures {
    return SmartGenerateFeatures(
        title = title,
        description = description,
        chapters = chapters,
        moments = moments,
    )
}

/**
 * The central response mapper, shared by the list and playback mappers below, so every Video built
 * anywhere in this file gets the same defaults.
 */
internal fun VideoModel.toDomain(): Video {
    // A missing guid or title becomes "" and a missing library id becomes 0, so an absent value
    // looks the same as an empty one, whereas a blank collectionId becomes null. A missing status
    // becomes CREATED. A dimension that is not positive becomes null: width 0 gives null and 1920
    // stays 1920, and the same holds for height and framerate 0.0. Resolution and codec strings
    // are split with toCommaSeparatedList, and a null nested list becomes an empty list.
    return Video(
        guid = guid ?: "",
        videoLibraryId = videoLibraryId ?: 0,
        title = title ?: "",
        description = description,
        collectionId = collectionId?.ifBlank { null },
        category = category,
        dateUploaded = dateUploaded,
        isPublic = isPublic ?: false,
        status = status ?: net.zenbenia.api.model.VideoModelStatus.CREATED,
        length = length ?: 0,
        width = width?.takeIf { it > 0 },
        height = height?.takeIf { it > 0 },
        framerate = framerate?.takeIf { it > 0.0 },
        rotation = rotation,
        availableResolutions = availableResolutions.toCommaSeparatedList(),
        outputCodecs = outputCodecs.toCommaSeparatedList(),
        hasMP4Fallback = hasMP4Fallback ?: false,
        jitEncodingEnabled = jitEncodingEnabled ?: false,
        storageSize = storageSize ?: 0,
        encodeProgress = encodeProgress ?: 0,
        hasOriginal = hasOriginal ?: false,
        originalHash = originalHash,
        hasHighQualityPreview = hasHighQualityPreview ?: false,
        thumbnailCount = thumbnailCount ?: 0,
        thumbnailFileName = thumbnailFileName,
        thumbnailBlurhash = thumbnailBlurhash,
        views = views ?: 0,
        averageWatchTime = averageWatchTime ?: 0,
        totalWatchTime = totalWatchTime ?: 0,
        captions = captions?.map { it.toDomain() } ?: emptyList(),
        chapters = chapters?.map { it.toDomain() } ?: emptyList(),
        moments = moments?.map { it.toDomain() } ?: emptyList(),
        metaTags = metaTags?.map { it.toDomain() } ?: emptyList(),
        transcodingMessages = transcodingMessages?.map { it.toDomain() } ?: emptyList(),
        smartGenerateStatus = smartGenerateStatus,
        smartGenerateFeaturesStatus = smartGenerateFeaturesStatus?.toDomain(),
    )
}

// Additional model mappers
internal fun VideoStatisticsModel.toDomain(): VideoStatistics {
    // Each missing chart or country map becomes an empty map and a missing engagementScore becomes
    // 0, so missing statistics cannot be told apart from zero ones.
    return VideoStatistics(
        viewsChart = viewsChart ?: emptyMap(),
        watchTimeChart = watchTimeChart ?: emptyMap(),
        countryViewCounts = countryViewCounts ?: emptyMap(),
        countryWatchTime = countryWatchTime ?: emptyMap(),
        engagementScore = engagementScore ?: 0,
    )
}

internal fun VideoStorageSizeModel.toDomain(): VideoStorageSize {
    return VideoStorageSize(
        encoded = encoded?.mapValues { it.value.toDomain() } ?: emptyMap(),
        thumbnails = thumbnails ?: 0,
        previews = previews ?: 0,
        originals = originals ?: 0,
        mp4Fallback = mp4Fallback ?: 0,
        miscellaneous = miscellaneous ?: 0,
        calculatedAt = calculatedAt,
    )
}

/**
 * The generated propertySize field maps to sizeBytes, defaulting to 0 when absent.
 */
internal fun CodecRenditionSizeModel.toDomain(): CodecRenditionSize {
    // codec and resolution are copied with no defaults; this runs once for each entry of
    // VideoStorageSize.encoded.
    return CodecRenditionSize(
        codec = codec,
        resolution = resolution,
        sizeBytes = propertySize ?: 0,
    )
}

internal fun VideoResolutionsInfoModel.toDomain(): VideoResolutionsInfo {
    return VideoResolutionsInfo(
        videoId = videoId ?: "",
        videoLibraryId = videoLibraryId ?: 0,
        availableResolutions = availableResolutions ?: emptyList(),
        configuredResolutions = configuredResolutions ?: emptyList(),
        playlistResolutions = playlistResolutions?.map { it.toDomain() } ?: emptyList(),
        storageResolutions = storageResolutions?.map { it.toDomain() } ?: emptyList(),
        mp4Resolutions = mp4Resolutions?.map { it.toDomain() } ?: emptyList(),
        storageObjects = storageObjects?.map { it.toDomain() } ?: emptyList(),
        oldResolutions = oldResolutions?.map { it.toDomain() } ?: emptyList(),
        hasBothOldAndNewResolutionFormat = hasBothOldAndNewResolutionFormat ?: false,
        hasOriginal = hasOriginal ?: false,
    )
}

internal fun ResolutionReference.toDomain(): net.zenbenia.api.video.domain.model.ResolutionReference {
    // The generated and domain types share the simple name ResolutionReference, so the domain type
    // is fully qualified here and the imported name refers to the generated receiver.
    return net.zenbenia.api.video.domain.model.ResolutionReference(
        resolution = resolution,
        path = path,
    )
}

internal fun StorageObjectModel.toDomain(): StorageObject {
    // Only length (0) and isDirectory (false) get defaults; every other field, replicatedZones
    // included, is copied as received.
    return StorageObject(
        guid = guid,
        storageZoneName = storageZoneName,
        storageZoneId = storageZoneId,
        path = path,
        objectName = objectName,
        length = length ?: 0,
        dateCreated = dateCreated,
        lastChanged = lastChanged,
        isDirectory = isDirectory ?: false,
        contentType = contentType,
        serverId = serverId,
        userId = userId,
        checksum = checksum,
        replicatedZones = replicatedZones,
    )
}

// Domain to adapter model mappers (for request objects)
internal fun CreateVideoRequest.toGenerated(): org.openapitools.client.models.CreateVideoModel {
    // Values are passed as they are, with no defaults added, so the domain request decides what
    // the generated model holds.
    return org.openapitools.client.models.CreateVideoModel(
        title = title,
        collectionId = collectionId,
        thumbnailTime = thumbnailTime
    )
}

internal fun UpdateVideoRequest.toGenerated(): org.openapitools.client.models.UpdateVideoModel {
    // A null chapters, moments or metaTags list stays null instead of becoming empty, so null and
    // an empty list produce different generated models. Each element is rebuilt under the
    // generated field names, for example startSeconds back to start.
    return org.openapitools.client.models.UpdateVideoModel(
        title = title,
        collectionId = collectionId,
        chapters = chapters?.map {
            ChapterModel(
                title = it.title,
                start = it.startSeconds,
                end = it.endSeconds
            )
        },
        moments = moments?.map {
            MomentModel(
                label = it.label,
                timestamp = it.timestampSeconds
            )
        },
        metaTags = metaTags?.map {
            MetaTagModel(
                property = it.property,
                value = it.value
            )
        }
    )
}

internal fun AddCaptionRequest.toGenerated(): org.openapitools.client.models.CaptionModelAdd {
    // languageCode goes to srclang and captionsFileBase64 to captionsFile; the string is passed as
    // given and no encoding is done here.
    return org.openapitools.client.models.CaptionModelAdd(
        srclang = languageCode,
        label = label,
        captionsFile = captionsFileBase64
    )
}

internal fun net.zenbenia.api.video.domain.model.FetchVideoRequest.toGenerated(): org.openapitools.client.models.FetchVideoRequest {
    // The domain and generated request types share the simple name FetchVideoRequest, so both are
    // fully qualified; headers are passed through as given.
    return org.openapitools.client.models.FetchVideoRequest(
        url = url,
        headers = headers,
        title = title
    )
}

internal fun SmartGenerateRequest.toGenerated(): org.openapitools.client.models.SmartGenerateModel {
    // The four generate flags and sourceLanguage are copied one to one into the generated model.
    return org.openapitools.client.models.SmartGenerateModel(
        generateTitle = generateTitle,
        generateDescription = generateDescription,
        generateChapters = generateChapters,
        generateMoments = generateMoments,
        sourceLanguage = sourceLanguage
    )
}

internal fun TranscribeVideoRequest.toGenerated(): org.openapitools.client.models.TranscribeSettings {
    // targetLanguages is passed as given; the generate flags match those of SmartGenerateRequest,
    // under the same names.
    return org.openapitools.client.models.TranscribeSettings(
        targetLanguages = targetLanguages,
        sourceLanguage = sourceLanguage,
        generateTitle = generateTitle,
        generateDescription = generateDescription,
        generateChapters = generateChapters,
        generateMoments = generateMoments
    )
}

// Pagination and playback mappers
internal fun PaginationListOfVideoModel.toDomain(): VideoList {
    return VideoList(
        totalItems = totalItems ?: 0,
        currentPage = currentPage ?: 1,
        itemsPerPage = itemsPerPage ?: 0,
        items = items?.map { it.toDomain() } ?: emptyList(),
    )
}

internal fun VideoPlayDataModel.toDomain(): net.zenbenia.api.video.domain.model.VideoPlayData {
    // A null video stays null, and a missing controls string becomes "". The key color falls back
    // to Color.WHITE both when it is absent and through toColorOrDefault, whereas the caption
    // colors pass null as their fallback and may stay null. A new PlaybackSpeedManager is created
    // on each call and gets the raw playbackSpeeds value, null included.
    return net.zenbenia.api.video.domain.model.VideoPlayData(
        video = video?.toDomain(),
        libraryName = libraryName,
        captionsPath = captionsPath,
        seekPath = seekPath,
        thumbnailUrl = thumbnailUrl,
        fallbackUrl = fallbackUrl,
        videoPlaylistUrl = videoPlaylistUrl,
        originalUrl = originalUrl,
        previewUrl = previewUrl,
        controlsJson = controls ?: "",
        enableDRM = enableDRM ?: false,
        drmVersion = drmVersion ?: 0,
        playerKeyColorArgb = playerKeyColor?.toColorOrDefault(Color.WHITE) ?: Color.WHITE,
        vastTagUrl = vastTagUrl,
        viAiPublisherId = viAiPublisherId,
        captionsFontSize = captionsFontSize ?: 0,
        captionsFontColorArgb = captionsFontColor?.toColorOrDefault(null),
        captionsBackgroundArgb = captionsBackground?.toColorOrDefault(null),
        uiLanguage = uiLanguage,
        allowEarlyPlay = allowEarlyPlay ?: false,
        tokenAuthEnabled = tokenAuthEnabled ?: false,
        enableMP4Fallback = enableMP4Fallback ?: false,
        showHeatmap = showHeatmap ?: false,
        fontFamily = fontFamily,
        playbackSpeeds = net.zenbenia.api.settings.PlaybackSpeedManager().parsePlaybackSpeeds(playbackSpeeds),
        widevineMinClientSecurityLevel = widevineMinClientSecurityLevel,
        zoneTier = zoneTier,
        isPlayable = isPlayable ?: false,
        isPlaylistPlayable = isPlaylistPlayable ?: false,
        preferredPlaybackSource = preferredPlaybackSource,
        rememberPlayerPosition = rememberPlayerPosition ?: false,
        customCss = customCss,
        exposeVideoMetadata = exposeVideoMetadata ?: false,
        enableCompactControls = enableCompactControls ?: false,
    )
}
