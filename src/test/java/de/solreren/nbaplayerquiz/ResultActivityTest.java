/*
 * Tests the result screen that is started with a "score" int extra. It must show that score and
 * keep a highscore for each game type that only rises. Its return button must start
 * ChooseActivity.
 */
package de.solreren.nbaplayerquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Sets the game type first because the highscore shown depends on it. It then starts
     * ResultActivity with the same "score" extra that MainActivity is expected to send.
     */
    private static ResultActivity showResult(String gameType, int score) {
        Globals.getInstance().setGameType(gameType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("score", score);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String text(ResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void keepsTheHighestScorePerGameType() {
        ResultActivity activity = showResult("8090", 300);
        assertEquals("Score: 300", text(activity, R.id.tv_score));
        assertEquals("Highscore: 300", text(activity, R.id.tv_highscore));

        // A lower score of 200 is shown as the score but leaves the 8090 highscore at 300.
        activity = showResult("8090", 200);
        assertEquals("Score: 200", text(activity, R.id.tv_score));
        assertEquals("Highscore: 300", text(activity, R.id.tv_highscore));

        // Another game type keeps its own highscore, so current shows 100 while 8090 then rises
        // from 300 to 400.
        assertEquals("Highscore: 100", text(showResult("current", 100), R.id.tv_highscore));
        assertEquals("Highscore: 400", text(showResult("8090", 400), R.id.tv_highscore));
    }

    @Test
    public void returnGoesToTheChooseScreen() {
        ResultActivity activity = showResult("2000", 0);
        activity.findViewById(R.id.button_return).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseActivity.class.getName(), started.getComponent().getClassName());
    }
}
