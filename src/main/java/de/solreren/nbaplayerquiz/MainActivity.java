/*
 * Runs one round of a five-question player-guessing quiz and then hands the final score to a
 * results screen. onCreate picks the question pool from the game type held in Globals, copies each
 * player's name and five hints into quizArray and builds a shuffled order of indices. nextPlayer
 * shows the hints and starts a countdown, and the confirm button leads through checkAnswer to
 * correctAnswer or wrongAnswer. Their dialogs call loadNextPlayer, which either shows the next
 * player or calls endGame. endGame shows an interstitial ad if one has loaded, and ResultActivity
 * is started once the ad closes or fails, or straight away when no ad is ready.
 */
package de.solreren.nbaplayerquiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

/**
 * Holds the whole round as mutable fields (score, questionIndex, timer, current player and
 * answer), so the methods below share state instead of passing it, and each one assumes onCreate
 * has already filled the views and quizArray.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * hint1 to hint5 show entries 1 to 5 of the current player's list, so each resource array must
     * hold at least six strings.
     */
    TextView hint1;
    TextView hint2;
    TextView hint3;
    TextView hint4;
    TextView hint5;
    /**
     * Shows whole seconds left, taken from the running CountDownTimer on each tick.
     */
    TextView timerDisplay;
    /**
     * Rewritten by nextPlayer and correctAnswer; it is not updated on a wrong answer because the
     * score does not change then.
     */
    TextView scoreDisplay;
    /**
     * Shows the 1-based question number over maxPlayers, for example "3/5".
     */
    TextView CurrentQuestion;
    /**
     * Looked up again inside each new dialog, because every correct or wrong answer inflates a
     * fresh message layout that holds this button.
     */
    Button btn_next_player;
    Button buttonConfirm;
    /**
     * Answer input; its dropdown suggests names from list_players once two characters have been
     * typed.
     */
    AutoCompleteTextView actv;

    /**
     * Replaced with a new CountDownTimer for every question and cancelled when an answer is
     * checked or the user leaves through the back dialog.
     */
    CountDownTimer timer;
    /**
     * Counts timer ticks since the current question started; updateScore subtracts it from 151, so
     * faster answers earn more.
     */
    int timerCount;
    /**
     * Running total for the round; only correctAnswer raises it, and it is sent to ResultActivity
     * as the "score" extra.
     */
    int score;

    //Aktueller Spieler
    int questionIndex;

    /**
     * Expected answer for the current question, taken from index 0 of its list; checkAnswer
     * compares the typed text against it.
     */
    String playerName;
    /**
     * Trimmed text from the input field, set only when the confirm button is pressed.
     */
    String answer;

    // Anzahl der Runden pro Gspiel
    final int maxPlayers = 5;

    // Max. 2,5 min für eine Runde
    final int timerTime = 151000;

    // Verzögerung bis zur nächsten Spieler bei Antwort
    final int delayNextPlayer = 350;

    // Komplexe Variablen
    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();
    /**
     * Names used for autocomplete, in the same order as playerArrays, so list_players[k] and
     * quizArray.get(k) always describe the same player.
     */
    String[] list_players;
    /**
     * Order in which quizArray entries are asked; questionIndex walks through it, so it needs at
     * least maxPlayers entries, and each value must be a valid quizArray index.
     */
    private int[] arrayQuestions;
    /**
     * Shared holder that supplies the game type chosen before this screen opened.
     */
    Globals sharedData = Globals.getInstance();
    /**
     * Selects the question pool in onCreate; any value other than "8090", "2000" or "current"
     * falls to the default pool.
     */
    String gameType;

    // Für den AlertDialog
    AlertDialog.Builder builder;
    /**
     * customTitle and customMessage are inflated again by every buildAlertDialog call, so each
     * dialog gets its own views rather than reusing ones already attached to an earlier dialog.
     */
    View customTitle;
    View customMessage;
    TextView mTitle;
    ImageView mIcon;
    TextView mMessage;
    /**
     * titleDialog and answerDialog must be set after buildAlertDialog and before
     * setTitleAndMessage, which copies them into the views.
     */
    String titleDialog;
    String answerDialog;

    //Interstitial-Werbung
    private InterstitialAd mInterstitialAd;


    /**
     * Scrolled back to the top for each new player so the first hint is visible.
     */
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or they would all return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Werbung in der App
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // One request object, used for the single interstitial load below; a round loads at most
        // one ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading runs in the background while the quiz plays; mInterstitialAd stays null until
        // onAdLoaded runs, and showInterstitial treats null as no ad available.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                // Registering the callback here, before the ad can be shown, makes sure every show
                // ends in goToResultActivity, whether the ad is dismissed or fails.
                Log.i("TAG", "onAdLoaded");
                // Both the dismissed and the failed-to-show paths lead to the results screen, so
                // the game cannot get stuck on a closed or broken ad.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        // Leaves for the results after the user closes the ad; goToResultActivity
                        // adds its own 1.5 s delay.
                        goToResultActivity();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        // Falls back to the results screen so a failed ad does not leave the
                        // player on the finished quiz.
                        goToResultActivity();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        // Only logs; the results screen is reached later through
                        // onAdDismissedFullScreenContent.
                        Log.d("TAG", "The ad was shown.");
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("TAG", loadAdError.getMessage());
                // Keeping the field null makes showInterstitial skip the ad and go straight to the
                // results.
                mInterstitialAd = null;

            }
        });


        //Initialisiere die Hinweise, die Zeitanzeige, die Antworteingabe, den "Bestätigen" Button,
        // und das Popup Fenster, das nach dem klick vom Button erscheint.
        hint1 = findViewById(R.id.Hint1);
        // All views are found once here and reused for every question, so nextPlayer only changes
        // their text.
        hint2 = findViewById(R.id.Hint2);
        hint3 = findViewById(R.id.Hint3);
        hint4 = findViewById(R.id.Hint4);
        hint5 = findViewById(R.id.Hint5);
        timerDisplay = findViewById(R.id.timerDisplay);
        scoreDisplay = findViewById(R.id.Score);
        CurrentQuestion = findViewById(R.id.nrQuestion);
        // Its click listener is set again for every player in nextPlayer, and each
        // setOnClickListener call replaces the previous one.
        buttonConfirm = findViewById(R.id.button_confirm);
        actv = findViewById(R.id.autoCompleteTextView);
        // Needed by nextPlayer, which scrolls it back to the top.
        scrollView = findViewById(R.id.scrollViewQuiz);

        //Setze aktuellen Spieler
        questionIndex = 0;

        //Suche in welchem Resultset die Daten sind mit gameType (bv: 8090)
        gameType = sharedData.getGameType();

        //Finde richtiges Array raus
        Resources res = getResources();
        // Each inner array is one player: index 0 is the name and indices 1 to 5 are hints; the
        // copy loop below reads exactly those six entries.
        String[][] playerArrays;
        // A switch on a String throws NullPointerException if getGameType returns null, so a game
        // type must be set before this screen starts.
        switch (gameType) {
            case "8090":
                // The "8090" pool holds 84 players, loaded in resource order; the shuffle below
                // decides which are asked.
                playerArrays = new String[][]{
                        res.getStringArray(R.array.p_8090_1),
                        res.getStringArray(R.array.p_8090_2),
                        res.getStringArray(R.array.p_8090_3),
                        res.getStringArray(R.array.p_8090_4),
                        res.getStringArray(R.array.p_8090_5),
                        res.getStringArray(R.array.p_8090_6),
                        res.getStringArray(R.array.p_8090_7),
                        res.getStringArray(R.array.p_8090_8),
                        res.getStringArray(R.array.p_8090_9),
                        res.getStringArray(R.array.p_8090_10),
                        res.getStringArray(R.array.p_8090_11),
                        res.getStringArray(R.array.p_8090_12),
                        res.getStringArray(R.array.p_8090_13),
                        res.getStringArray(R.array.p_8090_14),
                        res.getStringArray(R.array.p_8090_15),
                        res.getStringArray(R.array.p_8090_16),
                        res.getStringArray(R.array.p_8090_17),
                        res.getStringArray(R.array.p_8090_18),
                        res.getStringArray(R.array.p_8090_19),
                        res.getStringArray(R.array.p_8090_20),
                        res.getStringArray(R.array.p_8090_21),
                        res.getStringArray(R.array.p_8090_22),
                        res.getStringArray(R.array.p_8090_23),
                        res.getStringArray(R.array.p_8090_24),
                        res.getStringArray(R.array.p_8090_25),
                        res.getStringArray(R.array.p_8090_26),
                        res.getStringArray(R.array.p_8090_27),
                        res.getStringArray(R.array.p_8090_28),
                        res.getStringArray(R.array.p_8090_29),
                        res.getStringArray(R.array.p_8090_30),
                        res.getStringArray(R.array.p_8090_31),
                        res.getStringArray(R.array.p_8090_32),
                        res.getStringArray(R.array.p_8090_33),
                        res.getStringArray(R.array.p_8090_34),
                        res.getStringArray(R.array.p_8090_35),
                        res.getStringArray(R.array.p_8090_36),
                        res.getStringArray(R.array.p_8090_37),
                        res.getStringArray(R.array.p_8090_38),
                        res.getStringArray(R.array.p_8090_39),
                        res.getStringArray(R.array.p_8090_40),
                        res.getStringArray(R.array.p_8090_41),
                        res.getStringArray(R.array.p_8090_42),
                        res.getStringArray(R.array.p_8090_43),
                        res.getStringArray(R.array.p_8090_44),
                        res.getStringArray(R.array.p_8090_45),
                        res.getStringArray(R.array.p_8090_46),
                        res.getStringArray(R.array.p_8090_47),
                        res.getStringArray(R.array.p_8090_48),
                        res.getStringArray(R.array.p_8090_49),
                        res.getStringArray(R.array.p_8090_50),
                        res.getStringArray(R.array.p_8090_51),
                        res.getStringArray(R.array.p_8090_52),
                        res.getStringArray(R.array.p_8090_53),
                        res.getStringArray(R.array.p_8090_54),
                        res.getStringArray(R.array.p_8090_55),
                        res.getStringArray(R.array.p_8090_56),
                        res.getStringArray(R.array.p_8090_57),
                        res.getStringArray(R.array.p_8090_58),
                        res.getStringArray(R.array.p_8090_59),
                        res.getStringArray(R.array.p_8090_60),
                        res.getStringArray(R.array.p_8090_61),
                        res.getStringArray(R.array.p_8090_62),
                        res.getStringArray(R.array.p_8090_63),
                        res.getStringArray(R.array.p_8090_64),
                        res.getStringArray(R.array.p_8090_65),
                        res.getStringArray(R.array.p_8090_66),
                        res.getStringArray(R.array.p_8090_67),
                        res.getStringArray(R.array.p_8090_68),
                        res.getStringArray(R.array.p_8090_69),
                        res.getStringArray(R.array.p_8090_70),
                        res.getStringArray(R.array.p_8090_71),
                        res.getStringArray(R.array.p_8090_72),
                        res.getStringArray(R.array.p_8090_73),
                        res.getStringArray(R.array.p_8090_74),
                        res.getStringArray(R.array.p_8090_75),
                        res.getStringArray(R.array.p_8090_76),
                        res.getStringArray(R.array.p_8090_77),
                        res.getStringArray(R.array.p_8090_78),
                        res.getStringArray(R.array.p_8090_79),
                        res.getStringArray(R.array.p_8090_80),
                        res.getStringArray(R.array.p_8090_81),
                        res.getStringArray(R.array.p_8090_82),
                        res.getStringArray(R.array.p_8090_83),
                        res.getStringArray(R.array.p_8090_84)
                };
                // Without the break, the 2000 pool would overwrite this one.
                break;
            case "2000":
                // The "2000" pool holds 114 players.
                playerArrays = new String[][]{
                        res.getStringArray(R.array.p_2000_1),
                        res.getStringArray(R.array.p_2000_2),
                        res.getStringArray(R.array.p_2000_3),
                        res.getStringArray(R.array.p_2000_4),
                        res.getStringArray(R.array.p_2000_5),
                        res.getStringArray(R.array.p_2000_6),
                        res.getStringArray(R.array.p_2000_7),
                        res.getStringArray(R.array.p_2000_8),
                        res.getStringArray(R.array.p_2000_9),
                        res.getStringArray(R.array.p_2000_10),
                        res.getStringArray(R.array.p_2000_11),
                        res.getStringArray(R.array.p_2000_12),
                        res.getStringArray(R.array.p_2000_13),
                        res.getStringArray(R.array.p_2000_14),
                        res.getStringArray(R.array.p_2000_15),
                        res.getStringArray(R.array.p_2000_16),
                        res.getStringArray(R.array.p_2000_17),
                        res.getStringArray(R.array.p_2000_18),
                        res.getStringArray(R.array.p_2000_19),
                        res.getStringArray(R.array.p_2000_20),
                        res.getStringArray(R.array.p_2000_21),
                        res.getStringArray(R.array.p_2000_22),
                        res.getStringArray(R.array.p_2000_23),
                        res.getStringArray(R.array.p_2000_24),
                        res.getStringArray(R.array.p_2000_25),
                        res.getStringArray(R.array.p_2000_26),
                        res.getStringArray(R.array.p_2000_27),
                        res.getStringArray(R.array.p_2000_28),
                        res.getStringArray(R.array.p_2000_29),
                        res.getStringArray(R.array.p_2000_30),
                        res.getStringArray(R.array.p_2000_31),
                        res.getStringArray(R.array.p_2000_32),
                        res.getStringArray(R.array.p_2000_33),
                        res.getStringArray(R.array.p_2000_34),
                        res.getStringArray(R.array.p_2000_35),
                        res.getStringArray(R.array.p_2000_36),
                        res.getStringArray(R.array.p_2000_37),
                        res.getStringArray(R.array.p_2000_38),
                        res.getStringArray(R.array.p_2000_39),
                        res.getStringArray(R.array.p_2000_40),
                        res.getStringArray(R.array.p_2000_41),
                        res.getStringArray(R.array.p_2000_42),
                        res.getStringArray(R.array.p_2000_43),
                        res.getStringArray(R.array.p_2000_44),
                        res.getStringArray(R.array.p_2000_45),
                        res.getStringArray(R.array.p_2000_46),
                        res.getStringArray(R.array.p_2000_47),
                        res.getStringArray(R.array.p_2000_48),
                        res.getStringArray(R.array.p_2000_49),
                        res.getStringArray(R.array.p_2000_50),
                        res.getStringArray(R.array.p_2000_51),
                        res.getStringArray(R.array.p_2000_52),
                        res.getStringArray(R.array.p_2000_53),
                        res.getStringArray(R.array.p_2000_54),
                        res.getStringArray(R.array.p_2000_55),
                        res.getStringArray(R.array.p_2000_56),
                        res.getStringArray(R.array.p_2000_57),
                        res.getStringArray(R.array.p_2000_58),
                        res.getStringArray(R.array.p_2000_59),
                        res.getStringArray(R.array.p_2000_60),
                        res.getStringArray(R.array.p_2000_61),
                        res.getStringArray(R.array.p_2000_62),
                        res.getStringArray(R.array.p_2000_63),
                        res.getStringArray(R.array.p_2000_64),
                        res.getStringArray(R.array.p_2000_65),
                        res.getStringArray(R.array.p_2000_66),
                        res.getStringArray(R.array.p_2000_67),
                        res.getStringArray(R.array.p_2000_68),
                        res.getStringArray(R.array.p_2000_69),
                        res.getStringArray(R.array.p_2000_70),
                        res.getStringArray(R.array.p_2000_71),
                        res.getStringArray(R.array.p_2000_72),
                        res.getStringArray(R.array.p_2000_73),
                        res.getStringArray(R.array.p_2000_74),
                        res.getStringArray(R.array.p_2000_75),
                        res.getStringArray(R.array.p_2000_76),
                        res.getStringArray(R.array.p_2000_77),
                        res.getStringArray(R.array.p_2000_78),
                        res.getStringArray(R.array.p_2000_79),
                        res.getStringArray(R.array.p_2000_80),
                        res.getStringArray(R.array.p_2000_81),
                        res.getStringArray(R.array.p_2000_82),
                        res.getStringArray(R.array.p_2000_83),
                        res.getStringArray(R.array.p_2000_84),
                        res.getStringArray(R.array.p_2000_85),
                        res.getStringArray(R.array.p_2000_86),
                        res.getStringArray(R.array.p_2000_87),
                        res.getStringArray(R.array.p_2000_88),
                        res.getStringArray(R.array.p_2000_89),
                        res.getStringArray(R.array.p_2000_90),
                        res.getStringArray(R.array.p_2000_91),
                        res.getStringArray(R.array.p_2000_92),
                        res.getStringArray(R.array.p_2000_93),
                        res.getStringArray(R.array.p_2000_94),
                        res.getStringArray(R.array.p_2000_95),
                        res.getStringArray(R.array.p_2000_96),
                        res.getStringArray(R.array.p_2000_97),
                        res.getStringArray(R.array.p_2000_98),
                        res.getStringArray(R.array.p_2000_99),
                        res.getStringArray(R.array.p_2000_100),
                        res.getStringArray(R.array.p_2000_101),
                        res.getStringArray(R.array.p_2000_102),
                        res.getStringArray(R.array.p_2000_103),
                        res.getStringArray(R.array.p_2000_104),
                        res.getStringArray(R.array.p_2000_105),
                        res.getStringArray(R.array.p_2000_106),
                        res.getStringArray(R.array.p_2000_107),
                        res.getStringArray(R.array.p_2000_108),
                        res.getStringArray(R.array.p_2000_109),
                        res.getStringArray(R.array.p_2000_110),
                        res.getStringArray(R.array.p_2000_111),
                        res.getStringArray(R.array.p_2000_112),
                        res.getStringArray(R.array.p_2000_113),
                        res.getStringArray(R.array.p_2000_114),
                };
                // Ends the 2000 case so the current pool does not replace it.
                break;
            case "current":

                // The "current" pool is listed by resource name; some numbers in the sequence are
                // left out, and the list order, not the number in the name, sets each player's
                // index.
                playerArrays = new String[][]{
                        res.getStringArray(R.array.p_current_1),
                        res.getStringArray(R.array.p_current_2),
                        res.getStringArray(R.array.p_current_3),
                        res.getStringArray(R.array.p_current_4),
                        res.getStringArray(R.array.p_current_5),
                        res.getStringArray(R.array.p_current_6),
                        res.getStringArray(R.array.p_current_7),
                        res.getStringArray(R.array.p_current_8),
                        res.getStringArray(R.array.p_current_9),
                        res.getStringArray(R.array.p_current_10),
                        res.getStringArray(R.array.p_current_11),
                        res.getStringArray(R.array.p_current_12),
                        res.getStringArray(R.array.p_current_13),
                        res.getStringArray(R.array.p_current_14),
                        res.getStringArray(R.array.p_current_15),
                        res.getStringArray(R.array.p_current_16),
                        res.getStringArray(R.array.p_current_17),
                        res.getStringArray(R.array.p_current_18),
                        res.getStringArray(R.array.p_current_19),
                        res.getStringArray(R.array.p_current_20),
                        res.getStringArray(R.array.p_current_21),
                        res.getStringArray(R.array.p_current_22),
                        res.getStringArray(R.array.p_current_23),
                        res.getStringArray(R.array.p_current_24),
                        res.getStringArray(R.array.p_current_25),
                        res.getStringArray(R.array.p_current_26),
                        res.getStringArray(R.array.p_current_27),
                        res.getStringArray(R.array.p_current_28),
                        res.getStringArray(R.array.p_current_29),
                        res.getStringArray(R.array.p_current_30),
                        res.getStringArray(R.array.p_current_31),
                        res.getStringArray(R.array.p_current_32),
                        res.getStringArray(R.array.p_current_33),
                        res.getStringArray(R.array.p_current_34),
                        res.getStringArray(R.array.p_current_35),
                        res.getStringArray(R.array.p_current_36),
                        res.getStringArray(R.array.p_current_37),
                        res.getStringArray(R.array.p_current_38),
                        res.getStringArray(R.array.p_current_39),
                        res.getStringArray(R.array.p_current_40),
                        res.getStringArray(R.array.p_current_41),
                        res.getStringArray(R.array.p_current_42),
                        res.getStringArray(R.array.p_current_43),
                        res.getStringArray(R.array.p_current_44),
                        res.getStringArray(R.array.p_current_45),
                        res.getStringArray(R.array.p_current_46),
                        res.getStringArray(R.array.p_current_47),
                        res.getStringArray(R.array.p_current_48),
                        res.getStringArray(R.array.p_current_49),
                        res.getStringArray(R.array.p_current_50),
                        res.getStringArray(R.array.p_current_51),
                        res.getStringArray(R.array.p_current_52),
                        res.getStringArray(R.array.p_current_53),
                        res.getStringArray(R.array.p_current_54),
                        res.getStringArray(R.array.p_current_55),
                        res.getStringArray(R.array.p_current_56),
                        res.getStringArray(R.array.p_current_57),
                        res.getStringArray(R.array.p_current_58),
                        res.getStringArray(R.array.p_current_59),
                        res.getStringArray(R.array.p_current_60),
                        res.getStringArray(R.array.p_current_61),
                        res.getStringArray(R.array.p_current_62),
                        res.getStringArray(R.array.p_current_63),
                        res.getStringArray(R.array.p_current_64),
                        res.getStringArray(R.array.p_current_65),
                        res.getStringArray(R.array.p_current_66),
                        res.getStringArray(R.array.p_current_67),
                        res.getStringArray(R.array.p_current_68),
                        res.getStringArray(R.array.p_current_69),
                        res.getStringArray(R.array.p_current_70),
                        res.getStringArray(R.array.p_current_71),
                        res.getStringArray(R.array.p_current_72),
                        res.getStringArray(R.array.p_current_73),
                        res.getStringArray(R.array.p_current_74),
                        res.getStringArray(R.array.p_current_75),
                        res.getStringArray(R.array.p_current_76),
                        res.getStringArray(R.array.p_current_77),
                        res.getStringArray(R.array.p_current_78),
                        res.getStringArray(R.array.p_current_79),
                        res.getStringArray(R.array.p_current_80),
                        res.getStringArray(R.array.p_current_81),
                        res.getStringArray(R.array.p_current_82),
                        res.getStringArray(R.array.p_current_83),
                        res.getStringArray(R.array.p_current_84),
                        res.getStringArray(R.array.p_current_85),
                        res.getStringArray(R.array.p_current_86),
                        res.getStringArray(R.array.p_current_87),
                        res.getStringArray(R.array.p_current_88),
                        res.getStringArray(R.array.p_current_89),
                        res.getStringArray(R.array.p_current_90),
                        res.getStringArray(R.array.p_current_91),
                        res.getStringArray(R.array.p_current_92),
                        res.getStringArray(R.array.p_current_93),
                        res.getStringArray(R.array.p_current_94),
                        res.getStringArray(R.array.p_current_95),
                        res.getStringArray(R.array.p_current_96),
                        res.getStringArray(R.array.p_current_97),
                        res.getStringArray(R.array.p_current_98),
                        res.getStringArray(R.array.p_current_99),
                        res.getStringArray(R.array.p_current_100),
                        res.getStringArray(R.array.p_current_101),
                        res.getStringArray(R.array.p_current_102),
                        res.getStringArray(R.array.p_current_103),
                        res.getStringArray(R.array.p_current_104),
                        res.getStringArray(R.array.p_current_105),
                        res.getStringArray(R.array.p_current_106),
                        res.getStringArray(R.array.p_current_107),
                        res.getStringArray(R.array.p_current_108),
                        res.getStringArray(R.array.p_current_109),
                        res.getStringArray(R.array.p_current_110),
                        res.getStringArray(R.array.p_current_111),
                        res.getStringArray(R.array.p_current_112),
                        res.getStringArray(R.array.p_current_113),
                        res.getStringArray(R.array.p_current_114),
                        res.getStringArray(R.array.p_current_115),
                        res.getStringArray(R.array.p_current_116),
                        res.getStringArray(R.array.p_current_117),
                        res.getStringArray(R.array.p_current_118),
                        res.getStringArray(R.array.p_current_119),
                        res.getStringArray(R.array.p_current_120),
                        res.getStringArray(R.array.p_current_121),
                        res.getStringArray(R.array.p_current_122),
                        res.getStringArray(R.array.p_current_123),
                        res.getStringArray(R.array.p_current_124),
                        res.getStringArray(R.array.p_current_125),
                        res.getStringArray(R.array.p_current_126),
                        res.getStringArray(R.array.p_current_127),
                        res.getStringArray(R.array.p_current_128),
                        res.getStringArray(R.array.p_current_129),
                        res.getStringArray(R.array.p_current_130),
                        res.getStringArray(R.array.p_current_131),
                        res.getStringArray(R.array.p_current_132),
                        res.getStringArray(R.array.p_current_133),
                        res.getStringArray(R.array.p_current_134),
                        res.getStringArray(R.array.p_current_135),
                        res.getStringArray(R.array.p_current_136),
                        res.getStringArray(R.array.p_current_137),
                        res.getStringArray(R.array.p_current_138),
                        res.getStringArray(R.array.p_current_139),
                        res.getStringArray(R.array.p_current_140),
                        res.getStringArray(R.array.p_current_141),
                        res.getStringArray(R.array.p_current_142),
                        res.getStringArray(R.array.p_current_143),
                        res.getStringArray(R.array.p_current_144),
                        res.getStringArray(R.array.p_current_145),
                        res.getStringArray(R.array.p_current_146),
                        res.getStringArray(R.array.p_current_147),
                        res.getStringArray(R.array.p_current_148),
                        res.getStringArray(R.array.p_current_149),
                        res.getStringArray(R.array.p_current_150),
                        res.getStringArray(R.array.p_current_151),
                        res.getStringArray(R.array.p_current_152),
                        res.getStringArray(R.array.p_current_153),
                        res.getStringArray(R.array.p_current_154),
                        res.getStringArray(R.array.p_current_155),
                        res.getStringArray(R.array.p_current_156),
                        res.getStringArray(R.array.p_current_157),
                        res.getStringArray(R.array.p_current_158),
                        res.getStringArray(R.array.p_current_159),
                        res.getStringArray(R.array.p_current_163),
                        res.getStringArray(R.array.p_current_165),
                        res.getStringArray(R.array.p_current_168),
                        res.getStringArray(R.array.p_current_171),
                        res.getStringArray(R.array.p_current_172),
                        res.getStringArray(R.array.p_current_173),
                        res.getStringArray(R.array.p_current_175),
                        res.getStringArray(R.array.p_current_176),
                        res.getStringArray(R.array.p_current_177),
                        res.getStringArray(R.array.p_current_178),
                        res.getStringArray(R.array.p_current_179),
                        res.getStringArray(R.array.p_current_180),
                        res.getStringArray(R.array.p_current_181),
                        res.getStringArray(R.array.p_current_182),
                        res.getStringArray(R.array.p_current_183),
                        res.getStringArray(R.array.p_current_184),
                        res.getStringArray(R.array.p_current_185),
                        res.getStringArray(R.array.p_current_186),
                        res.getStringArray(R.array.p_current_187),
                        res.getStringArray(R.array.p_current_188),
                        res.getStringArray(R.array.p_current_189),
                        res.getStringArray(R.array.p_current_191),
                        res.getStringArray(R.array.p_current_192),
                        res.getStringArray(R.array.p_current_193),
                        res.getStringArray(R.array.p_current_194),
                        res.getStringArray(R.array.p_current_195),
                        res.getStringArray(R.array.p_current_196),
                        res.getStringArray(R.array.p_current_197),
                        res.getStringArray(R.array.p_current_198),
                        res.getStringArray(R.array.p_current_199),
                        res.getStringArray(R.array.p_current_200),
                        res.getStringArray(R.array.p_current_201),
                        res.getStringArray(R.array.p_current_202),
                        res.getStringArray(R.array.p_current_203),
                        res.getStringArray(R.array.p_current_204),
                        res.getStringArray(R.array.p_current_205),
                        res.getStringArray(R.array.p_current_206),
                        res.getStringArray(R.array.p_current_207),
                        res.getStringArray(R.array.p_current_208),
                        res.getStringArray(R.array.p_current_209),
                        res.getStringArray(R.array.p_current_210),
                        res.getStringArray(R.array.p_current_211)
                };
                // Ends the current case so the default pool is not assigned instead.
                break;
            default:
                // Reached for every game type not matched above; this pool holds 41 players.
                playerArrays = new String[][]{
                        res.getStringArray(R.array.p_pre80_1),
                        res.getStringArray(R.array.p_pre80_2),
                        res.getStringArray(R.array.p_pre80_3),
                        res.getStringArray(R.array.p_pre80_4),
                        res.getStringArray(R.array.p_pre80_5),
                        res.getStringArray(R.array.p_pre80_6),
                        res.getStringArray(R.array.p_pre80_7),
                        res.getStringArray(R.array.p_pre80_8),
                        res.getStringArray(R.array.p_pre80_9),
                        res.getStringArray(R.array.p_pre80_10),
                        res.getStringArray(R.array.p_pre80_11),
                        res.getStringArray(R.array.p_pre80_12),
                        res.getStringArray(R.array.p_pre80_13),
                        res.getStringArray(R.array.p_pre80_14),
                        res.getStringArray(R.array.p_pre80_15),
                        res.getStringArray(R.array.p_pre80_16),
                        res.getStringArray(R.array.p_pre80_17),
                        res.getStringArray(R.array.p_pre80_18),
                        res.getStringArray(R.array.p_pre80_19),
                        res.getStringArray(R.array.p_pre80_20),
                        res.getStringArray(R.array.p_pre80_21),
                        res.getStringArray(R.array.p_pre80_22),
                        res.getStringArray(R.array.p_pre80_23),
                        res.getStringArray(R.array.p_pre80_24),
                        res.getStringArray(R.array.p_pre80_25),
                        res.getStringArray(R.array.p_pre80_26),
                        res.getStringArray(R.array.p_pre80_27),
                        res.getStringArray(R.array.p_pre80_28),
                        res.getStringArray(R.array.p_pre80_29),
                        res.getStringArray(R.array.p_pre80_30),
                        res.getStringArray(R.array.p_pre80_31),
                        res.getStringArray(R.array.p_pre80_32),
                        res.getStringArray(R.array.p_pre80_33),
                        res.getStringArray(R.array.p_pre80_34),
                        res.getStringArray(R.array.p_pre80_35),
                        res.getStringArray(R.array.p_pre80_36),
                        res.getStringArray(R.array.p_pre80_37),
                        res.getStringArray(R.array.p_pre80_38),
                        res.getStringArray(R.array.p_pre80_39),
                        res.getStringArray(R.array.p_pre80_40),
                        res.getStringArray(R.array.p_pre80_41)
                };
        }

        //Erstelle String mit Spielernamen für Auto-Vervollständigung der Texteingabe
        list_players = new String[playerArrays.length];
        // Built from the same playerArrays as quizArray, so names and hints line up by index.
        for (int i = 0; i < list_players.length; i++){
            // Index 0 of every resource array is the player name. list_players keeps the
            // playerArrays order, so list_players[k] and quizArray.get(k) describe the same player.
            list_players[i] = playerArrays[i][0];
        }

        //Erstelle ein Array mit den Spielernummern -> in zufälliger Reihenfolge
        arrayQuestions = Hilfsklassen.arrayInit(0, playerArrays.length);
        // Shuffling only the index array keeps quizArray and list_players in their fixed order
        // while the questions come in random order.
        Hilfsklassen.shuffleArray(arrayQuestions);

        //Parse die Arrays in eine ArrayList
        for (String[] item : playerArrays) {
            // Copies only indices 0 to 5; extra entries in a resource array are ignored, and fewer
            // than six throw ArrayIndexOutOfBoundsException.
            ArrayList<String> miniList = new ArrayList<String>();
            // Index 0 becomes playerName, indices 1 to 5 become hint1 to hint5 in nextPlayer.
            miniList.add(item[0]);
            miniList.add(item[1]);
            miniList.add(item[2]);
            miniList.add(item[3]);
            miniList.add(item[4]);
            miniList.add(item[5]);
            // quizArray is a field initialised once per activity, and this loop adds each player
            // once, so its size equals playerArrays.length.
            quizArray.add(miniList);
        }

        //Bestimme den ersten Spieler
        nextPlayer(arrayQuestions[questionIndex], null);
    }

    /**
     * @param numPlayer    Zahl des Spielers
     * @param anchor       View
     */
    private void nextPlayer(int numPlayer, final View anchor) {
        //Lösche vorherigen Antwort
        actv.setText("");

        // Moves the view back to the top so the new player's first hint is shown rather than the
        // previous scroll position.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        //Nimm richtiger Spieler
        final ArrayList<String> arrayList = quizArray.get(numPlayer);

        // Shown again here so the score is visible after a wrong answer too, where it is
        // unchanged.
        scoreDisplay.setText("Score: " + score);
        // questionIndex is 0-based and shown plus one, so the first player reads "1/5".
        CurrentQuestion.setText(questionIndex + 1 + "/" + maxPlayers);

        //gib Hinweise
        hint1.setText(arrayList.get(1));
        // Hints are set from fixed positions 1 to 5; playerName below comes from position 0.
        hint2.setText(arrayList.get(2));
        hint3.setText(arrayList.get(3));
        hint4.setText(arrayList.get(4));
        hint5.setText(arrayList.get(5));
        // Must be set before the confirm button can be pressed, because checkAnswer compares
        // against it.
        playerName = arrayList.get(0);

        // Starts a fresh countdown and resets timerCount to 0, so the time bonus in updateScore
        // counts only this question.
        startTimer(timerTime, anchor);

        //Adapter für Textvervollständigung
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, list_players);
        // A new adapter over the same list_players is attached for every player; the suggestions
        // are the same each time.
        adapter.setNotifyOnChange(true);
        // Suggestions appear only after two typed characters.
        actv.setThreshold(2);
        actv.setFreezesText(false);
        // Replaces any adapter set for the previous player.
        actv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Replaces the previous player's listener, so one tap checks one answer against the
        // current playerName.
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Setze Antwort
                answer = actv.getText().toString().trim();

                // Hands the same anchor on so it reaches the next nextPlayer call unchanged.
                checkAnswer(anchor); //Überprüfe der Antwort des Spielers
            }
        });
    }

    /**
     * Called from the dialog buttons after an answer; it moves to the next shuffled index or ends
     * the game.
     */
    private void loadNextPlayer(View anchor) {

        // questionIndex runs from 0 to maxPlayers - 1. With maxPlayers = 5, the fifth answer
        // (questionIndex == 4) ends the game instead of advancing, so exactly five players are
        // asked per game.
        if (questionIndex != maxPlayers - 1) { //Wechsle die Hinweise und fahre fort mit dem nächsten Spieler

            // Advances before the lookup so arrayQuestions[questionIndex] points at the next
            // player; starting at 0, the values 1 to 4 are used here.
            questionIndex++;

            // nextPlayer resets the input, hints and timer for the new player.
            nextPlayer(arrayQuestions[questionIndex], anchor);
        } else {
            //Endbildschirm // Zeige den Score
            endGame();
        }
    }

    /**
     * Stops the timer first so timerCount is fixed when the score is computed, then shows a dialog
     * whose button moves on.
     */
    private void correctAnswer(final View anchor) {

        // Cancelling before updateScore stops further ticks from changing timerCount and lowering
        // the bonus.
        timer.cancel(); //Stoppe Timer
        // updateScore already includes the old score, so assigning its result adds this question's
        // points exactly once.
        score = updateScore();
        scoreDisplay.setText("Score: " + score);
        // Builds new views before the text is set; setTitleAndMessage depends on the views created
        // here.
        buildAlertDialog();
        titleDialog = "Correct";
        answerDialog = playerName + " is the correct answer";
        // Copies the title and message set above into the new views and attaches them to the
        // builder.
        setTitleAndMessage();

        AlertDialog dialog = builder.create();
        // The dialog must be shown before findViewById can find the button inside its custom view.
        dialog.show();

        // The next button sits in the custom message layout, so it is looked up on this dialog and
        // not on the activity.
        btn_next_player = dialog.findViewById(R.id.btn_next_player);

        btn_next_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button at once means only one delayed loadNextPlayer is posted for
                // this dialog.
                v.setEnabled(false); // a second tap would load a second player
                // Waits delayNextPlayer (350 ms) before moving on.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Loads the next player while the dialog is still on screen, then closes
                        // it, so the new hints are already in place when it disappears.
                        loadNextPlayer(anchor); // lade nächste Frage
                        dialog.dismiss();

                    }
                }, delayNextPlayer);
            }
        });
    }

    /**
     * @param anchor View, wird an den nächsten Spieler weitergegeben
     */
    // Zeigt ein Popup Fester an, mit dem wrong/correct message und dem Spielername
    private void wrongAnswer(final View anchor) {

        // Same flow as correctAnswer but with no score change; the timer is cancelled so it does
        // not keep ticking behind the dialog.
        timer.cancel(); //Stoppe Timer
        buildAlertDialog();
        titleDialog = "Wrong answer...";
        // Shows the trimmed typed text next to the expected name; an empty input shows as " is
        // wrong.".
        answerDialog = answer + " is wrong." + "\n\n" + "The correct answer is " + playerName;
        setTitleAndMessage();

        AlertDialog dialog = builder.create();
        // Shown before the button lookup below, which needs the dialog's views to exist.
        dialog.show();

        // Looked up on this dialog's own layout, as in correctAnswer.
        btn_next_player = dialog.findViewById(R.id.btn_next_player);

        btn_next_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap posts a move to the next player.
                v.setEnabled(false); // a second tap would load a second player
                // Same 350 ms delay as for a correct answer.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The next question is prepared before the dialog closes, so the old hints
                        // are not shown again.
                        loadNextPlayer(anchor); // lade nächste Frage
                        dialog.dismiss();

                    }
                }, delayNextPlayer);
            }
        });
    }



    // Kontrolliere ob Antwort richtig oder nicht
    private void checkAnswer(View anchor) {

        // An exact, case-sensitive match after trimming; a name typed in another case, or with a
        // different spacing inside it, counts as wrong.
        if (answer.equals(playerName)) {
            // Both branches cancel the timer and show a dialog whose button leads to
            // loadNextPlayer.
            correctAnswer(anchor);
        } else {
            wrongAnswer(anchor);
        }
    }

    /**
     * Returns the new total instead of storing it; correctAnswer assigns the result to score.
     */
    public int updateScore() {
        // Adds 50 points plus a bonus of 151 minus the ticks counted so far, where 151 matches the
        // 151 seconds in timerTime. Example: score 0, answer after 21 ticks gives 0 + 50 + 130 =
        // 180. If timerTime is changed, this 151 has to change with it.
        return score + 50 + (151 - timerCount);
    }

    /**
     * Runs after the last question's dialog button; the ad, or the results, follow after a further
     * 3 s.
     */
    private void endGame() {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Either shows the loaded ad, whose callbacks lead to the results, or goes to the
                // results directly.
                showInterstitial();
            }
        }, 3000);
    }

    //Zeige Ergebnisse nach 1,5s
    private void  goToResultActivity() {

        // The score is read now, when the intent is built, not when the delayed start below runs.
        final Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
        Bundle bundle = new Bundle();
        // ResultActivity reads the final score under the key "score".
        bundle.putInt("score", score);
        intent.putExtras(bundle);

        // Waits 1.5 s before opening the results.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Not after the user has left through the back dialog.
                if (!isFinishing()) startActivity(intent);

            }
        }, 1500);

    }

    /**
     * Creates and starts a new countdown for each question; timerTime is in milliseconds and ticks
     * come every 1000 ms.
     */
    public void startTimer(int timerTime, final View anchor) {

        //Starte den Countdown für die aktuelle Frage
        timerCount=0;
        // Counts down from timerTime, 151000 ms for each question.
        timer = new CountDownTimer(timerTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, for example 150999 ms shows as "150".
                timerDisplay.setText("" + millisUntilFinished / 1000);
                // Only ticks raise timerCount; once the timer finishes or is cancelled the count
                // stops, which keeps the bonus in updateScore fixed.
                timerCount++;
            }

            public void onFinish() {
                // Sets the display to 0 when time runs out; the question stays open and the
                // confirm button still checks an answer.
                timerDisplay.setText("0");
            }
        }.start();
    }

    /**
     * Called from endGame once the last question is answered.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise go straight to the results.
        if (mInterstitialAd != null) {
            // The callbacks set in onCreate take over from here: showing clears mInterstitialAd,
            // and dismissing or failing starts the results.
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            // Covers an ad that has not loaded yet or failed to load, so the round always ends on
            // the results screen.
            goToResultActivity();
        }
    }

    //Erstellt ein neues Dialog Fenster
    public void buildAlertDialog() {
        builder = new AlertDialog.Builder(this);
        // Only the next button closes the dialog; back or a tap outside would stall the game.
        builder.setCancelable(false);
        // The views are inflated fresh each time, so every dialog gets its own title and message
        // views.
        customTitle = View.inflate(this, R.layout.alert_dialog_title, null);
        customMessage = View.inflate(this, R.layout.alert_dialog_message, null);
        mTitle = customTitle.findViewById(R.id.alertTitle);
        mIcon = customTitle.findViewById(R.id.icon);
        // The message text view that setTitleAndMessage fills with answerDialog.
        mMessage = customMessage.findViewById(R.id.ad_message);

    }

    //Fülle Textfelder für Alertdialog aus -> Aktualisiere
    public void setTitleAndMessage() {
        mTitle.setText(titleDialog);
        mMessage.setText(answerDialog);
        // The custom title and message views are attached to the builder here, so builder.create()
        // must come after this call.
        builder.setCustomTitle(customTitle);
        builder.setView(customMessage);

    }

    /**
     * Puts the round counters back to their starting values; it is called from the back dialog
     * just before finish.
     */
    public void endRound() {
        questionIndex = 0;
        timerCount = 0;
        score = 0;
    }

    /**
     * Asks for confirmation instead of leaving at once, so a stray back press does not end the
     * round.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle(R.string.title_back_pressed);
        ad.setMessage(R.string.message_back_pressed);
        // Leaving stops the timer, resets the counters and finishes this activity.
        ad.setPositiveButton(R.string.button_positive, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Runde zurücksetzen und Activity beenden
                NavUtils.getParentActivityIntent(MainActivity.this);
                // Stops the countdown so no tick runs after the activity has finished.
                timer.cancel();
                endRound();
                // After finish, isFinishing is true, so a results start still pending in
                // goToResultActivity is skipped.
                finish();
            }
        });
        // The empty handler only closes the dialog; the quiz and its timer carry on.
        ad.setNegativeButton(R.string.button_negative, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        // The timer keeps running while this dialog is open.
        ad.show();

    }

    //Konstruktor
    public MainActivity() {
        // Sets the starting score before onCreate runs; each new activity instance starts a round
        // at 0.
        this.score = 0;
    }
}
