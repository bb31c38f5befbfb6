package app.common.view.util;

import android.content.res.Resources;

public class DisplayUtil {
    /** dp to whole pixels with the system display density. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
