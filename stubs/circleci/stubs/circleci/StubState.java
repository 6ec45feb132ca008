// Stand-in for the CircleCI API v1.1 server, used by this project's tests and by the README's start.
// It is not CircleCI: it keeps its projects, builds, variables and keys in memory, seeded from seed.json.
package stubs.circleci;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** The stand-in's in-memory state and the JSON it shapes from it. Callers synchronize on it. */
final class StubState {

    /** One project: its identity, branches (names as CircleCI keys them) and its data. */
    static final class Project {
        String vcsType, username, reponame, defaultBranch, language;
        final List<String> branches = new ArrayList<>();
        final List<JsonObject> builds = new ArrayList<>();
        final Map<String, String> envVars = new LinkedHashMap<>();
        final List<JsonObject> checkoutKeys = new ArrayList<>();

        String vcsUrl() {
            return ("bitbucket".equals(vcsType) ? "https://bitbucket.org/" : "https://github.com/") + username + "/" + reponame;
        }

        String slug() {
            return vcsType + "/" + username + "/" + reponame;
        }
    }

    /** The commit fields a build carries, copied to triggered builds and retries. */
    private static final String[] COMMIT = {"subject", "body", "vcs_revision", "committer_name", "committer_email",
            "committer_date", "author_name", "author_email", "author_date"};

    final JsonObject user;
    final List<Project> projects = new ArrayList<>();
    /** Orders builds by creation for recent-builds; seeded builds get it from their queued_at. */
    private int sequence;

