/*
 * Walks the app from its launch intent through each screen it starts, building and fully setting
 * up each activity in open and using settle to pump the main looper until a new start intent
 * appears or things go quiet. When no further screen opens, it prints the connection state and
 * visible texts of the last screen and renders its decor view to a PNG. The app's connection and
 * the server are stopped in finally, so a failure partway through leaves neither running.
 */
package com.lanviren.taxi.passenger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanviren.taxi.android.application.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppEvent;
import unnamed.AppServer;
import unnamed.PassengerState;

/**
 * Starts the app as a user would, under Robolectric: the server replacement, the app's server
 * setting pointed at it, PassengerApp and the manifest's launcher, then each screen the app opens
 * in turn. Prints the texts of the screen it reaches and writes a picture of it to
 * target/start.png. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Upper bound on how long settle waits on one screen before returning null.
     */
    private static final long SETTLE_MS = 10000;

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer().start();
        try {
            // The URL is posted before the launcher opens so the app uses this server from its
            // first screen.
            AppEvent.getBus().post(new AppEvent(server.getUrl()));
            System.out.println("Server replacement at " + server.getUrl());

            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = open(launch);
            Intent next;
            // Each started intent replaces the current screen; the loop ends when settle returns
            // null.
            while ((next = settle(screen)) != null) {
                screen = open(next);
            }

            System.out.println("Connected: " + actor().isConnected() + ", screen: " + screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView());
            File picture = new File("target/start.png");
            writePicture(screen.getWindow().getDecorView(), picture);
            System.out.println("Picture: " + picture.getAbsolutePath());
        } finally {
            actor().getConnection().stop();
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; its class is loaded by name to build the
        // activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the app until it opens another screen, or the connection is up and nothing more
     * happens for a while.
     */
    private static Intent settle(Activity screen) throws InterruptedException {
        long end = System.currentTimeMillis() + SETTLE_MS;
        // Long.MAX_VALUE means no quiet deadline yet, so the loop is bounded only by end.
        long quietUntil = Long.MAX_VALUE;
        while (System.currentTimeMillis() < Math.min(end, quietUntil)) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the recorded start, so each intent is returned only
            // once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Once connected, the screen gets one more second without a new start before settle
            // returns null; e.g. connecting 3 s into the 10 s budget ends the wait at about 4 s.
            if (actor().isConnected() && quietUntil == Long.MAX_VALUE) {
                quietUntil = System.currentTimeMillis() + 1000;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void printTexts(View view) {
        // Invisible subtrees are skipped whole, so only texts under visible parents are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePicture(View view, File file) throws Exception {
        // The bitmap has the decor view's laid-out size; native graphics mode makes draw render
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates the target directory if missing before the stream opens.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static PassengerState actor() {
        App<PassengerState, ?> app = App.getInstance(RuntimeEnvironment.getApplication());
        return app.getMainComponent().getActor();
    }
}
