/*
 * Sends an HTTPS GET and returns its status and body. execute builds the full URL from params with
 * buildUrl, opens the connection with 10-second timeouts, adds every header from the headers map,
 * then reads the response as UTF-8 text into an HttpResult. The stream and connection are released
 * in a finally block whether or not reading succeeds.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {

    /**
     * Query parameters; their order in the URL follows the map's iteration order, which a HashMap
     * does not fix.
     */
    public final Map params;
    /**
     * Starts empty; callers fill it before execute, which copies every entry onto the request.
     */
    public final HashMap headers;
    public final String url;

    public HttpGetRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    public final HttpResult execute() throws IOException {
        InputStream in = null;
        HttpsURLConnection urlConnection = null;
        int responseCode;
        String responseBody = null;
        try {
            String fullUrl = buildUrl(url, params);
            AppLogger.INSTANCE.d("GET Request URL: " + fullUrl);
            // The cast requires an https URL; any other scheme fails here with ClassCastException.
            urlConnection = (HttpsURLConnection) (new URL(fullUrl)).openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");
            for (Map.Entry e : (Set<Map.Entry>) this.headers.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                urlConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            urlConnection.connect();
            responseCode = urlConnection.getResponseCode();
            in = urlConnection.getInputStream();
            if (in != null) {
                Reader is = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                char[] buf = new char[8192];
                StringBuilder jsonBuilder = new StringBuilder();
                // Reads in 8192-char chunks until read returns -1, so bodies of any size are
                // collected whole.
                for (int read = is.read(buf); read != -1; read = is.read(buf)) {
                    jsonBuilder.append(buf, 0, read);
                }
                responseBody = jsonBuilder.toString();
            }
        } finally {
            // Closing the stream before disconnecting runs even when connecting or reading throws.
            if (in != null) {
                in.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return new HttpResult(responseCode, responseBody);
    }

    public static String buildUrl(String url, Map params) throws UnsupportedEncodingException {
        StringBuilder queryBuilder = new StringBuilder();
        Iterator itr = params.entrySet().iterator();
        if (!itr.hasNext()) {
            return url;
        }
        Map.Entry<String, String> entry = (Map.Entry<String, String>) itr.next();
        queryBuilder.append(entry.getKey())
                .append("=")
                .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        while (itr.hasNext()) {
            entry = (Map.Entry<String, String>) itr.next();
            queryBuilder.append("&")
                    .append(entry.getKey())
                    .append("=")
                    .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }
        String query = queryBuilder.toString();
        if (query.isEmpty()) {
            return url;
        } else if (url.contains("?")) {
            return StringUtils2.concat(url, !url.endsWith("&") ? StringUtils2.concat("&", query) : query);
        } else {
            return BuilderFactory.concat(url, "?", query);
        }
    }
}
