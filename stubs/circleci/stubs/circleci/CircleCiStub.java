// Stand-in for the CircleCI API v1.1 server, used by this project's tests and by the README's start.
// It serves the endpoints of the app's CircleCINetwork from in-memory state seeded from seed.json.
package stubs.circleci;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working CircleCI API v1.1 server on 127.0.0.1. It accepts only the token it was started
 * with (as the circle-token query parameter) and answers from state that requests change.
 */
public final class CircleCiStub {

    private static final String API = "/api/v1.1/";

    private final String token;
    private final StubState state = new StubState();
    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** What one request is answered with: a status and either JSON or raw bytes. */
    private static final class Reply {
        final int code;
        final JsonElement json;
        final byte[] bytes;

        Reply(int code, JsonElement json, byte[] bytes) {
            this.code = code;
            this.json = json;
            this.bytes = bytes;
        }
    }

    private CircleCiStub(String token, int port) throws IOException {
        this.token = token;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "circleci-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the stand-in on a free port of 127.0.0.1. */
    public static CircleCiStub start(String token) {
        return start(token, 0);
    }

    /** Starts the stand-in on the given port of 127.0.0.1 (0 picks a free one). */
    public static CircleCiStub start(String token, int port) {
        try {
            return new CircleCiStub(token, port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the CircleCI stand-in on port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Answers a GET of the path (for example "/api/v1.1/project/github/octo/rocket/envvar") with
     * the accepted token, through the same handling as HTTP requests. Artifact bytes come back as
     * a JSON string; an error comes back as its {"message": ...} body.
     */
    public JsonElement get(String path) {
        int q = path.indexOf('?');
        String query = "circle-token=" + token + (q < 0 ? "" : "&" + path.substring(q + 1));
        Reply r = handle("GET", q < 0 ? path : path.substring(0, q), query, "");
        return r.json != null ? r.json : new JsonPrimitive(new String(r.bytes, StandardCharsets.UTF_8));
    }

    /** Usage: CircleCiStub TOKEN [PORT]. Runs until the process is ended. */
    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: CircleCiStub TOKEN [PORT]");
            System.exit(2);
        }
        CircleCiStub stub = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(stub.baseUrl());
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            Reply r;
            try {
                r = handle(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(),
                        new String(body.toByteArray(), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                r = error(500, "Stand-in failure: " + e);
            }
            byte[] out = r.json != null ? gson.toJson(r.json).getBytes(StandardCharsets.UTF_8) : r.bytes;
            ex.getResponseHeaders().set("Content-Type", r.json != null ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            ex.sendResponseHeaders(r.code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery == null) return q;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(StubState.decode(k.replace("+", " ")), StubState.decode(v.replace("+", " ")));
        }
        return q;
    }

    private static Reply json(int code, JsonElement json) {
        return new Reply(code, json, null);
    }

    private static Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return json(code, o);
    }

    // ---- routing ---------------------------------------------------------------------------

    private Reply handle(String method, String rawPath, String rawQuery, String body) {
        Map<String, String> query = parseQuery(rawQuery);
        if (!token.equals(query.get("circle-token"))) {
            return error(401, "You must log in first.");
        }
        List<String> seg = new ArrayList<>();
        for (String s : rawPath.split("/")) if (!s.isEmpty()) seg.add(StubState.decode(s));
        synchronized (state) {
            if (!seg.isEmpty() && seg.get(0).equals("artifacts") && "GET".equals(method)) {
                return artifactBytes(seg);
            }
            if (!rawPath.startsWith(API)) {
                return error(404, "Not found: " + method + " " + rawPath);
            }
            seg = seg.subList(2, seg.size());
            String route = method + " " + (seg.isEmpty() ? "" : seg.get(0));
            switch (route) {
                case "GET me":
                    if (seg.size() == 1) return json(200, state.me());
                    break;
                case "GET projects":
                    if (seg.size() == 1) {
                        JsonArray a = new JsonArray();
                        for (StubState.Project p : state.projects) a.add(state.project(p));
                        return json(200, a);
                    }
                    break;
                case "GET recent-builds":
                    if (seg.size() == 1) return json(200, buildList(state.projects, query));
                    break;
                default:
                    if (seg.size() >= 4 && seg.get(0).equals("project")) return projectRoute(method, seg, query, body);
            }
            return error(404, "Not found: " + method + " " + rawPath);
        }
    }

    private Reply projectRoute(String method, List<String> seg, Map<String, String> query, String body) {
        String vcs = seg.get(1).equals("gh") ? "github" : seg.get(1).equals("bb") ? "bitbucket" : seg.get(1);
        StubState.Project p = state.project(vcs, seg.get(2), seg.get(3));
        if (p == null) {
            return error(404, "Project not found: " + vcs + "/" + seg.get(2) + "/" + seg.get(3));
        }
        List<String> rest = seg.subList(4, seg.size());
        // The route's shape: a build number becomes N, a name after tree/envvar/checkout-key becomes X.
        String first = rest.isEmpty() ? "" : rest.get(0);
        boolean numbered = first.matches("\\d{1,9}");
        String key = method + " " + (numbered ? "N" : first) + (rest.size() > 1 ? "/" + (numbered ? rest.get(1) : "X") : "");
        if (rest.size() > 2 && !first.equals("tree")) key = "?";
        switch (key) {
            case "GET ":
                return json(200, buildList(Arrays.asList(p), query));
            case "POST ":
                return json(200, state.summary(p, state.trigger(p, p.defaultBranch, revision(body))));
            case "POST tree/X": {
                String wanted = String.join("/", rest.subList(1, rest.size()));
                String stored = StubState.branch(p, wanted);
                if (stored == null) return error(404, "Branch not found: " + wanted + " in " + p.slug());
                return json(200, state.summary(p, state.trigger(p, stored, revision(body))));
            }
            // No cache is touched here and the reply is always this fixed status, whereas CircleCI
            // actually deletes the project's build caches.
            case "DELETE build-cache":
                JsonObject ok = new JsonObject();
                ok.addProperty("status", "build caches deleted");
                return json(200, ok);
            case "GET envvar": {
                JsonArray a = new JsonArray();
                for (Map.Entry<String, String> v : p.envVars.entrySet()) a.add(StubState.envVar(v.getKey(), v.getValue()));
                return json(200, a);
            }
            case "POST envvar": {
                JsonObject in;
                try {
                    in = new JsonParser().parse(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    return error(400, "The body must be a JSON object with name and value");
                }
                String name = StubState.str(in, "name"), value = StubState.str(in, "value");
                if (name.isEmpty()) return error(400, "An environment variable needs a name");
                p.envVars.put(name, value);
                return json(201, StubState.envVar(name, value));
            }
            case "GET envvar/X":
            case "DELETE envvar/X": {
                String name = rest.get(1);
                if (!p.envVars.containsKey(name)) return error(404, "Environment variable not found: " + name + " in " + p.slug());
                if (method.equals("GET")) return json(200, StubState.envVar(name, p.envVars.get(name)));
                p.envVars.remove(name);
                return message("ok");
            }
            case "GET checkout-key": {
                JsonArray a = new JsonArray();
                for (JsonObject k : p.checkoutKeys) a.add(k.deepCopy());
                return json(200, a);
            }
            case "DELETE checkout-key/X":
                for (JsonObject k : p.checkoutKeys) {
                    if (StubState.str(k, "fingerprint").equals(rest.get(1))) {
                        p.checkoutKeys.remove(k);
                        return message("ok");
                    }
                }
                return error(404, "Checkout key not found: " + rest.get(1) + " in " + p.slug());
            case "GET N":
            case "POST N/cancel":
            case "POST N/retry":
            case "GET N/artifacts": {
                JsonObject b = StubState.build(p, Integer.parseInt(first));
                if (b == null) return error(404, "Build not found: " + p.slug() + "/" + first);
                if (key.equals("GET N")) return json(200, state.details(p, b));
                if (key.endsWith("cancel")) {
                    StubState.cancel(b);
                    return json(200, state.summary(p, b));
                }
                if (key.endsWith("retry")) return json(200, state.summary(p, state.retry(p, b)));
                return json(200, artifacts(p, b));
            }
            default:
        }
        return error(404, "Not found: " + method + " /api/v1.1/" + String.join("/", seg));
    }

    private static Reply message(String text) {
        return error(200, text);
    }

    private static String revision(String body) {
        try {
            JsonObject o = new JsonParser().parse(body).getAsJsonObject();
            return o.has("revision") && !o.get("revision").isJsonNull() ? o.get("revision").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Builds of the given projects, newest first, after filter, offset and limit. filter is
     * CircleCI's "completed", "successful", "failed" or "running", or else an exact status.
     * A missing or non-positive limit means 30; at most 100 are returned.
     */
    private JsonArray buildList(List<StubState.Project> projects, Map<String, String> query) {
        final List<Object[]> all = new ArrayList<>();
        for (StubState.Project p : projects) for (JsonObject b : p.builds) all.add(new Object[]{p, b});
        all.sort((x, y) -> StubState.seq((JsonObject) y[1]) - StubState.seq((JsonObject) x[1]));
        String filter = query.get("filter");
        int offset = Math.max(0, intParam(query, "offset", 0));
        int limit = intParam(query, "limit", 30);
        limit = Math.min(100, limit <= 0 ? 30 : limit);
        JsonArray out = new JsonArray();
        int skipped = 0;
        for (Object[] pb : all) {
            String status = StubState.str((JsonObject) pb[1], "status");
            if (filter != null && !matches(filter, status)) continue;
            if (skipped++ < offset) continue;
            if (out.size() == limit) break;
            out.add(state.summary((StubState.Project) pb[0], (JsonObject) pb[1]));
        }
        return out;
    }

    private static boolean matches(String filter, String status) {
        String lifecycle = StubState.lifecycle(status);
        switch (filter) {
            case "completed": return lifecycle.equals("finished");
            case "successful": return StubState.isSuccess(status);
            case "failed": return status.equals("failed") || status.equals("timedout") || status.equals("infrastructure_fail");
            case "running": return lifecycle.equals("running") || lifecycle.equals("queued") || lifecycle.equals("scheduled")
                    || lifecycle.equals("not_running");
            default: return status.equals(filter);
        }
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        try {
            return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- artifacts -------------------------------------------------------------------------

    private JsonArray artifacts(StubState.Project p, JsonObject b) {
        JsonArray out = new JsonArray();
        if (!b.has("artifacts")) return out;
        for (JsonElement e : b.getAsJsonArray("artifacts")) {
            String path = e.getAsString();
            JsonObject a = new JsonObject();
            a.addProperty("path", path);
            a.addProperty("pretty_path", path);
            a.addProperty("prettyPath", path);
            // Every artifact is reported on node 0 here, whereas CircleCI gives the index of the
            // container that saved it.
            a.addProperty("node_index", 0);
            a.addProperty("nodeIndex", 0);
            // The URL points back at this server's own artifacts route rather than at CircleCI's
            // artifact storage, so artifactBytes answers it.
            a.addProperty("url", baseUrl() + "artifacts/" + p.slug() + "/" + StubState.num(b) + "/" + path);
            out.add(a);
        }
        return out;
    }

    /** GET /artifacts/VCS/USER/REPO/N/PATH: text made from the artifact's path and build. */
    private Reply artifactBytes(List<String> seg) {
        if (seg.size() < 6 || !seg.get(4).matches("\\d{1,9}")) return error(404, "Not found: artifact " + String.join("/", seg));
        StubState.Project p = state.project(seg.get(1), seg.get(2), seg.get(3));
        if (p == null) return error(404, "Project not found: " + seg.get(1) + "/" + seg.get(2) + "/" + seg.get(3));
        JsonObject b = StubState.build(p, Integer.parseInt(seg.get(4)));
        if (b == null) return error(404, "Build not found: " + p.slug() + "/" + seg.get(4));
        String path = String.join("/", seg.subList(5, seg.size()));
        if (!b.has("artifacts") || !b.getAsJsonArray("artifacts").contains(new JsonPrimitive(path))) {
            return error(404, "Artifact not found: " + path + " in " + p.slug() + "/" + seg.get(4));
        }
        // The body is text made up from the path, project and build number, unlike CircleCI, which
        // serves the file the build stored.
        String text = "Artifact " + path + " of " + p.slug() + " build " + seg.get(4) + "\n";
        return new Reply(200, null, text.getBytes(StandardCharsets.UTF_8));
    }
}
