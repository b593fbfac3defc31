package com.zaldeto.zaldeto;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zaldeto.zaldeto";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1564;
  public static final String VERSION_NAME = "1.14.1";
  public static final String BASE_URL_ADAPT_COMBINED_SERVICE = "https://backend.example/service/app/";
  public static final String BASE_URL_ADAPT_SERVICE = "https://backend.example/api/";
  public static final String BASE_URL_DAWA = "https://api.dataforsyningen.dk";
  public static final String BASE_URL_NEMO_NAKED = "https://api.obviux.dk/";
  public static final boolean ENABLE_CRASHLYTICS = true;
  public static final String EPAY_MERCHANT_NUMBER = "YOUR_EPAY_MERCHANT_NUMBER";
  public static final String EPAY_PAYMENT_METHOD = "ssl.ditonlinebetalingssystem.dk/integration/ewindow/Default.aspx";
  public static final int HTTP_LOGLEVEL = 0;
  public static final long REMOTE_CONFIG_CACHE_EXPIRATION_SECONDS = 600L;
}
