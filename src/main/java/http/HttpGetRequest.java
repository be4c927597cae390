/*
 * Performs an HTTPS GET. The parameters are URL-encoded into a query on the base URL, every entry
 * in headers is added to the connection, and the whole response body is read as UTF-8 text. The
 * status code and body are returned together in a p0_2. The headers map starts empty and is
 * mutable, so entries added before execute are sent.
 */
package http;

import android.support.v4.media.g_2;
import android.util.Log;

import com.google.android.play.core.assetpacks.p0_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest
{
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params)
    {
        this.url = url;
        this.params = params;
        headers = new HashMap<>();
    }

    /**
     * Joins key=value pairs with & in the map's iteration order. Keys are added raw, while values
     * are UTF-8 URL-encoded and a null value becomes empty. For example {q: "a b", x: null} gives
     * q=a+b&x=.
     */
    public final String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException
    {
        StringBuilder query = new StringBuilder();

        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if(iterator.hasNext())
        {
            Map.Entry<String, String> current = iterator.next();
            query.append(current.getKey())
                    .append("=")
                    .append(current.getValue() != null ? URLEncoder.encode(current.getValue(), "UTF-8") : "");

            while (iterator.hasNext())
            {
                query.append("&");

                current = iterator.next();
                query.append(current.getKey())
                        .append("=")
                        .append(current.getValue() != null ? URLEncoder.encode(current.getValue(), "UTF-8") : "");
            }
        }

        String queryString = query.toString();
        // With no parameters the URL is returned unchanged, with no ? added.
        if(queryString.isEmpty())
            return url;

        // When the URL already has a ?, the & literal is passed along only if the URL does not
        // already end with &. Otherwise "?" is passed with the query.
        if(url.contains("?"))
            return androidx.appcompat.view.a_2.a(url, !url.endsWith("&") ? androidx.appcompat.view.a_2.a("&", queryString) : queryString);

        return g_2.a(url, "?", queryString);
    }

    /**
     * The URL must be https, because the connection is cast to HttpsURLConnection. Connect or read
     * failures throw IOException, and the finally block closes the stream and disconnects whether
     * or not reading succeeded.
     */
    public p0_2 execute() throws IOException
    {
        InputStream inputStream = null;
        HttpsURLConnection conn = null;
        String response = null;
        int statusCode;
        try
        {
            String url = appendQuery(this.url, params);
            String message = "GET Request URL: " + url;
            // The full URL, including encoded parameter values, is logged only when verbose
            // logging is on for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE))
            {
                Log.v("FirebaseCrashlytics", message, null);
            }
            URL urlObj = new URL(url);
            conn = (HttpsURLConnection) urlObj.openConnection();
            // Both timeouts are 10 seconds, in milliseconds; exceeding either throws.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            for(Map.Entry<String, String> header : headers.entrySet())
            {
                conn.addRequestProperty(header.getKey(), header.getValue());
            }
            conn.connect();
            statusCode = conn.getResponseCode();

            // HttpURLConnection throws IOException here for error statuses such as 404, so such
            // responses leave by exception instead of returning their status.
            inputStream = conn.getInputStream();
            if (inputStream != null)
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads 8192-char chunks until end of stream; the response stays null only if no
                // stream is returned.
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                for(int numRead; (numRead = reader.read(buffer)) != -1; ) {
                    builder.append(buffer, 0, numRead);
                }
                response = builder.toString();
            }

        } finally {
            if(inputStream != null)
                inputStream.close();
            if(conn != null)
                conn.disconnect();
        }


        return new p0_2(statusCode, response, 1);
    }
}
