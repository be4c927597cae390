/*
 * Runs the home screen. On creation it starts loading two full-screen ads, a banner sized to the
 * screen width and a native ad whose listener switches containers inside the exit dialog. On API
 * 26 and up it asks for the draw-over-other-apps permission, then wires the speaking-clock toggle
 * and six menu buttons to listener objects. The full-screen ads are held in fields that their load
 * callbacks set on success and clear on failure. The back button shows the loaded interstitial if
 * there is one and otherwise opens the exit dialog. The toggle state lives in a private
 * preferences file under isChecked and is reset to false whenever the service is not running.
 */
package com.example.voiceclockkhasologix

import adsdk.AdEventListener
import adsdk.AdLoadError
import adsdk.AdParams
import adsdk.BannerSize
import adsdk.BannerView
import adsdk.NativeAdLoader
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.listeners.ActivityResultHandler
import app.listeners.HomeBannerAdCallback
import app.listeners.HomeClickListener
import app.listeners.HomeMenuListener
import app.listeners.RateAppListener
import app.listeners.SpeakerToggleListener
import callbacks.CallbackWrapper
import com.example.voiceclockkhasologix.services.MyService
import com.google.android.gms.common.internal.Preconditions
import com.talkingclock.nightclock.speakingclock.R
import compat.CompatActivity
import contracts.StartForResult
import interstitial.FullScreenAd
import interstitial.FullScreenAdLoadCallback
import logging.AdLogger
import nativead.AdSlot
import ui.ads.AdClient
import ui.ads.AdListenerWrapper
import ui.ads.AdapterCreator
import ui.ads.FallbackLoader
import ui.ads.FallbackLoaderDelegate
import ui.ads.LoaderBuilderTask
import ui.ads.NativeAdPresenter
import ui.ads.NativeLoaderBuilder
import ui.ads.RequestBuilder
import ui.ads.RequestConverter
import ui.ads.RequestData

open class HomeActivity : CompatActivity() {
    /**
     * Memoizes findViewById results by resource id. Because getOrPut treats a stored null as
     * absent, a lookup that returned null runs again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Set by the load callback in loadInterstitialAd and cleared on load failure or in onDestroy.
     * onBackPressed uses null here to choose between showing the ad and opening the exit dialog.
     */
    var interstitialAd: FullScreenAd? = null
    /**
     * Filled from the interstitialSplash unit with HomeAdShowCallback attached, and cleared on
     * load failure or in onDestroy.
     */
    var splashAd: FullScreenAd? = null
    var nativeAd : AdSlot? = null
    /**
     * Latches to true on the first native load failure, so loadNativeAd is retried at most once
     * per activity instance.
     */
    var nativeAdRetried = false
    var bannerAd: BannerView? = null


    /**
     * Built in onCreate from custom_exit_dialog. The native ad listener toggles its l and l1
     * containers, and showExitDialog binds its buttons.
     */
    lateinit var exitDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        loadInterstitialAd()
        loadSplashAd()

        // The banner is added to home_banner_layout first, then given its size, request and
        // listener.
        bannerAd = BannerView(this).apply {
            adUnitId = getString(R.string.ad_banner)
            (getCachedView(R.id.home_banner_layout) as RelativeLayout).addView(this)

            val adRequest = AdParams(AdParams.Builder())
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Converts the screen width from pixels to dp for the adaptive banner size. For
            // example, 1080 px at density 2.625 gives 411.43, truncated by toInt to 411 dp.
            val adWidth =
                BannerSize.forWidth(this@HomeActivity, (displayMetrics.widthPixels / displayMetrics.density).toInt())
            setAdSize(adWidth)
            b(adRequest)
            adListener = HomeBannerAdCallback(this@HomeActivity)
        }

        loadNativeAd()

