/*
 * Stand-in for Google Drive's servers, which can't be had here: a small Drive v3 server for this
 * machine that keeps its files in a folder. It answers the calls the app's Drive client makes
 * (drive.DriveService and its users):
 *   GET  drive/v3/files?q=...             list; q understands name='..', mimeType='..',
 *                                          '<id>' in parents and trashed=false, joined by "and"
 *   POST drive/v3/files                   create from JSON metadata (folders)
 *   POST upload/drive/v3/files?uploadType=multipart   upload metadata + content
 *   GET  drive/v3/files/<id>              metadata
 *   GET  [download/]drive/v3/files/<id>?alt=media     content
 * Run it with: java standin.drive.DriveServer [port] [folder] (defaults 8731 and ./drive-standin);
 * the app finds it through the setting "drive.rootUrl" (default http://127.0.0.1:8731/).
 */
package standin.drive;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class DriveServer {
    private static final Pattern NAME = Pattern.compile("^name\\s*=\\s*'(.*)'$");
    private static final Pattern MIME_TYPE = Pattern.compile("^mimeType\\s*=\\s*'(.*)'$");
    private static final Pattern IN_PARENTS = Pattern.compile("^'(.*)'\\s+in\\s+parents$");

    private final File folder;
    private final Gson gson = new Gson();
    /** Metadata of every file by id, in the order they were made. */
    private final Map<String, JsonObject> files = new LinkedHashMap<>();
    private HttpServer server;

    /** A server keeping its files in folder (made if missing; files already there are served). */
    public DriveServer(File folder) throws IOException {
        this.folder = folder;
        new File(folder, "meta").mkdirs();
        new File(folder, "content").mkdirs();
        File[] stored = new File(folder, "meta").listFiles();
        if (stored != null) {
            List<JsonObject> loaded = new ArrayList<>();
            for (File meta : stored) {
                loaded.add(JsonParser.parseString(new String(Files.readAllBytes(meta.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
            }
            loaded.sort(Comparator.comparingLong(m -> m.get("createdSeq").getAsLong()));
            for (JsonObject meta : loaded) {
                files.put(meta.get("id").getAsString(), meta);
            }
        }
    }

    /** Starts answering on 127.0.0.1:port (0 picks a free port); returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8731;
        File folder = new File(args.length > 1 ? args[1] : "drive-standin");
        int bound = new DriveServer(folder).start(port);
        System.out.println("Drive stand-in on http://127.0.0.1:" + bound + "/ storing in " + folder.getAbsolutePath());
    }

    /**
     * Requests are answered without any check of the Authorization header, whereas Drive rejects
     * calls that carry no valid OAuth token.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.equals("/drive/v3/files")) {
                sendJson(exchange, 200, list(query));
            } else if (method.equals("GET") && (path.startsWith("/drive/v3/files/") || path.startsWith("/download/drive/v3/files/"))) {
                JsonObject meta = files.get(URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), "UTF-8"));
                if (meta == null) {
                    sendError(exchange, 404, "File not found");
                } else if ("media".equals(query.get("alt"))) {
                    send(exchange, 200, meta.get("mimeType").getAsString(),
                            Files.readAllBytes(new File(folder, "content/" + meta.get("id").getAsString()).toPath()));
                } else {
                    sendJson(exchange, 200, meta);
                }
            } else if (method.equals("POST") && path.equals("/drive/v3/files")) {
                JsonObject metadata = JsonParser.parseString(new String(body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
                sendJson(exchange, 200, create(metadata, new byte[0]));
            } else if (method.equals("POST") && path.equals("/upload/drive/v3/files")
                    && "multipart".equals(query.get("uploadType"))) {
                List<String> types = new ArrayList<>();
                List<byte[]> parts = multipartBodies(exchange.getRequestHeaders().getFirst("Content-Type"), body(exchange), types);
                JsonObject metadata = JsonParser.parseString(new String(parts.get(0), StandardCharsets.UTF_8)).getAsJsonObject();
                // Like Drive, a file without a mimeType in its metadata takes its content's type.
                if (!metadata.has("mimeType") && types.size() > 1 && types.get(1) != null) {
                    metadata.addProperty("mimeType", types.get(1));
                }
                sendJson(exchange, 200, create(metadata, parts.size() > 1 ? parts.get(1) : new byte[0]));
            } else {
                sendError(exchange, 404, "Not served by the stand-in: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 400, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /**
     * Every match comes back in one response: pageSize and pageToken are ignored and no
     * nextPageToken is sent, unlike Drive, which pages its results. The fields parameter is
     * ignored too, so each entry carries all stored metadata, including modifiedMillis and
     * createdSeq, where Drive returns only the fields asked for or a small default set.
     */
    private synchronized JsonObject list(Map<String, String> query) {
        String q = query.getOrDefault("q", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject meta : files.values()) {
            if (matches(meta, q)) {
                found.add(meta);
            }
        }
        // Only a descending modifiedTime order is honoured, and any other orderBy leaves creation
        // order, whereas Drive sorts by the keys it is given.
        if (query.getOrDefault("orderBy", "").contains("modifiedTime desc")) {
            found.sort(Comparator.comparingLong((JsonObject m) -> m.get("modifiedMillis").getAsLong()).reversed());
        }
        JsonArray array = new JsonArray();
        for (JsonObject meta : found) {
            array.add(meta);
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        result.add("files", array);
        return result;
    }

    private static boolean matches(JsonObject meta, String q) {
        for (String condition : q.split("\\s+and\\s+")) {
            String term = condition.trim();
            Matcher matcher;
            // The trashed=false term is dropped as always true, since stored metadata has no
            // trashed field. Other trashed terms, contains and other operators that Drive accepts
            // fall through to the 400 below.
            if (term.isEmpty() || term.equals("trashed=false") || term.equals("trashed = false")) {
                continue;
            } else if ((matcher = NAME.matcher(term)).matches()) {
                if (!meta.get("name").getAsString().equals(unescape(matcher.group(1)))) return false;
            } else if ((matcher = MIME_TYPE.matcher(term)).matches()) {
                if (!meta.get("mimeType").getAsString().equals(unescape(matcher.group(1)))) return false;
            } else if ((matcher = IN_PARENTS.matcher(term)).matches()) {
                if (!meta.getAsJsonArray("parents").contains(new com.google.gson.JsonPrimitive(unescape(matcher.group(1))))) return false;
            } else {
                throw new IllegalArgumentException("Query term not understood: " + term);
            }
        }
        return true;
    }

    private static String unescape(String value) {
        return value.replace("\\'", "'").replace("\\\\", "\\");
    }

    /** Stores a new file (metadata and content) and returns its metadata. */
    private synchronized JsonObject create(JsonObject metadata, byte[] content) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject meta = new JsonObject();
        meta.addProperty("kind", "drive#file");
        meta.addProperty("id", id);
        meta.addProperty("name", metadata.has("name") ? metadata.get("name").getAsString() : "Untitled");
        meta.addProperty("mimeType", metadata.has("mimeType") ? metadata.get("mimeType").getAsString() : "application/octet-stream");
        // With no parents given, the file gets an empty parents list, so it never matches an
        // in-parents term. Drive instead puts such a file in the My Drive root and lists the root
        // as its parent.
        meta.add("parents", metadata.has("parents") ? metadata.getAsJsonArray("parents") : new JsonArray());
        meta.addProperty("modifiedTime", rfc3339.format(new Date(now)));
        // Folders get a size of 0 here too, while Drive gives folders no size at all.
        meta.addProperty("size", String.valueOf(content.length));
        // Kept for ordering only.
        meta.addProperty("modifiedMillis", now);
        meta.addProperty("createdSeq", files.size());
        Files.write(new File(folder, "content/" + id).toPath(), content);
        Files.write(new File(folder, "meta/" + id + ".json").toPath(), gson.toJson(meta).getBytes(StandardCharsets.UTF_8));
        files.put(id, meta);
        return meta;
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** The bodies of the parts of a multipart/related request, in order; their types go to types. */
    private static List<byte[]> multipartBodies(String contentType, byte[] body, List<String> types) {
        Matcher matcher = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!matcher.find()) {
            throw new IllegalArgumentException("No multipart boundary");
        }
        byte[] delimiter = ("--" + matcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int contentStart = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart) + 4;
            String partType = null;
            for (String header : new String(body, headersStart, contentStart - headersStart, StandardCharsets.ISO_8859_1).split("\r\n")) {
                if (header.toLowerCase(Locale.US).startsWith("content-type:")) {
                    partType = header.substring("content-type:".length()).trim();
                }
            }
            types.add(partType);
            int contentEnd = next;
            // The CRLF before the next delimiter belongs to the delimiter.
            if (contentEnd >= 2 && body[contentEnd - 2] == '\r' && body[contentEnd - 1] == '\n') {
                contentEnd -= 2;
            }
            byte[] part = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, part, 0, part.length);
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Drive's error body also carries an errors array with reason details, but this one holds only
     * code and message.
     */
    private void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        sendJson(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
