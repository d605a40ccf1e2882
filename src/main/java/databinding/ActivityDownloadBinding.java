/*
 * Holds typed references to every view of the download screen, all handed in through the
 * constructor instead of being looked up by id. Each field is final and set once, so a screen
 * builds this object a single time and then reads the views straight from it. nativeAds is itself
 * a binding, and it wraps the ad area's root layout.
 */
package databinding;

import android.view.View;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityDownloadBinding {

    public final CircularRevealLinearLayout rootView;
    public final ShapeableImageView backArrow;
    public final MaterialTextView blTitle;
    public final CircularRevealRelativeLayout btnCardDownload;
    public final MaterialTextView downloadPath;
    public final ShapeableImageView iconLike;
    public final ShapeableImageView imageDownload;
    public final ShapeableImageView info;
    public final CircularRevealLinearLayout install;
    public final CircularRevealLinearLayout layoutDetail;
    public final MaterialTextView likes;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View line;
    /**
     * A nested binding rather than a raw view; callers reach the ad container through
     * nativeAds.rootView or nativeAds.getRoot().
     */
    public final NativeAdsMainBinding nativeAds;
    public final MaterialTextView title;
    public final MaterialTextView txtBtn;
    public final MaterialTextView views;

    /**
     * Stores each argument in the field of the same name and checks none of them, so a null
     * argument leaves that field null. Unlike the other screen bindings in this package, there is
     * no inflate or id lookup here, so the caller must find all sixteen views itself.
     */
    public ActivityDownloadBinding(CircularRevealLinearLayout rootView, ShapeableImageView backArrow,
                                   MaterialTextView blTitle, CircularRevealRelativeLayout btnCardDownload,
                                   MaterialTextView downloadPath, ShapeableImageView iconLike,
                                   ShapeableImageView imageDownload, ShapeableImageView info,
                                   CircularRevealLinearLayout install, CircularRevealLinearLayout layoutDetail,
                                   MaterialTextView likes, View line, NativeAdsMainBinding nativeAds,
                                   MaterialTextView title, MaterialTextView txtBtn, MaterialTextView views) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.blTitle = blTitle;
        this.btnCardDownload = btnCardDownload;
        this.downloadPath = downloadPath;
        this.iconLike = iconLike;
        this.imageDownload = imageDownload;
        this.info = info;
        this.install = install;
        this.layoutDetail = layoutDetail;
        this.likes = likes;
        this.line = line;
        this.nativeAds = nativeAds;
        this.title = title;
        this.txtBtn = txtBtn;
        this.views = views;
    }
}
