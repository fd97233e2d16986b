/*
 * Robolectric tests of the about screen. Clicking the website image, the mail image and the return
 * button each start one intent, and the test reads them back in click order from the activity's
 * queue of started intents. A second test checks the toast that is shown when no app can open the
 * website intent.
 */
package de.solreren.nbaplayerquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void linksOpenTheWebsiteAndEmailAndReturnGoesBack() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        activity.findViewById(R.id.image_website).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked only
        // against its own intent.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("http://quizstudio.example", web.getDataString());

        activity.findViewById(R.id.image_mail).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in its EXTRA_INTENT extra, so the action, address and
        // subject are read from that inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@quizstudio.example", mail.getDataString());
        assertEquals("NBA Player Quiz", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.buttonReturn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aToastTellsWhenNoAppCanOpenTheWebsite() {
        // With activity checking on, Robolectric makes startActivity throw
        // ActivityNotFoundException for any intent that no activity resolves, which is the path
        // expected to show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.image_website).performClick();
        assertEquals(activity.getString(R.string.toast_activity_exception), ShadowToast.getTextOfLatestToast());
    }
}
