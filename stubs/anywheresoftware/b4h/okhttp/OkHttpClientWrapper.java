// Stand-in for the B4A OkHttp library (stubs/): one OkHttp client whose cookie jar wraps a
// java.net.CookieManager, its requests and responses.
package anywheresoftware.b4h.okhttp;

import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.OutputStream;
import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientWrapper {
    public OkHttpClient client;

    /**
     * eventName is ignored here. The B4A library raises its ResponseSuccess and ResponseError
     * events under that name and writes the body through the response's GetAsynchronously, while
     * this stub reports through the BodySink and Done callbacks passed to Execute.
     */
    public void Initialize(String eventName) {
        client = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(new CookieManager())).build();
    }

    public boolean IsInitialized() {
        return client != null;
    }

    public interface BodySink {
        /** Where the body of a successful response goes. */
        OutputStream open(OkHttpResponse response) throws Exception;
    }

    public interface Done {
        /** On the main thread; error is null on success. */
        void done(OkHttpResponse response, String error) throws Exception;
    }

    /** Sends the request on another thread, writes the body into the sink, then calls done. */
    public void Execute(final OkHttpRequest request, final BodySink sink, final Done done) {
        final OkHttpClient c = client.newBuilder().connectTimeout(request.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(request.timeout, TimeUnit.MILLISECONDS).writeTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
        new Thread() {
            public void run() {
                final OkHttpResponse response = new OkHttpResponse();
                String error = null;
                try (Response r = c.newCall(request.build()).execute()) {
                    response.response = r;
                    if (!r.isSuccessful())
                        error = r.code() + " " + r.body().string();
                    else
                        try (OutputStream out = sink.open(response)) {
                            Copy(r, out);
                        }
                } catch (Exception e) {
                    Log.w("B4A", e);
                    error = String.valueOf(e);
                }
                final String e = error;
                BA.handler.post(new Runnable() {
                    public void run() {
                        try {
                            done.done(response, e);
                        } catch (Exception ex) {
                            throw new RuntimeException(ex);
                        }
                    }
                });
            }
        }.start();
    }

    private static void Copy(Response r, OutputStream out) throws java.io.IOException {
        anywheresoftware.b4a.objects.streams.File.Copy2(r.body().byteStream(), out);
    }

    public static class OkHttpRequest {
        private String url;
        private RequestBody body;
        private byte[] data;
        private String contentType;
        private final Headers.Builder headers = new Headers.Builder();
        int timeout = 30000;

        public void InitializeGet(String url) {
            this.url = url;
        }

        public void InitializePost(String url, RequestBody body) {
            this.url = url;
            this.body = body;
        }

        public void InitializePost2(String url, byte[] data) {
            this.url = url;
            this.data = data;
        }

        public void SetHeader(String name, String value) {
            headers.set(name, value);
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        /** A malformed address throws here, on the sending thread. */
        Request build() {
            RequestBody b = data == null ? body : RequestBody.create(data, contentType == null ? null : MediaType.parse(contentType));
            return new Request.Builder().url(url).headers(headers.build()).method(b == null ? "GET" : "POST", b).build();
        }
    }

    public static class OkHttpResponse {
        Response response;

        /** Lower-case header names, each with the list of its values. */
        public Map GetHeaders() {
            return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), response.headers().toMultimap());
        }

        public long getContentLength() {
            return response.body().contentLength();
        }
    }
}
