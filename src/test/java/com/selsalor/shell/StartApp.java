/*
 * Opens three local servers, each created with port 0 and read back through url(). It points the
 * two apps at them through system properties and NaKeApplication's custom address, then resolves
 * and builds the manifest's launcher activity. Finally it writes a PNG of the decor view and the
 * visible texts to the output directory. The servers stop in the finally block even when the start
 * throws.
 */
package com.selsalor.shell;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fn.sdk.server.FnAdServer;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.server.CompanyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README: `bash build/start.sh`): Robolectric starts the manifest's launcher
 * activity as Android would, with the stand-in servers of stubs/server running on this machine, and
 * leaves a screenshot (target/start/screen.png) and the texts on the screen (target/start/texts.txt).
 * The start begins behind GlobalApplication's native guard, on a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LanrobexServer newServer = new LanrobexServer(0).start();
        CompanyServer oldServer = new CompanyServer(0, "YOUR_APP_KEY").start();
        FnAdServer adServer = new FnAdServer(0).start();
        // The new app's server address gets a trailing slash, while the ad server's address does
        // not.
        System.setProperty("lanrobex.server", newServer.url() + "/");
        System.setProperty("fn.sdk.server", adServer.url());
        // The old app reads its server from the NaKeApplication singleton, not from a system
        // property.
        NaKeApplication.getInstance().setCustomAddr(oldServer.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // Resolves the launcher entry as Android would, and setClassName then makes the intent
            // name that component explicitly.
            ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
            launch.setClassName(app, launcher.activityInfo.name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            // Runs the work posted during startup before anything is drawn.
            shadowOf(Looper.getMainLooper()).idle();

            // The start.out property overrides the default output directory.
            File out = new File(System.getProperty("start.out", "target/start"));
            out.mkdirs();
            View root = activity.getWindow().getDecorView();
            // Sized to the decor view laid out for the qualifiers' 360×640 dp xhdpi screen, 2
            // pixels per dp. If layout left it at zero size, createBitmap throws.
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // NATIVE graphics mode makes this draw real pixels into the bitmap.
            root.draw(new Canvas(screen));
            try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
                // PNG is lossless, so the quality value of 100 has no effect.
                screen.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            List<String> texts = new ArrayList<>();
            // Texts are gathered depth-first in child order, roughly top to bottom as the layout
            // nests them.
            collectTexts(root, texts);
            try (PrintWriter list = new PrintWriter(new File(out, "texts.txt"), "UTF-8")) {
                for (String text : texts) {
                    list.println(text);
                }
            }
            System.out.println("Started " + launcher.activityInfo.name + "; on the screen: " + texts);
            System.out.println("Screenshot: " + new File(out, "screen.png").getAbsolutePath());
        } finally {
            newServer.stop();
            oldServer.stop();
            adServer.stop();
        }
    }

    /**
     * Skips any view that is not VISIBLE, along with its whole subtree. It adds the text of every
     * TextView, including subclasses such as buttons and edit fields, when the text is not empty,
     * then recurses into each child in index order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
