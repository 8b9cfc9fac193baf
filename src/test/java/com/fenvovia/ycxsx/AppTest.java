package com.fenvovia.ycxsx;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import okhttp3.mockwebserver.RecordedRequest;
import server.StubServer;

/**
 * Base of the job tests: the app under Robolectric, pointed at the stand-in server, which answers from a data
 * folder that each test fills with the responses it needs ({@link #serve}, {@link #serveSample}).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static StubServer server;
    private static File data;

    protected final AppRunner app = new AppRunner();

    @Before
    public void startServer() throws IOException, InterruptedException {
        if (server == null) {
            data = Files.createTempDirectory("ycxsx-data").toFile();
            server = StubServer.start(data);
            Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
        }
        System.setProperty("ycxsx.server", server.url());
        while (server.takeRequest(0) != null) {
            // requests of earlier tests
        }
        try (Stream<Path> files = Files.walk(data.toPath())) {
            files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(data.toPath())).forEach(p -> p.toFile().delete());
        }
    }

    /** Leaves the app as a user would, so that its static registries (open screens, event bus) start clean. */
    @After
    public void closeApp() {
        app.closeAll();
    }

    /** Answers requests to this path (e.g. "api/v2/x/y") with this JSON. */
    protected void serve(String path, String json) throws IOException {
        File file = new File(data, path.replaceAll("^/+", "") + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers from the sample data folder of the start (stubs/server/data). */
    protected void serveSample() throws IOException {
        Path sample = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path to = data.toPath().resolve(sample.relativize(p).toString());
                Files.createDirectories(to.getParent());
                Files.copy(p, to);
            }
        }
    }

    /** The first request (since the test began) whose path ends with this one; fails when none came. */
    protected RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r; (r = server.takeRequest(3000)) != null; ) {
            if (r.getPath().split("\\?")[0].endsWith(path)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /** Every request that comes within this time, in the order of arrival (for requests sent at once). */
    protected java.util.List<RecordedRequest> requests(long millis) throws InterruptedException {
        java.util.List<RecordedRequest> out = new java.util.ArrayList<>();
        long end = System.currentTimeMillis() + millis;
        for (RecordedRequest r; (r = server.takeRequest(Math.max(1, end - System.currentTimeMillis()))) != null; ) {
            out.add(r);
        }
        return out;
    }

    /** The app's static registries (open activities, event subscribers) start empty in each test, as in a new process. */
    @Before
    public void freshStatics() throws Exception {
        for (String[] f : new String[][]{{"com.fenvovia.ycxsx.utils.ActivityTaskManager", "activityTaskManager"},
                {"org.greenrobot.eventbus.EventBus", "defaultInstance"}}) {
            java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
