/*
 * Shows a horizontally paged banner of six image and URL items that advances on its own. The
 * pager's height is set to half the screen width, e.g. 540 px on a 1080 px wide screen, and a
 * circle indicator tracks the current page. The counter scrollPosition is shared with
 * AutoScrollTask, which reads and increments it every 5000 ms. Because the pager opens on item 1
 * while the counter starts at 0, the first automatic step moves back to item 0, then through 1 to
 * 5, and 6 % 6 wraps to 0.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tordenor.spotifynew.utils.EnchantedViewPager;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import song.downloader.spotifysongsdownloader.R;

import app.main.core.adapter.SliderAdapter;
import app.main.core.support.SizeHelper;
import app.main.core.support.SliderItem;

public class SliderFragment extends Fragment {
    public EnchantedViewPager viewPager;
    public SliderAdapter adapter;
    public List<SliderItem> items;
    public int screenWidth;
    public CircleIndicator indicator;
    public SizeHelper sizeHelper;

    /**
     * Counts auto-scroll steps and is never reset, so the task takes it modulo the page count.
     */
    public int scrollPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider, container, false);
        sizeHelper = new SizeHelper(requireActivity());
        Display display = ((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();

        items = new ArrayList<>();
        indicator = view.findViewById(R.id.indicator_unselected_background);

        items.add(new SliderItem(R.drawable.spotify, getString(R.string.spotify_url)));
        items.add(new SliderItem(R.drawable.jiosaavn, getString(R.string.jiosaavn_url)));
        items.add(new SliderItem(R.drawable.smule, getString(R.string.smule_url)));
        items.add(new SliderItem(R.drawable.vk, getString(R.string.vkdownloader_url)));
        items.add(new SliderItem(R.drawable.snapchat, getString(R.string.snapchat_url)));
        items.add(new SliderItem(R.drawable.vlive, getString(R.string.vlive_url)));

        viewPager = view.findViewById(R.id.viewPager);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth/2);
        viewPager.setLayoutParams(layoutParams);
        // The enchanted page effect is switched off right after setup, leaving plain paging.
        viewPager.setup(); viewPager.effectEnabled = false;
        adapter = new SliderAdapter(requireActivity(), items);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1);

        // The indicator is bound after the adapter is set so it can read the page count.
        indicator.setViewPager(viewPager);
        // Only this first task is posted here; each run posts its successor.
        viewPager.postDelayed(new AutoScrollTask(this, viewPager), 5000);
        return view;
    }
}
