/*
 * Builds test inputs in memory: a PPTX with one text box per slide through Apache POI, and a PDF
 * of blank pages through PDFBox. pick then plays the user's answer in the content chooser. It
 * registers the data under a content Uri, clicks the select button, checks the chooser's inner
 * request and returns that Uri as the result.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.robolectric.RuntimeEnvironment;

import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Test files, made when the tests run, and the user's pick in the content chooser. */
final class Fixtures {
    /**
     * Slide i gets a text box reading "Slide i", so pptx(2) holds "Slide 1" and "Slide 2"; 0
     * slides gives an empty show.
     */
    static byte[] pptx(int slides) throws IOException {
        try (XMLSlideShow show = new XMLSlideShow(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 1; i <= slides; i++) {
                XSLFTextBox box = show.createSlide().createTextBox();
                box.setAnchor(new Rectangle(50, 50, 500, 100));
                box.setText("Slide " + i);
            }
            show.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Adds pages of blank default-size pages; pdf(3) gives the three-page file that FileMenuTest
     * expects.
     */
    static byte[] pdf(int pages) throws IOException {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pages; i++)
                doc.addPage(new PDPage());
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** Clicks the select button and answers the chooser with a content Uri that serves data. */
    static void pick(main m, String name, byte[] data) throws Exception {
        Uri uri = Uri.parse("content://com.example.files/" + name);
        // The supplier returns a new stream on each open, so the app can read the Uri more than
        // once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(data));
        m._cmd_old_selectfile.getObject().performClick();
        Intent chooser = shadowOf(m).getNextStartedActivityForResult().intent;
        Intent request = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The app must wrap an ACTION_GET_CONTENT request for any type inside a chooser; any other
        // request fails the test here.
        if (!Intent.ACTION_GET_CONTENT.equals(request.getAction()) || !"*/*".equals(request.getType()))
            throw new AssertionError(request);
        shadowOf(m).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(uri));
    }
}
