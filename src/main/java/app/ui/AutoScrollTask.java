/*
 * Advances a pager by one page and then schedules a fresh copy of itself 5000 ms later, giving an
 * endless auto-scroll loop that stops only when the adapter is missing or empty.
 */
package app.ui;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollTask implements Runnable {
    public final SliderFragment fragment;
    public final ViewPager pager;

    public AutoScrollTask(SliderFragment fragment, ViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void run() {
        try {
            if (fragment.adapter != null && pager.getAdapter().getCount() > 0) {
                // The shared counter wraps through the pages, e.g. with 6 pages a counter of 7
                // selects page 1.
                int position = fragment.scrollPosition % fragment.adapter.getCount();
                fragment.scrollPosition++;
                pager.setCurrentItem(position);
                pager.postDelayed(new AutoScrollTask(fragment, pager), 5000);
            }
        } catch (Exception e) {
            Log.e("TAG", "auto scroll pager error..", e);
        }
    }
}
