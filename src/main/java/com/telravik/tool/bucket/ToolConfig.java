/*
 * Holds app-wide settings such as identity strings, URLs, flags, a callback and classes, which
 * AppInitializer keeps in a static field and which getters expose afterwards. Instances come from
 * ConfigBuilder: its setters fill builder fields, and build copies them into a fresh ToolConfig,
 * fills an empty landing URL from the fallback URL, and passes the cacheEnabled flag to DebugUtils
 * and SettingsUtils. Some fields, such as the API, test and partner URLs and fullUrl, are written
 * only by their initializers. Nothing in the class writes to an instance after build returns it.
 */
package com.telravik.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telravik.tool.utils.DebugUtils;
import com.telravik.tool.utils.SettingsUtils;

import java.util.List;

import unnamed.ConfigCallback;
import unnamed.NetworkPolicy;

/**
 * 全局配置类
 */
public class ToolConfig {

    public String getTestHostUrl() {
        return testHostUrl;
    }

    /**
     * Has no initializer, so it is null unless setBrandName was called before build.
     */
    private String brandName;

    /**
     * Used by build as the landing URL when none was set; empty by default, in which case the
     * landing URL also stays empty.
     */
    private String fallbackUrl = "";

    /**
     * Kept as text, not a number; build copies the builder's value, which starts with the same
     * string and is never parsed or range-checked here.
     */
    private String timeout = "200000";

    private String userAgent = "";

    public String getUserAgent() {
        return userAgent;
    }

    private String deviceId = "";

    private String sessionId = "";

    private String authToken = "";

    private int versionCode = 0;

    private String channelCode = "";

    private String pageName = "";

    private String platform = "";

    private String region = "";

    private String model = "";

    private String language = "";

    private String osVersion = "";

    private String deviceBrand = "";

    /**
     * The builder repeats these defaults and build copies its values over them, so field
     * initializers like this one decide the value only for instances created without the builder.
     */
    private String analyticsUrl = "https://analytics.example:4006/sa?project=demo_app";

    private String analyticsTestUrl = "http://analytics-test.example/sa?project=demo_app_test";

    public String getAnalyticsTestUrl() {
        return analyticsTestUrl;
    }

    public String getAnalyticsUrl() {
        return analyticsUrl;
    }

    /**
     * After build this is non-empty whenever either landingUrl or fallbackUrl was non-empty; see
     * the fallback step in build.
     */
    private String landingUrl = "";

    public String getLandingUrl() {
        return landingUrl;
    }

    private String schemaVersion = "1";

    private String productPrefix = "17305_prdid_";

    /**
     * Starts at 0 here, but the builder starts at 1 and build copies it, so a built config reports
     * 1 unless setLogLevel changed it.
     */
    private int logLevel;

    @NonNull
    private String appId = "";

    public String getAccountId() {
        return accountId;
    }

    /**
     * Null unless setAccountId was called, so callers of getAccountId must allow for null.
     */
    private String accountId;

    private boolean trackEnabled;

    public boolean isTrackEnabled() {
        return trackEnabled;
    }

    @Deprecated
    public int getSampleRate(){
        return sampleRate;
    }

    private boolean sendOnLaunch;

    private boolean cacheEnabled;

    private boolean crashReportEnabled;

    /**
     * Has no initializer despite the annotation, so it stays null until setEntryClass is called;
     * build copies it without checking.
     */
    @NonNull
    private Class<?> entryClass;

    private String channel;

    private String referrer;

    public String getPageName() {
        return pageName;
    }

    private int retryCount;

    private boolean silentMode = false;

    private boolean verboseLogs = false;

    public boolean isSilentMode() {
        return silentMode;
    }

    private Object extraData;

    /**
     * Returned as is by getCallback, so it is null when setCallback was never called.
     */
    private ConfigCallback callback;

    private int sampleRate = 1;

    private String baseUrl;

    private String fullUrl = "https://api.example/";

    private String sourceTag;

    public String getPlatform() {
        return platform;
    }

    public String getLanguage() {
        return language;
    }

    public String getOsVersion() {
        return osVersion;
    }

    private NetworkPolicy networkPolicy;

    /**
     * build copies the builder's list reference, which starts null, so getHookClasses may return
     * null and, when non-null, shares the same list object.
     */
    private List<Class<?>> hookClasses;

    @NonNull
    private Class<?> dataClass;

    private String sdkVersion;

