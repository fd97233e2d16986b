// Stand-in for androidx.core's NavUtils, with the one member that the app calls. It hands on to
// Activity.getParentActivityIntent(), which reads the parent named in the manifest.
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;

public final class NavUtils {

    public static Intent getParentActivityIntent(Activity activity) {
        return activity.getParentActivityIntent();
    }
}
