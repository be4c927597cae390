/*
 * Hosts the settings screen. onCreate inflates the layout, wires the toolbar navigation to a
 * NavClickListener and, on first creation, puts SettingsFragment into the settings container,
 * where the help and share preferences get listeners with indices 0 and 1. Leaving by back or
 * through onNavigationClick first calls AdHelper.showRewardedAd and then runs the default back
 * handling.
 */
package com.example.voiceclockkhasologix

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import alarm.AdHelper
import app.ui.listeners.NavClickListener
import app.ui.listeners.SettingsPreferenceListener
import com.talkingclock.nightclock.speakingclock.R

class SettingsActivity : AppCompatActivity() {

    /**
     * Follows the same path as the back key: the ad call first, then the default back behaviour.
     */
    fun onNavigationClick(view: View) {
        AdHelper.showRewardedAd(this)
        super.onBackPressed()
    }

    public override fun onBackPressed() {
        AdHelper.showRewardedAd(this)
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val settingsToolbar = findViewById<Toolbar>(R.id.toolbar)
        settingsToolbar.setNavigationOnClickListener(NavClickListener(this))
        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings, SettingsFragment()).commit()
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)

            // findPreference returns null when root_preferences has no such key, and the safe call
            // then skips the listener instead of throwing.
            findPreference<Preference>("pref_help")?.onPreferenceClickListener = SettingsPreferenceListener(this, 0)
            findPreference<Preference>("pref_share")?.onPreferenceClickListener = SettingsPreferenceListener(this, 1)
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }
}
