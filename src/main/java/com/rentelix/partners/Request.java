/*
 * Sends one HTTP GET or POST over HttpURLConnection and returns the status code with the body
 * text. Request.Builder collects URL, method (GET by default), headers, body and an optional SSL
 * socket factory, and build refuses a missing URL. send opens the connection with ten-second
 * timeouts, applies the socket factory only to HTTPS, sets headers, writes a UTF-8 body for POST,
 * then reads the normal or the error stream. I/O failures become SOPNetworkNotFoundException;
 * streams and the connection are closed on both the normal and the failure path.
 */
package com.rentelix.partners;

import com.rentelix.partners.exception.SOPException;
import com.rentelix.partners.exception.SOPNetworkNotFoundException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class Request {
    /**
     * Milliseconds; 10000 is ten seconds, used for the connect and for each read.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 10000;
    private final String body;
    private final Map<String, String> headers;
    private final Method method;
    private final SSLSocketFactory sslSocketFactory;
    private final String url;

    public static class Builder {
        private String body;
        private Map<String, String> headers;
        private Method method;
        private SSLSocketFactory sslSocketFactory;
        private String url;

        public Builder() {
            this.method = Method.GET;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * Catches the case where setUrl was never called, since setUrl itself already rejects
         * null.
         */
        public Request build() {
            if (this.url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setMethod(Method method) {
            this.method = method;
            return this;
        }

        public Builder setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
            this.sslSocketFactory = sslSocketFactory;
            return this;
        }

        public Builder setUrl(String url) {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            this.url = url;
            return this;
        }
    }

    /**
     * getName gives the exact text handed to setRequestMethod.
     */
    public enum Method {
        POST("POST"),
        GET("GET");

        private String name;

        private Method(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    public Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers;
        this.body = builder.body;
        this.sslSocketFactory = builder.sslSocketFactory;
    }

    /**
     * Uses setRequestProperty, which replaces any earlier value under the same name; a null map
     * leaves the connection unchanged. Headers must be applied before the connection connects,
     * which here happens at getResponseCode.
     */
    public static HttpURLConnection applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
        if (headers == null) {
            return conn;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return conn;
    }

    /**
     * Only creates and configures the connection; no network traffic occurs until a response or
     * output stream is requested.
     */
    public static HttpURLConnection openConnection(Method method, String url) throws SOPException {
        try {
            URL uri;
            try {
                uri = new URL(url);
            } catch (MalformedURLException e) {
                throw new SOPException(e, "connection error");
            }
            HttpURLConnection urlConnection = (HttpURLConnection) uri.openConnection();
            urlConnection.setRequestMethod(method.getName());
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
            urlConnection.setReadTimeout(READ_TIMEOUT);
            return urlConnection;
        } catch (IOException e) {
            throw new SOPException(e, "connection error");
        }
    }

    /**
     * Returns a Response for any status, including 4xx and 5xx; it throws only when I/O, setup or
     * closing fails.
     */
    public Response send() throws SOPException, SOPNetworkNotFoundException {
        InputStream is = null;
        if (this.method == Method.GET) {
            HttpURLConnection connection = null;
            Response response;
            try {
                try {
                    connection = openConnection(Method.GET, this.url);
                    // Installs the given socket factory only when one was set and the connection
                    // is HTTPS.
                    if (!(this.sslSocketFactory == null || !(connection instanceof HttpsURLConnection))) {
                        ((HttpsURLConnection) connection).setSSLSocketFactory(this.sslSocketFactory);
                    }
                    applyHeaders(connection, this.headers);
                    // getResponseCode sends the request; an IOException from here on, such as a
                    // ten-second timeout, is reported as SOPNetworkNotFoundException, which
                    // carries no cause.
                    int statusCode = connection.getResponseCode();
                    // Statuses outside 200–299 are read from the error stream; when there is none,
                    // an empty stream gives an empty body, e.g. a 500 with no content yields
                    // status 500 and "".
                    if (statusCode < 200 || statusCode >= 300) {
                        is = connection.getErrorStream();
                        if (is == null) {
                            is = new ByteArrayInputStream(new byte[0]);
                        }
                    } else {
                        is = connection.getInputStream();
                    }
                    // readLine strips line breaks, so "a\nb" becomes "ab"; JSON still parses,
                    // since raw newlines only ever sit between tokens.
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String line = br.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    response = new Response(statusCode, sb.toString());
                } catch (IOException e) {
                    throw new SOPNetworkNotFoundException();
                }
            } catch (Throwable th) {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        throw new SOPException(e, "closing stream error");
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
                throw th;
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    throw new SOPException(e, "closing stream error");
                }
            }
            // connection is non-null here, because openConnection either returned one or threw.
            connection.disconnect();
            return response;
        } else if (this.method != Method.POST) {
            return null;
        } else {
            // Opened outside the try, so a failure here leaves nothing to clean up.
            HttpURLConnection urlConnection = openConnection(Method.POST, this.url);
            InputStream stream = null;
            OutputStream outputStream = null;
            Response response;
            try {
                try {
                    if (!(this.sslSocketFactory == null || !(urlConnection instanceof HttpsURLConnection))) {
                        ((HttpsURLConnection) urlConnection).setSSLSocketFactory(this.sslSocketFactory);
                    }
                    applyHeaders(urlConnection, this.headers);
                    urlConnection.setDoOutput(true);
                    // With a null body nothing is written and the POST goes out empty; a body is
                    // sent as UTF-8 bytes.
                    if (this.body != null) {
                        outputStream = urlConnection.getOutputStream();
                        outputStream.write(this.body.getBytes("UTF-8"));
                        outputStream.flush();
                        outputStream.close();
                    }
                    // Same status handling as the GET branch: error stream or empty stream for
                    // non-2xx, input stream otherwise.
                    int statusCode = urlConnection.getResponseCode();
                    if (statusCode < 200 || statusCode >= 300) {
                        stream = urlConnection.getErrorStream();
                        if (stream == null) {
                            stream = new ByteArrayInputStream(new byte[0]);
                        }
                    } else {
                        stream = urlConnection.getInputStream();
                    }
                    BufferedReader br = new BufferedReader(new InputStreamReader(stream));
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String line = br.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    response = new Response(statusCode, sb.toString());
                } catch (IOException e) {
                    throw new SOPNetworkNotFoundException();
                }
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        throw new SOPException(e, "closing stream error");
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        throw new SOPException(e, "closing stream error");
                    }
                }
                urlConnection.disconnect();
                throw th;
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    throw new SOPException(e, "closing stream error");
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    throw new SOPException(e, "closing stream error");
                }
            }
            urlConnection.disconnect();
            return response;
        }
    }
}
