package alleren.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import alleren.stub.server.StubServer;

/**
 * Runs a job the way its user does: the app under Robolectric, reaching the stand-in server through
 * the JVM's proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected Application app;

    @Before
    public void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        app = RuntimeEnvironment.getApplication();
    }

    /** Lets the clock run while the server's replies come back to the main thread. */
    protected static void run(Duration time) throws InterruptedException {
        for (long left = time.toMillis(); left > 0; left -= 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected static void run() throws InterruptedException {
        run(Duration.ofSeconds(1));
    }

    /** Builds the activity an intent names through create, start, resume and visible. */
    protected static ActivityController<? extends Activity> screen(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().visible();
    }

    /** Starts the activity an intent names, through create, start, resume and visible. */
    protected static <T extends Activity> T launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        T activity = (T) screen(intent).get();
        run();
        return activity;
    }

    protected <T extends Activity> T launch(Class<T> type) throws Exception {
        return launch(new Intent(app, type));
    }

    /** The activity the app started last, or null. */
    protected Intent startedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lets the clock run until the condition holds, the server's replies coming back meanwhile (ten seconds at most). */
    protected static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The first visible TextView under root showing exactly this text, or null. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A form POST to the stand-in server, through the same proxy the app uses; returns the body. */
    protected static String post(String path, String... pairs) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.app-service.example" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A small JPEG for the camera and picker stand-ins (stub.camera.image, stub.picker.images): 4x4 blocks in colours
     * drawn from the name, so one name gives one picture and another name another.
     */
    protected static String photo(String name) throws Exception {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Random colours = new Random(name.hashCode());
        for (int i = 0; i < 16; i++) {
            g.setColor(new Color(colours.nextInt(0x1000000)));
            g.fillRect(i % 4 * 30, i / 4 * 20, 30, 20);
        }
        File file = File.createTempFile(name, ".jpg");
        file.deleteOnExit();
        ImageIO.write(image, "jpg", file);
        return file.getPath();
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialogs that are showing now, latest last. */
    protected static List<Dialog> showingDialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    /** Every text shown under a view, for checks on what the user sees. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
