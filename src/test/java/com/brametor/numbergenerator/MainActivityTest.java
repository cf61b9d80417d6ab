/*
 * Tests drive a Robolectric-built MainActivity through its own views: each draw writes the two
 * bound fields, sends a press and a release to the refresh view, then reads the shown number back
 * as text. The activity is rebuilt before each test, so the shown number and last bounds carry
 * over only between draws inside one test. The tests cover hints, bounds given in either order,
 * kept results for empty or unparsable fields, the click sound and the icon dimming.
 */
package com.brametor.numbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private void touch(int action) {
        // The event goes straight to the refresh view, so its zero coordinates and times are never
        // hit-tested.
        activity.refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private String draw(String from, String to) {
        activity.from.setText(from);
        activity.to.setText(to);
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        return activity.number.getText().toString();
    }

    private void assertDrawsExactly(String from, String to, Integer... values) {
        Set<Integer> seen = new HashSet<>();
        // Comparing whole sets also fails on any value outside the bounds; missing one of three
        // values in 60 draws has odds near 3 × (2/3)^60 ≈ 8e-11.
        for (int i = 0; i < 60; i++) {
            seen.add(Integer.parseInt(draw(from, to)));
        }
        assertEquals(new HashSet<>(Arrays.asList(values)), seen);
    }

    @Test
    public void startShowsViewsWithEnglishHints() {
        assertTrue(activity.findViewById(R.id.adView).isShown());
        assertTrue(activity.number.isShown());
        assertEquals("From", activity.from.getHint().toString());
        assertEquals("To", activity.to.getHint().toString());
    }

    @Test
    public void drawCoversBoundsInEitherOrderAndDimsIcon() {
        assertDrawsExactly("-1", "1", -1, 0, 1);
        assertDrawsExactly("1", "-1", -1, 0, 1);
        assertEquals("7", draw("7", "7"));
        for (String[] wide : new String[][] {{"-2000000000", "2000000000"}, {"2000000000", "-2000000000"}}) {
            // The span is 4,000,000,000, beyond int range, so the text is parsed as long before
            // the range check.
            assertTrue(Math.abs(Long.parseLong(draw(wide[0], wide[1]))) <= 2000000000L);
        }
        touch(MotionEvent.ACTION_DOWN);
        assertEquals(0.4f, activity.refresh.getAlpha(), 0f);
        touch(MotionEvent.ACTION_UP);
        assertEquals(1f, activity.refresh.getAlpha(), 0f);
    }

    @Test
    public void emptyFieldKeepsShownNumber() {
        draw("5", "5");
        assertEquals("5", draw("", "9"));
        assertEquals("5", draw("9", ""));
    }

    @Test
    public void unparsedBoundKeepsLastParsedBounds() {
        draw("4", "4");
        // Since "-" is not a number, the result is 4 only if the previous bounds 4 to 4 are used.
        assertEquals("4", draw("-", "9"));
    }

    @Test
    public void eachDrawPlaysClick() {
        // The pool is read from a private field so Robolectric's shadow can report which sounds
        // were played.
        SoundPool pool = ReflectionHelpers.getField(activity, "mSoundPool");
        draw("1", "2");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.click));
    }

    @Test
    public void russianLocaleGivesRussianHints() {
        // The locale is set before the activity is rebuilt so its hints come from the Russian
        // strings.
        Locale.setDefault(new Locale("ru"));
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("От", activity.from.getHint().toString());
        assertEquals("До", activity.to.getHint().toString());
    }
}
