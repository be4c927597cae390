/*
 * Robolectric tests for the analog and digital clock galleries, the apply screen, and the path an
 * applied clock takes into ClockActivity. The helper contains walks a view tree, firstRow lets a
 * RecyclerView lay out before its first row is read, and clocksAfterRebinding imitates row reuse.
 * Taps in a gallery only open the apply screen after HomeActivity's service switch has been turned
 * on. Applying writes the "clock" preference that ClockActivity reads when it is next created.
 */
package com.example.voiceclockkhasologix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imankur.analogclockview.AnalogClock;
import com.talkingclock.nightclock.speakingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import clocks.AnalogClockCatalog;
import clocks.DigitalClockCatalog;

@RunWith(RobolectricTestRunner.class)
public class ClockGalleriesTest {

    /**
     * Depth-first search that returns true as soon as the view itself or any descendant is an
     * instance of type. Leaf views end the recursion, and a matching root counts as a match.
     */
    private static boolean contains(View view, Class<?> type) {
        if (type.isInstance(view)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), type)) return true;
            }
        }
        return false;
    }

    private static View firstRow(android.app.Activity activity, int list) {
        // Idles the main looper first, so the RecyclerView has laid out its children. Without it,
        // getChildAt(0) can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(list)).getChildAt(0);
    }

    @Test
    public void galleriesShowTheCatalogClocksAndBackLeaves() {
        AnalogClocksActivity analog = Robolectric.buildActivity(AnalogClocksActivity.class).setup().get();
        RecyclerView grid = analog.findViewById(R.id.analogClockRecycleView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(AnalogClockCatalog.clocks.size(), grid.getAdapter().getItemCount());
        assertTrue(contains(firstRow(analog, R.id.analogClockRecycleView), AnalogClock.class));
        analog.findViewById(R.id.analogClockBack).performClick();
        assertTrue(analog.isFinishing());

        DigitalClocksActivity digital = Robolectric.buildActivity(DigitalClocksActivity.class).setup().get();
        RecyclerView list = digital.findViewById(R.id.digitalClockRecycleView);
        assertEquals(DigitalClockCatalog.clocks.size(), list.getAdapter().getItemCount());
        assertTrue(contains(firstRow(digital, R.id.digitalClockRecycleView), TextClock.class));
        digital.findViewById(R.id.digitalClockBack).performClick();
        assertTrue(digital.isFinishing());
    }

    private static int clocksAfterRebinding(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates one holder and binds it to position 0 and then to position 1, as RecyclerView
        // does with a recycled row. A child count of 1 means the second bind replaced the first
        // clock instead of adding a second one. This needs an itemView that is a ViewGroup and an
        // adapter with at least two items.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        return ((ViewGroup) holder.itemView).getChildCount();
    }

    @Test
    public void aRecycledRowShowsOnlyItsNewClock() {
        AnalogClocksActivity analog = Robolectric.buildActivity(AnalogClocksActivity.class).setup().get();
        assertEquals(1, clocksAfterRebinding(analog.findViewById(R.id.analogClockRecycleView)));
        DigitalClocksActivity digital = Robolectric.buildActivity(DigitalClocksActivity.class).setup().get();
        assertEquals(1, clocksAfterRebinding(digital.findViewById(R.id.digitalClockRecycleView)));
    }

    @Test
    public void tappingAClockOpensApplyOnlyOnceTheServiceSwitchIsOn() {
        // The service is not running, so the home screen shows its switch off.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AnalogClocksActivity analog = Robolectric.buildActivity(AnalogClocksActivity.class).setup().get();
        firstRow(analog, R.id.analogClockRecycleView).performClick();
        // While the switch is off, a tap only shows the enable_service toast and starts no
        // activity.
        assertEquals(analog.getString(R.string.enable_service), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(analog).getNextStartedActivity());

        // The switch is turned on in another activity while the gallery stays open. The next tap
        // then succeeds, so the gallery must check the service state when the tap happens, not
        // when the gallery is created.
        home.findViewById(R.id.on_off).performClick();

        firstRow(analog, R.id.analogClockRecycleView).performClick();
        Intent apply = shadowOf(analog).getNextStartedActivity();
        assertEquals(ApplyClockActivity.class.getName(), apply.getComponent().getClassName());
        // The extra "AnalogClock" carries the tapped layout's resource id as a decimal string, and
        // the digital gallery uses the same key below.
        assertEquals(String.valueOf(R.layout.analog_clock_1), apply.getStringExtra("AnalogClock"));

        DigitalClocksActivity digital = Robolectric.buildActivity(DigitalClocksActivity.class).setup().get();
        firstRow(digital, R.id.digitalClockRecycleView).performClick();
        apply = shadowOf(digital).getNextStartedActivity();
        assertEquals(ApplyClockActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(String.valueOf(R.layout.digital_clock_1), apply.getStringExtra("AnalogClock"));
    }

    /**
     * Builds the same intent the galleries send, so the apply screen can be tested without going
     * through a gallery.
     */
    private static ApplyClockActivity applyScreen(int layout) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyClockActivity.class)
                .putExtra("AnalogClock", String.valueOf(layout));
        return Robolectric.buildActivity(ApplyClockActivity.class, intent).setup().get();
    }

    @Test
    public void applyScreenShowsTheClockPreviewsItAndGoesBack() {
        ApplyClockActivity activity = applyScreen(R.layout.digital_clock_3);
        assertTrue(contains(activity.findViewById(R.id.relative), TextClock.class));

        // Preview hides apply and back with GONE and the banner with INVISIBLE, and a tap on the
        // clock area brings the controls back.
        activity.findViewById(R.id.preview).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.apply).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.back).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.apply_clock_banner_layout).getVisibility());
        activity.findViewById(R.id.relative).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.apply).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.preview).getVisibility());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // Leaving with back must not store a clock, so the "clock" preference is still absent.
        assertNull(activity.getSharedPreferences("com.example.clockprefs", 0).getString("clock", null));
    }

    @Test
    public void anAppliedClockIsTheOneClockActivityInflates() {
        ApplyClockActivity activity = applyScreen(R.layout.digital_clock_3);
        // Apply stores the layout, shows the clock_applied toast and finishes, in that order.
        activity.findViewById(R.id.apply).performClick();
        assertEquals(activity.getString(R.string.clock_applied), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // With a stored clock, the default view is hidden and the inflated layout is added as the
        // last child of ClockScreen.
        assertEquals(View.GONE, clock.findViewById(R.id.Clock).getVisibility());
        ViewGroup screen = clock.findViewById(R.id.ClockScreen);
        View shown = screen.getChildAt(screen.getChildCount() - 1);
        assertTrue(contains(shown, TextClock.class));
        // The cast requires the applied layout's root background to be a plain ColorDrawable with
        // exactly this colour.
        assertEquals(0xFF263238, ((android.graphics.drawable.ColorDrawable) shown.getBackground()).getColor());
    }
}
