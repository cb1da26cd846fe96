/*
 * Holds the four categories that DeviceUtils.getDeviceType can return.
 */
package net.zenbenia.api.utils

/**
 * Типы устройств
 */
enum class DeviceType {
    MOBILE,
    TV,
    /**
     * Chosen for a smallest width of 600dp or more, even without a touchscreen.
     */
    TABLET,
    /**
     * Returned for a non-TV device narrower than 600dp without a touchscreen.
     */
    UNKNOWN
}
