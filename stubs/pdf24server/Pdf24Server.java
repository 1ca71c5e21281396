/*
 * Stand-in for the pdf24 conversion service (client.php) the app calls; used by the tests and the start
 * command. Converts for real: POI draws each slide, PDFBox writes a page per slide. HTTPS on 127.0.0.1,
 * -Dpdf24.port (443), -Dpdf24.keystore (PKCS12, password changeit); run headless (-Djava.awt.headless=true).
 */
package pdf24server;

import static java.nio.charset.StandardCharsets.*;

import com.sun.net.httpserver.*;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.security.*;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.net.ssl.*;
import org.apache.pdfbox.pdmodel.*;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.poi.sl.usermodel.*;

public final class Pdf24Server {
    private static final SecureRandom RND = new SecureRandom();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> status = new ConcurrentHashMap<>();
    private final Map<String, byte[]> results = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private HttpsServer server;

    public static Pdf24Server start() throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("pdf24.keystore", "server.p12"))) { ks.load(in, pw); }
        var kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        var ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        var s = new Pdf24Server();
        var hs = s.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("pdf24.port", 443)), 0);
        hs.setHttpsConfigurator(new HttpsConfigurator(ssl));
        hs.createContext("/client.php", s::handle);
        hs.setExecutor(s.pool);
        hs.start();
        return s;
    }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Map<String, String> q = new HashMap<>();
            for (String kv : String.valueOf(ex.getRequestURI().getRawQuery()).split("&"))
                q.put(kv.replaceAll("=.*", ""), kv.replaceAll("^[^=]*=?", ""));
            String job = q.getOrDefault("jobId", "");
            switch (q.getOrDefault("action", "")) {
                case "start" -> {
                    ex.getResponseHeaders().add("Set-Cookie", "pdf24FtSid=" + id() + "; path=/");
                    json(ex, 200, "{}");
                }
                case "upload" -> upload(ex);
                case "convertToPdf" -> convert(ex);
                case "getStatus" -> json(ex, status.containsKey(job) ? 200 : 404,
                        "{\"status\":\"" + status.getOrDefault(job, "unknown") + "\",\"jobId\":\"" + job + "\"}");
                case "downloadJobResult" -> {
                    if (results.containsKey(job)) send(ex, 200, "application/pdf", results.get(job));
                    else json(ex, 404, "{\"error\":\"no result for this job\"}");
                }
                default -> json(ex, 400, "{\"error\":\"unknown action\"}");
            }
        }
    }

    private void upload(HttpExchange ex) throws IOException {
        // ISO-8859-1 maps bytes 1:1 to chars: binary-safe
        String all = "\r\n" + new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        String delim = "\r\n--" + (b.find() ? b.group(1) : "\0");
        for (int p = all.indexOf(delim), next; p >= 0 && (next = all.indexOf(delim, p + delim.length())) >= 0; p = next) {
            int h = all.indexOf("\r\n\r\n", p);
            if (h < 0 || h > next) continue;
            String head = new String(all.substring(p, h).getBytes(ISO_8859_1), UTF_8);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!head.matches("(?is).*\\bname=\"file\".*") || !fn.find()) continue;
            byte[] data = all.substring(h + 4, next).getBytes(ISO_8859_1);
            String id = id(), name = fn.group(1).replaceAll("[\\\\\\p{Cntrl}]", "_");
            files.put(id, data);
            json(ex, 200, "[{\"file\":\"" + id + "\",\"name\":\"" + name + "\",\"size\":" + data.length + "}]");
            return;
        }
        json(ex, 400, "{\"error\":\"no file part named file\"}");
    }

    /**
     * Only slide shows convert here, unlike pdf24, which also turns many other document and image
     * types into PDF.
     */
    private void convert(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        Matcher m = Pattern.compile("\"file\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        List<byte[]> in = new ArrayList<>();
        while (m.find()) in.add(files.get(m.group(1)));
        if (in.isEmpty() || in.contains(null)) { json(ex, 400, "{\"error\":\"unknown or missing file\"}"); return; }
        String job = id();
        status.put(job, "working");
        pool.execute(() -> { // POI throws for anything that is not a slide show
            try { results.put(job, toPdf(in)); status.put(job, "done"); } catch (Throwable t) { status.put(job, "failed"); }
        });
        json(ex, 200, "{\"jobId\":\"" + job + "\"}");
    }

    /** Draws every slide at 2x and writes it as an image page of the slide's size. */
    static byte[] toPdf(List<byte[]> inputs) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            for (byte[] input : inputs) try (SlideShow<?, ?> show = SlideShowFactory.create(new ByteArrayInputStream(input))) {
                Dimension d = show.getPageSize();
                for (Slide<?, ?> slide : show.getSlides()) {
                    var img = new BufferedImage(d.width * 2, d.height * 2, BufferedImage.TYPE_INT_RGB);
                    var g = img.createGraphics();
                    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    g.setPaint(Color.WHITE);
                    g.fillRect(0, 0, img.getWidth(), img.getHeight());
                    g.scale(2, 2);
                    slide.draw(g);
                    g.dispose();
                    var page = new PDPage(new PDRectangle(d.width, d.height));
                    doc.addPage(page);
                    try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                        cs.drawImage(LosslessFactory.createFromImage(doc, img), 0, 0, d.width, d.height);
                    }
                }
            }
            if (doc.getNumberOfPages() == 0) throw new IOException("no slides");
            var out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    private static String id() { return Long.toHexString(RND.nextLong() | Long.MIN_VALUE); }

    private static void json(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json", json.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
