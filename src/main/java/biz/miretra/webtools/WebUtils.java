package biz.miretra.webtools;

import java.util.Map;

/**
 * Query strings for WebTools' requests. Written from its callers (ParamAiDataFiles,
 * ParamAiDataLogin): they encode the values that need it (Utility.urlEncoder) before this joins
 * the pairs, so values are put as they are.
 */
public class WebUtils {

    private WebUtils() {
    }

    /** "act=x&sid=y" from the pairs; a null value is put as "null", as String.valueOf gives it. */
    public static String parseToQueryString(Map<String, ?> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append("&");
            }
            query.append(entry.getKey()).append("=").append(String.valueOf(entry.getValue()));
        }
        return query.toString();
    }
}
