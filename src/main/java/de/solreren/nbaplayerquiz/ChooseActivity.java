package de.solreren.nbaplayerquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen. Each era button sets the game type and starts a game; the about button
 * opens AboutActivity.
 */
public class ChooseActivity extends AppCompatActivity {

    Globals sharedData = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);

        chooseGameType(R.id.button_current, "current");
        chooseGameType(R.id.button_2000, "2000");
        chooseGameType(R.id.button_8090, "8090");
        chooseGameType(R.id.button_pre80, "pre80");

        findViewById(R.id.button_about).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ChooseActivity.this, AboutActivity.class));
            }
        });
    }

    // Setzt beim Klick den Spieltyp und startet das Quiz
    private void chooseGameType(int buttonId, final String gameType) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sharedData.setGameType(gameType);
                startActivity(new Intent(ChooseActivity.this, MainActivity.class));
            }
        });
    }
}
