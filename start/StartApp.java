// The app's start under Robolectric (the host): runs StartActivity, agrees to the privacy dialog, follows the
// activities the app starts, prints each screen's title and texts and saves a screenshot per screen.
// Run by start/run.sh (not part of `mvn test`: the class name is no test name).
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevel.vedio.editor.activity.StartActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE mode draws real pixels, so show() saves rendered screens rather than blank bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() runs create, start, postCreate, resume and visible, so the window and its decor
        // view exist before show() reads them.
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        // Only the dialog shown last is checked; when the start screen raised none, or it is
        // already dismissed, no consent click happens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show("PrivacyDialog", dialog.getWindow().getDecorView());
            // If the dialog's layout lacks R.id.positive, findViewById returns null and this call
            // throws NullPointerException.
            dialog.findViewById(shark.film.editing.R.id.positive).performClick();
        }
        // Follows at most five further activities, stopping early when the current one starts
        // nothing within the wait below.
        for (int screens = 0; screens < 5; screens++) {
            Intent next = null;
            // Each pass advances the looper 100 ms and sleeps 20 ms so background work can post
            // back; 300 passes allow 30 s of looper time.
            for (int i = 0; i < 300 && next == null; i++) { // the app's own network calls and timers run meanwhile
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is followed once.
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) Thread.sleep(20);
            }
            if (next == null) break;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show(cls.getSimpleName(), activity.getWindow().getDecorView());
        }
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== screen: " + name);
        texts(root);
        // EXACTLY specs force a 1080 by 1920 pixel root whatever its layout params ask, so every
        // screenshot has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
    }

    private static void texts(View view) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof QMUIQQFaceView) { // QMUI top bar titles
            System.out.println("   [title] " + ((QMUIQQFaceView) view).getText());
        } else if (view instanceof QMUITabSegment) {
            for (int i = 0; i < ((QMUITabSegment) view).getTabCount(); i++) {
                System.out.println("   [tab] " + ((QMUITabSegment) view).getTab(i).getText());
            }
        }
        // Children are visited depth first in index order, so texts print in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
