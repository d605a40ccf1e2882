/*
 * Supplies the pages of a ViewPager from a list of banners. For each position it builds a
 * center-cropped image view, lets Glide load the banner's image into it, wires a tap to open the
 * banner's url, and adds the view to the pager's container. The view itself serves as the page
 * key, so destroyItem only has to remove it again.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.StoreClickListener;
import model.BannerItem;

import java.util.ArrayList;

/**
 * Pages of the home screen's carousel: each shows a banner's image and opens its url on a tap.
 */
public final class BannerAdapter extends PagerAdapter {

    public final Context context;
    /**
     * Null when no banners were stored: the carousel is then empty.
     */
    public final ArrayList<BannerItem> banners;

    public BannerAdapter(Context context, ArrayList<BannerItem> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks instantiateItem for a position
        // while banners is null.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the very view it added, so a page matches its key only by
        // identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BannerItem banner = banners.get(position);
        ShapeableImageView image = new ShapeableImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(banner.image).into(image);
        image.setOnClickListener(new StoreClickListener(context, banner.url));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
