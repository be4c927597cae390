/*
 * Takes a loaded ad result, wraps it in NativeAdData and renders it into one of three screens,
 * chosen by the activity type on the callback, which must be a CallbackWrapper. Each branch first
 * drops the ad if its activity is destroyed, finishing or changing configuration. Otherwise it
 * destroys the ad the activity already holds, stores the new one there, and inflates a
 * NativeAdView. It then binds each asset view, hiding those whose asset is null, registers the ad
 * on the view, attaches video callbacks when there is video, and swaps the view into that screen's
 * frame.
 */
package ui.ads

import android.os.RemoteException
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.ads.AdSlot
import app.callbacks.CallbackWrapper
import app.helpers.AdLogger
import app.listeners.EmptyAdListener
import app.listeners.SilentAdCallback
import app.listeners.SilentAdListener
import com.example.voiceclockkhasologix.HomeActivity
import com.example.voiceclockkhasologix.SpeakClockActivity
import com.example.voiceclockkhasologix.SplashActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.talkingclock.nightclock.speakingclock.R

/**
 * Renders a loaded native ad into the screen that requested it.
 */
class NativeAdPresenter(@JvmField val callback: AdSlot.AdSlotCallback) : AdPresenterBase() {

    /**
     * Called with a loaded result and renders it at once; nothing is returned, so the ad either
     * ends up owned by an activity and shown, or is destroyed here.
     */
    override fun onAdLoaded(result: AdLoadResult) {
        val nativeAdData = NativeAdData(result)
        // activityType: 1 = home exit dialog, 2 = speak clock screen, anything else = splash
        val wrapper = callback as CallbackWrapper
        
        // The cast to CallbackWrapper above throws ClassCastException for any other callback type,
        // and each branch casts the stored activity to the class its type implies.
        when (wrapper.activityType) {
            1 -> {
                val activity = wrapper.activity as HomeActivity
                // A destroyed, finishing or reconfiguring activity must not get a new view, and no
                // field will hold this ad, so it is destroyed here rather than left alive and
                // unreachable.
                if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                    nativeAdData.destroy()
                    return
                }
                // The previous ad is destroyed before its reference is overwritten; swapping these
                // two steps would lose the only handle on the old ad.
                activity.nativeAd?.destroy()
                activity.nativeAd = nativeAdData
                // Inflated with no parent; it gets its layout parameters when added to the frame
                // at the end.
                val adView = activity.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView

                // Only the home layout maps price and store views as well as the shared assets.
                adView.mediaView = adView.findViewById(R.id.abc_ad)
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.priceView = adView.findViewById(R.id.ad_price)
                adView.starRatingView = adView.findViewById(R.id.ad_stars)
                adView.storeView = adView.findViewById(R.id.ad_store)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

                (adView.headlineView as TextView).text = nativeAdData.headline

                // Missing text assets use INVISIBLE, so their space stays in the layout and the
                // other views do not shift.
                if (nativeAdData.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAdData.body
                }

                if (nativeAdData.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = nativeAdData.callToAction
                }

                // The icon uses GONE instead, so a missing icon frees its space.
                if (nativeAdData.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAdData.icon?.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }

                // getPrice can throw RemoteException; it is logged and treated as no price, so a
                // failed read hides the view just like an absent price.
                val price = try {
                    nativeAdData.result.getPrice()
                } catch (e: RemoteException) {
                    AdLogger.error("", e)
                    null
                }

                if (price == null) {
                    adView.priceView?.visibility = View.INVISIBLE
                } else {
                    adView.priceView?.visibility = View.VISIBLE
                    (adView.priceView as TextView).text = try {
                        nativeAdData.result.getPrice()
                    } catch (e: RemoteException) {
                        AdLogger.error("", e)
                        null
                    }
                }

                // Store follows the same pattern as price: a RemoteException is logged and counts
                // as no store.
                val store = try {
                    nativeAdData.result.getStore()
                } catch (e: RemoteException) {
                    AdLogger.error("", e)
                    null
                }

                if (store == null) {
                    adView.storeView?.visibility = View.INVISIBLE
                } else {
                    adView.storeView?.visibility = View.VISIBLE
                    (adView.storeView as TextView).text = try {
                        // The store text comes from a second guarded read, so a failure here
                        // leaves the view visible with null text.
                        nativeAdData.result.getStore()
                    } catch (e: RemoteException) {
                        AdLogger.error("", e)
                        null
                    }
                }

                // The rating is converted to Float for the RatingBar, so a rating of 4 shows as
                // 4.0 stars.
                if (nativeAdData.starRating == null) {
                    adView.starRatingView?.visibility = View.INVISIBLE
                } else {
                    (adView.starRatingView as RatingBar).rating = nativeAdData.starRating!!.toFloat()
                    adView.starRatingView?.visibility = View.VISIBLE
                }

                if (nativeAdData.advertiser == null) {
                    adView.advertiserView?.visibility = View.INVISIBLE
                } else {
                    (adView.advertiserView as TextView).text = nativeAdData.advertiser
                    adView.advertiserView?.visibility = View.VISIBLE
                }

                // The ad is registered on the view only after every asset view has been assigned
                // and filled.
                adView.nativeAd = nativeAdData

                // vc stays null when the ad has no media content; otherwise the media content is
                // cast to GoogleNativeAd to get its video controller.
                val vc = nativeAdData.mediaContent?.let { 
                    (it as GoogleNativeAd).mediaContent()
                }

                // Video callbacks are attached only when the media holds video; image-only ads
                // skip this.
                if (vc != null && vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(SilentAdCallback())
                }

                // The home ad goes into a frame inside exitDialog, not the activity layout;
                // clearing it first keeps only the newest ad in the frame.
                val adFrame = activity.exitDialog.findViewById<View>(R.id.ad_frame_) as FrameLayout
                adFrame.removeAllViews()
                adFrame.addView(adView)
            }
            // This screen stores the ad in its interstitialAd field and binds no price or store
            // views.
            2 -> {
                val activity = wrapper.activity as SpeakClockActivity
                if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                    nativeAdData.destroy()
                    return
                }
                activity.interstitialAd?.destroy()
                activity.interstitialAd = nativeAdData
                // The frame is made visible before its content is built, so it is shown even while
                // still empty.
                activity.findViewById<FrameLayout>(R.id.speakClock_ad_frame).visibility = View.VISIBLE
                val adView = activity.layoutInflater.inflate(R.layout.native_ad_speak_clock, null) as NativeAdView
                adView.mediaView = adView.findViewById<View>(R.id.ad_media_speak) as MediaView
                adView.headlineView = adView.findViewById(R.id.ad_headline_speak)
                adView.bodyView = adView.findViewById(R.id.ad_body_speak)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action_speak)
                adView.iconView = adView.findViewById(R.id.ad_app_icon_speak)
                adView.starRatingView = adView.findViewById(R.id.ad_stars_speak)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser_speak)

                (adView.headlineView as TextView).text = nativeAdData.headline
                // Both force unwraps require the layout to contain the media view and the ad to
                // carry media content; otherwise a NullPointerException ends rendering here.
                adView.mediaView!!.setMediaContent(nativeAdData.mediaContent!!)

                if (nativeAdData.body == null) {
                    // The asset views in this branch are force-unwrapped, so each referenced id
                    // must exist in native_ad_speak_clock.
                    adView.bodyView!!.visibility = View.INVISIBLE
                } else {
                    adView.bodyView!!.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAdData.body
                }

                // A null call to action hides the button but keeps its space.
                if (nativeAdData.callToAction == null) {
                    adView.callToActionView!!.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView!!.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = nativeAdData.callToAction
                }

                // As on the home screen, a missing icon collapses its space with GONE.
                if (nativeAdData.icon == null) {
                    adView.iconView!!.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(
                        nativeAdData.icon!!.drawable
                    )
                    adView.iconView!!.visibility = View.VISIBLE
                }

                // Rating and advertiser follow the same null rule as the home branch.
                if (nativeAdData.starRating == null) {
                    adView.starRatingView!!.visibility = View.INVISIBLE
                } else {
                    (adView.starRatingView as RatingBar).rating = nativeAdData.starRating!!.toFloat()
                    adView.starRatingView!!.visibility = View.VISIBLE
                }
                if (nativeAdData.advertiser == null) {
                    adView.advertiserView!!.visibility = View.INVISIBLE
                } else {
                    (adView.advertiserView as TextView).text = nativeAdData.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }
                // Registration again comes after all assets are bound.
                adView.nativeAd = nativeAdData
                val vc = nativeAdData.mediaContent?.let { 
                    (it as GoogleNativeAd).mediaContent()
                }

                if (vc != null && vc.hasVideoContent()) {
                    // This screen attaches EmptyAdListener as its video callback.
                    vc.setVideoLifecycleCallbacks(EmptyAdListener())
                }
                // The frame is looked up again for each call; clearing before adding leaves
                // exactly one ad view in it.
                activity.findViewById<FrameLayout>(R.id.speakClock_ad_frame).removeAllViews()
                activity.findViewById<FrameLayout>(R.id.speakClock_ad_frame).addView(adView)
            }
            else -> {
                // Every type other than 1 and 2 lands here, so the wrapper's activity must then be
                // a SplashActivity or the cast throws.
                val activity = wrapper.activity as SplashActivity
                if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                    nativeAdData.destroy()
                    return
                }
                // The previous splash ad is destroyed before the new one takes its field.
                activity.interstitialAd?.destroy()
                activity.interstitialAd = nativeAdData
                // The splash frame is made visible before it is filled.
                activity.findViewById<FrameLayout>(R.id.splash_ad_frame).visibility = View.VISIBLE
                // The splash layout reuses the plain asset ids, looked up inside native_adsplash.
                val adView = activity.layoutInflater.inflate(R.layout.native_adsplash, null) as NativeAdView
                adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.starRatingView = adView.findViewById(R.id.ad_stars)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

                (adView.headlineView as TextView).text = nativeAdData.headline
                // This requires a media view in the splash layout and media content on the ad, or
                // a NullPointerException ends rendering here.
                adView.mediaView!!.setMediaContent(nativeAdData.mediaContent!!)

                if (nativeAdData.body == null) {
                    adView.bodyView!!.visibility = View.INVISIBLE
                } else {
                    adView.bodyView!!.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAdData.body
                }

                // Missing body or call to action keep their space; a missing icon gives it up.
                if (nativeAdData.callToAction == null) {
                    adView.callToActionView!!.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView!!.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = nativeAdData.callToAction
                }

                if (nativeAdData.icon == null) {
                    adView.iconView!!.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(
                        nativeAdData.icon!!.drawable
                    )
                    adView.iconView!!.visibility = View.VISIBLE
                }

                // Rating and advertiser hide with INVISIBLE when absent.
                if (nativeAdData.starRating == null) {
                    adView.starRatingView!!.visibility = View.INVISIBLE
                } else {
                    (adView.starRatingView as RatingBar).rating = nativeAdData.starRating!!.toFloat()
                    adView.starRatingView!!.visibility = View.VISIBLE
                }
                if (nativeAdData.advertiser == null) {
                    adView.advertiserView!!.visibility = View.INVISIBLE
                } else {
                    (adView.advertiserView as TextView).text = nativeAdData.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }
                // The ad is registered after the assets are filled.
                adView.nativeAd = nativeAdData
                val vc = nativeAdData.mediaContent?.let { 
                    (it as GoogleNativeAd).mediaContent()
                }

                if (vc != null && vc.hasVideoContent()) {
                    // The splash screen attaches SilentAdListener as its video callback.
                    vc.setVideoLifecycleCallbacks(SilentAdListener())
                }
                // The splash frame is cleared and then given the new view, so only this ad remains
                // in it.
                activity.findViewById<FrameLayout>(R.id.splash_ad_frame).removeAllViews()
                activity.findViewById<FrameLayout>(R.id.splash_ad_frame).addView(adView)
            }
        }
    }
}
