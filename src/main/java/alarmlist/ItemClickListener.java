/*
 * Click handler shared by the three list adapters and by an AddAlarmFragment, choosing its
 * behaviour from kind, which each constructor fixes. For clock items (kinds 0 and 1) it requires
 * the boolean "isChecked" in the "com.example.settings" preferences; when set, it saves the tapped
 * clock's layout resource as text under "image" in "analog.clock", opens ApplyClockActivity with
 * the same value, and at chosen positions calls d on the adapter's stored interstitialAd.
 * Wallpaper taps (kind 2) skip that check, open ApplyWallpaperActivity and store a
 * position-specific string. Any other kind asks for confirmation before handing off to
 * ClearAlarmsClickListener.
 */
package alarmlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.alarm.ClearAlarmsClickListener;
import app.alarm.NoOpDialogClickListener;
import app.alarm2.AnalogClock2;
import app.alarm2.DigitalClock;
import app.alarm2.WallpaperClock;

import com.example.voiceclockkhasologix.ApplyClockActivity;
import com.example.voiceclockkhasologix.ApplyWallpaperActivity;
import com.example.voiceclockkhasologix.fragments.AddAlarmFragment;

import ui.ads.NullChecks;

public final class ItemClickListener implements View.OnClickListener {
    // 0: analog clock item, 1: digital clock item, 2: wallpaper item, 3: delete-history dialog
    public final int kind;

    /**
     * Meaning depends on kind: the clicked holder for kinds 0 and 1, the WallpaperAdapter for kind
     * 2, the AddAlarmFragment for kind 3; onClick casts it by kind, so each constructor must pair
     * them as it does.
     */
    public final Object target;

    /**
     * The adapter for kinds 0 and 1, but the WallpaperViewHolder for kind 2 and a Context for kind
     * 3, so owner and target swap roles between the clock and wallpaper cases.
     */
    public final Object owner;

    /**
     * Its Context supplies the settings preferences for kinds 0 to 2; for kind 3 it is the view
     * handed to ClearAlarmsClickListener.
     */
    public final View itemView;

    /**
     * Kind 3: the Context builds the dialog, and the fragment plus view go to the YES handler.
     */
    public ItemClickListener(Context context, AddAlarmFragment addAlarmFragment, View view) {
        this.kind = 3;
        this.owner = context;
        this.target = addAlarmFragment;
        this.itemView = view;
    }

    public ItemClickListener(View view, AnalogClockAdapter analogClockAdapter, AnalogClockAdapter.ClockViewHolder clockViewHolder) {
        kind = 0;
        itemView = view;
        owner = analogClockAdapter;
        target = clockViewHolder;
    }

    public ItemClickListener(View view, DigitalClockAdapter digitalClockAdapter, DigitalClockAdapter.DigitalClockViewHolder digitalClockViewHolder) {
        kind = 1;
        itemView = view;
        owner = digitalClockAdapter;
        target = digitalClockViewHolder;
    }

    /**
     * Argument order differs from the other item constructors: holder comes before adapter and is
     * stored as owner, the adapter as target.
     */
    public ItemClickListener(View view, WallpaperAdapter.WallpaperViewHolder wallpaperViewHolder, WallpaperAdapter wallpaperAdapter) {
        kind = 2;
        itemView = view;
        owner = wallpaperViewHolder;
        target = wallpaperAdapter;
    }

