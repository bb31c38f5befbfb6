/*
 * Shows the activity's search clear button while the watched text holds any non-blank character
 * and hides it otherwise.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tordenor.spotifynew.activity.MainActivity;

public class ClearButtonTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public ClearButtonTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes whitespace-only input count as empty, so typing "  " keeps the button
        // gone; only onTextChanged acts, the other two callbacks do nothing.
        if (s.toString().trim().length() == 0) {
            activity.searchCancelButton.setVisibility(View.GONE);
        } else {
            activity.searchCancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
