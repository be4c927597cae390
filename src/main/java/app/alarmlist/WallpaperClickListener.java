/*
 * Handles two kinds of click, chosen by the constructor used. A tap on a wallpaper preview opens
 * `ApplyWallpaperActivity` with the image resource as the "Gif_image" extra, requests a rewarded
 * ad, and then stores a fixed string, picked by the row's position, under "image" in the
 * "wallpaper.home.lock.screen" preferences. The other kind passes its stored `dk1` and Dialog,
 * with the clicked view, to `dk1.e`.
 */
package app.alarmlist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.voiceclockkhasologix.ApplyWallpaperActivity;
import com.yandex.mobile.ads.impl.dk1;

import alarm.AdHelper;

public final class WallpaperClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;

    /**
     * 0 means `first` and `second` are a `WallpaperViewHolder` and its adapter; 1 means a `dk1`
     * and a Dialog. `onClick` casts by this value.
     */
    public final int kind ;

    public WallpaperClickListener(dk1 dialogHost, Dialog dialog) {
        kind = 1;
        this.first = dialogHost;
        this.second = dialog;
    }

    public WallpaperClickListener(WallpaperAdapter.WallpaperViewHolder wallpaperViewHolder, WallpaperAdapter wallpaperAdapter) {
        this.first = wallpaperViewHolder;
        this.second = wallpaperAdapter;
        kind = 0;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                WallpaperAdapter.WallpaperViewHolder wallpaperViewHolder = (WallpaperAdapter.WallpaperViewHolder) first;
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) second;
                // An unbound holder has no clock, so the tap is ignored and nothing is saved or
                // started.
                if (wallpaperViewHolder.clock == null) {
                    return;
                }

                // The editor is opened here but written only after `startActivity`. Its value
                // comes from the row position, not from the `imageResource` that is sent in the
                // intent.
                SharedPreferences.Editor editor = wallpaperAdapter.context.getSharedPreferences("wallpaper.home.lock.screen", Context.MODE_PRIVATE).edit();

                Intent intent = new Intent(wallpaperAdapter.context, ApplyWallpaperActivity.class);
                intent.putExtra("Gif_image", String.valueOf(wallpaperViewHolder.clock.imageResource));
                AdHelper.showRewardedAd(wallpaperAdapter.activity);
                wallpaperAdapter.context.startActivity(intent);

                // Positions 0 through 13 each store their own fixed string; any other position
                // writes nothing. For example, a tap on the third row (position 2) applies the
                // string in case 2. Because the mapping follows position only, reordering the
                // wallpaper list changes what a row stores without changing the extra sent.
                switch (wallpaperViewHolder.getPosition()) {
                    case 0:
                        if (editor != null) {
                            // `putString` returns the editor it was called on, so `apply()` saves
                            // this value. With either null check false, the case still ends at its
                            // break, with nothing saved.
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231634");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 1:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231640");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 2:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231641");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 3:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231642");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 4:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231643");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 5:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231644");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 6:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231645");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 7:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231646");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 8:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231647");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    // Cases 9 to 13 follow the same pattern: one fixed string per position,
                    // applied through the same editor.
                    case 9:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231635");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 10:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231636");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 11:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231637");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 12:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231638");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                    case 13:
                        if (editor != null) {
                            SharedPreferences.Editor sameEditor = editor.putString("image", "2131231639");
                            if (sameEditor != null) {
                                sameEditor.apply();
                                break;
                            }
                        }
                        break;
                }
                // The preference is applied after `startActivity` has only queued the launch, so
                // the write and the new activity's start are not ordered by this method.
                return;
            }

            // Only the dialog constructor sets a `kind` other than 0, so just that case arrives
            // here.
            default: {
                // The stored objects are cast back to the types that constructor took and passed
                // on with the view that was clicked.
                dk1.e((dk1) this.first, (Dialog) this.second, view);
            }
        }


    }
}
