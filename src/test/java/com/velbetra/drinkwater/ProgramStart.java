/*
 * Runs the whole program once under Robolectric from a JUnit entry point. It reads the application
 * class name from the manifest file and compares it with the Application that Robolectric created,
 * then finds the package's launcher activity through the package manager, builds and resumes it,
 * and lets AppDriver settle it. It prints the activity, its visible fragments and the collected
 * texts, then lays out the decor view at 1080 by 1920 and writes it as a PNG. It asserts nothing,
 * and it returns early when the launcher class cannot be loaded.
 */
package com.velbetra.drinkwater;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the program as a device would: the Application from the manifest, then its launcher
 * activity, runs the main looper until the screen settles, prints what is shown and saves a PNG
 * of the screen to target/screen.png. Run it with the README's start command; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        // Under RobolectricTestRunner this is the Application instance built for the test, so its
        // class shows which Application actually runs.
        Context context = RuntimeEnvironment.getApplication();
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        // Takes the first android:name inside the opening application tag; with no such attribute
        // the platform's own Application class name is assumed.
        Matcher application = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        String appName = application.find() ? application.group(1) : Application.class.getName();
        System.out.println("Application in the manifest: " + appName);
        // The suffix is added only when the two class names differ.
        System.out.println("Application running: " + context.getClass().getName()
                + (context.getClass().getName().equals(appName) ? "" : " (the manifest's is not in the build yet)"));

        // Restricting the query to this package keeps launcher activities of other packages out of
        // the result.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        // Only the first match is used; the value is null when the package declares no launcher
        // activity.
        String launcher = found.isEmpty() ? null : found.get(0).activityInfo.name;
        System.out.println("Launcher activity: " + launcher);
        Class<? extends Activity> activityClass;
        try {
            // asSubclass rejects a launcher class that is not an Activity with a
            // ClassCastException here, instead of letting it fail later in Robolectric.
            activityClass = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher activity is not in the build yet; nothing to show.");
            return;
        }

        // setClassName makes the intent explicit for the resolved activity; setup runs the create,
        // start, resume and visible steps before get returns the instance.
        Activity activity = Robolectric.buildActivity(activityClass, launch.setClassName(context, launcher)).setup().get();
        AppDriver.settle(activity);
        String last = describe(activity);
        System.out.println(last);

        View root = activity.getWindow().getDecorView();
        // Exact specs force a size of 1080 by 1920 pixels whatever the views' own layout
        // parameters say; measure has to come before layout, and layout before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // ARGB_8888 takes 4 bytes per pixel, so this bitmap holds 1080 × 1920 × 4 = 8,294,400
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect; try-with-resources
            // closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    /**
     * Builds the printed report: a header line with the activity class, one line per visible
     * fragment, then the collected texts in List.toString form such as [a, b].
     */
    private static String describe(Activity activity) {
        StringBuilder text = new StringBuilder("Activity shown: " + activity.getClass().getName() + "\n");
        if (activity instanceof FragmentActivity) {
            // Only fragments added directly to the activity's support fragment manager are listed;
            // fragments nested inside them are not walked.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) text.append("Fragment shown: ").append(fragment.getClass().getName()).append('\n');
            }
        }
        List<String> texts = new ArrayList<>();
        // AppDriver.collect fills the list from the decor view tree, and the report keeps the
        // order in which it adds them.
        AppDriver.collect(activity.getWindow().getDecorView(), texts);
        text.append("Texts on screen: ").append(texts);
        return text.toString();
    }
}
