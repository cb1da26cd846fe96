package net.zenbenia.api.utils

/**
 * Типы устройств
 */
enum class DeviceType {
    /**
     * UNKNOWN is the catch-all for devices that fit no listed category.
     */
    MOBILE,
    TV,
    TABLET,
    UNKNOWN
}
