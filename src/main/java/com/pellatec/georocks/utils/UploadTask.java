/*
 * Builds a multipart/form-data POST from the fields and files gathered by addParam and addFile,
 * and sends it on a worker thread when execute is called. Both maps keep insertion order, so text
 * fields go out first and files after them, each group in the order it was added. execute calls
 * onPreExecute synchronously on the calling thread, then queues the upload on one executor shared
 * by every instance, so uploads from all tasks run one at a time in the order they were submitted.
 * post writes the body and returns the status, readAll collects the reply, and mainHandler carries
 * the result back.
 */
package com.pellatec.georocks.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * POSTs text fields and files as multipart/form-data, off the main thread. The callback hears
 * onPreExecute before the upload and onPostExecute with the HTTP code and body after it, both on
 * the main thread; a failed connection gives code -1 and an empty body. Null values and missing
 * files are left out of the request.
 */
public class UploadTask {
    /**
     * Static and single-threaded, so two tasks never upload at the same time; a second execute
     * waits until the earlier upload has finished.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Multipart headers and boundaries must be separated by CRLF, not a bare newline.
     */
    private static final String LINE_END = "\r\n";

    private final String url;
    private final UploadCallback callback;
    /**
     * Adding a name again replaces its value but keeps its first position in the order.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> files = new LinkedHashMap<>();
    /**
     * Bound to the main looper, so onPostExecute runs on the main thread whichever thread called
     * execute.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadTask(String url, UploadCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    /**
     * A null value is dropped, but an empty string is still sent as an empty field.
     */
    public void addParam(String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
    }

    /**
     * The file is checked only here; if it is deleted before the upload, FileInputStream throws an
     * IOException and the callback gets -1.
     */
    public void addFile(String name, String path) {
        if (path != null && new File(path).isFile()) {
            files.put(name, path);
        }
    }

    public void execute() {
        callback.onPreExecute();
        EXECUTOR.execute(() -> {
            int responseCode;
            String response;
            try {
                // A malformed URL also throws an IOException and ends in code -1.
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    responseCode = post(connection);
                    // HttpURLConnection.getInputStream throws for error statuses, so codes of 400
                    // and above are read from the error stream, which may be null when the server
                    // sends no body.
                    InputStream in = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
                    response = in == null ? "" : readAll(in);
                } finally {
                    // Runs even when reading the reply fails, so the connection is released before
                    // the catch below.
                    connection.disconnect();
                }
            } catch (IOException e) {
                // Any failure while connecting, writing or reading lands here, so -1 means that no
                // usable HTTP answer arrived.
                responseCode = -1;
                response = "";
            }
            // responseCode is assigned in two branches, so it is not effectively final; the lambda
            // needs these final copies.
            final int code = responseCode;
            final String body = response;
            mainHandler.post(() -> callback.onPostExecute(code, body));
        });
    }

    private int post(HttpURLConnection connection) throws IOException {
        // A random UUID makes it unlikely that the boundary text also appears inside a field value
        // or a file.
        String boundary = "----GeoRocks" + UUID.randomUUID();
        // Both must be set before getOutputStream opens the connection; once it is open they can
        // no longer change.
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Closing the stream completes the request body before getResponseCode waits for the
        // server's answer.
        try (OutputStream out = connection.getOutputStream()) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                write(out, "--" + boundary + LINE_END
                        + "Content-Disposition: form-data; name=\"" + param.getKey() + "\"" + LINE_END
                        + "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END
                        + param.getValue() + LINE_END);
            }
            for (Map.Entry<String, String> file : files.entrySet()) {
                File source = new File(file.getValue());
                // Guessed from the file's extension; an unknown extension gives null, and the part
                // is then labelled application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(source.getName());
                write(out, "--" + boundary + LINE_END
                        + "Content-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\"" + source.getName() + "\"" + LINE_END
                        + "Content-Type: " + (type == null ? "application/octet-stream" : type) + LINE_END + LINE_END);
                // copy closes the FileInputStream itself, and leaves out open for the parts that
                // follow.
                copy(new FileInputStream(source), out);
                write(out, LINE_END);
            }
            // The closing delimiter is the boundary with a trailing "--"; without it the server
            // cannot tell where the body ends.
            write(out, "--" + boundary + "--" + LINE_END);
        }
        return connection.getResponseCode();
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        copy(in, buffer);
        // The reply's bytes are decoded as UTF-8 whatever charset the server declares.
        return buffer.toString(StandardCharsets.UTF_8.name());
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Takes ownership of in and closes it even when a read or a write fails; out stays open
        // for its caller.
        try (InputStream input = in) {
            byte[] chunk = new byte[8192];
            int read;
            while ((read = input.read(chunk)) != -1) {
                out.write(chunk, 0, read);
            }
        }
    }

    public interface UploadCallback {
        void onPreExecute();

        void onPostExecute(int responseCode, String response);
    }
}
