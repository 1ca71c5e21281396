/*
 * Drives the four entries of the menu that a click on a listed PDF opens, one test each: open,
 * share, delete and save. Each test first runs choose. choose starts the app as a fresh process,
 * writes a three-page PDF as deck.pdf into the starter's folder, switches to the files tab and
 * answers the menu from a background thread, because the click blocks while the modal dialog is
 * up. choose sets the fields m and file, and every test reads them afterwards to check the started
 * intent or, for delete, the file on disk and the list.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileMenuTest {
    /**
     * Three-page PDF built once per test instance. The viewer test expects three pages, and the
     * share and save tests compare whole contents against these bytes.
     */
    private final byte[] pdf;
    private main m;
    private File file;

    public FileMenuTest() throws Exception {
        pdf = Fixtures.pdf(3);
    }

    /** Lists one PDF, clicks its row and picks an entry of the modal menu. */
    private void choose(int entry) throws Exception {
        // Harness.start resets the statics left by an earlier test, so each test sees a new
        // process and an empty queue of started activities.
        m = Harness.start();
        file = new File(starter._fullpathfolder, "deck.pdf");
        Files.write(file.toPath(), pdf);
        // Index 1 is the files tab, and scrolling there makes the list load, which is why the next
        // line waits for exactly one row.
        m._tab_content.ScrollTo(1, false);
        ListView list = m._list_file.getObject();
        Harness.waitUntil(() -> list.getAdapter().getCount() == 1);
        // The answer is armed before the click because performItemClick does not return while the
        // modal menu is open. The item click on entry therefore comes from the watcher thread,
        // posted to the main looper.
        Harness.onNextDialog(d -> shadowOf(d).clickOnItem(entry));
        list.performItemClick(list, 0, 0);
        // Gives the app 300 ms of looper time to act on the picked entry, such as starting an
        // activity or showing a dialog.
        Harness.run(java.time.Duration.ofMillis(300));
    }

    @Test
    public void openShowsEveryPageInTheViewer() throws Exception {
        choose(0);
        Intent open = shadowOf(m).getNextStartedActivity();
        assertEquals(act_pdfreader.class.getName(), open.getComponent().getClassName());
        // Robolectric records the started intent but does not launch it, so the test builds
        // act_pdfreader from that intent to see what the viewer renders.
        Robolectric.buildActivity(act_pdfreader.class, open).setup();
        // Pages appear asynchronously, so the wait ends once the panel holds three items, one per
        // page of the fixture; item 2 is then the last page.
        Harness.waitUntil(() -> act_pdfreader.mostCurrent._pnl_pages != null && act_pdfreader.mostCurrent._pnl_pages.getSize() == 3);
        assertTrue(act_pdfreader.mostCurrent._pnl_pages.Get(2) instanceof ImageView);
    }

    @Test
    public void shareSendsAContentUriOfTheFile() throws Exception {
        choose(1);
        // The share intent can arrive some looper turns later, so the test peeks until it is
        // present and only then takes it.
        Harness.waitUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
        Intent send = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        // assertEquals on the whole flag set requires the read grant to be the only flag.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Reading the Uri back through the content resolver proves it serves exactly the bytes
        // written to deck.pdf.
        assertArrayEquals(pdf, RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri).readAllBytes());
    }

    @Test
    public void deleteRemovesTheFileAfterOkOnly() throws Exception {
        choose(2);
        // First round: the neutral button dismisses the confirmation, and the file must still
        // exist.
        Harness.click(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(file.exists());
        // Second round re-arms the watcher and clicks the row again, since the menu blocks again;
        // this time the positive button must delete the file.
        Harness.onNextDialog(d -> shadowOf(d).clickOnItem(2));
        m._list_file.getObject().performItemClick(m._list_file.getObject(), 0, 0);
        Harness.run(java.time.Duration.ofMillis(300));
        Harness.click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        // With the only file gone, the empty panel shows and the adapter count drops to 0.
        Harness.waitUntil(() -> m._pnl_empty.getObject().getVisibility() == View.VISIBLE);
        assertEquals(0, m._list_file.getObject().getAdapter().getCount());
    }

    @Test
    public void saveWritesTheBytesToTheChosenDocument() throws Exception {
        choose(3);
        // Save starts a document-create request for a result, and its suggested title must be the
        // listed file name.
        Intent create = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("deck.pdf", create.getStringExtra(Intent.EXTRA_TITLE));
        Uri target = Uri.parse("content://com.example.documents/saved.pdf");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registering an output stream for the target Uri captures whatever the app writes to the
        // chosen document.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(target, saved);
        // Delivers the user's choice as RESULT_OK with the target Uri as data, as the system
        // picker would.
        shadowOf(m).receiveResult(create, Activity.RESULT_OK, new Intent().setData(target));
        Harness.run(java.time.Duration.ofMillis(300));
        assertArrayEquals(pdf, saved.toByteArray());
        assertEquals("File saved successfully!! ", ShadowToast.getTextOfLatestToast());
    }
}
