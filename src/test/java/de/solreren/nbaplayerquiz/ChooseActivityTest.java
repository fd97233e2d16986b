/*
 * Checks that each era button on the choose screen stores its game type in the shared Globals
 * instance and starts MainActivity, and that the about button starts AboutActivity.
 */
package de.solreren.nbaplayerquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseActivityTest {

    @Test
    public void eachChoiceSetsItsGameTypeAndStartsItsScreen() {
        ChooseActivity activity = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        // The two arrays pair up by index: the button at k must store the game type at k.
        int[] buttons = {R.id.button_current, R.id.button_2000, R.id.button_8090, R.id.button_pre80};
        String[] gameTypes = {"current", "2000", "8090", "pre80"};
        for (int k = 0; k < buttons.length; k++) {
            activity.findViewById(buttons[k]).performClick();
            assertEquals(gameTypes[k], Globals.getInstance().getGameType());
            // Reading the started intent also takes it off the queue, so each loop round sees only
            // the intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        }

        activity.findViewById(R.id.button_about).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
    }
}
