/*
 * Checks the files tab in three states of the starter's folder: two PDFs plus a text file, empty,
 * and the folder removed. Each state is written to disk first, then a switch away from the tab and
 * back makes it list the folder again. The test then reads row texts and the visibility of the
 * list and the empty panel.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FilesTabTest {
    /**
     * Returns one text line of a row: the row's second child is taken as the group of lines, and
     * line indexes the TextView within it.
     */
    private static String line(ListView list, int row, int line) {
        ViewGroup lines = (ViewGroup) ((ViewGroup) list.getAdapter().getView(row, null, list)).getChildAt(1);
        return ((TextView) lines.getChildAt(line)).getText().toString();
    }

    @Test
    public void theTabListsThePdfsOrShowsTheEmptyPanel() throws Exception {
        main m = Harness.start();
        File folder = new File(starter._fullpathfolder);
        Files.write(new File(folder, "b.pdf").toPath(), Fixtures.pdf(1));
        // 2048 zero bytes make a.pdf exactly 2 KB for the size text; the listing does not need
        // valid PDF content.
        Files.write(new File(folder, "a.pdf").toPath(), new byte[2048]);
        // notes.txt must not be listed, so the count stays at 2.
        Files.write(new File(folder, "notes.txt").toPath(), new byte[10]);
        m._tab_content.ScrollTo(1, false);
        ListView list = m._list_file.getObject();
        Harness.waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, m._pnl_empty.getObject().getVisibility());
        // Rows are numbered and ordered by name, so a.pdf comes first although b.pdf was written
        // first.
        assertEquals("1. a.pdf", line(list, 0, 0));
        assertEquals("2. b.pdf", line(list, 1, 0));
        String second = line(list, 0, 1);
        // The second line carries a time, a date and the size. The pattern fixes only the layout,
        // because the timestamp varies, and the failure message shows the actual text.
        assertTrue(second, second.matches("\\d\\d:\\d\\d:\\d\\d - \\d\\d/\\d\\d/\\d{4}\\. Size: 2 KB"));

        for (File f : folder.listFiles())
            f.delete();
        // Leaving tab 1 and returning is what makes the tab list the folder again.
        m._tab_content.ScrollTo(0, false);
        m._tab_content.ScrollTo(1, false);
        Harness.waitUntil(() -> m._pnl_empty.getObject().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, list.getAdapter().getCount());

        // a folder that can't be listed shows the empty panel too
        Files.write(new File(folder, "a.pdf").toPath(), new byte[2048]);
        m._tab_content.ScrollTo(0, false);
        m._tab_content.ScrollTo(1, false);
        Harness.waitUntil(() -> list.getVisibility() == View.VISIBLE);
        new File(folder, "a.pdf").delete();
        // Deleting the folder itself makes listing fail, which must also end in the empty panel.
        folder.delete();
        m._tab_content.ScrollTo(0, false);
        m._tab_content.ScrollTo(1, false);
        Harness.waitUntil(() -> m._pnl_empty.getObject().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        // The empty panel's button must bring the pager back to tab 0.
        m._cmd_goconverter.getObject().performClick();
        Harness.run(java.time.Duration.ofMillis(500));
        assertEquals(0, Harness.page(m));
    }
}
