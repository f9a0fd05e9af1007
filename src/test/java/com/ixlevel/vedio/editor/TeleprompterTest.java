/*
 * Robolectric tests for the script (台本) feature: the list in TcqActivity, the editor
 * ModifyTaibenActivity, the details screen and the full-screen prompter. Scripts are LitePal
 * TaibenModel rows, and the list refreshes on RefreshMainEvent posts through EventBus. texts
 * flattens a view tree into "a|b|" strings so whole screens can be compared, open passes a
 * script's "Id" extra, and waits go through Screens. Document import uses files written with
 * Apache POI into external storage, and picture recognition uses images drawn by ffmpeg plus an
 * OCR server on port 18091.
 */
package com.ixlevel.vedio.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.vedio.editor.activity.*;
import com.ixlevel.vedio.editor.entity.*;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaActivity;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.*;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import shark.film.editing.R;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeleprompterTest {

    /**
     * Saving right away gives the script an id; saving order is what the list's newest-first order
     * follows.
     */
    static TaibenModel script(String title, String content) {
        TaibenModel t = new TaibenModel();
        t.setTitle(title);
        t.setContent(content);
        t.save();
        return t;
    }

    static <T extends Activity> T open(Class<T> c, long id) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra("Id", id)).setup().get();
    }

    /**
     * Depth first; each TextView, including EditText and Button, adds its text plus "|", and other
     * leaf views add nothing. A list row with title "A", content "a" and an empty date label gives
     * "A|a||".
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /**
     * Text of the most recently created dialog, which is where the editor's tips appear.
     */
    static String tip() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Requires an exact match of the whole flattened text.
     */
    static void waitShown(View v, String text) {
        Screens.waitFor(() -> texts(v).equals(text));
    }

    /**
     * Waits for the next started activity and checks its class.
     */
    static Intent started(Class<?> c) {
        Intent i = Screens.nextStarted();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsNewestFirstSortsAddsOpensAndFollowsEvents() {
        TaibenModel a = script("A", "a"), b = script("B", "b");
        TcqActivity tcq = Robolectric.setupActivity(TcqActivity.class);
        RecyclerView rv = tcq.findViewById(R.id.recycler_main_taiben);
        // B was saved last, so it comes first; each tap of the sort button reverses the order.
        waitShown(rv, "B|b||A|a||");
        click(tcq, R.id.top_bar_right_image);
        waitShown(rv, "A|a||B|b||");
        click(tcq, R.id.top_bar_right_image);
        waitShown(rv, "B|b||A|a||");
        // In newest-first order, child 1 is A, and its id goes to the details screen.
        rv.getChildAt(1).performClick();
        assertEquals(a.getId(), started(DetailsTaibenActivity.class).getLongExtra("Id", 0));
        click(tcq, R.id.btn_add_taiben);
        started(ModifyTaibenActivity.class);
        TaibenModel c = script("C", "c");
        // A "Create" event with the new id puts C at the top without reloading.
        EventBus.getDefault().post(new RefreshMainEvent("Create", c.getId()));
        waitShown(rv, "C|c||B|b||A|a||");
        LitePal.delete(TaibenModel.class, b.getId());
        // The row is deleted directly in the database, so only the "Refresh" event makes the list
        // drop B.
        EventBus.getDefault().post(new RefreshMainEvent("Refresh"));
        waitShown(rv, "C|c||A|a||");
    }

    @Test
    public void editorChecksTitleAndContentThenCreatesAndEdits() {
        TcqActivity tcq = Robolectric.setupActivity(TcqActivity.class);
        ModifyTaibenActivity m = Robolectric.setupActivity(ModifyTaibenActivity.class);
        // Without an "Id" extra the editor is in create mode.
        assertEquals("创建台本", title(m));
        // Saving checks the title first, then the content, and shows a tip for each missing field.
        click(m, R.id.top_bar_right_text);
        assertTrue(tip().contains("请输入标题"));
        ((EditText) m.findViewById(R.id.et_title)).setText("T");
        click(m, R.id.top_bar_right_text);
        assertTrue(tip().contains("请输入台本内容"));
        ((EditText) m.findViewById(R.id.et_taiben)).setText("body");
        click(m, R.id.top_bar_right_text);
        Screens.waitFor(m::isFinishing);
        TaibenModel t = LitePal.findAll(TaibenModel.class).get(0);
        // The saved time is today's date as yyyy-MM-dd, which the list shows as the "今日" label.
        assertEquals("T body " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), t.getTitle() + " " + t.getContent() + " " + t.getTime());
        waitShown(tcq.findViewById(R.id.recycler_main_taiben), "T|body|今日|");

        // The details screen is opened before the edit, so the last check shows that an already
        // open details screen picks up the change.
        DetailsTaibenActivity d = open(DetailsTaibenActivity.class, t.getId());
        m = open(ModifyTaibenActivity.class, t.getId());
        assertEquals("编辑台本", title(m));
        assertEquals("T", text(m, R.id.et_title));
        ((EditText) m.findViewById(R.id.et_title)).setText("T2");
        click(m, R.id.top_bar_right_text);
        Screens.waitFor(m::isFinishing);
        // Editing updates the existing row rather than adding a second one.
        assertEquals(1, LitePal.findAll(TaibenModel.class).size());
        waitShown(tcq.findViewById(R.id.recycler_main_taiben), "T2|body|今日|");
        assertEquals("T2", text(d, R.id.tv_title));
    }

    /**
     * Drives the document picker: records its start intent, builds the picker from it, checks that
     * skip.pdf is not offered, taps the named row, confirms, and hands the picker's result back to
     * the editor.
     */
    static void pickDocument(ModifyTaibenActivity m, String name) {
        click(m, R.id.qib_document);
        Intent pick = started(PickerDocumentActivity.class);
        PickerDocumentActivity p = Robolectric.buildActivity(PickerDocumentActivity.class, pick).setup().get();
        RecyclerView rv = p.findViewById(R.id.recycler_document);
        Screens.waitFor(() -> texts(rv).contains(name));
        assertFalse(texts(rv).contains("skip.pdf"));
        // Matching name + "|" keeps "b.docx" from also selecting "bad.docx".
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).startsWith(name + "|")) rv.getChildAt(i).performClick();
        click(p, R.id.top_bar_right_text);
        shadowOf(m).receiveResult(pick, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for every listed document
    public void importsEachDocumentFormatAndReportsAnUnreadableOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "docs");
        dir.mkdirs();
        Files.write(new File(dir, "a.txt").toPath(), "txt text".getBytes());
        Files.write(new File(dir, "bad.docx").toPath(), "not a document".getBytes());
        Files.write(new File(dir, "skip.pdf").toPath(), "pdf".getBytes());
        XWPFDocument docx = new XWPFDocument();
        docx.createParagraph().createRun().setText("docx text");
        docx.write(new FileOutputStream(new File(dir, "b.docx")));
        XMLSlideShow pptx = new XMLSlideShow();
        pptx.createSlide().createTextBox().setText("pptx text");
        pptx.write(new FileOutputStream(new File(dir, "c.pptx")));
        HSLFSlideShow ppt = new HSLFSlideShow();
        ppt.createSlide().createTextBox().setText("ppt text");
        ppt.write(new FileOutputStream(new File(dir, "d.ppt")));
        Files.copy(getClass().getResourceAsStream("/e.doc"), new File(dir, "e.doc").toPath()); // made by LibreOffice
        // Storage permission is needed for the picker to list the files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        ModifyTaibenActivity m = Robolectric.setupActivity(ModifyTaibenActivity.class);
        EditText content = m.findViewById(R.id.et_taiben);
        String shown = "";
        for (String name : new String[]{"a.txt", "b.docx", "c.pptx", "d.ppt", "e.doc"}) {
            pickDocument(m, name);
            // Each import appends to the text so far; "b.docx" loses everything up to its last dot
            // and becomes "docx", so "docx text" is expected after the earlier content. startsWith
            // allows trailing characters after the import.
            String expected = shown + name.replaceAll(".*\\.", "") + " text";
            Screens.waitFor(() -> content.getText().toString().startsWith(expected));
            shown = content.getText().toString();
        }
        pickDocument(m, "bad.docx");
        Screens.waitFor(() -> tip().contains("读取失败，文档有误或编码不支持"));
        // A failed import leaves the content unchanged.
        assertEquals(shown, content.getText().toString());
    }

    static void pickPicture(ModifyTaibenActivity m, File image) {
        click(m, R.id.qib_picture);
        Intent pick = started(PickerMediaActivity.class);
        ArrayList<MediaModel> picked = new ArrayList<>();
        // Mirrors the picker's result: one MediaModel with path, name, 0 and size, plus the
        // request code copied from the start intent.
        picked.add(new MediaModel(image.getPath(), image.getName(), 0, image.length()));
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra(PickerMediaActivity.EXTRA_REQUEST_CODE, pick.getIntExtra(PickerMediaActivity.EXTRA_REQUEST_CODE, -1))
                .putExtra(PickerMediaActivity.EXTRA_DATA, picked));
    }

    static File image(String name, String filter) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Draws one white 480x120 frame and applies the given filter; "null" passes the frame
        // unchanged, giving a blank image. waitFor blocks until the file is written.
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=white:s=480x120", "-frames:v", "1",
                "-vf", filter, f.getPath()).inheritIO().start().waitFor();
        return f;
    }

    @Test
    public void recognisesTextInAPictureAndReportsNoneAndErrors() throws Exception {
        // fc-list prints one "path:" line per font; the trailing colon is stripped, and sorting on
        // !contains("Sans") puts a path containing "Sans" first, because false sorts before true.
        Process fonts = new ProcessBuilder("fc-list", ":", "file").start();
        String font = new BufferedReader(new InputStreamReader(fonts.getInputStream())).lines()
                .map(l -> l.replaceAll(":\\s*$", "")).min(Comparator.comparing(l -> !l.contains("Sans"))).get();
        File text = image("t.png", "drawtext=fontfile=" + font + ":text=HELLO WORLD:fontsize=48:x=20:y=30");
        File blank = image("b.png", "null");
        File bad = new File(blank.getParent(), "bad.png");
        Files.write(bad.toPath(), "not an image".getBytes());
        Process server = new ProcessBuilder("python3", "stubs/server/ocr_server.py", "18091").redirectErrorStream(true).start();
        try {
            // Reading one line blocks until the server prints its first output.
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            ModifyTaibenActivity m = Robolectric.setupActivity(ModifyTaibenActivity.class);
            EditText content = m.findViewById(R.id.et_taiben);
            pickPicture(m, text);
            Screens.waitFor(() -> content.getText().toString().equals("HELLO WORLD"));
            // After recognition, no file descriptor stays open on the picture.
            assertEquals(0, Screens.openHandles(text));
            // A missing file gives "图片错误" and the progress dialog closes; a blank image gives
            // "未识别到内容"; a non-image gives the server's error text.
            pickPicture(m, new File(blank.getParent(), "gone.png"));
            Screens.waitFor(() -> !Screens.showing("正在提取文字") && tip().contains("图片错误"));
            pickPicture(m, blank);
            Screens.waitFor(() -> tip().contains("未识别到内容"));
            pickPicture(m, bad);
            Screens.waitFor(() -> tip().contains("Error during processing"));
            // None of the failures changed the recognised text.
            assertEquals("HELLO WORLD", content.getText().toString());
        } finally {
            server.destroy();
        }
    }

    @Test
    public void detailsShowEditFullScreenAndDeleteAfterConfirm() {
        TaibenModel t = script("T", "body");
        // A folder item pointing at the script lets the test check that deleting the script also
        // removes it.
        TaibenFolderItemModel item = new TaibenFolderItemModel();
        item.setTaibenId(t.getId());
        item.save();
        DetailsTaibenActivity d = open(DetailsTaibenActivity.class, t.getId());
        assertEquals("T body", text(d, R.id.tv_title) + " " + text(d, R.id.tv_taiben));
        click(d, R.id.top_bar_right_image);
        assertEquals(t.getId(), started(ModifyTaibenActivity.class).getLongExtra("Id", 0));
        click(d, R.id.btnFull);
        assertEquals(t.getId(), started(FullActivity.class).getLongExtra("Id", 0));
        click(d, R.id.top_bar_right_image1);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定删除T？"));
        // The delete button asks for confirmation naming the script; only "确定" deletes it and
        // finishes the screen.
        clickText(dialog, "确定");
        Screens.waitFor(d::isFinishing);
        assertNull(LitePal.find(TaibenModel.class, t.getId()));
        assertTrue(LitePal.findAll(TaibenFolderItemModel.class).isEmpty());
    }

    static boolean clickText(View v, String text) {
        // Clicks the first TextView in depth-first order whose text matches exactly, and returns
        // what performClick returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void fullScreenScrollsToTheEndAndAppliesSettings() throws Exception {
        StringBuilder body = new StringBuilder();
        // 80 lines make the text taller than the screen, so auto-scroll has somewhere to go.
        for (int i = 0; i < 80; i++) body.append("line ").append(i).append('\n');
        FullActivity f = open(FullActivity.class, script("T", body.toString()).getId());
        TextView content = f.findViewById(R.id.tv_content);
        // The full screen shows the title, a newline, then the body.
        assertEquals("T\n" + body, content.getText().toString());
        click(f, R.id.qib_setting);
        assertEquals(View.VISIBLE, f.findViewById(R.id.v_mask).getVisibility());
        ((SeekBar) f.findViewById(R.id.sb_size)).setProgress(5);
        // Progress 5 shows a size of 12, applied as 12 sp, hence the scaledDensity factor.
        assertEquals("12", text(f, R.id.tv_size_v));
        assertEquals(12 * f.getResources().getDisplayMetrics().scaledDensity, content.getTextSize(), 0.01);
        ((SeekBar) f.findViewById(R.id.sb_speed)).setProgress(9);
        // Speed progress 9 shows 10.
        assertEquals("10", text(f, R.id.tv_speed_v));
        RecyclerView colours = f.findViewById(R.id.recycler_color);
        Screens.waitFor(() -> colours.getChildCount() > 2);
        // Colour 1 gives black text on white, and colour 2 gives #C0372A text on black.
        colours.getChildAt(1).performClick();
        assertEquals(Color.BLACK, content.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) f.findViewById(R.id.layout_full).getBackground()).getColor());
        colours.getChildAt(2).performClick();
        assertEquals(Color.parseColor("#C0372A"), content.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) f.findViewById(R.id.layout_full).getBackground()).getColor());
        // Robolectric does not apply the manifest's screenOrientation itself
        f.setRequestedOrientation(f.getPackageManager().getActivityInfo(f.getComponentName(), 0).screenOrientation);
        // Choosing landscape also closes the settings mask; portrait switches back.
        click(f, R.id.qib_landscape);
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, f.getRequestedOrientation());
        assertEquals(View.GONE, f.findViewById(R.id.v_mask).getVisibility());
        click(f, R.id.qib_portrait);
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, f.getRequestedOrientation());
        click(f, R.id.qib_setting);
        // Back with settings open only closes them and does not finish the screen.
        f.onBackPressed();
        assertEquals(View.GONE, f.findViewById(R.id.v_mask).getVisibility());
        assertFalse(f.isFinishing());

        View play = f.findViewById(R.id.qib_play);
        View scroll = f.findViewById(R.id.sl_full);
        play.performClick();
        // A minute of main-looper time is enough for scrolling to reach the end and stop, which
        // deselects play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); // a pixel a frame
        assertFalse(play.isSelected());
        // the last line has scrolled into view above the bottom buttons
        int lastLine = content.getTotalPaddingTop() + content.getLayout().getLineBottom(content.getLineCount() - 1);
        int buttons = ((View) f.findViewById(R.id.qib_back).getParent()).getHeight();
        assertTrue(scroll.getScrollY() > 0 && lastLine <= scroll.getScrollY() + scroll.getHeight() - buttons);
        // With nothing open, back finishes the screen.
        f.onBackPressed();
        assertTrue(f.isFinishing());
    }
}
