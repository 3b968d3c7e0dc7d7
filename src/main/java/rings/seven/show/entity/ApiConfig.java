/*
 * Holds the server base address, which the baseUrl system property can override, and two endpoint
 * paths written relative to it.
 */
package rings.seven.show.entity;

public class ApiConfig {
    public static final String baseUrl = System.getProperty("baseUrl", "http://203.0.113.10/m/");

    public static final String getPolicyInfo = "api/getPolicyInfo";
    public static final String queryConfigByKey = "api/queryConfigByKey";

}
