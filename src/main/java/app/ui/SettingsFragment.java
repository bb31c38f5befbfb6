/*
 * Builds a settings screen whose three switches read from and write to a private "settings"
 * preference file, and which also links to the history screen. The view is inflated and wired only
 * once, then returned as is on later onCreateView calls, helped by the retained instance. The
 * fragment makes itself the app-wide back-press listener, so a back press restores the browser
 * fragment's view and removes this fragment. The on-screen back button takes the same route
 * through the activity's back handling.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import com.tordenor.spotifynew.VDApp;
import com.tordenor.spotifynew.activity.HistoryActivity;
import com.tordenor.spotifynew.activity.MainActivity;

import song.downloader.spotifysongsdownloader.R;

import app.main.core.base.BaseFragment;

public class SettingsFragment extends BaseFragment
    implements MainActivity.BackPressListener, View.OnClickListener
{
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Keeping the instance across configuration changes preserves rootView, so the cached view
        // check below stays valid.
        setRetainInstance(true);
        // Listeners are attached only on the first inflation; a second call returns the cached
        // view without adding duplicate listeners.
        if (this.rootView == null)
        {
            rootView = inflater.inflate(R.layout.settings, container, false);
            // Registering here makes this fragment receive the activity's back presses until
            // another listener replaces it.
            VDApp.instance.backPressListener = this;
            // All three switches default to on when no value is stored.
            SharedPreferences prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
            ImageView settingsBack = rootView.findViewById(R.id.btn_settings_back);
            settingsBack.setOnClickListener(this);
            rootView.findViewById(R.id.privacyPolicy).setOnClickListener(this);
            Switch vibrateSwitch = rootView.findViewById(R.id.vibrateSwitch);
            // The checked state comes from the stored value, with true used whenever the key is
            // missing.
            vibrateSwitch.setChecked(prefs.getBoolean(getString(R.string.vibrateON), true));
            vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // commit writes synchronously, so the new value is stored before the callback
                    // returns; the sound and ad-block switches follow the same pattern with their
                    // own keys.
                    prefs.edit().putBoolean(getString(R.string.vibrateON), isChecked).commit();
                }
            });
            Switch soundSwitch = rootView.findViewById(R.id.soundSwitch);
            soundSwitch.setChecked(prefs.getBoolean(getString(R.string.soundON), true));
            soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    prefs.edit().putBoolean(getString(R.string.soundON), isChecked).commit();
                }
            });
            Switch adBlockerSwitch = rootView.findViewById(R.id.adBlockerSwitch);
            adBlockerSwitch.setChecked(prefs.getBoolean(getString(R.string.adBlockON), true));
            adBlockerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    prefs.edit().putBoolean(getString(R.string.adBlockON), isChecked).commit();
                }
            });

            this.rootView.findViewById(R.id.history).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Opens the history activity from the hosting main activity as context.
                    Intent intent = new Intent(getMainActivity(), HistoryActivity.class);
                    startActivity(intent);
                }
            });
        }
        return this.rootView;
    }

    @Override
    public void onBackPressed()
    {
        // The browser view is restored before removal so that the screen underneath is ready when
        // this fragment disappears.
        getMainActivity().browserFragment.restoreView();
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onClick(View view)
    {
        // The default branch comes first in the source but still only catches ids not matched
        // below, which are ignored.
        switch (view.getId())
        {
            default:
                return;
            case R.id.privacyPolicy:
                // The privacy item shows only a short placeholder toast for now.
                Toast.makeText(getContext(), "Nothing yet", Toast.LENGTH_SHORT).show();
                return;
            case R.id.btn_settings_back:
                // Routing through the activity's back handling reuses onBackPressed rather than
                // removing the fragment here.
                getActivity().onBackPressed();
        }
    }
}
