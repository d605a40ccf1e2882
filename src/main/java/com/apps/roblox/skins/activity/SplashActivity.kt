/*
 * Shows a splash screen while remote app configuration is fetched, then uses that configuration to
 * decide between a forced update dialog and a timed hand-off. onCreate creates the shared
 * preference holders and starts the fetch through SkinApi, passing a SplashResponseHandler bound
 * to this activity. parseConfig turns a JSON string into preference entries and static counters,
 * and only then calls startBillingAndNavigate. startBillingAndNavigate starts a subscription
 * query, then either shows the update dialog or optionally shows an app-open ad and posts a
 * SplashRunnable. The companion fields are static, so values written here can be read elsewhere in
 * the process after this activity has set them.
 */
package com.apps.roblox.skins.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.apps.roblox.skins.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.skins.listeners.PurchaseCallbacks
import databinding.SplashBinding
import model.BannerItem
import model.Subscription as SubscriptionItem
import ui.ActivityHolder
import app.skins.core.SkinApi
import app.skins.core.AdPrefs
import app.skins.core.CounterPrefs
import app.ads.AdsApplication
import app.ads.StoreClickListener
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import storage.AppHelper
import app.skins.listeners.SharedCallbacks
import app.skins.listeners.SplashResponseHandler
import app.skins.listeners.SplashRunnable

/**
 * Entry screen that owns the configuration fetch and parse, and writes the preference values that
 * the other steps here read back.
 */
class SplashActivity : ActivityHolder() {

    lateinit var binding: SplashBinding

    /**
     * Assigned only inside startBillingAndNavigate, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    /**
     * Filled by parseConfig from the "subscription" array and then stored as JSON under
     * "appSubscription".
     */
    val subscriptions = ArrayList<SubscriptionItem>()

    /**
     * Filled by parseConfig from the "banner" array. The list is added to and never cleared, so a
     * second parse on the same instance keeps the earlier items.
     */
    val banners = ArrayList<BannerItem>()

    /**
     * Static state shared across the process. The lateinit members are set in onCreate, and
     * reading any of them before that throws UninitializedPropertyAccessException.
     */
    companion object {

        lateinit var appPrefs: AdPrefs

        lateinit var adPrefs: CounterPrefs

        // Set from "ads_count_one" in parseConfig and also passed to adPrefs.setCounter there.
        // @JvmField exposes it to Java as a plain static field.
        @JvmField
        var adsCountOne = 0

        @JvmField
        var adsCountTwo = 0

        @JvmField
        var adsCountThree = 0

        // Set from "ads_count_four" and also stored under "universalCounterFour". Unlike the three
        // counters above, it has no @JvmField.
        var adsCountFour = 0

        // Set from "review_count" and also stored under "reviewCounter".
        var reviewCount = 0

        // Created in onCreate just before fetchAppInfo is called on it.
        lateinit var adConfig: SkinApi

        lateinit var appHelper: AppHelper

    }