    public String getRegion() {
        return region;
    }

    /**
     * Mutable builder: each setter stores its argument and returns this for chaining. Builder
     * fields without a setter keep their initial values and are still copied by build, so the
     * defaults declared here, not those on ToolConfig, decide what a built config holds.
     */
    public static final class ConfigBuilder {
        private String fallbackUrl = "";
        private String timeout = "200000";
        private String userAgent = "";
        private String deviceId = "";
        private String sessionId = "";
        private String authToken = "";
        private int versionCode = 0;
        private String channelCode = "";
        private String pageName = "";
        private String platform = "";
        private String region = "";
        private String model = "";
        private String language = "";
        private String osVersion = "";
        private String deviceBrand = "";
        private String analyticsUrl = "https://analytics.example:4006/sa?project=demo_app";
        private String analyticsTestUrl = "http://analytics-test.example/sa?project=demo_app_test";
        private String landingUrl = "";
        private String schemaVersion = "1";
        private String productPrefix = "17305_prdid_";
        private int logLevel = 1;
        private String accountId;
        private boolean trackEnabled;
        private boolean sendOnLaunch;
        private boolean cacheEnabled;
        /**
         * On by default, unlike the other boolean flags here, which start false.
         */
        private boolean crashReportEnabled = true;
        private String channel;
        private int retryCount;
        private String defaultTag = "bbznet";
        private boolean silentMode = false;
        private boolean verboseLogs = false;
        private int sampleRate;
        private ConfigCallback callback;
        private String baseUrl;
        private String sdkVersion;
        private String sourceTag;
        private Object extraData;
        private String referrer;
        private String brandName;
        private NetworkPolicy networkPolicy;
        private List<Class<?>> hookClasses;
        private @NonNull
        Class<?> entryClass;
        private @NonNull
        Class<?> dataClass;
        private @NonNull
        String appId = "";

        /**
         * Like every setter in this builder, stores the argument with no check, so null or empty
         * values pass straight through to build.
         */
        public ConfigBuilder setSilentMode(boolean silentMode) {
            this.silentMode = silentMode;
            return this;
        }

        public ConfigBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public ConfigBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public ConfigBuilder setModel(String model) {
            this.model = model;
            return this;
        }

        public ConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public ConfigBuilder setLandingUrl(String landingUrl) {
            this.landingUrl = landingUrl;
            return this;
        }

        public ConfigBuilder setTrackEnabled(boolean trackEnabled) {
            this.trackEnabled = trackEnabled;
            return this;
        }

        public ConfigBuilder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public ConfigBuilder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public ConfigBuilder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }


        public ConfigBuilder setFallbackUrl(String fallbackUrl) {
            this.fallbackUrl = fallbackUrl;
            return this;
        }

        /**
         * Takes the timeout as a string; no parsing or range check happens here or in build.
         */
        public ConfigBuilder setTimeout(String timeout) {
            this.timeout = timeout;
            return this;
        }

        public ConfigBuilder setCrashReportEnabled(boolean crashReportEnabled) {
            this.crashReportEnabled = crashReportEnabled;
            return this;
        }

        public ConfigBuilder setLanguage(String language) {
            this.language = language;
            return this;
        }


        public ConfigBuilder setProductPrefix(String productPrefix) {
            this.productPrefix = productPrefix;
            return this;
        }

        public ConfigBuilder setSendOnLaunch(boolean sendOnLaunch) {
            this.sendOnLaunch = sendOnLaunch;
            return this;
        }

        public ConfigBuilder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public ConfigBuilder setDeviceBrand(String deviceBrand) {
            this.deviceBrand = deviceBrand;
            return this;
        }

        public ConfigBuilder setAnalyticsTestUrl(String analyticsTestUrl) {
            this.analyticsTestUrl = analyticsTestUrl;
            return this;
        }

        public ConfigBuilder setEntryClass(@NonNull Class<?> entryClass) {
            this.entryClass = entryClass;
            return this;
        }

        public ConfigBuilder setCallback(ConfigCallback callback) {
            this.callback = callback;
            return this;
        }

        public ConfigBuilder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public ConfigBuilder setSourceTag(String sourceTag) {
            this.sourceTag = sourceTag;
            return this;
        }

        public ConfigBuilder setDataClass(@NonNull Class<?> dataClass) {
            this.dataClass = dataClass;
            return this;
        }

