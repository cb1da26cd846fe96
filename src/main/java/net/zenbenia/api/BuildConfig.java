package net.zenbenia.api;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "net.zenbenia.api";
    public static final String BUILD_TYPE = "release";
    public static final String BASE_API = "https://video.bunnycdn.com";
    public static final String BASE_CORE_API = "https://api.zenbenia.net";
    public static final String LIVE_RTMP_ENDPOINT = "rtmp://global.rtmp.mediadelivery.net/live";
    public static final String RTMP_ENDPOINT = "rtmp://203.0.113.1/ingest";
    public static final String SDK_VERSION = "4.1.0";
    public static final String TUS_UPLOAD_ENDPOINT = "https://video.bunnycdn.com/tusupload";
    public static final String USER_AGENT = "bunny-stream-android/4.1.0";
}