    /**
     * The preference holders are created before the fetch starts, so any code reached from
     * SplashResponseHandler can rely on appPrefs, adPrefs and appHelper being set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Create an instance of your settings manager
        appPrefs = AdPrefs(this)
        adPrefs = CounterPrefs(this)
        appHelper = AppHelper(this)

        // Starts the animated typing of the initialize string on the writer view, using a
        // character delay of 100.
        binding.writer.setCharacterDelay(100)
        binding.writer.animateText(getString(R.string.app_initialize))

        appPrefs = AdPrefs(this)
        adConfig = SkinApi()
        adPrefs = CounterPrefs(this)
        // The fetch is given a handler bound to this activity. Whatever it does with the response
        // happens outside this method, and onCreate returns without waiting for it.
        adConfig.fetchAppInfo(this, SplashResponseHandler(this))
    }

    /**
     * Runs after parseConfig has written every preference. It reads isAppUpdate, the update texts
     * and the ad flags back from appPrefs.prefs.
     */
    fun startBillingAndNavigate() {
        // Initialize BillingClient
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener(SharedCallbacks.INSTANCE_A)
            .build()
        // The connection is asynchronous, so the update check and the delayed hand-off below run
        // without waiting for billing setup to finish.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The purchase query runs only on an OK setup result. Any other code ends here
                // without a query.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Query active subscriptions
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        PurchaseCallbacks.INSTANCE
                    )
                }
            }

            // Nothing reconnects here, so a dropped billing connection is not restored by this
            // activity.
            override fun onBillingServiceDisconnected() {
            }
        })

        // Check if Update is Active
        if (appPrefs.prefs.getBoolean("isAppUpdate", false)) {
            // These keys are written by parseConfig. The second argument to each getString is used
            // only when a key is absent.
            val appUpdateUrl = appPrefs.prefs.getString("appUpdateUrl", "AppUpdateUrl")
            val appUpdateTitle = appPrefs.prefs.getString("appUpdateTitle", "AppUpdateTitle")
            val appUpdateDescription =
                appPrefs.prefs.getString("appUpdateDescription", "AppUpdateDescription")
            val appUpdateButton = appPrefs.prefs.getString("appUpdateButton", "AppUpdateButton")

            // The window background is made transparent so that only the custom layout is visible.
            val updateDialog = Dialog(this)
            updateDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            updateDialog.setContentView(R.layout.dailog_update)
            // Not cancelable, so the back button and outside touches do not dismiss it. This
            // branch posts no SplashRunnable, so the splash does not move on by itself.
            updateDialog.setCancelable(false)

            val dialogImage = updateDialog.findViewById<View>(R.id.dialogImage) as ShapeableImageView
            val dialogTitle = updateDialog.findViewById<View>(R.id.dialogTitle) as MaterialTextView
            val dialogDescription =
                updateDialog.findViewById<View>(R.id.dialogDescription) as MaterialTextView
            val updateNow = updateDialog.findViewById<View>(R.id.updateNow) as MaterialTextView

            dialogImage.setBackgroundResource(R.drawable.icon_update)
            dialogTitle.text = appUpdateTitle
            dialogDescription.text = appUpdateDescription
            updateNow.text = appUpdateButton

            // The button's only action is a StoreClickListener built with this activity and the
            // stored update URL.
            updateNow.setOnClickListener(
                StoreClickListener(
                    this,
                    appUpdateUrl
                )
            )
            updateDialog.show()
        } else {
            // An app-open ad is considered only when ads are on, no purchase is in progress and
            // app-open ads are enabled. Either way, SplashRunnable is then posted with a 3000 ms
            // delay through a Handler on the calling thread's Looper.
            if (appPrefs.isAppAds && !adPrefs.isPurchasing && appPrefs.isAppOpen) {
                // Keeps the text before the first "@" and then splits it on "#". For example,
                // "a#id1#true@x" becomes ["a","id1","true"], so the ad is shown with "id1". Fewer
                // than three parts makes the index below throw IndexOutOfBoundsException.
                val appOpenId = appPrefs.openAdsId.split("@")[0]
                val adsConfiguration = appOpenId.split("#")
                // String.toBoolean is true only for "true" in any letter case, so any other third
                // part skips the ad.
                if (adsConfiguration[2].toBoolean()) {
                    (application as AdsApplication).showAppOpenAd(adsConfiguration[1])
                }
            }

            // Continue after a delay
            Handler().postDelayed(SplashRunnable(this), 3000)
        }
    }

    /**
     * Reads every required key first, then writes all values to preferences, then starts billing
     * and navigation. Any JSONException shows the retry dialog instead of navigating.
     */
    fun parseConfig(jsonObject: String) {
        // Every get* call below throws JSONException when a key is missing or cannot be converted
        // to the requested type. A single absent field therefore sends control to the catch block
        // before any preference is written.
        try {
            // Parse JSON string to JSONObject
            val apiResponse = JSONObject(jsonObject)

            // Extract "apps" object from API response
            val appsObject = apiResponse.getJSONObject("apps")

            // Extract "version" object from API response
            val versionObject = apiResponse.getJSONObject("version")

            // Extract "ads" object from API response
            val adsObject = apiResponse.getJSONObject("ads")

            // Extract "banner" array from API response
            val bannerArray = apiResponse.getJSONArray("banner")

            // Extract "subscription" array from API response
            val subscriptionArray = apiResponse.getJSONArray("subscription")

            // Extract Apps String from "apps" object
            val appPackage = appsObject.getString("app_package")
            val appEmail = appsObject.getString("app_email")
            val appStore = appsObject.getString("app_store")
            val appPrivacy = appsObject.getString("app_privacy")
            val appTerms = appsObject.getString("app_terms")

            // Extract flags and counters from "version" object
            val isAppAds = versionObject.getString("app_ads")
            // The version flags are read as strings and converted to booleans only when they are
            // stored further down.
            val isAppBanner = versionObject.getString("app_banner")
            val isAppOpen = versionObject.getString("app_open")
            val isAppSubscription = versionObject.getString("app_subscription")
            val isSplashAds = versionObject.getString("splash_ads")
            val isScreenAds = versionObject.getString("screen_ads")
            val isAppReview = versionObject.getString("app_review")

            // org.json getInt also accepts numeric strings such as "3", but it throws for text
            // that is not a number.
            adsCountOne = versionObject.getInt("ads_count_one")
            adsCountTwo = versionObject.getInt("ads_count_two")
            adsCountThree = versionObject.getInt("ads_count_three")
            adsCountFour = versionObject.getInt("ads_count_four")
            reviewCount = versionObject.getInt("review_count")

            // The results of these two reads are discarded, but the keys must still be present or
            // the whole parse fails.
            versionObject.getString("is_vpn")
            versionObject.getString("is_crawler")
            val isAppUpdate = versionObject.getString("app_update")
            val appUpdateTitle = versionObject.getString("update_title")
            val appUpdateDescription = versionObject.getString("update_description")
            val appUpdateButton = versionObject.getString("update_button")
            val appUpdateUrl = versionObject.getString("update_url")


            // Extract Ads Id from "ads" object
            val bannerAdsOne = adsObject.getString("banner_ads_one")
            val bannerAdsTwo = adsObject.getString("banner_ads_two")
            val bannerAdsThree = adsObject.getString("banner_ads_three")
            val bannerAdsFour = adsObject.getString("banner_ads_four")
            val bannerAdsFive = adsObject.getString("banner_ads_five")
            val nativeAdsOne = adsObject.getString("native_ads_one")
            val nativeAdsTwo = adsObject.getString("native_ads_two")
            val nativeAdsThree = adsObject.getString("native_ads_three")
            val nativeAdsFour = adsObject.getString("native_ads_four")
            val nativeAdsFive = adsObject.getString("native_ads_five")
            val nativeAdsSix = adsObject.getString("native_ads_six")
            val nativeAdsSeven = adsObject.getString("native_ads_seven")
            val nativeAdsEight = adsObject.getString("native_ads_eight")
            val nativeAdsNine = adsObject.getString("native_ads_nine")
            val nativeAdsTen = adsObject.getString("native_ads_ten")
            val interstitialAdsOne = adsObject.getString("interstitial_ads_one")
            val interstitialAdsTwo = adsObject.getString("interstitial_ads_two")
            val interstitialAdsThree = adsObject.getString("interstitial_ads_three")
            val interstitialAdsFour = adsObject.getString("interstitial_ads_four")
            val interstitialAdsFive = adsObject.getString("interstitial_ads_five")
            val interstitialAdsSix = adsObject.getString("interstitial_ads_six")
            val interstitialAdsSeven = adsObject.getString("interstitial_ads_seven")
            val interstitialAdsEight = adsObject.getString("interstitial_ads_eight")
            val interstitialAdsNine = adsObject.getString("interstitial_ads_nine")
            val interstitialAdsTen = adsObject.getString("interstitial_ads_ten")
            val openAdsOne = adsObject.getString("open_ads_one")
            val rewardsAdsOne = adsObject.getString("rewards_ads_one")

            // Each banner needs all five keys present. Only the image and URL go into BannerItem,
            // while the id, title and status are read and discarded.
            for (i in 0 until bannerArray.length()) {
                val jsonOBJ = bannerArray.getJSONObject(i)
                jsonOBJ.getInt("banner_id")
                jsonOBJ.getString("banner_title")
                val bannerImage = jsonOBJ.getString("banner_image")
                val bannerURL = jsonOBJ.getString("banner_url")
                jsonOBJ.getString("banner_status")
                banners.add(BannerItem(bannerImage, bannerURL))
            }

            // Gson serializes the whole list, including an empty one as "[]", under "appBanner" in
            // adPrefs.prefs.
            adPrefs.prefs.edit().putString("appBanner", Gson().toJson(banners)).apply()

            if (subscriptionArray != null) {
                for (i in 0 until subscriptionArray.length()) {
                    // As with banners, every listed key is required, but only the code and the
                    // four titles are kept.
                    val jsonOBJ = subscriptionArray.getJSONObject(i)
                    jsonOBJ.getInt("subscription_id")
                    jsonOBJ.getString("app_id")
                    val subscriptionCode = jsonOBJ.getString("subscription_code")
                    val subscriptionTitleOne = jsonOBJ.getString("subscription_title_one")
                    val subscriptionTitleTwo = jsonOBJ.getString("subscription_title_two")
                    val subscriptionTitleThree = jsonOBJ.getString("subscription_title_three")
                    val subscriptionTitleFour = jsonOBJ.getString("subscription_title_four")
                    jsonOBJ.getString("subscription_primary")
                    jsonOBJ.getString("subscription_status")
                    subscriptions.add(
                        SubscriptionItem(
                            subscriptionCode,
                            subscriptionTitleOne,
                            subscriptionTitleTwo,
                            subscriptionTitleThree,
                            subscriptionTitleFour
                        )
                    )
                }
            }

            adPrefs.prefs.edit().putString("appSubscription", Gson().toJson(subscriptions)).apply()
            // Only the first counter goes through setCounter. The others are written directly
            // under their own keys.
            adPrefs.setCounter(adsCountOne)
            adPrefs.prefs.edit().putInt("universalCounterTwo", adsCountTwo).apply()
            adPrefs.prefs.edit().putInt("universalCounterThree", adsCountThree).apply()
            adPrefs.prefs.edit().putInt("universalCounterFour", adsCountFour).apply()
            adPrefs.prefs.edit().putInt("reviewCounter", reviewCount).apply()
            appPrefs.prefs.edit().putString("appPackage", appPackage).apply()
            appPrefs.prefs.edit().putString("appStore", appStore).apply()
            appPrefs.prefs.edit().putString("AppEmail", appEmail).apply()
            appPrefs.prefs.edit().putString("appPrivacy", appPrivacy).apply()
            appPrefs.prefs.edit().putString("appTerms", appTerms).apply()
            // toBoolean maps "true" in any case to true and every other string to false. For
            // example, "1" and "yes" both store false.
            appPrefs.prefs.edit().putBoolean("isAppAds", isAppAds.toBoolean()).apply()
            appPrefs.prefs.edit().putBoolean("isSplashAds", isSplashAds.toBoolean()).apply()
            appPrefs.prefs.edit().putBoolean("isScreenAds", isScreenAds.toBoolean()).apply()
            appPrefs.prefs.edit().putBoolean("isAppBanner", isAppBanner.toBoolean()).apply()
            appPrefs.prefs.edit().putBoolean("isAppOpen", isAppOpen.toBoolean()).apply()
            appPrefs.prefs.edit().putBoolean("isAppSubscription", isAppSubscription.toBoolean())
                .apply()
            appPrefs.prefs.edit().putBoolean("isAppReview", isAppReview.toBoolean()).apply()
            // The same "app_review" value is written under two keys, "isAppReview" and
            // "isActiveReview".
            appPrefs.prefs.edit().putBoolean("isActiveReview", isAppReview.toBoolean()).apply()
            // This is an exact comparison, so "TRUE" stores false here even though toBoolean above
            // would store true.
            appPrefs.prefs.edit().putBoolean("isAppUpdate", isAppUpdate == "true").apply()
            appPrefs.prefs.edit().putString("appUpdateTitle", appUpdateTitle).apply()
            appPrefs.prefs.edit().putString("appUpdateDescription", appUpdateDescription).apply()
            appPrefs.prefs.edit().putString("appUpdateButton", appUpdateButton).apply()
            appPrefs.prefs.edit().putString("appUpdateUrl", appUpdateUrl).apply()
            appPrefs.prefs.edit().putString("bannerAdsOne", bannerAdsOne).apply()
            appPrefs.prefs.edit().putString("bannerAdsTwo", bannerAdsTwo).apply()
            appPrefs.prefs.edit().putString("bannerAdsThree", bannerAdsThree).apply()
            appPrefs.prefs.edit().putString("bannerAdsFour", bannerAdsFour).apply()
            appPrefs.prefs.edit().putString("bannerAdsFive", bannerAdsFive).apply()
            appPrefs.prefs.edit().putString("nativeAdsOne", nativeAdsOne).apply()
            appPrefs.prefs.edit().putString("nativeAdsTwo", nativeAdsTwo).apply()
            appPrefs.prefs.edit().putString("nativeAdsThree", nativeAdsThree).apply()
            appPrefs.prefs.edit().putString("nativeAdsFour", nativeAdsFour).apply()
            appPrefs.prefs.edit().putString("nativeAdsFive", nativeAdsFive).apply()
            appPrefs.prefs.edit().putString("nativeAdsSix", nativeAdsSix).apply()
            appPrefs.prefs.edit().putString("nativeAdsSeven", nativeAdsSeven).apply()
            appPrefs.prefs.edit().putString("nativeAdsEight", nativeAdsEight).apply()
            appPrefs.prefs.edit().putString("nativeAdsNine", nativeAdsNine).apply()
            appPrefs.prefs.edit().putString("nativeAdsTen", nativeAdsTen).apply()
            appPrefs.prefs.edit().putString("interstitialAdsOne", interstitialAdsOne).apply()
            appPrefs.prefs.edit().putString("interstitialAdsTwo", interstitialAdsTwo).apply()
            appPrefs.prefs.edit().putString("interstitialAdsThree", interstitialAdsThree).apply()
            appPrefs.prefs.edit().putString("interstitialAdsFour", interstitialAdsFour).apply()
            appPrefs.prefs.edit().putString("interstitialAdsFive", interstitialAdsFive).apply()
            appPrefs.prefs.edit().putString("interstitialAdsSix", interstitialAdsSix).apply()
            appPrefs.prefs.edit().putString("interstitialAdsSeven", interstitialAdsSeven).apply()
            appPrefs.prefs.edit().putString("interstitialAdsEight", interstitialAdsEight).apply()
            appPrefs.prefs.edit().putString("interstitialAdsNine", interstitialAdsNine).apply()
            appPrefs.prefs.edit().putString("interstitialAdsTen", interstitialAdsTen).apply()
            appPrefs.prefs.edit().putString("openAdsOne", openAdsOne).apply()
            appPrefs.prefs.edit().putString("rewardsAdsOne", rewardsAdsOne).apply()
            // apply() updates the in-memory preferences at once, so the reads inside
            // startBillingAndNavigate already see the values written above.
            startBillingAndNavigate()
        } catch (e: JSONException) {
            // A config that lacks a key or has a wrongly typed value gets the retry dialog
            e.printStackTrace()
            // A new handler bound to this activity handles the error, and startBillingAndNavigate
            // is not reached on this path.
            SplashResponseHandler(this).onError()
        }
    }

}
