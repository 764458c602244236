/*
 * CompanyServer - a small STAND-IN for the company server, for local runs and tests only.
 * It is not the real server: it implements just the /man/ endpoints the GeoRocks app calls,
 * keeps uploaded forms in memory for the life of the process and photos on disk, and reads
 * its users from a tab-separated file at start (password changes stay in memory; the file
 * is never rewritten). JDK only; run it with the single-file source launcher:
 *
 *   java stubs/server/CompanyServer.java [--port 443] --keystore server.p12 --storepass PASS
 *        [--users stubs/server/users.tsv] [--data DIR]
 *
 *   --port       HTTPS port (default 443; binds all interfaces)
 *   --keystore   PKCS12 keystore holding the server key and certificate (required)
 *   --storepass  password of that keystore (and of its key)       (default "changeit")
 *   --users      users file, a header line then one user per line  (default stubs/server/users.tsv)
 *   --data       data folder; photos are stored in DATA/photos      (default ./stub-data)
 *
 * Endpoints (every JSON answer is HTTP 200; the app reads "statusCode" from the body):
 *   POST /man/login.aspx           form-encoded body: userid, password
 *   POST /man/changepass.aspx      form-encoded body: userid, curpass, newpass
 *   GET  /man/fetchdata.aspx?empcode=
 *   POST /man/formsave.aspx        multipart/form-data: the FIELDS below plus a file part "photo"
 *   GET  /man/photo/NAME           stored photo bytes, 404 when unknown
 * Anything else answers 404. See stubs/server/serve.sh for a wrapper that sets everything up.
 */

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;

public class CompanyServer {
    static final List<String> FIELDS = List.of("empCode", "rigNo", "bhNo", "lat", "long", "locationType",
            "locationType1", "alt", "date", "time", "from", "to", "run", "weightRecovered", "lithoCode", "color",
            "fine", "medium", "coarse", "description", "sampleStatus", "sampleId", "sampleWeight", "projid");
    static final List<String> PROFILE = List.of("userid", "empcode", "bhNo", "projid", "projname", "name",
            "designation", "department", "address", "phone", "email");
    static final int MAX_BODY = 32 * 1024 * 1024;

