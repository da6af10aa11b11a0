package apiserver;

import com.google.gson.JsonObject;
import com.qiniu.android.utils.Etag;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's API server, the IM server and Qiniu's upload host, none of which can be
 * had: okhttp's MockWebServer on 127.0.0.1 with a dispatcher. It
 * - answers each path (its query left out) with the JSON its caller gave for that path, through
 *   answer(path, json) or answers(folder), where folder/board-api/a/b.json answers board-api/a/b,
 *   or with another JSON from a request that holds a given marker on: answer(path, json, marker, then);
 *   404 for a path it was given nothing for;
 * - takes Qiniu's upload form (a multipart POST to "/" with token, key and file), keeps the file
 *   and answers {"hash", "key"} with the Qiniu etag it computed of the bytes;
 * - keeps every request (path, headers, body) for a test to read: requests().
 * The app goes to it when the system property HttpApi.API_HOST_PROPERTY is set to url().
 */
public class ApiServer {

    private static final Charset BYTES = Charset.forName("ISO-8859-1");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String[]> laterAnswers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public ApiServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = trim(request.getPath());
                if (path.isEmpty() && "POST".equals(request.getMethod())) {
                    return upload(request);
                }
                String[] later = laterAnswers.get(path);
                if (later != null && (request.getPath() + request.getBody().clone().readUtf8()).contains(later[0])) {
                    laterAnswers.remove(path);
                    answers.put(path, later[1]);
                }
                String json = answers.get(path);
                return json == null ? new MockResponse().setResponseCode(404) : json(200, json);
            }
        });
    }

    public ApiServer start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** "http://127.0.0.1:port/", the value for HttpApi.API_HOST_PROPERTY. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public ApiServer answer(String path, String json) {
        answers.put(trim(path), json);
        return this;
    }

    /**
     * The path answers json until a request whose query or body holds marker comes (a later page,
     * say): that one and all after it get then.
     */
    public ApiServer answer(String path, String json, String marker, String then) {
        laterAnswers.put(trim(path), new String[]{marker, then});
        return answer(path, json);
    }

    /** Every file folder/p.json answers the path p. */
    public ApiServer answers(File folder) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(folder.toPath())) {
            files = walk.filter(p -> p.toString().endsWith(".json")).collect(Collectors.toList());
        }
        for (Path file : files) {
            String path = folder.toPath().relativize(file).toString().replace(File.separatorChar, '/');
            answer(path.substring(0, path.length() - ".json".length()), new String(Files.readAllBytes(file), "UTF-8"));
        }
        return this;
    }

    public List<RecordedRequest> requests() {
        return new ArrayList<>(requests);
    }

    /** The bytes uploaded under this key, or null. */
    public byte[] upload(String key) {
        return uploads.get(key);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private static String trim(String path) {
        int query = path.indexOf('?');
        path = query < 0 ? path : path.substring(0, query);
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static MockResponse json(int code, String json) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
    }

    private MockResponse upload(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return json(400, "{\"error\":\"not a multipart form\"}");
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        for (String part : request.getBody().clone().readString(BYTES).split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(headEnd < 0 ? "" : part.substring(0, headEnd));
            if (!name.find() || !part.endsWith("\r\n")) {
                continue;
            }
            String content = part.substring(headEnd + 4, part.length() - 2);
            if (part.substring(0, headEnd).contains("filename=")) {
                file = content.getBytes(BYTES);
            } else {
                fields.put(name.group(1), new String(content.getBytes(BYTES), Charset.forName("UTF-8")));
            }
        }
        // Only a token's presence is checked here; Qiniu's real upload host also verifies the
        // upload token's signature and rejects an invalid one.
        if (file == null || fields.get("token") == null) {
            return json(400, "{\"error\":\"token and file are required\"}");
        }
        String hash = Etag.data(file);
        String key = fields.containsKey("key") ? fields.get("key") : hash;
        uploads.put(key, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("hash", hash);
        answer.addProperty("key", key);
        return json(200, answer.toString());
    }
}