    @Override
    public final void onClick(View it) {
        // Only 0, 1 and 2 have their own cases; every other value, including 3, falls to default.
        switch (kind) {
            case 0: {
                View $itemView = itemView;
                AnalogClockAdapter $this = (AnalogClockAdapter) owner;
                AnalogClockAdapter.ClockViewHolder this$1 = (AnalogClockAdapter.ClockViewHolder) target;
                NullChecks.checkParameterIsNotNull($itemView, "$itemView");
                NullChecks.checkParameterIsNotNull($this, "this$0");
                NullChecks.checkParameterIsNotNull(this$1, "this$1");
                // Mode 0 is Context.MODE_PRIVATE. If "isChecked" was never stored, the default
                // false applies and taps only show the toast below.
                SharedPreferences sharedPrefer = $itemView.getContext().getSharedPreferences("com.example.settings", 0);
                boolean isPurchase = sharedPrefer.getBoolean("isChecked", false);

                if (isPurchase) {
                    // clock is null until the holder is bound; a tap before that does nothing and
                    // shows no toast.
                    if (this$1.clock != null) {
                        // The digital case writes the same file and "image" key, so the most
                        // recent clock choice of either type is what remains stored.
                        SharedPreferences.Editor preferenceEditor = $this.context.getSharedPreferences("analog.clock", 0).edit();
                        if (preferenceEditor != null) {
                            AnalogClock2 analogClock = this$1.clock;
                            NullChecks.checkNotNull(analogClock);
                            // The layout resource int is written as its decimal string, the same
                            // value sent in the intent extra below.
                            preferenceEditor.putString("image", String.valueOf(analogClock.analogClock));
                        }
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background.
                        preferenceEditor.apply();
                        Intent intent = new Intent($this.context, ApplyClockActivity.class);
                        AnalogClock2 analogClock2 = this$1.clock;
                        NullChecks.checkNotNull(analogClock2);
                        intent.putExtra("AnalogClock", String.valueOf(analogClock2.analogClock));
                        $this.context.startActivity(intent);
                        // f() is compared with the odd numbers 1 to 29, so f() = 3 calls d while
                        // f() = 4 or 31 does not; this happens after the activity has been
                        // started.
                        if (this$1.f() == 1 || this$1.f() == 3 || this$1.f() == 5 || this$1.f() == 7 || this$1.f() == 9 || this$1.f() == 11 || this$1.f() == 13 || this$1.f() == 15 || this$1.f() == 17 || this$1.f() == 19 || this$1.f() == 21 || this$1.f() == 23 || this$1.f() == 25 || this$1.f() == 27 || this$1.f() == 29) {
                            r2.a_2 interstitialAd = $this.interstitialAd;
                            // Null when no load has succeeded yet or the latest one failed, and
                            // then d is skipped.
                            if (interstitialAd != null) {
                                // The cast requires the adapter's Context to be an Activity, or a
                                // ClassCastException is thrown when this branch runs.
                                interstitialAd.d((Activity) $this.context);
                            }
                        }
                    }
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText($this.context, "Please enable the service to use this feature", 0).show();
                }
                return;
            }

            // Follows case 0 for DigitalClockAdapter, using the holder's DigitalClock and its
            // digitalClock layout resource.
            case 1: {
                View $itemView2 = itemView;
                DigitalClockAdapter $this2 = (DigitalClockAdapter) owner;
                DigitalClockAdapter.DigitalClockViewHolder this$12 = (DigitalClockAdapter.DigitalClockViewHolder) target;
                NullChecks.checkParameterIsNotNull($itemView2, "$itemView");
                NullChecks.checkParameterIsNotNull($this2, "this$0");
                NullChecks.checkParameterIsNotNull(this$12, "this$1");
                SharedPreferences sharedPrefer2 = $itemView2.getContext().getSharedPreferences("com.example.settings", 0);
                boolean isPurchase2 = sharedPrefer2.getBoolean("isChecked", false);

                if (isPurchase2) {
                    if (this$12.clock != null) {
                        // Same file and key as the analog case, so this replaces a stored analog
                        // choice.
                        SharedPreferences.Editor preferenceEditor = $this2.context.getSharedPreferences("analog.clock", 0).edit();
                        if (preferenceEditor != null) {
                            DigitalClock digitalClock = this$12.clock;
                            NullChecks.checkNotNull(digitalClock);
                            preferenceEditor.putString("image", String.valueOf(digitalClock.digitalClock));
                        }
                        preferenceEditor.apply();
                        Intent intent2 = new Intent($this2.context, ApplyClockActivity.class);
                        DigitalClock digitalClock2 = this$12.clock;
                        NullChecks.checkNotNull(digitalClock2);
                        // The "AnalogClock" extra key is used here too, so ApplyClockActivity
                        // receives both clock types under one name.
                        intent2.putExtra("AnalogClock", String.valueOf(digitalClock2.digitalClock));
                        $this2.context.startActivity(intent2);

                        // Only f() values 1, 4, 6, 8, 9 and 11 lead to d; for example 2 or 10 do
                        // not.
                        if (this$12.f() == 1 || this$12.f() == 4 || this$12.f() == 6 || this$12.f() == 8 || this$12.f() == 9 || this$12.f() == 11) {
                            r2.a_2 interstitialAd = $this2.interstitialAd;
                            if (interstitialAd != null) {
                                interstitialAd.d((Activity) $this2.context);
                            }
                        }
                    }
                } else {
                    Toast.makeText($this2.context, "Please enable the service to use this feature", 0).show();
                }
                return;
            }

            // Wallpaper taps are not gated on "isChecked"; only a bound wallpaper is required.
            case 2: {
                View $itemView3 = itemView;
                WallpaperAdapter.WallpaperViewHolder $this3 = (WallpaperAdapter.WallpaperViewHolder) owner;
                WallpaperAdapter this$13 = (WallpaperAdapter) target;
                NullChecks.checkParameterIsNotNull($itemView3, "$itemView");
                NullChecks.checkParameterIsNotNull($this3, "this$0");
                NullChecks.checkParameterIsNotNull(this$13, "this$1");

                $itemView3.getContext().getSharedPreferences("com.example.settings", 0);

                if ($this3.wallpaper != null) {
                    // The editor is opened before the activity starts, but nothing is written
                    // unless f() is between 0 and 17.
                    SharedPreferences.Editor preferenceEditor = this$13.context.getSharedPreferences("wallpaper.home.lock.screen", 0).edit();
                    Intent intent3 = new Intent(this$13.context, ApplyWallpaperActivity.class);
                    WallpaperClock wallpaperClock = $this3.wallpaper;
                    NullChecks.checkNotNull(wallpaperClock);
                    // The extra carries the wallpaper's image resource int as a decimal string.
                    intent3.putExtra("Gif_image", String.valueOf(wallpaperClock.image));
                    this$13.context.startActivity(intent3);
                    // Each f() value from 0 to 17 stores its own fixed string under "image" and
                    // applies it; any other value leaves the file unchanged. The stored string
                    // comes from this chain, not from wallpaperClock.image, so adding or
                    // reordering wallpapers means updating this chain so the positions still
                    // match.
                    if ($this3.f() == 0) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor = preferenceEditor.putString("image", "2131231091");
                            if (editor != null) {
                                editor.apply();
                            }
                        }
                    } else if ($this3.f() == 1) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor2 = preferenceEditor.putString("image", "2131231101");
                            if (editor2 != null) {
                                editor2.apply();
                            }
                        }
                    } else if ($this3.f() == 2) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor3 = preferenceEditor.putString("image", "2131231102");
                            if (editor3 != null) {
                                editor3.apply();
                            }
                        }
                    } else if ($this3.f() == 3) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor4 = preferenceEditor.putString("image", "2131231103");
                            if (editor4 != null) {
                                editor4.apply();
                            }
                        }
                    } else if ($this3.f() == 4) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor5 = preferenceEditor.putString("image", "2131231104");
                            if (editor5 != null) {
                                editor5.apply();
                            }
                        }
                    } else if ($this3.f() == 5) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor6 = preferenceEditor.putString("image", "2131231105");
                            if (editor6 != null) {
                                editor6.apply();
                            }
                        }
                    } else if ($this3.f() == 6) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor7 = preferenceEditor.putString("image", "2131231106");
                            if (editor7 != null) {
                                editor7.apply();
                            }
                        }
                    } else if ($this3.f() == 7) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor8 = preferenceEditor.putString("image", "2131231107");
                            if (editor8 != null) {
                                editor8.apply();
                            }
                        }
                    } else if ($this3.f() == 8) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor9 = preferenceEditor.putString("image", "2131231108");
                            if (editor9 != null) {
                                editor9.apply();
                            }
                        }
                    } else if ($this3.f() == 9) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor10 = preferenceEditor.putString("image", "2131231092");
                            if (editor10 != null) {
                                editor10.apply();
                            }
                        }
                    } else if ($this3.f() == 10) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor11 = preferenceEditor.putString("image", "2131231093");
                            if (editor11 != null) {
                                editor11.apply();
                            }
                        }
                    } else if ($this3.f() == 11) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor12 = preferenceEditor.putString("image", "2131231094");
                            if (editor12 != null) {
                                editor12.apply();
                            }
                        }
                    } else if ($this3.f() == 12) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor13 = preferenceEditor.putString("image", "2131231095");
                            if (editor13 != null) {
                                editor13.apply();
                            }
                        }
                    } else if ($this3.f() == 13) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor14 = preferenceEditor.putString("image", "2131231096");
                            if (editor14 != null) {
                                editor14.apply();
                            }
                        }
                    } else if ($this3.f() == 14) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor15 = preferenceEditor.putString("image", "2131231097");
                            if (editor15 != null) {
                                editor15.apply();
                            }
                        }
                    } else if ($this3.f() == 15) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor16 = preferenceEditor.putString("image", "2131231098");
                            if (editor16 != null) {
                                editor16.apply();
                            }
                        }
                    } else if ($this3.f() == 16) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor17 = preferenceEditor.putString("image", "2131231099");
                            if (editor17 != null) {
                                editor17.apply();
                            }
                        }
                    } else if ($this3.f() == 17) {
                        if (preferenceEditor != null) {
                            SharedPreferences.Editor editor18 = preferenceEditor.putString("image", "2131231100");
                            if (editor18 != null) {
                                editor18.apply();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Here owner is the Context and target the fragment, the reverse of the wallpaper
                // case's holder-then-adapter layout.
                Context $context = (Context) owner;
                AddAlarmFragment this$14 = (AddAlarmFragment) target;
                View it2 = itemView;
                NullChecks.checkParameterIsNotNull(this$14, "this$0");
                // AlertDialog.Builder needs a Context that can host a dialog, such as an Activity,
                // so the stored Context must be one.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder($context);
                alertDialogBuilder.setMessage("Are You Sure You Want To Delete All History?");
                // NO gets NoOpDialogClickListener from app.alarm rather than this package's
                // NoOpClickListener, so the dialog just closes.
                alertDialogBuilder.setNegativeButton("NO", NoOpDialogClickListener.INSTANCE);
                // Only YES passes work on: ClearAlarmsClickListener receives the fragment and the
                // clicked view.
                alertDialogBuilder.setPositiveButton("YES", new ClearAlarmsClickListener(this$14, it2));
                alertDialogBuilder.show();
                return;
            }
        }
    }

}
