/*
 * A radio button that reads two styled values at construction: an optional button tint at index 0
 * and a flag at index 1. If the flag is on and no tint is set when the view attaches, it installs
 * a cached ColorStateList derived from theme colours.
 */
package ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import c3.c_2;

import com.applovin.sdk.R;
import com.google.android.material.R$styleable;
import com.google.android.material.internal.o_2;

public class ThemedRadioButton extends AppCompatRadioButton {
    /**
     * Rows are matched in order and the first hit wins. A negative id means that state must be
     * absent, and the colour array below follows the same row order.
     */
    public static final int[][] STATES = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    @Nullable
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public ThemedRadioButton(@NonNull Context context, @Nullable AttributeSet attributes) {
        super(g3.a_2.a(context, attributes, R.attr.radioButtonStyle, com.talkingclock.nightclock.speakingclock.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributes, R.attr.radioButtonStyle);

        Context ctx = getContext();
        TypedArray arr = o_2.d(ctx, attributes, R$styleable.r, R.attr.radioButtonStyle, com.talkingclock.nightclock.speakingclock.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // The tint is replaced only when the attribute is present, so a style without it keeps the
        // existing tint.
        if (arr.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, c_2.a(ctx, arr, 0));
        }
        this.useMaterialThemeColors = arr.getBoolean(1, false);
        arr.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and cached, so theme changes made after the first call are not
        // reflected.
        if (materialThemeTintList == null) {
            int controlActivated = u2.a_2.b(this, R.attr.colorControlActivated);
            int onSurface = u2.a_2.b(this, com.talkingclock.nightclock.speakingclock.R.attr.colorOnSurface);
            int surface = u2.a_2.b(this, com.talkingclock.nightclock.speakingclock.R.attr.colorSurface);
            // The colour array holds colorControlActivated at 1.0 for enabled checked, onSurface
            // at 0.54 for enabled unchecked, and onSurface at 0.38 for both disabled rows. Each
            // value is passed to u2.a_2.d together with surface.
            ColorStateList stateList = new ColorStateList(STATES, new int[]{u2.a_2.d(surface, controlActivated, 1.0f), u2.a_2.d(surface, onSurface, 0.54f), u2.a_2.d(surface, onSurface, 0.38f), u2.a_2.d(surface, onSurface, 0.38f)});
            materialThemeTintList = stateList;
        }
        return materialThemeTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors) {
            // An existing tint, whether from the index 0 attribute or set in code, wins over the
            // theme colours.
            if (CompoundButtonCompat.getButtonTintList(this) == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean value) {
        useMaterialThemeColors = value;
        if (value) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any tint, including one that came from the index 0
            // attribute.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
