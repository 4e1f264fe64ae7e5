/*
 * Holds fixed build constants for the app. Only the API base URL can change at run time: it is
 * read from the app.base_url JVM system property, with a built-in default.
 */
package app.config;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.classification";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  public static final String BASE_URL = System.getProperty("app.base_url", "https://api.example/api/");
  public static final String BUILD_HASH = "YOUR_BUILD_HASH";
}
