package com.elrira.elrira;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The start example, run by build/start.sh (its name keeps it out of mvn test): the host's part and no
 * more. With the backend stand-in running, it launches the manifest's launcher activity (while that
 * class doesn't exist yet, the first declared activity that does), starts each activity that the
 * current one asks for, and saves a PNG of each screen it reaches into screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File screens = new File("screens");
        screens.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, firstActivity(app.getPackageName()));
        for (int n = 1; intent != null && n <= 12; n++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            Intent next = settle(app);
            File png = new File(screens, n + "-" + type.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("Screen " + n + " (" + type.getName() + "): " + png.getAbsolutePath());
            // As the host does when another screen comes to the front: this one stops, or ends if it finished.
            controller.pause().stop();
            if (activity.isFinishing()) controller.destroy();
            intent = next != null && next.getComponent() != null ? next : null;
            if (next != null && intent == null) System.out.println("It asks for " + next + ", outside the app.");
            if (intent != null && !exists(intent.getComponent().getClassName())) {
                System.out.println("It starts " + intent.getComponent().getClassName() + ", which doesn't exist yet.");
                intent = null;
            }
        }
    }

    /** Runs the main looper (its clock too) while the backend answers, until the screen starts another or 8 s pass. */
    private static Intent settle(Application app) throws InterruptedException {
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    private static void save(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The manifest's launcher activity if its class exists, else the first declared activity whose class does. */
    private static String firstActivity(String pkg) throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Element activity = (Element) nodes.item(i);
            String name = activity.getAttribute("android:name");
            name = name.startsWith(".") ? pkg + name : name;
            NodeList categories = activity.getElementsByTagName("category");
            boolean launcher = false;
            for (int c = 0; c < categories.getLength(); c++) {
                launcher |= ((Element) categories.item(c)).getAttribute("android:name").equals(Intent.CATEGORY_LAUNCHER);
            }
            names.add(launcher ? 0 : names.size(), name);
        }
        for (String name : names) {
            if (exists(name)) return name;
        }
        throw new IllegalStateException("No activity of the manifest exists yet");
    }

    private static boolean exists(String name) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
