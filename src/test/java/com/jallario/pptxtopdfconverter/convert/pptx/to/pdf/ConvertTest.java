/*
 * Robolectric tests that drive main through a whole PPTX conversion against a local Pdf24Server,
 * which is started before and stopped after each test. selected picks a generated file and waits
 * for the convert button. failedConversion clicks convert, answers the error dialog, and checks
 * that the screen went back to file selection. The tests cover a successful two-slide deck and
 * three failures: a lost result, a stopped server, and a zip without slides.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import pdf24server.Pdf24Server;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    private Pdf24Server server;

    @Before
    public void startServer() throws Exception {
        server = Pdf24Server.start();
    }

    @After
    public void stopServer() {
        // withTheServerDownTheUploadErrorShows stops the server itself and sets it to null, so it
        // is not stopped twice.
        if (server != null)
            server.stop();
    }

    private static main selected(byte[] file) throws Exception {
        main m = Harness.start();
        Fixtures.pick(m, "deck.pptx", file);
        Harness.waitUntil(() -> m._cmd_convert_old.getObject().getVisibility() == View.VISIBLE);
        return m;
    }

    /** Converts, answering the modal error message, and waits for the select button to come back. */
    private static String failedConversion(main m) throws Exception {
        // The dialog handler is registered before the click, so it is in place when the error
        // dialog opens.
        Harness.onNextDialog(d -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        m._cmd_convert_old.getObject().performClick();
        Harness.waitUntil(() -> m._cmd_old_selectfile.getObject().getVisibility() == View.VISIBLE);
        // After a failure, the convert button and the loading view are hidden and the percentage
        // label is cleared.
        assertEquals(View.GONE, m._cmd_convert_old.getObject().getVisibility());
        assertEquals(View.GONE, m._loadingindicatorview1.getObject().getVisibility());
        assertEquals("", m._lbl_phantram_old.getText());
        // The message of the last dialog shown is the error text that each failing test compares.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aTwoSlidePresentationBecomesATwoPagePdf() throws Exception {
        main m = selected(Fixtures.pptx(2));
        ArrayList<String> progress = new ArrayList<>();
        PowerManager.WakeLock[] uploadLock = new PowerManager.WakeLock[1];
        m._lbl_phantram_old.getObject().addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                progress.add(s.toString());
                // The wake lock created last when "Converting" shows is taken to be the upload's
                // lock.
                if (s.toString().startsWith("Converting"))
                    uploadLock[0] = ShadowPowerManager.getLatestWakeLock();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        m._cmd_convert_old.getObject().performClick();
        Harness.waitUntil(() -> "Successfull converting. File are saved on Phone/PowerPoint2PDF".equals(ShadowToast.getTextOfLatestToast()));
        File[] pdfs = new File(starter._fullpathfolder).listFiles();
        // The output folder must hold exactly one file, and it must load as a two-page PDF.
        assertEquals(1, pdfs.length);
        try (PDDocument pdf = Loader.loadPDF(pdfs[0])) {
            assertEquals(2, pdf.getNumberOfPages());
        }
        // The cookie itself is the failure message. It must be pdf24FtSid= followed by hex digits,
        // e.g. pdf24FtSid=3fa9.
        assertTrue(starter._cookieuse, starter._cookieuse.matches("pdf24FtSid=[0-9a-f]+"));
        // e.g. "Uploading 100%-12KB / 12KB": at least one update must report the whole file as
        // sent.
        assertTrue(progress.toString(), progress.stream().anyMatch(t -> t.matches("Uploading 100%-\\d+KB / \\d+KB")));
        assertTrue(progress.contains("Converting to PDF. Please wait..."));
        // the upload kept the device awake, and let it sleep again once done
        assertEquals(1, shadowOf(uploadLock[0]).getTimesHeld());
        assertTrue(!uploadLock[0].isHeld());
        assertEquals("Thank you for using", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The converted list refreshes later, so the test waits until it shows the one new file.
        Harness.waitUntil(() -> m._list_file.getObject().getAdapter().getCount() == 1);
        assertEquals(main._chuoihuongdanbandau, m._lbl_guide_help_old.getText());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aResultThatFailsToDownloadSavesNoPdf() throws Exception {
        main m = selected(Fixtures.pptx(1));
        m._cmd_convert_old.getObject().performClick();
        Harness.waitUntil(() -> "Converting to PDF. Please wait...".equals(m._lbl_phantram_old.getText()));
        // the server says done but has lost the result, so the download gets a 404
        Field status = Pdf24Server.class.getDeclaredField("status"), results = Pdf24Server.class.getDeclaredField("results");
        // Both fields are private in the server, hence the reflection.
        status.setAccessible(true);
        results.setAccessible(true);
        // Polls every 20 ms until some job reports done, then empties the results so they cannot
        // be fetched.
        while (!((Map<String, String>) status.get(server)).containsValue("done"))
            Thread.sleep(20);
        ((Map<String, byte[]>) results.get(server)).clear();
        Harness.waitUntil(() -> "Sorry has an error when saving the PDF. Please connect to Internet and try again!".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing partly downloaded may remain in the output folder.
        assertEquals(0, new File(starter._fullpathfolder).listFiles().length);
    }

    @Test
    public void withTheServerDownTheUploadErrorShows() throws Exception {
        main m = selected(Fixtures.pptx(1));
        // The server is stopped after selection, so picking the file works but the upload cannot
        // reach it.
        server.stop();
        server = null;
        assertEquals("Sorry has an error when upload. Please connect to Internet and try again!", failedConversion(m));
    }

    @Test
    public void aZipThatIsNoPresentationFailsToConvert() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // A valid zip with one text entry and no slide parts, so only the conversion step fails.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("notes.txt"));
            out.write("not slides".getBytes());
        }
        main m = selected(zip.toByteArray());
        assertEquals("Sorry has an error when converting. May be PDF file is corrupt! Please select other PDF or use with new converter tab!!",
                failedConversion(m));
    }
}
