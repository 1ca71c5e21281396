/*
 * Checks the four header buttons: rate, policy, share app and more apps. Three of them open a
 * titled dialog. answer clicks such a button, checks the dialog's title and presses the given
 * dialog button. The test then checks the view intent that was started, or, on a refusal, a
 * thank-you toast and no started activity. Share app starts a chooser directly, with no dialog.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import anywheresoftware.b4a.objects.ButtonWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeaderButtonsTest {
    private main m;

    /** Clicks the button, checks the dialog's title and answers it. */
    private void answer(ButtonWrapper button, String title, int which) throws Exception {
        // 200 ms of looper time lets the dialog show before its title is read.
        button.getObject().performClick();
        Harness.run(java.time.Duration.ofMillis(200));
        assertEquals(title, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Harness.click presses the button on the latest dialog and then runs the looper again.
        Harness.click(which);
    }

    /**
     * Takes the next started activity off the queue, so a later call sees only later starts; null
     * means nothing was started.
     */
    private Intent started() {
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void rateOpensTheStorePageOrThanksForASuggestion() throws Exception {
        m = Harness.start();
        answer(m._cmd_rate, "Thank you for using", DialogInterface.BUTTON_POSITIVE);
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Positive opens the store details page for this app's package.
        assertEquals("market://details?id=com.jallario.pptxtopdfconverter.convert.pptx.to.pdf", store.getDataString());
        answer(m._cmd_rate, "Thank you for using", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Thank you for your feeback", ShadowToast.getTextOfLatestToast());
        // The negative answer shows the toast and starts nothing.
        assertNull(started());
    }

    @Test
    public void policyOpensThePolicyPageInTheBrowser() throws Exception {
        m = Harness.start();
        answer(m._cmd_policy, "Private Policy", DialogInterface.BUTTON_POSITIVE);
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://policy.example/privacy-policy", browser.getDataString());
    }

    @Test
    public void shareAppOffersTheStoreLinkAsText() throws Exception {
        m = Harness.start();
        m._cmd_share_app.getObject().performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser carries the real send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text must name the app and end with the store details path for its package; the
        // failure message shows the text.
        assertTrue(text, text.contains("PPTX to PDF Converter") && text.endsWith("details?id=com.jallario.pptxtopdfconverter.convert.pptx.to.pdf"));
    }

    @Test
    public void moreAppsSearchesTheDeveloperOrThanksOnCancel() throws Exception {
        m = Harness.start();
        answer(m._cmd_moreconverter, "More apps", DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://search?q=pub:Sample+Developer", started().getDataString());
        // In this dialog the neutral button, not the negative one, is the refusal that shows the
        // toast.
        answer(m._cmd_moreconverter, "More apps", DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Thank you for your feeback", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }
}
