/*
 * Supplies a ViewPager with one ImageView per SliderItem, built when the pager asks in
 * instantiateItem and removed in destroyItem. The view itself is the page key, which
 * isViewFromObject checks by identity. Each page's click listener keeps its own item and starts an
 * ACTION_VIEW intent for that item's url through the held activity.
 */
package app.main.core.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.main.core.support.SliderItem;

/** Shows each item's image; tapping a page opens its link. */
public class SliderAdapter extends PagerAdapter {
    public final Activity activity;
    /**
     * The list is held as given, not copied, so getCount follows later changes to it; a pager
     * expects notifyDataSetChanged after such a change.
     */
    public final List<SliderItem> items;

    public SliderAdapter(Activity activity, List<SliderItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView it added, so a page matches its key only when both
        // are the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declared final so that the anonymous click listener below can capture this position's
        // item.
        final SliderItem item = items.get(position);
        ImageView image = new ImageView(activity);
        // FIT_XY stretches the image to fill the page in both directions, ignoring its aspect
        // ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(item.image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A url that no installed app can view makes startActivity throw
                // ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
