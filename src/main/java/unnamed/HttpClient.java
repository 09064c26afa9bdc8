/*
 * post only builds a Call; nothing is sent until enqueue. enqueue runs the blocking
 * HttpURLConnection exchange on RxJava's io scheduler and settles a SettableMaybe with the
 * reader's result or the thrown exception. Each enqueue opens a new connection, so one Call can be
 * sent again.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends HTTP requests to the server, each on a background thread.
 */
public class HttpClient {

    /**
     * A POST of a JSON body; the answer is read with the reader.
     */
    public <T> Call<T> post(String url, String body, Reader<T> reader) {
        return new Call<>(url, body, reader);
    }

    /**
     * One request, sent when enqueued.
     */
    public static final class Call<T> {
        private final String url;
        private final String body;
        private final Reader<T> reader;

        Call(String url, String body, Reader<T> reader) {
            this.url = url;
            this.body = body;
            this.reader = reader;
        }

        /**
         * Sends the request; the callback gets the read answer, or the failure when the server
         * answers other than 2xx or cannot be reached.
         */
        public void enqueue(MaybeConsumer<T> callback) {
            // The callback is attached before the task is scheduled, so it is in place before the
            // result can settle.
            final SettableMaybe<T> result = new SettableMaybe<>(false);
            result.addListener(callback);
            Schedulers.io().scheduleDirect(() -> {
                try {
                    result.complete(execute());
                } catch (Exception e) {
                    result.fail(e);
                }
            });
        }

        private T execute() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                // Integer division keeps the hundreds digit: 204 gives 2 and passes, 301 gives 3
                // and throws.
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " from " + url);
                }
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        answer.write(buffer, 0, n);
                    }
                }
                // Decoding the whole buffered body at once keeps intact a multibyte UTF-8
                // character that was split across reads.
                return reader.read(new String(answer.toByteArray(), StandardCharsets.UTF_8));
            } finally {
                // Runs on every path, the non-2xx throw included.
                connection.disconnect();
            }
        }
    }
}
