package com.apps.roblox.skins.slider;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Moves a pager on by one page every interval, back to the first after the last, until stopped
 * or until its screen is destroyed.
 */
public final class AutoScroller implements DefaultLifecycleObserver {

    public final ViewPager pager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long interval = 3000;
    /**
     * Set when the caller posts the first scroll itself.
     */
    public boolean delayed;

    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScroller(ViewPager pager, Lifecycle lifecycle) {
        this.pager = pager;
        lifecycle.addObserver(this);
    }

    public final void stop() {
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stop();
    }
}
