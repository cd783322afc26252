/*
 * Holds SDK-wide constant values: version and channel strings, HTTP header names and byte-range
 * request fragments, size and time limits, playback mode codes, a shared date formatter, and
 * string keys. It has no logic, so every reader picks up a change to one of these values at once.
 */
package com.sigmob.sdk.common;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

public class Constants {

    public static final String SDK_VERSION = "2.19.2";
    public static final String SIGMOB_CHANNEL = "1000";
    public static final boolean GOOGLE_PLAY = false;
    public static final String HTTP = "http";
    public static final String HTTPS = "https";
    public static final String SUCCESS = "1";
    public static final String FAIL = "0";
    public static final String LINE_BREAK = "\r\n";
    /**
     * A header block ends with two line breaks, so this is LINE_BREAK written twice.
     */
    public static final String HTTP_END = "\r\n\r\n";
    public static final String BROADCAST_IDENTIFIER_KEY = "broadcastIdentifier";
    public static final int TEN_SECONDS_MILLIS = 10000;
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 milliseconds, which still fits in an int whose maximum
     * is about 2.147 billion.
     */
    public static final int SEVENDAYS = 7 * 24 * 60 * 60 * 1000;
    public final static String RANGE = "Range";
    public final static String CONTENT_RANGE = "Content-Range";
    /**
     * The Content-Range response value starts with "bytes " followed by a space, while the Range
     * request value in RANGE_PARAMS uses "bytes=".
     */
    public final static String CONTENT_RANGE_PARAMS = "bytes ";
    public final static String RANGE_PARAMS = "bytes=";
    /**
     * "bytes=0-" asks for the whole resource starting at the first byte.
     */
    public final static String RANGE_PARAMS_0 = "bytes=0-";
    public final static String CONTENT_LENGTH = "Content-Length";
    public final static String USER_AGENT = "User-Agent";
    public final static String HOST = "Host";
    public static final int RETRYMAXNUM = 3000;
    public static final int CACHE_FILE_NUMBER = 3;
    public static final int GDT_DOWNLOAD = 1;
    /**
     * 2 × 1024 × 1024 = 2,097,152 bytes.
     */
    public static final int AUDIO_BUFFER_MAX_LENGTH = 2 * 1024 * 1024; //2M
    public static final Boolean IS_MOCK = false;
    public static final Boolean IS_TEST = false;
    /**
     * These three mode codes are 0, 1 and 2 and must stay distinct.
     */
    public static final int PLAY_MODE_PRELOAD = 0;
    public static final int PLAY_MODE_PRELOAD_STREAM = 1;
    public static final int PLAY_MODE_STREAM = 2;
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    public static final int SD_REMAIN_SIZE = 50 * 1024 * 1024;
    /**
     * This uses decimal thousands, so 300 × 1000 = 300,000 bytes, unlike the binary multiples
     * above.
     */
    public final static int PRECACHE_SIZE = 300 * 1000;
    /**
     * The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens, formatted in the default locale. The field is not final, so assigning it anywhere
     * changes it for every user.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The string values of these keys are looked up by exact spelling, so editing one breaks any
     * lookup that uses the old text.
     */
    public static final String WIND_CONSENT_STATUS = "wind_consent_status";
    public static final String WIND_USER_AGE = "wind_user_age";
    public static final String WIND_AGERESTRICTED_STATUS = "wind_agerestricted_status";
    public static final String IS_GDPR_REGION = "is_gdpr_region";
    public static final String ENABLEKEEPON = "enablekeepon";
    public static final String ENABLESCREENLOCKDISPLAYAD = "enablescreenlockdisplayad";

    public static final String TOKEN = "token";
    public static final String EXPIRED = "expired";
    public static final String EXPIRED_TIME = "expired_time";
    public static final String IS_EXPIRED = "isExpired";
    public static final String AD_UNIT_KEY = "AD_UNIT_KEY";
    public static final String REQUEST_SCENE_TYPE = "request_scene_type";
    public static final String PACKAGE_NAME = "package_name";
    public static final String APP_NAME = "app_name";
    public static final String APP_VERSION = "app_version";
    public static final String ALLOW_INSTALL = "allow_install";
    public static final String PLACEMENTID = "placementId";
    public static final String APPID = "appId";
    public static final String TEMPLATETYPE = "templateType";
    public static final String REPAPIKEY = "apiKey";
    public static final String UPDATE = "update";
    public static final String LAST_DAY = "last_day";

    public static final String ADSCENE = "ad_scene";
    public static final String REQUESTED_ORIENTATION = "REQUESTED_ORIENTATION";
    public static final String IS_REQUEST_IN_EEA_OR_UNKNOWN = "is_request_in_eea_or_unknown";
    public static final String EXT_GDPR_REGION = "ext_gdpr_region";
    public static final String USER_GDPR_REGION = "user_gdpr_region";
}
