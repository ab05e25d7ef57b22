/*
 * Fetches a URL's response body as text. makeServiceCall opens an HttpURLConnection with POST and
 * passes its input stream to readStream, which reads it line by line. Any failure in
 * makeServiceCall gives null instead of an exception.
 */
package emotional.status.english;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler {
    private static final String TAG = "HttpHandler";

    /**
     * Returns null when any step throws, for example on a malformed URL or a failed connection.
     * The POST is sent with no request body.
     */
    public String makeServiceCall(String reqUrl) {
        String response = null;
        String method = "POST";
        try {
            URL url = new URL(reqUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(method); // Request method

            // receive response as inputStream
            InputStream inputStream = new BufferedInputStream(conn.getInputStream());

            // convert inputstream to string
            response = readStream(inputStream);

        } catch (Exception e) {

        }

        return response;
    }

     /**
      * Adds a newline after every line, so a body "a\nb" comes back as "a\nb\n". On a read error
      * it returns what was read so far. The stream is closed in the finally block.
      */
     private  String readStream(InputStream is) {
        BufferedReader r = new BufferedReader(new InputStreamReader(is));
        StringBuilder total = new StringBuilder();
        String line;
        try {
            while ((line = r.readLine()) != null) {
                total.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return total.toString();
    }

}
