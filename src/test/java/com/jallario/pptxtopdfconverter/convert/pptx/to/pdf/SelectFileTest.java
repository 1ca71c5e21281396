/*
 * Picks two files through the chooser in turn. A text file must be refused with a toast and a
 * titled dialog, and must leave the select button showing. A two-slide PPTX must be copied into
 * the internal cache under a random name, must replace the select button with the convert button,
 * and its path and size must show in the guide label.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SelectFileTest {
    @Test
    public void aTextFileIsRefusedAndAPowerPointFileIsCopiedForConverting() throws Exception {
        main m = Harness.start();
        Fixtures.pick(m, "notes.txt", "just some text".getBytes());
        Harness.run(java.time.Duration.ofMillis(300));
        assertEquals("Please select PPTX file to convert!", ShadowToast.getTextOfLatestToast());
        assertEquals("Not valid PPTX file", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After a refusal the select button stays and the convert button stays hidden.
        assertEquals(View.VISIBLE, m._cmd_old_selectfile.getObject().getVisibility());
        assertEquals(View.GONE, m._cmd_convert_old.getObject().getVisibility());

        byte[] pptx = Fixtures.pptx(2);
        Fixtures.pick(m, "deck.pptx", pptx);
        // Copying ends asynchronously, so the test waits for the convert button rather than a
        // fixed time.
        Harness.waitUntil(() -> m._cmd_convert_old.getObject().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, m._cmd_old_selectfile.getObject().getVisibility());
        // The convert button's tag is a map with the folder under thumuc and the file name under
        // file.
        Map<?, ?> tag = (Map<?, ?>) m._cmd_convert_old.getTag();
        assertEquals(File.getDirInternalCache(), tag.get("thumuc"));
        String name = (String) tag.get("file");
        // Eight letters or digits, the set that _randomstring(8) draws from, followed by .pptx.
        assertTrue(name, name.matches("[0-9A-Za-z]{8}\\.pptx"));
        // The cached copy must equal the picked bytes exactly.
        assertArrayEquals(pptx, Files.readAllBytes(Paths.get(File.getDirInternalCache(), name)));
        assertEquals("File info: " + File.getDirInternalCache() + "/" + name + "\nSize: " + main._formatfilesize(pptx.length),
                m._lbl_guide_help_old.getText());
    }
}