        /**
         * Creates a new ToolConfig on each call and copies the builder's fields one by one, so
         * later setter calls do not change configs already built; the list, callback and object
         * fields are shared by reference, not copied.
         */
        public ToolConfig build() {
            ToolConfig toolConfig = new ToolConfig();
            toolConfig.authToken = authToken;
            toolConfig.channelCode = channelCode;
            toolConfig.deviceBrand = deviceBrand;
            toolConfig.fallbackUrl = fallbackUrl;
            toolConfig.productPrefix = productPrefix;
            toolConfig.analyticsUrl = analyticsUrl;
            toolConfig.language = language;
            toolConfig.osVersion = osVersion;
            toolConfig.timeout = timeout;
            toolConfig.pageName = pageName;
            toolConfig.sessionId = sessionId;
            toolConfig.region = region;
            toolConfig.schemaVersion = schemaVersion;
            toolConfig.analyticsTestUrl = analyticsTestUrl;
            toolConfig.landingUrl = landingUrl;
            toolConfig.model = model;
            toolConfig.deviceId = deviceId;
            toolConfig.platform = platform;
            toolConfig.userAgent = userAgent;
            toolConfig.versionCode = versionCode;
            toolConfig.cacheEnabled = cacheEnabled;
            toolConfig.logLevel = logLevel;
            toolConfig.crashReportEnabled = crashReportEnabled;
            toolConfig.brandName = brandName;
            toolConfig.accountId = accountId;
            toolConfig.sendOnLaunch = sendOnLaunch;
            toolConfig.networkPolicy = networkPolicy;
            toolConfig.entryClass = entryClass;
            toolConfig.dataClass = dataClass;
            toolConfig.appId = appId;
            toolConfig.retryCount = retryCount;
            toolConfig.extraData = extraData;
            toolConfig.hookClasses = hookClasses;
            toolConfig.channel = channel;
            toolConfig.sdkVersion = sdkVersion;
            toolConfig.silentMode = silentMode;
            toolConfig.verboseLogs = verboseLogs;
            toolConfig.callback = callback;
            toolConfig.baseUrl = baseUrl;
            toolConfig.referrer = referrer;
            toolConfig.sourceTag = sourceTag;
            toolConfig.trackEnabled = trackEnabled;
            toolConfig.sampleRate = sampleRate;
            // Each build call passes cacheEnabled to DebugUtils.setDebugMode and
            // SettingsUtils.apply, so building a config changes process-wide state even if the
            // result is never used.
            DebugUtils.setDebugMode(cacheEnabled);
            SettingsUtils.apply(cacheEnabled);
            // TextUtils.isEmpty is true for both null and "", so with landingUrl left at "" and
            // fallbackUrl set to "F", getLandingUrl returns "F"; a non-empty landingUrl is kept as
            // given.
            if (TextUtils.isEmpty(landingUrl)) {
                toolConfig.landingUrl = fallbackUrl;
            }
            return toolConfig;
        }

        public ConfigBuilder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public ConfigBuilder setAppId(@NonNull String appId) {
            this.appId = appId;
            return this;
        }

        public ConfigBuilder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public ConfigBuilder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public ConfigBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public ConfigBuilder setAnalyticsUrl(String analyticsUrl) {
            this.analyticsUrl = analyticsUrl;
            return this;
        }

        public ConfigBuilder setChannelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public ConfigBuilder setRegion(String region) {
            this.region = region;
            return this;
        }
    }

    public int getLogLevel() {
        return logLevel;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTestBaseUrl() {
        return testBaseUrl;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public ConfigCallback getCallback() {
        return callback;
    }

    public String getChannelCode() {
        // Also what AppInitializer.getVariant returns.
        return channelCode;
    }

    public String getTimeout() {
        return timeout;
    }

    public List<Class<?>> getHookClasses() {
        // May be null; see the hookClasses field.
        return hookClasses;
    }

    /**
     * apiBaseUrl, testBaseUrl, testHostUrl and partnerUrl, like fullUrl, are assigned only by
     * these initializers and are never touched by build, so getApiBaseUrl, getTestBaseUrl,
     * getTestHostUrl and getFullUrl return these same strings for every instance.
     */
    private String apiBaseUrl = "https://api.example/";

    private String testBaseUrl = "https://test-api.example/";

    private String testHostUrl = "https://test-api.example/";

    private String partnerUrl = "http://partner.example/";

}
