/*
 * Checks helpers of the app apart from its screens: size formatting, random names and numbers,
 * cutting a cookie value from a header, and the size lookup for a file Uri.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4j.object.JavaObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void fileSizesShowInTheLargestUnit() throws Exception {
        assertEquals("0 Bytes", main._formatfilesize(0));
        // 1536 / 1024 = 1.5, so the unit is KB. 1234567890 / 1024³ ≈ 1.1498, shown as 1.15 GB with
        // two decimals.
        assertEquals("1.5 KB", main._formatfilesize(1536));
        assertEquals("1.15 GB", main._formatfilesize(1234567890));
    }

    @Test
    public void randomNamesUseTheirCharacterSetsAndRanges() throws Exception {
        // 200 draws per helper make a wrong character set or range likely to show up.
        for (int i = 0; i < 200; i++) {
            assertTrue(main._randomstring(8).matches("[0-9A-Za-z]{8}"));
            assertTrue(main._random_chu(6).matches("[a-z]{6}"));
            double n = main._random_so(1, 1000, 0, true);
            // With arguments 1 and 1000, the result must be a whole number from 1 to 999, so 1000
            // itself is never returned.
            assertTrue(n >= 1 && n <= 999 && n == Math.floor(n));
        }
    }

    @Test
    public void theSessionCookieIsCutFromItsHeader() throws Exception {
        // Creates the service before its static helper is called, so the helper runs with the
        // service set up.
        org.robolectric.Robolectric.buildService(uploadservice.class).create();
        // The result is the text between the key and the end marker, so it keeps the leading "=".
        // A header without the key gives the empty string.
        assertEquals("=XY1", uploadservice._laychuoigiua2("pdf24FtSid=XY1; path=/", "pdf24FtSid", "; path"));
        assertEquals("", uploadservice._laychuoigiua2("other=1", "pdf24FtSid", "; path"));
    }

    @Test
    public void aFileUriWithAPlainNameHasNoKnownSize() throws Exception {
        // Harness.start brings up the starter, whose _fileinfo the last line uses.
        Harness.start();
        JavaObject uri = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Uri.parse("file:///sdcard/deck.pptx"));
        assertEquals(fileinfo_class.CONTENT_SIZE_INVALID, starter._fileinfo._getsize(uri));
    }
}