    static final Map<String, Map<String, String>> users = new ConcurrentHashMap<>(); // by userid
    static final List<Map<String, String>> forms = new ArrayList<>();               // guarded by itself
    static int nextId = 1;                                                           // guarded by forms
    static Path photoDir;

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        int port = Integer.parseInt(opt.getOrDefault("port", "443"));
        String keystore = opt.get("keystore");
        if (keystore == null) throw new IllegalArgumentException("--keystore PATH is required");
        char[] pass = opt.getOrDefault("storepass", "changeit").toCharArray();
        Path usersFile = Paths.get(opt.getOrDefault("users", "stubs/server/users.tsv"));
        photoDir = Paths.get(opt.getOrDefault("data", "stub-data")).resolve("photos");
        Files.createDirectories(photoDir);
        loadUsers(usersFile);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keystore))) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", CompanyServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("CompanyServer stand-in listening on https://0.0.0.0:" + port + "/man/ ("
                + users.size() + " users from " + usersFile + ", photos in " + photoDir + ")");
    }

    static void loadUsers(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        String[] header = lines.get(0).split("\t", -1);
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> u = new ConcurrentHashMap<>();
            for (int i = 0; i < header.length; i++) u.put(header[i].trim(), i < cells.length ? cells[i].trim() : "");
            users.put(u.get("userid"), u);
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            boolean get = method.equals("GET"), post = method.equals("POST");
            if (post && path.equals("/man/login.aspx")) json(ex, login(form(ex)));
            else if (post && path.equals("/man/changepass.aspx")) json(ex, changePass(form(ex)));
            else if (get && path.equals("/man/fetchdata.aspx")) json(ex, fetch(q));
            else if (method.equals("POST") && path.equals("/man/formsave.aspx")) json(ex, save(ex));
            else if (get && path.startsWith("/man/photo/")) photo(ex, path.substring("/man/photo/".length()));
            else send(ex, 404, "application/json; charset=utf-8", bytes(status("404", "Not Found")));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", bytes(status("500", "Server error: " + e)));
        } finally {
            ex.close();
        }
    }

    // ---- endpoints -------------------------------------------------------------------------

    static String login(Map<String, String> q) {
        String id = q.get("userid"), pw = q.get("password");
        if (id == null || pw == null) return status("400", "userid and password are required!");
        Map<String, String> u = users.get(id);
        if (u == null || !u.get("password").equals(pw)) return status("400", "Invalid Credental!");
        if (u.getOrDefault("projid", "").isEmpty()) return status("400", "Project Not Assigned to this user!");
        StringBuilder sb = new StringBuilder("{\"statusCode\":\"200\",\"msg\":\"Login Successful!\"");
        for (String k : PROFILE) sb.append(',').append(str(k)).append(':').append(str(u.getOrDefault(k, "")));
        return sb.append('}').toString();
    }

    static String changePass(Map<String, String> q) {
        String id = q.get("userid"), cur = q.get("curpass"), np = q.get("newpass");
        if (id == null || cur == null || np == null) return status("400", "userid, curpass and newpass are required!");
        if (np.isEmpty()) return status("400", "New password must not be empty!");
        Map<String, String> u = users.get(id);
        if (u == null) u = users.values().stream().filter(x -> id.equals(x.get("email"))).findFirst().orElse(null);
        if (u == null) return status("400", "Current password is incorrect!");
        synchronized (u) {
            if (!u.get("password").equals(cur)) return status("400", "Current password is incorrect!");
            u.put("password", np);
        }
        return status("200", "Password changed successfully!");
    }

    static String fetch(Map<String, String> q) {
        String emp = q.get("empcode");
        if (emp == null || emp.isEmpty()) return "{\"statusCode\":\"400\",\"msg\":\"empcode is required!\",\"data\":[]}";
        StringJoiner data = new StringJoiner(",", "[", "]");
        int n = 0;
        synchronized (forms) {
            for (Map<String, String> f : forms) {
                if (!emp.equals(f.get("empCode"))) continue;
                StringBuilder sb = new StringBuilder("{\"id\":").append(f.get("id"));
                for (String k : FIELDS) sb.append(',').append(str(k)).append(':').append(str(f.get(k)));
                data.add(sb.append(",\"photo\":").append(str(f.get("photo"))).append('}'));
                n++;
            }
        }
        return "{\"statusCode\":\"200\",\"msg\":" + str(n == 0 ? "No Data Found!" : n + " form(s) found")
                + ",\"data\":" + data + "}";
    }

    static String save(HttpExchange ex) throws IOException {
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        String boundary = param(ct, "boundary");
        if (!ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || boundary == null)
            return status("400", "Expected multipart/form-data with a boundary!");
        byte[] body = ex.getRequestBody().readNBytes(MAX_BODY + 1);
        if (body.length > MAX_BODY) return status("400", "Request too large!");
        Map<String, String> fields = new HashMap<>();
        byte[] photo = null;
        String photoName = null;
        for (Part p : multipart(body, boundary)) {
            if (p.name == null) continue;
            if (p.name.equals("photo")) { photo = p.data; photoName = p.filename; }
            else fields.put(p.name, new String(p.data, StandardCharsets.UTF_8));
        }
        List<String> missing = new ArrayList<>();
        for (String k : FIELDS) if (!fields.containsKey(k)) missing.add(k);
        if (photo == null || photo.length == 0) missing.add("photo");
        if (!missing.isEmpty()) return status("400", "Missing required field(s): " + String.join(", ", missing));
        synchronized (forms) {
            int id = nextId++;
            String clean = photoName == null ? "" : photoName.replaceAll(".*[/\\\\]", "")
                    .replaceAll("[^A-Za-z0-9._-]", "_").replaceAll("^[._]+", "");
            String name = clean.isEmpty() ? id + ".jpg" : id + "_" + clean;
            Files.write(photoDir.resolve(name), photo);
            Map<String, String> f = new HashMap<>(fields);
            f.keySet().retainAll(FIELDS);
            f.put("id", String.valueOf(id));
            f.put("photo", name);
            forms.add(f);
        }
        return status("200", "Data Saved Successfully!");
    }

    static void photo(HttpExchange ex, String name) throws IOException {
        boolean bad = !name.matches("[^/\\\\\\x00]+") || name.contains("..");
        if (bad || !Files.isRegularFile(photoDir.resolve(name))) {
            send(ex, 404, "application/json; charset=utf-8", bytes(status("404", "Photo not found!")));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = switch (ext) {
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            default -> "image/jpeg";
        };
        send(ex, 200, type, Files.readAllBytes(photoDir.resolve(name)));
    }

    // ---- multipart -------------------------------------------------------------------------

    record Part(String name, String filename, byte[] data) {}

    /** Splits a multipart body on "--boundary" lines; each part is headers, CRLFCRLF, raw bytes. */
    static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || next < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String disp = null;
            for (String h : head.split("\r\n"))
                if (h.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) disp = h;
            if (disp != null)
                parts.add(new Part(param(disp, "name"), param(disp, "filename"),
                        Arrays.copyOfRange(body, headEnd + 4, next)));
            pos = next + 2;
        }
        return parts;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Value of a ";"-separated header parameter such as boundary=.. or name="..", quotes removed. */
    static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq < 0 || !p.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String v = p.substring(eq + 1).trim();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\""))
                v = v.substring(1, v.length() - 1).replace("\\\"", "\"");
            return v;
        }
        return null;
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The fields of a form-encoded request body. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        return query(new String(ex.getRequestBody().readNBytes(MAX_BODY), StandardCharsets.UTF_8));
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static String status(String code, String msg) {
        return "{\"statusCode\":" + str(code) + ",\"msg\":" + str(msg) + "}";
    }

    /** A JSON string literal with quotes, backslashes and control characters escaped. */
    static String str(String s) {
        if (s == null) s = "";
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                case '\b' -> sb.append("\\b");
                case '\f' -> sb.append("\\f");
                default -> {
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
            }
        }
        return sb.append('"').toString();
    }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    static void json(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", bytes(body));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
