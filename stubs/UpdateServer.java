// Stub server: a stand-in for the app's update, feedback and download servers, for local runs and tests.
// Start: java stubs/UpdateServer.java <dataDir> <port>   (tests: UpdateServer.start(dataDir, 0))
// The data dir holds one <package>.properties per package (versionCode, versionName, file, and optional
// id, type, icon, name, star, down) and the files it serves (APKs, images). Answers:
//   /p_info.php?pname=P         <version>versionName</version><file>URL</file>
//   /update_one.php?pa=P&vc=N   -1 unknown package; 0 when N >= versionCode; else the package's JSON
//   /feedback.php (POST/GET "content")  appends the text as one line to <dataDir>/feedback.txt; 1 stored, 0 empty
//   /<name>                     the file <dataDir>/<name>
// Sizes, md5 and dates are worked out from the served file; URLs use the Host the request came to.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.Properties;

public final class UpdateServer {
    private final File dataDir;

    private UpdateServer(File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("stub server on port " + server.getAddress().getPort() + ", data " + args[0]);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port (see getAddress().getPort()). */
    public static HttpServer start(File dataDir, int port) throws IOException {
        UpdateServer stub = new UpdateServer(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod()))
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            switch (path) {
                case "/p_info.php" -> {
                    Properties p = load(q.get("pname"));
                    if (p == null) send(ex, 404, "no such package");
                    else send(ex, 200, "<version>" + p.getProperty("versionName") + "</version><file>"
                            + base + p.getProperty("file") + "</file>");
                }
                case "/update_one.php" -> {
                    Properties p = load(q.get("pa"));
                    if (p == null) send(ex, 200, "-1");
                    else if (Integer.parseInt(q.getOrDefault("vc", "0").trim())
                            >= Integer.parseInt(p.getProperty("versionCode").trim())) send(ex, 200, "0");
                    else send(ex, 200, json(q.get("pa"), p, base));
                }
                case "/feedback.php" -> {
                    String text = q.getOrDefault("content", "").trim();
                    if (!text.isEmpty())
                        Files.writeString(new File(dataDir, "feedback.txt").toPath(),
                                text.replace('\n', ' ') + "\n", StandardCharsets.UTF_8,
                                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                    send(ex, 200, text.isEmpty() ? "0" : "1");
                }
                default -> {
                    File f = new File(dataDir, path.substring(1));
                    if (path.length() > 1 && f.isFile() && f.getCanonicalFile().getParentFile().equals(dataDir))
                        sendBytes(ex, 200, Files.readAllBytes(f.toPath()));
                    else send(ex, 404, "not found");
                }
            }
        } catch (RuntimeException e) {
            send(ex, 400, "bad request: " + e);
        } finally {
            ex.close();
        }
    }

    /** The package's data file, or null when it has none. */
    private Properties load(String pkg) throws IOException {
        if (pkg == null || !pkg.matches("[\\w.]+")) return null;
        File f = new File(dataDir, pkg + ".properties");
        if (!f.isFile()) return null;
        Properties p = new Properties();
        try (Reader r = new FileReader(f, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return p;
    }

    /** The 13 fields the app's AppInfo is built from. */
    private String json(String pkg, Properties p, String base) throws IOException {
        File apk = new File(dataDir, p.getProperty("file"));
        byte[] bytes = Files.readAllBytes(apk.toPath());
        String md5;
        try {
            md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String icon = p.getProperty("icon", "");
        String[][] fields = {
            {"id", p.getProperty("id", "")}, {"type", p.getProperty("type", "")},
            {"icon", icon.isEmpty() ? "" : base + icon}, {"size", String.valueOf(bytes.length)},
            {"version", p.getProperty("versionName")}, {"down", p.getProperty("down", "0")},
            {"star", p.getProperty("star", "")},
            {"lastupdate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(apk.lastModified()))},
            {"file", base + p.getProperty("file")}, {"name", p.getProperty("name", pkg)},
            {"md5", md5}, {"packname", pkg}};
        StringBuilder sb = new StringBuilder("{");
        for (String[] f : fields)
            sb.append(sb.length() > 1 ? "," : "").append('"').append(f[0]).append("\":\"")
                    .append(f[1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        return sb.append('}').toString();
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return m;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        sendBytes(ex, code, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
