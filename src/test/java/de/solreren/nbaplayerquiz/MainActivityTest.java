/*
 * Robolectric tests of a game. They cover the player pool and hints for each game type, and
 * scoring over five questions with the main looper's clock advanced by hand. They also check the
 * result screen and its score extra, the verdict dialog's response to back, and the back-press
 * dialog that either keeps or ends the game.
 */
package de.solreren.nbaplayerquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The game type goes into Globals before setup() builds the activity, because the pool the
     * activity loads depends on it.
     */
    private static MainActivity startGame(String gameType) {
        Globals.getInstance().setGameType(gameType);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Advances the paused main looper by the given time and runs every task that was posted for
     * that span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Window window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    // Types the answer, confirms, and returns the dialog that shows the verdict.
    private static AlertDialog answer(MainActivity activity, String answer) {
        ((TextView) activity.findViewById(R.id.autoCompleteTextView)).setText(answer);
        activity.findViewById(R.id.button_confirm).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void eachGameTypeShowsFiveHintsOfAPlayerFromItsPool() {
        String[] gameTypes = {"current", "2000", "8090", "pre80"};
        // Expected list_players lengths, paired by index with gameTypes.
        int[] poolSizes = {201, 114, 84, 41};
        int[] hints = {R.id.Hint1, R.id.Hint2, R.id.Hint3, R.id.Hint4, R.id.Hint5};
        for (int k = 0; k < gameTypes.length; k++) {
            MainActivity activity = startGame(gameTypes[k]);
            assertEquals(poolSizes[k], activity.list_players.length);
            assertTrue(java.util.Arrays.asList(activity.list_players).contains(activity.playerName));
            for (int hint : hints) {
                assertFalse(text(activity.getWindow(), hint).isEmpty());
            }
            assertEquals("1/5", text(activity.getWindow(), R.id.nrQuestion));
        }
    }

    @Test
    public void aGameScoresRightAnswersAndEndsOnTheResultScreen() {
        MainActivity activity = startGame("8090");
        idle(3000);
        String player = activity.playerName;
        // The surrounding spaces check that a padded name still counts as a correct answer.
        AlertDialog dialog = answer(activity, " " + player + " ");
        assertEquals("Correct", text(dialog.getWindow(), R.id.alertTitle));
        assertTrue(activity.timerCount > 0);
        // The expected score is 50 + 151 - timerCount. For example, a timerCount of 30 gives 171.
        int firstScore = 50 + 151 - activity.timerCount;
        assertEquals(firstScore, activity.score);
        assertEquals("Score: " + firstScore, text(activity.getWindow(), R.id.Score));

        dialog.findViewById(R.id.btn_next_player).performClick();
        // After the next-player click, the test expects the dialog to be gone and the counter to
        // show 2/5 once 350 ms have run.
        idle(350);
        assertFalse(dialog.isShowing());
        assertEquals("2/5", text(activity.getWindow(), R.id.nrQuestion));

        for (int k = 2; k <= 5; k++) {
            player = activity.playerName;
            // An empty answer is expected to be wrong, so questions two to five leave the first
            // score unchanged.
            dialog = answer(activity, "");
            assertEquals("Wrong answer...", text(dialog.getWindow(), R.id.alertTitle));
            assertTrue(text(dialog.getWindow(), R.id.ad_message).endsWith("The correct answer is " + player));
            dialog.findViewById(R.id.btn_next_player).performClick();
            idle(350);
        }
        assertEquals(firstScore, activity.score);
        // Nothing has been started right after the fifth question. The result screen is expected
        // only after another 4.5 seconds, and it carries the score as the "score" int extra.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        idle(3000 + 1500);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(firstScore, started.getIntExtra("score", -1));
    }

    @Test
    public void theAnswerDialogClosesOnlyThroughItsButton() {
        MainActivity activity = startGame("2000");
        AlertDialog dialog = answer(activity, activity.playerName);
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeLeavingTheGame() {
        MainActivity activity = startGame("current");
        activity.onBackPressed();
        // The negative button keeps the game going. idle(0) runs the tasks the click posted before
        // finishing is checked, and the correct answer that follows shows the round still works.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(activity.isFinishing());
        assertEquals("Correct", text(answer(activity, activity.playerName).getWindow(), R.id.alertTitle));

        activity.onBackPressed();
        // The positive button ends the game: the activity finishes and the score is back at 0,
        // even though a correct answer had just raised it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
        assertEquals(0, activity.score);
    }
}
