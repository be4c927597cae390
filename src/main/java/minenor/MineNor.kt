/*
 * Loads exit-screen ads, places them in the activity's close-ad container, and reports each shown
 * ad to analytics. On the banner path, loadAndShowBannerAsync waits for the activity's lifecycle,
 * loadBannerAd wraps the banner in an ExitViewContainer, showExitView attaches it on the main
 * thread, and trackExitAdEvent records it. On the native path, getNativeAdView picks the AppLovin
 * loader or inflates and binds a NativeAd, depending on the configured provider. Disabled ads,
 * load failures and caught exceptions all come back as null rather than as errors.
 */
package minenor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import applovin.AppLovinNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.talkingclock.nightclock.speakingclock.R
import com.zipoapps.ads.AdManager
import com.zipoapps.ads.config.PHAdSize
import config.Configuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.TimberLoggerProperty
import nativead.NativeAdBinder
import premiumhelper.PremiumHelper
import util.LoadResult
import kotlin.coroutines.resume

/**
 * Depends on the given AdManager for enablement checks and loading, and on the PremiumHelper
 * singleton for purchase state, configuration and analytics.
 */
class MineNor(private val premiumAds: AdManager, private val application: Application) {

    private val log by TimberLoggerProperty("PremiumHelper")
    private var activityCallbacks: Application.ActivityLifecycleCallbacks? = null
    var initialized = false
    private var currentExitView: ExitViewContainer? = null

    /**
     * Returns null without loading when banner ads are disabled; otherwise the loaded banner is
     * marked non-native, so analytics later reports it as a medium rectangle.
     */
    private suspend fun loadBannerAd(activity: Activity): ExitViewContainer? {
        if (!premiumAds.isAdEnabled(AdManager.AdType.BANNER, true)) {
            return null
        }

        val banner = premiumAds.loadBanner(
            PHAdSize.SizeType.ADAPTIVE,
            PHAdSize.adaptiveBanner(activity, 250),
            ExitBannerListener(),
            true
        )

        return ExitViewContainer(banner, false)
    }

    /**
     * The cast requires the activity to be a LifecycleOwner, and launchWhenCreated holds the load
     * until the activity reaches at least the CREATED state.
     */
    fun loadAndShowBannerAsync(activity: Activity, isMainActivity: Boolean) {
        (activity as LifecycleOwner).lifecycleScope.launchWhenCreated {
            loadAndShowBannerCoroutine(activity)
        }
    }

    private suspend fun loadAndShowBannerCoroutine(activity: Activity) {
        val container = loadBannerAd(activity)
        // Nothing is shown or tracked when ads are disabled or the banner produced no view.
        if (container != null && container.exitView != null) {
            // Attaching views must happen on the main thread, so only this step switches
            // dispatcher; tracking runs after the view is placed.
            withContext(Dispatchers.Main) { showExitView(activity, container) }
            trackExitAdEvent(container)
        }
    }

    /**
     * Does nothing when the activity has no close-ad container; the parameter shadows the class
     * field of the same name.
     */
    fun showExitView(activity: Activity, currentExitView: ExitViewContainer) {
        activity.findViewById<ViewGroup?>(R.id.ph_ad_close_container)?.let {
            val exitViewParent = currentExitView.exitView?.parent
            // A view that already has a parent cannot be added again, so repeated calls with the
            // same container leave the hierarchy unchanged.
            if (exitViewParent == null) {
                it.addView(currentExitView.exitView)
            }
            // The progress indicator is hidden only once the container is found.
            activity.findViewById<View>(R.id.ph_ad_close_progress).isVisible = false
        }
    }

    /**
     * The container is passed to inflate only for layout parameters, since the inflated view is
     * not attached to it.
     */
    suspend fun getNativeAdView(context: Context, container: ViewGroup, isDialog: Boolean): ExitViewContainer? {
        return try {
            if (!premiumAds.isAdEnabled(AdManager.AdType.NATIVE, true)) return null

            if (premiumAds.adsProvider == Configuration.AdsProvider.APPLOVIN) {
                // For AppLovin, the container is returned even when the loaded view is null.
                val exitAdView = loadNativeAppLovinExitAd(context)
                return ExitViewContainer(exitAdView, true)
            }

            when (val result = premiumAds.loadNativeAd(true, null)) {
                is LoadResult.Success -> {
                    val adView = LayoutInflater.from(context)
                        .inflate(R.layout.ph_exit_native_ad_layout, container, false) as NativeAdView
                    NativeAdBinder.bind(result.value as NativeAd, adView)
                    ExitViewContainer(adView, true)
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun isExitAdEnabled(): Boolean {
        return with(PremiumHelper.getInstance()) {
            // Exit ads count as enabled only when the user has no active purchase and the remote
            // flag is true.
            !hasActivePurchase() && configuration.get(Configuration.EXIT_ADS_ENABLED)
        }
    }

    private suspend fun loadNativeAppLovinExitAd(context: Context): View? {
        return try {
            // The ad is loaded in a separate coroutine that resumes this one with the view or null
            suspendCancellableCoroutine<View?> { continuation ->
                GlobalScope.launch {
                    val result = premiumAds.loadAppLovinNativeAd(true, null)

                    if (result is LoadResult.Success) {
                        if (continuation.isActive) {
                            val viewBinder: MaxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(R.layout.max_exit_ad_native_layout)
                                .setTitleTextViewId(R.id.title_text_view)
                                .setBodyTextViewId(R.id.body_text_view)
                                .setAdvertiserTextViewId(R.id.advertiser_textView)
                                .setIconImageViewId(R.id.icon_image_view)
                                .setMediaContentViewGroupId(R.id.media_view_container)
                                .setOptionsContentViewGroupId(R.id.ad_options_view)
                                .setCallToActionButtonId(R.id.cta_button)
                                .build()

                            val adView = MaxNativeAdView(viewBinder, context)
                            val nativeAd = result.value as AppLovinNativeAd
                            nativeAd.loader.render(adView, nativeAd.ad)
                            continuation.resume(adView)
                        }
                    } else {
                        // For a result that is not a Failure, the logged error reads null.
                        log.error("AppLovin exit ad failed to load. Error: ${(result as? LoadResult.Failure)?.error}")
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            log.log(6, e, null)
            null
        }
    }

    fun trackExitAdEvent(exitViewContainer: ExitViewContainer) {
        // Native containers are reported as NATIVE, and all others as BANNER_MEDIUM_RECT, under
        // the "exit_ad" placement.
        val adType = if (exitViewContainer.isNative) {
            AdManager.AdType.NATIVE
        } else {
            AdManager.AdType.BANNER_MEDIUM_RECT
        }

        PremiumHelper.getInstance().analytics.onAdShown(adType, "exit_ad")
    }

    /**
     * isNative decides the analytics ad type, and exitView is null when the ad produced no view.
     */
    data class ExitViewContainer(val exitView: View?, val isNative: Boolean)
}
