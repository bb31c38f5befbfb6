package com.tordenor.spotifynew.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose pages shrink a little while they slide, as long as effectEnabled is set. */
public class EnchantedViewPager extends ViewPager {
    public boolean effectEnabled = true;

    public EnchantedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup() {
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float scale = effectEnabled ? 1 - 0.1f * Math.min(1, Math.abs(position)) : 1;
                page.setScaleY(scale);
            }
        });
    }
}