    StubState() {
        InputStream in = StubState.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("stubs/circleci/seed.json is not on the classpath");
        }
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        user = seed.getAsJsonObject("user");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("projects")) {
            JsonObject o = e.getAsJsonObject();
            Project p = new Project();
            p.vcsType = o.get("vcs_type").getAsString();
            p.username = o.get("username").getAsString();
            p.reponame = o.get("reponame").getAsString();
            p.defaultBranch = o.get("default_branch").getAsString();
            p.language = str(o, "language");
            for (JsonElement b : o.getAsJsonArray("branches")) p.branches.add(b.getAsString());
            for (JsonElement b : o.getAsJsonArray("builds")) p.builds.add(b.getAsJsonObject());
            for (JsonElement v : o.getAsJsonArray("envvars")) {
                p.envVars.put(v.getAsJsonObject().get("name").getAsString(), v.getAsJsonObject().get("value").getAsString());
            }
            for (JsonElement k : o.getAsJsonArray("checkout_keys")) p.checkoutKeys.add(k.getAsJsonObject());
            all.addAll(p.builds);
            projects.add(p);
        }
        // The date format sorts as text, so seeded builds are numbered in queue order.
        all.sort((a, b) -> str(a, "queued_at").compareTo(str(b, "queued_at")));
        for (JsonObject b : all) b.addProperty("_seq", ++sequence);
    }

    // ---- look-ups --------------------------------------------------------------------------

    Project project(String vcsType, String username, String reponame) {
        for (Project p : projects) {
            if (p.vcsType.equals(vcsType) && p.username.equalsIgnoreCase(username) && p.reponame.equalsIgnoreCase(reponame)) {
                return p;
            }
        }
        return null;
    }

    static JsonObject build(Project p, int num) {
        for (JsonObject b : p.builds) if (b.get("build_num").getAsInt() == num) return b;
        return null;
    }

    /** The stored branch name matching a requested one, each compared fully URL-decoded. */
    static String branch(Project p, String requested) {
        for (String b : p.branches) if (decodeAll(b).equals(decodeAll(requested))) return b;
        return null;
    }

    // ---- changes ---------------------------------------------------------------------------

    /** Queues a new build on a stored branch, taking the commit from that branch's latest build. */
    JsonObject trigger(Project p, String storedBranch, String revision) {
        String branch = decodeAll(storedBranch);
        JsonObject last = null;
        for (JsonObject b : p.builds) {
            if (branch.equals(str(b, "branch")) && (last == null || num(b) > num(last))) last = b;
        }
        JsonObject nb = new JsonObject();
        if (last != null) {
            copy(last, nb, COMMIT);
        } else {
            nb.addProperty("author_name", str(user, "name"));
            nb.addProperty("author_email", str(user, "selected_email"));
            nb.addProperty("committer_name", str(user, "name"));
            nb.addProperty("committer_email", str(user, "selected_email"));
        }
        if (revision != null) nb.addProperty("vcs_revision", revision);
        nb.addProperty("branch", branch);
        nb.addProperty("why", "api");
        return addQueued(p, nb);
    }

    /** Queues a copy of a build's commit as a retry of it. */
    JsonObject retry(Project p, JsonObject old) {
        JsonObject nb = new JsonObject();
        copy(old, nb, COMMIT);
        nb.add("branch", old.get("branch"));
        nb.addProperty("retry_of", num(old));
        nb.addProperty("why", "retry");
        return addQueued(p, nb);
    }

    private JsonObject addQueued(Project p, JsonObject nb) {
        int next = 1;
        for (JsonObject b : p.builds) next = Math.max(next, num(b) + 1);
        nb.addProperty("build_num", next);
        // A build queued here never moves on. Nothing sets it to running or gives it a result,
        // whereas CircleCI runs the build and updates its status and steps.
        nb.addProperty("status", "queued");
        nb.addProperty("queued_at", format(new Date()));
        nb.add("steps", new JsonArray());
        nb.addProperty("_seq", ++sequence);
        p.builds.add(nb);
        return nb;
    }

    /** A queued or running build becomes canceled; any other build is left as it is. */
    static void cancel(JsonObject b) {
        String status = str(b, "status");
        if (!"queued".equals(status) && !"running".equals(status) && !"scheduled".equals(status) && !"not_running".equals(status)) {
            return;
        }
        b.addProperty("status", "canceled");
        if (b.has("start_time")) b.addProperty("stop_time", format(new Date()));
        for (JsonElement s : b.getAsJsonArray("steps")) {
            for (JsonElement a : s.getAsJsonObject().getAsJsonArray("actions")) {
                JsonObject ao = a.getAsJsonObject();
                if ("running".equals(str(ao, "status"))) ao.addProperty("status", "canceled");
            }
        }
    }

    // ---- shaping ---------------------------------------------------------------------------

    /** A build as BuildSummary reads it, with every derived field computed from the state. */
    JsonObject summary(Project p, JsonObject b) {
        JsonObject o = new JsonObject();
        String status = str(b, "status");
        int n = num(b);
        o.addProperty("vcs_type", p.vcsType);
        o.addProperty("username", p.username);
        o.addProperty("reponame", p.reponame);
        o.addProperty("vcs_url", p.vcsUrl());
        o.addProperty("build_num", n);
        o.addProperty("build_url", "https://circleci.com/" + ("bitbucket".equals(p.vcsType) ? "bb/" : "gh/")
                + p.username + "/" + p.reponame + "/" + n);
        o.addProperty("status", status);
        o.addProperty("lifecycle", lifecycle(status));
        if (outcome(status) != null) o.addProperty("outcome", outcome(status));
        copy(b, o, COMMIT);
        copy(b, o, "branch", "why", "queued_at", "start_time", "stop_time");
        o.add("usage_queued_at", b.get("queued_at"));
        Date start = parse(str(b, "start_time")), stop = parse(str(b, "stop_time"));
        if (start != null && stop != null) o.addProperty("build_time_millis", stop.getTime() - start.getTime());
        o.addProperty("retry_of", b.has("retry_of") ? b.get("retry_of").getAsInt() : 0);
        JsonArray retries = new JsonArray();
        for (JsonObject other : p.builds) {
            if (other.has("retry_of") && other.get("retry_of").getAsInt() == n) retries.add(num(other));
        }
        o.add("retries", retries);
        JsonObject previous = null, previousSuccess = null;
        for (JsonObject other : p.builds) {
            if (num(other) >= n || !str(b, "branch").equals(str(other, "branch"))) continue;
            if (previous == null || num(other) > num(previous)) previous = other;
            if (isSuccess(str(other, "status")) && (previousSuccess == null || num(other) > num(previousSuccess))) {
                previousSuccess = other;
            }
        }
        if (previous != null) o.add("previous", indexEntry(previous));
        if (previousSuccess != null) o.add("previous_successful_build", indexEntry(previousSuccess));
        o.addProperty("is_first_green_build", isSuccess(status) && previousSuccess == null);
        o.addProperty("has_artifacts", b.has("artifacts") && b.getAsJsonArray("artifacts").size() > 0);
        o.addProperty("canceled", "canceled".equals(status));
        o.addProperty("timedout", "timedout".equals(status));
        o.addProperty("infrastructure_fail", "infrastructure_fail".equals(status));
        // These settings are fixed for every build here, whereas CircleCI reports each build's own
        // oss, parallelism, platform and cache settings.
        o.addProperty("oss", false);
        o.addProperty("parallel", 1);
        o.addProperty("platform", "2.0");
        o.addProperty("ssh_disabled", false);
        o.addProperty("no_dependency_cache", false);
        JsonObject u = new JsonObject();
        String email = str(b, "author_email");
        u.addProperty("is_user", true);
        // The login is cut from the author email's local part here, whereas CircleCI gives the
        // account's VCS login.
        u.addProperty("login", email.contains("@") ? email.substring(0, email.indexOf('@')) : email);
        u.addProperty("name", str(b, "author_name"));
        u.addProperty("vcs_type", p.vcsType);
        o.add("user", u);
        return o;
    }

    /** A build as BuildDetails reads it: the summary plus its steps and commit. */
    JsonObject details(Project p, JsonObject b) {
        JsonObject o = summary(p, b);
        JsonArray steps = new JsonArray();
        Date start = parse(str(b, "start_time"));
        // Action start and end times are laid out here from the build's start time. Each step
        // begins after the previous step's longest run. CircleCI instead reports the times it
        // recorded.
        long at = start == null ? 0 : start.getTime();
        int stepNumber = 0;
        for (JsonElement s : b.getAsJsonArray("steps")) {
            JsonObject step = new JsonObject();
            String name = str(s.getAsJsonObject(), "name");
            step.addProperty("name", name);
            JsonArray actions = new JsonArray();
            long longest = 0;
            int index = 0;
            for (JsonElement a : s.getAsJsonObject().getAsJsonArray("actions")) {
                JsonObject in = a.getAsJsonObject(), out = new JsonObject();
                String status = str(in, "status");
                out.addProperty("name", in.has("name") ? str(in, "name") : name);
                out.addProperty("type", in.has("type") ? str(in, "type") : "test");
                out.addProperty("status", status);
                out.addProperty("step", stepNumber);
                out.addProperty("index", index++);
                out.addProperty("failed", "failed".equals(status));
                out.addProperty("canceled", "canceled".equals(status));
                out.addProperty("parallel", false);
                out.addProperty("truncated", false);
                // Output presence is derived only from the status here, whereas CircleCI reports
                // whether the action actually produced output.
                out.addProperty("has_output", !"running".equals(status));
                if (start != null) out.addProperty("start_time", format(new Date(at)));
                if (in.has("run_time_millis")) {
                    long run = in.get("run_time_millis").getAsLong();
                    out.addProperty("run_time_millis", run);
                    if (start != null) out.addProperty("end_time", format(new Date(at + run)));
                    longest = Math.max(longest, run);
                }
                actions.add(out);
            }
            at += longest;
            step.add("actions", actions);
            steps.add(step);
            stepNumber++;
        }
        o.add("steps", steps);
        JsonArray commits = new JsonArray();
        if (b.has("vcs_revision")) {
            JsonObject c = new JsonObject();
            c.addProperty("commit", str(b, "vcs_revision"));
            c.addProperty("commit_url", p.vcsUrl() + ("bitbucket".equals(p.vcsType) ? "/commits/" : "/commit/") + str(b, "vcs_revision"));
            copy(b, c, COMMIT);
            copy(b, c, "branch");
            commits.add(c);
        }
        o.add("all_commit_details", commits);
        return o;
    }

    /** A project as Project reads it; branches are keyed by their stored (URL-encoded) names. */
    JsonObject project(Project p) {
        JsonObject o = new JsonObject();
        o.addProperty("vcs_url", p.vcsUrl());
        o.addProperty("vcs_type", p.vcsType);
        o.addProperty("username", p.username);
        o.addProperty("reponame", p.reponame);
        o.addProperty("default_branch", p.defaultBranch);
        o.addProperty("language", p.language);
        // Every project is reported as followed and not open source here, whatever the account's
        // real settings are on CircleCI.
        o.addProperty("following", true);
        o.addProperty("oss", false);
        o.addProperty("parallel", 1);
        o.addProperty("has_usable_key", !p.checkoutKeys.isEmpty());
        JsonObject branches = new JsonObject();
        for (String name : p.branches) {
            JsonArray recent = new JsonArray(), running = new JsonArray(), pushers = new JsonArray();
            List<String> logins = new ArrayList<>();
            JsonObject lastNonSuccess = null;
            List<JsonObject> onBranch = new ArrayList<>();
            for (JsonObject b : p.builds) if (decodeAll(name).equals(str(b, "branch"))) onBranch.add(b);
            onBranch.sort((a, b) -> num(b) - num(a));
            for (JsonObject b : onBranch) {
                String status = str(b, "status");
                JsonObject t = new JsonObject();
                t.addProperty("build_num", num(b));
                t.addProperty("status", status);
                if (outcome(status) != null) t.addProperty("outcome", outcome(status));
                t.addProperty("vcs_revision", str(b, "vcs_revision"));
                t.add("pushed_at", b.get("queued_at"));
                t.add("added_at", b.get("queued_at"));
                if (recent.size() < 5) recent.add(t);
                if ("running".equals(lifecycle(status)) || "queued".equals(lifecycle(status))) running.add(t);
                if (lastNonSuccess == null && "finished".equals(lifecycle(status)) && !isSuccess(status)) lastNonSuccess = t;
                String login = str(b, "author_email").split("@")[0];
                if (!login.isEmpty() && !logins.contains(login)) logins.add(login);
            }
            for (String login : logins) pushers.add(login);
            JsonObject branch = new JsonObject();
            branch.add("recent_builds", recent);
            branch.add("running_builds", running);
            branch.add("pusher_logins", pushers);
            if (lastNonSuccess != null) branch.add("last_non_success", lastNonSuccess);
            branches.add(name, branch);
        }
        o.add("branches", branches);
        return o;
    }

    /** The account as OverviewInfo reads it: the seeded user plus what the projects imply. */
    JsonObject me() {
        JsonObject o = user.deepCopy();
        o.addProperty("num_projects_followed", projects.size());
        JsonObject map = new JsonObject();
        for (Project p : projects) {
            JsonObject info = new JsonObject();
            // Every project gets the same fixed email and dashboard settings here, whereas
            // CircleCI returns the user's own choices for each project.
            info.addProperty("emails", "default");
            info.addProperty("on_dashboard", true);
            map.add(p.vcsUrl(), info);
        }
        o.add("projects", map);
        return o;
    }

    static JsonObject envVar(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", "xxxx" + value.substring(Math.max(0, value.length() - 4)));
        return o;
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    private static JsonObject indexEntry(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("build_num", num(b));
        o.addProperty("status", str(b, "status"));
        Date start = parse(str(b, "start_time")), stop = parse(str(b, "stop_time"));
        if (start != null && stop != null) o.addProperty("build_time_millis", stop.getTime() - start.getTime());
        return o;
    }

    static String lifecycle(String status) {
        switch (status) {
            case "queued": case "scheduled": case "not_running": case "running": case "not_run":
                return status;
            case "retried":
                return "not_run";
            default:
                return "finished";
        }
    }

    static String outcome(String status) {
        if (!"finished".equals(lifecycle(status))) return null;
        return "fixed".equals(status) ? "success" : status;
    }

    static boolean isSuccess(String status) {
        return "success".equals(status) || "fixed".equals(status);
    }

    static int num(JsonObject b) {
        return b.get("build_num").getAsInt();
    }

    static int seq(JsonObject b) {
        return b.get("_seq").getAsInt();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Percent-decodes until nothing changes (at most three times); '+' stays '+'. */
    static String decodeAll(String s) {
        for (int i = 0; i < 3 && s.indexOf('%') >= 0; i++) {
            String d = decode(s);
            if (d.equals(s)) break;
            s = d;
        }
        return s;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    static String format(Date d) {
        return dateFormat().format(d);
    }

    static Date parse(String s) {
        try {
            return s.isEmpty() ? null : dateFormat().parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
