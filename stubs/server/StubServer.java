/*
 * Stand-in for the app's server (and for WeChat's sign-in API) during local runs and tests.
 * A small HTTP server on localhost that answers each request from a JSON file in a data folder:
 * <dataDir>/<request path>.json, e.g. POST /api/v2/ycxsx-user/user/getMyUserInfoDetail is answered
 * with data/api/v2/ycxsx-user/user/getMyUserInfoDetail.json; "{server}" in an answer becomes the server's
 * own base URL (without the last slash), so that answers can name media served here. An answer may follow one
 * value of the request: <dataDir>/<request path>/<name>=<value>.json answers before <request path>.json when the
 * request's JSON body has the top-level field name with that value (or the form body or the query string has that
 * parameter), e.g. getSeriesInfoV2/seriesId=601.json for {"seriesId":601}. Other files of the
 * folder (audio, video, pictures, the update APK) are served as they are, by their own path, with a content
 * type by extension; a Range request gets 206 and the asked bytes, as a file server does. The method is ignored;
 * a path without a file gets 404. Every request (method, path, body) is printed to stdout
 * so that a run shows what the app sent. Point the app at it with the system property ycxsx.server
 * set to url() (see AppRetrofit.host).
 *
 * Standalone: java server.StubServer <dataDir> [port]
 */
package server;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer {

    /** Longest request body printed; multipart uploads are cut there. */
    private static final int MAX_PRINTED_BODY = 2000;

    /** Kept so that MockWebServer's per-request INFO lines stay off; the lines below say the same. */
    private static final java.util.logging.Logger MOCK_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    /** Files larger than this are sent at about 64 KB/s, as from a far server, so that a download can be paused. */
    private static final long SLOW_FILE = 1024 * 1024;

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final MockWebServer server = new MockWebServer();
    private final File dataDir;

    private StubServer(File dataDir) {
        this.dataDir = dataDir.getAbsoluteFile();
        MOCK_LOG.setLevel(java.util.logging.Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on a free port of localhost. */
    public static StubServer start(File dataDir) throws IOException {
        return start(dataDir, 0);
    }

    /** Starts on the given port of localhost (0: a free port). */
    public static StubServer start(File dataDir, int port) throws IOException {
        if (!dataDir.isDirectory()) {
            throw new IOException("no data folder: " + dataDir);
        }
        StubServer stub = new StubServer(dataDir);
        stub.server.start(InetAddress.getByName("127.0.0.1"), port);
        return stub;
    }

    /** Base URL, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** The next request received, oldest first, or null when none comes within the time (for tests). */
    public RecordedRequest takeRequest(long millis) throws InterruptedException {
        return server.takeRequest(millis, TimeUnit.MILLISECONDS);
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            System.out.println("[stub] shutdown: " + e);
        }
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath() == null ? "/" : request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String body = request.getBody().clone().readUtf8();
        File file = fileFor(path, request, body);
        if (body.length() > MAX_PRINTED_BODY) {
            body = body.substring(0, MAX_PRINTED_BODY) + "…(" + request.getBodySize() + " bytes)";
        }
        String range = request.getHeader("Range");
        MockResponse response = file == null ? new MockResponse().setResponseCode(404)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody("{\"code\":\"404\",\"message\":\"no stub data for " + path.replace("\"", "") + "\"}")
                : fileAnswer(file, range);
        System.out.println("[stub] " + request.getMethod() + " " + path + (body.isEmpty() ? "" : " " + body)
                + (range == null ? "" : " " + range) + " -> " + response.getStatus().split(" ")[1]);
        return response;
    }

    private MockResponse fileAnswer(File file, String range) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) {
                String json = new String(bytes, StandardCharsets.UTF_8).replace("{server}", url().replaceAll("/$", ""));
                return new MockResponse().setResponseCode(200)
                        .setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(json);
            }
            return media(file, bytes, range);
        } catch (IOException e) {
            System.out.println("[stub] cannot read " + file + ": " + e);
            return new MockResponse().setResponseCode(500);
        }
    }

    /** A non-JSON file: whole (200), or from a Range "bytes=START-[END]" the asked part (206). */
    private static MockResponse media(File file, byte[] bytes, String range) {
        MockResponse response = new MockResponse().setHeader("Content-Type", contentType(file.getName()))
                .setHeader("Accept-Ranges", "bytes");
        Matcher m = range == null ? null : RANGE.matcher(range);
        if (m != null && m.matches() && Long.parseLong(m.group(1)) < bytes.length) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? bytes.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), bytes.length - 1);
            response.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            bytes = Arrays.copyOfRange(bytes, from, to + 1);
        } else if (m != null) {
            return response.setResponseCode(416).setHeader("Content-Range", "bytes */" + bytes.length);
        } else {
            response.setResponseCode(200);
        }
        if (bytes.length > SLOW_FILE) {
            response.throttleBody(64 * 1024, 1000, TimeUnit.MILLISECONDS);
        }
        return response.setBody(new Buffer().write(bytes));
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "apk": return "application/vnd.android.package-archive";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /**
     * The data file for a request: <path>/<name>=<value>.json whose value the request names, else <path>.json or
     * the file at the path; null when there is none or the path leaves the folder.
     */
    private File fileFor(String path, RecordedRequest request, String body) {
        String relative = path.replaceAll("^/+", "").replaceAll("/+$", "");
        if (relative.isEmpty()) {
            return null;
        }
        File file = new File(dataDir, relative + ".json");
        File[] byValue = new File(dataDir, relative).listFiles((dir, name) -> name.contains("=") && name.endsWith(".json"));
        if (byValue != null) {
            Arrays.sort(byValue);
            for (File candidate : byValue) {
                String[] nameValue = candidate.getName().replaceAll("\\.json$", "").split("=", 2);
                if (nameValue[1].equals(valueOf(request, body, nameValue[0]))) {
                    file = candidate;
                    break;
                }
            }
        }
        if (!file.isFile() && !relative.endsWith(".json")) {
            file = new File(dataDir, relative);
        }
        try {
            if (!file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.isFile() ? file : null;
    }

    /** The request's value of a top-level field of its JSON body, a form field or a query parameter; null if none. */
    private static String valueOf(RecordedRequest request, String body, String name) {
        HttpUrl url = request.getRequestUrl();
        if (url != null && url.queryParameter(name) != null) {
            return url.queryParameter(name);
        }
        if (body.trim().startsWith("{")) {
            try {
                JsonElement value = JsonParser.parseString(body).getAsJsonObject().get(name);
                return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }
        HttpUrl form = HttpUrl.parse("http://localhost/?" + body);
        return form == null ? null : form.queryParameter(name);
    }

    /** args: data folder, optional port. Runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java server.StubServer <dataDir> [port]");
            System.exit(2);
        }
        StubServer stub = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::shutdown));
        System.out.println("[stub] serving " + stub.dataDir + " at " + stub.url()
                + "  (run the app with -Dycxsx.server=" + stub.url() + ")");
        Thread.currentThread().join();
    }
}
