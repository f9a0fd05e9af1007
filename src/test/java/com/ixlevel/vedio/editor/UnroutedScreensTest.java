/*
 * Robolectric tests for the local-video category fragment and the article detail screen. The first
 * test saves one video under an existing category, adds a new category through the dialog, picks a
 * device video into it, and checks that the list filters by category and plays the picked file.
 * The other two serve a page from a local HttpServer, or point at a closed port, and check the
 * HTML handed to the WebView or the failure message.
 */
package com.ixlevel.vedio.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ixlevel.vedio.editor.activity.ArticleDetailActivity;
import com.ixlevel.vedio.editor.entity.DataModel;
import com.ixlevel.vedio.editor.entity.LocalModel;
import com.ixlevel.vedio.editor.fragment.PlayFrament;
import com.quexin.pickmedialib.PickerMediaActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import shark.film.editing.R;

import static com.ixlevel.vedio.editor.TutorialsTest.dialog;
import static com.ixlevel.vedio.editor.TutorialsTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnroutedScreensTest {

    @Test
    public void playerFilesAPickedVideoUnderANewCategoryAndListsByCategory() throws Exception {
        // The returned file's path is what the player must later receive as its URL.
        File trip = DeviceMediaTest.deviceHasVideo("trip.mp4");
        LocalModel cake = new LocalModel();
        cake.title = "cake.mp4";
        cake.type = "美食";
        cake.url = "/sdcard/cake.mp4";
        // Saved under a different category, so it must vanish from the list once the new category
        // is selected.
        cake.save();
        View play = TutorialsTest.host(new PlayFrament());
        Activity host = (Activity) play.getContext();
        // The dialog appears asynchronously, so the test waits for it before looking up the
        // category option and the input field.
        play.findViewById(R.id.top_bar_right_image).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((View) shown(dialog(), "添加分类").getParent()).performClick();
        ((EditText) dialog().findViewById(R.id.qmui_dialog_edit_input)).setText("旅行");
        // Confirming starts the media picker for a result. The test builds that picker from the
        // same intent, clicks its first row and feeds the picker's result back to the host.
        shown(dialog(), "确定").performClick();

        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, pick.intent).setup().get();
        // The ListView is taken to be the first child of the picker's content view.
        ListView videos = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        videos.performItemClick(null, 0, 0);
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        View list = play.findViewById(R.id.list);
        // Before any category is chosen, both videos are listed.
        Screens.waitFor(() -> shown(list, "trip.mp4") != null && shown(list, "cake.mp4") != null);
        // Row 1 of the category bar must be the new category. Selecting it removes `cake.mp4` from
        // the list and leaves the picked video at row 0.
        TutorialsTest.click(play, R.id.btn_list, 1);
        assertNotNull(shown(play.findViewById(R.id.btn_list), "旅行"));
        Screens.waitFor(() -> shown(list, "cake.mp4") == null);
        TutorialsTest.click(play, R.id.list, 0);
        TutorialsTest.assertPlays("trip.mp4", trip.getPath());
    }

    @Test
    public void articleShowsTheSubjectBlockWithoutStylesAndLinks() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The page has a subject block holding a paragraph, a floated image, a link and a
        // reply-read div, followed by a footer outside the block.
        byte[] page = ("<div class='v-overflowHidden doulist-subject'><p>剪辑入门</p><img style='float:left' src='a.png'>"
                + "<a href='/next'>下一篇</a><div class='reply-read'>阅读</div></div><div>页脚</div>").getBytes(StandardCharsets.UTF_8);
        // Every path gets the same page, sent with its exact length.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        // `finally` stops the server even when an assertion fails.
        try {
            DataModel model = new DataModel("", "剪辑入门", "http://127.0.0.1:" + server.getAddress().getPort() + "/article");
            ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class,
                    new Intent().putExtra("model", model)).setup().get();
            WebView web = article.findViewById(R.id.webView);
            Screens.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            String shown = shadowOf(web).getLastLoadDataWithBaseURL().data;
            // Kept: the paragraph, the image widened to `width="100%"`, and the link text.
            // Removed: `style` attributes, `href`s, the reply-read text and the footer outside the
            // block.
            assertTrue(shown, shown.contains("<p>剪辑入门</p>") && shown.contains("width=\"100%\"") && shown.contains("下一篇"));
            assertFalse(shown, shown.contains("style") || shown.contains("href") || shown.contains("阅读") || shown.contains("页脚"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void articleThatCannotBeFetchedEndsTheLoadingWithAMessage() throws Exception {
        int closedPort;
        // The port is bound and then released by try-with-resources, leaving a port that nothing
        // listens on when the activity tries to fetch.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        DataModel model = new DataModel("", "剪辑入门", "http://127.0.0.1:" + closedPort + "/article");
        Robolectric.buildActivity(ArticleDetailActivity.class, new Intent().putExtra("model", model)).setup();
        // The loading message must go away and be replaced by the network failure message, rather
        // than stay on screen.
        Screens.waitFor(() -> !Screens.showing("加载中...") && Screens.showing("加载失败，请检查网络"));
    }
}