        // Ask for the permission to draw over other apps
        if (Build.VERSION.SDK_INT >= 26) {
            // The settings screen is launched only when the overlay permission is missing, and it
            // is scoped to this package through the package: URI.
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:$packageName")
                )
                // The registry key is kept unique by the incrementing request code, and
                // ActivityResultHandler is registered as the result callback for this launch.
                resultRegistry.register(
                    "activity_rq#" + nextRequestCode.getAndIncrement(),
                    this,
                    StartForResult(),
                    ActivityResultHandler
                ).launch(intent, null)
            }
        }

        exitDialog = Dialog(this)
        exitDialog.setContentView(R.layout.custom_exit_dialog)

        // When the service is not running, the stored state is forced to false before it is read
        // below, so the checkbox cannot start checked for a stopped service.
        if (!MyService.running) {
            getSharedPreferences("com.example.clockprefs", MODE_PRIVATE).edit()
                .putBoolean("isChecked", false).apply()
        }

        val checkBox = findViewById<AppCompatCheckBox>(R.id.on_off)
        val sharedPreferences = getSharedPreferences("com.example.clockprefs", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val switchState = sharedPreferences.getBoolean("isChecked", false)
        checkBox.isChecked = switchState

        // SpeakerToggleListener gets the editor of the same preferences file the state was read
        // from, so changes it writes land under the same isChecked key.
        checkBox.setOnCheckedChangeListener(SpeakerToggleListener(editor, this))

        (getCachedView(R.id.speakClock) as ImageView).setOnClickListener(HomeClickListener(this, 1))
        (getCachedView(R.id.analogClock) as ImageView).setOnClickListener(HomeMenuListener(this, 1))
        (getCachedView(R.id.digitalClock) as ImageView).setOnClickListener(HomeClickListener(this, 2))
        (getCachedView(R.id.wallpaperClock) as ImageView).setOnClickListener(HomeMenuListener(this, 2))
        (getCachedView(R.id.addAlarm) as ImageView).setOnClickListener(HomeClickListener(this, 3))
        (getCachedView(R.id.settings) as ImageView).setOnClickListener(HomeMenuListener(this, 3))

    }

    /**
     * Returns the view for resourceId, calling findViewById only on the first request or after an
     * earlier null result.
     */
    private fun getCachedView(resourceId: Int): View? {
        return viewCache.getOrPut(resourceId) {
            findViewById(resourceId)
        }
    }

    /**
     * Requests the interstitial unit asynchronously. Success stores the ad and attaches
     * HomeAdLoadCallback. Failure leaves the field null, so back presses fall through to the exit
     * dialog.
     */
    fun loadInterstitialAd() {
        val adRequest = AdParams(AdParams.Builder())
        FullScreenAd.load(this, resources.getString(R.string.interstitial), adRequest, object : FullScreenAdLoadCallback() {
            override fun onLoadFailed(loadAdError: AdLoadError) {
                interstitialAd = null
            }

            override fun onLoaded(ad: Any) {
                interstitialAd = ad as FullScreenAd
                interstitialAd!!.setCallback(HomeAdLoadCallback(this@HomeActivity))

            }
        })
    }

    /**
     * Follows the same flow as loadInterstitialAd but for the interstitialSplash unit, attaching
     * HomeAdShowCallback on success.
     */
    fun loadSplashAd() {
        val adRequest = AdParams(AdParams.Builder())
        FullScreenAd.load(this, resources.getString(R.string.interstitialSplash), adRequest, object : FullScreenAdLoadCallback() {
            override fun onLoadFailed(loadAdError: AdLoadError) {
                splashAd = null
            }

            override fun onLoaded(ad: Any) {
                splashAd = ad as FullScreenAd
                splashAd!!.setCallback(HomeAdShowCallback(this@HomeActivity))
            }
        })
    }

    @SuppressLint("InflateParams", "MissingPermission")
    fun loadNativeAd() {
        val nativeAdUnitId = resources.getString(R.string.native_ad1)
        Preconditions.checkNotNull(this, "context cannot be null")
        val loaderFactory = AdClient.shared.loaderFactory
        val loaderBuilder = LoaderBuilderTask(loaderFactory, this, nativeAdUnitId, AdapterCreator())
            .create(this, false) as NativeLoaderBuilder
        val callbackWrapper = CallbackWrapper(this)


        try {
            loaderBuilder.addNativeAdListener(NativeAdPresenter(callbackWrapper))
        } catch (e: RemoteException) {
            AdLogger.warn("Failed to add google native ad listener", e)
        }

        try {
            loaderBuilder.setAdListener(AdListenerWrapper(object : AdEventListener() {
                // On failure, the old native ad is destroyed, the loading view is shown, and
                // loadNativeAd runs again once; a second failure makes no new request.
                override fun onAdFailedToLoad(adError: AdLoadError) {


                    nativeAd?.destroy()
                    val mainNativeContainer : RelativeLayout = exitDialog.findViewById(R.id.l)
                    val loadingNativeContainer : RelativeLayout = exitDialog.findViewById(R.id.l1)
                    mainNativeContainer.visibility = View.GONE
                    loadingNativeContainer.visibility = View.VISIBLE
                    if (!nativeAdRetried) {
                        nativeAdRetried = true
                        loadNativeAd()
                    }
                }

                // Shows the ad container l and hides the loading container l1, the reverse of the
                // failure path.
                override fun onAdLoaded() {


                    val mainNativeContainer : RelativeLayout = exitDialog.findViewById(R.id.l)
                    val loadingNativeContainer : RelativeLayout = exitDialog.findViewById(R.id.l1)
                    mainNativeContainer.visibility = View.VISIBLE
                    loadingNativeContainer.visibility = View.GONE

                }
            }))
        } catch (e: RemoteException) {
            AdLogger.warn("Failed to set AdListener.", e)
        }

        // Both branches yield a NativeAdLoader, so the request below always has a loader to go to.
        val adLoader = try {
            NativeAdLoader(this, loaderBuilder.build(), RequestConverter.DEFAULT)
        } catch (e: RemoteException) {
            AdLogger.error("Failed to build AdLoader.", e)
            // Fall back to a stub loader when the real one can't be built
            val fallbackDelegate = FallbackLoaderDelegate()
            NativeAdLoader(this, FallbackLoader(fallbackDelegate), RequestConverter.DEFAULT)
        }

        val requestBuilder = RequestBuilder()
        // Adds one fixed entry to the request's deviceIds list before the request data is built.
        requestBuilder.deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val request = RequestData(requestBuilder)
        try {
            // The request is converted with the loader's own context and converter just before
            // loading.
            adLoader.loader.loadAd(adLoader.converter.convert(adLoader.context, request))
        } catch (e: RemoteException) {
            AdLogger.error("Failed to load ad.", e)
        }
    }

    /**
     * When an interstitial is loaded, back shows it and does not open the exit dialog in this
     * call.
     */
    override fun onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd?.show(this)
        } else {
            showExitDialog()
        }
    }

    /**
     * Destroys the native ad and drops both full-screen ad references so the activity no longer
     * holds them.
     */
    override fun onDestroy() {
        super.onDestroy()

        bannerAd?.a()
        nativeAd?.destroy()
        if (interstitialAd != null) {
            interstitialAd = null
        }
        if (splashAd != null) {
            splashAd = null
        }
    }

    /**
     * Rebinds the No, Yes and rating handlers on each call before showing the dialog. The setters
     * replace earlier listeners rather than stacking them.
     */
    fun showExitDialog() {

        val textViewYes = exitDialog.findViewById<TextView>(R.id.textViewYes)
        val textViewNo = exitDialog.findViewById<TextView>(R.id.textViewNo)
        val ratingBar = exitDialog.findViewById<RatingBar>(R.id.rating_Bar)
        textViewNo.setOnClickListener(HomeMenuListener(this, 0))
        textViewYes.setOnClickListener(HomeClickListener(this, 0))
        ratingBar.setOnRatingBarChangeListener(RateAppListener(this))


        exitDialog.show()
    }

    companion object {
        const val defaultFlag = 0
    }
}
