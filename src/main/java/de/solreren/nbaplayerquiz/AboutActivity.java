/*
 * Shows an about screen with two images and a button: one image opens a web page in a browser, the
 * other starts an email to a fixed address, and the button returns to the choose screen. onCreate
 * binds the views, including fields declared further down, and attaches click listeners. If no app
 * can show the web page, the resulting ActivityNotFoundException is caught and a long toast
 * appears instead.
 */
package de.solreren.nbaplayerquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    Button buttonReturn;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_about); // Wähle das Layout für diese Activity

            website = findViewById(R.id.image_website);
            email = findViewById(R.id.image_mail);
            buttonReturn = findViewById(R.id.buttonReturn);

            // The message is read once and made final so the anonymous listener below can capture
            // it.
            final String toast_message = getResources().getString(R.string.toast_activity_exception);
            website.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        goToWebsite();
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AboutActivity.this, toast_message, Toast.LENGTH_LONG).show();

                    }
                }
            });

            email.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    sendEmail();
                }
            });

            buttonReturn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    backToChooseActivity();
                }
            });
        }

        // An OnBackPressed wird die ChooseActivity gestartet
        @Override
        public void onBackPressed() {
            // super is not called, so the default back handling does not run; a new ChooseActivity
            // is started instead.
            backToChooseActivity();
        }


        ImageView website, email;
        final String website_link = "http://quizstudio.example";
        String email_address = "info@quizstudio.example", subject = "NBA Player Quiz";


        // Öffnen der Website
        public void goToWebsite(){
            Intent browserIntent = new Intent();
            browserIntent.setAction(Intent.ACTION_VIEW);
            // CATEGORY_BROWSABLE limits matches to activities that can be opened from a browser
            // link.
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            browserIntent.setData(Uri.parse(website_link));
            startActivity(browserIntent);
        }


        // Senden einer E-Mail ohne anhängende Datei
        public void sendEmail(){
            // ACTION_SENDTO with a mailto: URI limits matches to apps that handle email addresses.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+email_address));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // The chooser lets the user pick the mail app each time, and its title is a fixed
            // literal.
            startActivity(Intent.createChooser(emailIntent, "Chooser Title"));
        }

        // Zurückspringen in die ChooseActivity
        public void backToChooseActivity(){
            Intent intent = new Intent(this, ChooseActivity.class);
            startActivity(intent);
        }
}
