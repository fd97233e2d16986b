// Stand-in for androidx.appcompat's AppCompatActivity: appcompat comes only as an AAR that this
// Maven build with Debian's aapt can't use. A plain Activity, nothing more.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
