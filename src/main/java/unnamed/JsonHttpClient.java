/*
 * Posts a JSON string to a URL on a new background thread and reports the outcome to an
 * ErrorLogger. The response body goes to log on status 200, and logException handles other
 * statuses or I/O failures. Each postJson call starts its own thread running a PostJsonTask. That
 * task opens an instrumented HttpURLConnection, writes the body, reads the whole reply as text and
 * always disconnects. The requestCode and context given to postJson are passed back unchanged with
 * every report, so the caller can match replies to requests.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonHttpClient {
    private static final String DEBUG_TAG = "HttpClientUtils";
    /**
     * Both timeouts are 30 * 1000 = 30000 milliseconds, the unit HttpURLConnection uses.
     */
    private static final int CONN_TIMEOUT = 30 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;

    public void postJson(String url, String data, int requestCode,
                         ErrorLogger handler, Object context) {
        // There is no thread pool or queue: concurrent calls run in parallel, and the handler is
        // called on the worker thread, not the caller's.
        PostJsonTask task = new PostJsonTask(url, data, requestCode, handler, context);
        new Thread(task).start();
    }

    public class PostJsonTask implements Runnable {
        private String url;
        private String data;
        private ErrorLogger handler;
        private int requestCode;
        private String op;
        private Object context;

        public PostJsonTask(String in_url, String in_data, int in_requestCode,
                            ErrorLogger in_handler, Object in_context) {
            url = in_url;
            data = in_data;
            handler = in_handler;
            requestCode = in_requestCode;
            context = in_context;
        }

        public final void postJson() {
            HttpURLConnection conn = null;
            try {
                URL url_obj = new URL(url);
                if (url.contains("https")) {
                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url_obj.openConnection());
                } else {
                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url_obj.openConnection());
                }
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setAllowUserInteraction(false);
                conn.setInstanceFollowRedirects(true);
                conn.setUseCaches(false);

                conn.setConnectTimeout(CONN_TIMEOUT);

                conn.setReadTimeout(READ_TIMEOUT);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "application/json");

                // A chunk length of 0 selects the default chunk size, so the body is streamed
                // without a Content-Length header.
                conn.setChunkedStreamingMode(0);

                ByteArrayOutputStream writer = new ByteArrayOutputStream();
                writer.write(data.getBytes());

                OutputStream wr = conn.getOutputStream();
                wr.write(writer.toByteArray());
                wr.flush();
                wr.close();

                int response = conn.getResponseCode();
                conn.getResponseMessage();

                BufferedReader in = new BufferedReader(new InputStreamReader(
                        conn.getInputStream()));
                String inputLine;
                StringBuffer response_buf = new StringBuffer();

                // readLine drops line terminators, so a multi-line reply is joined into one line
                // with no separators.
                while ((inputLine = in.readLine()) != null) {
                    response_buf.append(inputLine);
                }
                in.close();

                String respString = response_buf.toString();

                if (response == 200) {
                    handler.log(respString, requestCode, context);
                } else {
                    handler.logException(null, "Error, " +
                            "could not reach server", requestCode, context);
                }
            } catch (UnsupportedEncodingException e) {
                // This catch must stay ahead of the IOException one, because
                // UnsupportedEncodingException is a subclass and a later catch would not compile.
                handler.logException(e,
                        "Error while attempting to encode input JSON data: ",
                        requestCode, context);
            } catch (IOException e) {
                handler.logException(e, "Error while posting data: ",
                        requestCode, context);
            } finally {
                // Runs after both success and failure; conn is still null only if building the URL
                // or opening the connection threw.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        public void run() {
            postJson();
        }
    }
}
