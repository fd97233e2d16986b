/*
 * Shows the score passed in the intent extra "score" and the stored highscore for the current game
 * type. If the new score is higher, it replaces the stored value. The game type comes from the
 * Globals singleton and selects one of four SharedPreferences keys. The back key and the return
 * button both start ChooseActivity.
 */
package de.solreren.nbaplayerquiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ResultActivity extends AppCompatActivity {

    Globals sharedData = Globals.getInstance();

    Button button_return;
    TextView tv_score, tv_highscore;
    String gameType;

    private int currentHighScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        tv_score = findViewById(R.id.tv_score);
        tv_highscore = findViewById(R.id.tv_highscore);
        button_return = findViewById(R.id.button_return);

        SharedPreferences prefs = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);

        // If the extra is missing, the score defaults to 0.
        int score = getIntent().getIntExtra("score", 0);
        tv_score.setText("Score: "+score);

        // This must run before the highscore text is built. apply updates the in-memory
        // preferences at once, so the next read already sees a new record.
        setHighScore(score, prefs);
        tv_highscore.setText("Highscore: "+getCurrentHighscore(prefs));


        button_return.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backToChooseActivity();
            }
        });
    }


    private void setHighScore(int newHighscore, SharedPreferences prefs){
        currentHighScore = getCurrentHighscore(prefs);
        String highscoreKey = getHighscoreKey(prefs);

        // The comparison is strict. With a stored value of 12, a score of 15 is written and shown,
        // while a score of 12 leaves the stored value unchanged.
        if(newHighscore > currentHighScore){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(highscoreKey, newHighscore);
            editor.apply();
        }
    }

    private int getCurrentHighscore(SharedPreferences prefs){
        String highscoreKey = getHighscoreKey(prefs);
        return prefs.getInt(highscoreKey, 0);
    }

    private String getHighscoreKey(SharedPreferences prefs){
        String highscoreKey;
        gameType = sharedData.getGameType();

        // getGameType must not return null, or equals throws. Any value other than the three
        // listed strings falls through to "highscorePre80".
        if(gameType.equals("current"))
            highscoreKey = "highscoreCurrent";
        else if(gameType.equals("2000"))
            highscoreKey = "highscore2000";
        else if(gameType.equals("8090"))
            highscoreKey = "highscore8090";
        else
            highscoreKey = "highscorePre80";
        return highscoreKey;
    }


    public void backToChooseActivity(){
        Intent intent = new Intent(this, ChooseActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        backToChooseActivity();
    }
}
