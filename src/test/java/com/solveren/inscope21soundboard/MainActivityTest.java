/*
 * Drives MainActivity under Robolectric to check three things: each soundboard button plays its
 * own raw clip through the activity's mp player, a tap during playback is ignored, and a clip the
 * player cannot prepare is dropped. Clips are registered with ShadowMediaPlayer before the
 * activity is built, and the main looper is idled so the player's callbacks run.
 */
package com.solveren.inscope21soundboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Paired by index with CLIPS, so BUTTONS[i] must play CLIPS[i]; both arrays need the same
     * order and length.
     */
    private static final int[] BUTTONS = {R.id.btnHessIsja, R.id.btnDeinErnst, R.id.btnFiat,
            R.id.btnGutenMorgen, R.id.btnJucktMichNicht, R.id.btnWarscheinlich, R.id.btnHabIchGesagt,
            R.id.btnNiggaha, R.id.btnAbgenommen, R.id.btnNoetigeEtwas, R.id.btnRuhigerMensch,
            R.id.btnJucktDenNicht, R.id.btnOhneHumor};
    private static final int[] CLIPS = {R.raw.hessisja, R.raw.deinernst, R.raw.fiat,
            R.raw.gutenmorgen, R.raw.jucktmichnicht, R.raw.warscheinlich, R.raw.habichgesagt,
            R.raw.niggahaha, R.raw.abgenommen, R.raw.noetigeetwas, R.raw.ruhigermensch,
            R.raw.jucktdennicht, R.raw.ohnehumor};

    /**
     * Tests compare this source with the one the shadow player records, so it checks which
     * resource was played.
     */
    private static DataSource clip(int resource) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://com.solveren.inscope21soundboard/" + resource));
    }

    private static void decodable(int resource) {
        // Registers a 400 ms clip with no preparation delay, so it prepares at once and finishes
        // within letClipEnd's one-second idle.
        ShadowMediaPlayer.addMediaInfo(clip(resource), new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    /**
     * With false, no clip is registered, so the shadow player cannot prepare any of them.
     */
    private static MainActivity open(boolean decodable) {
        for (int i = 0; decodable && i < CLIPS.length; i++) {
            decodable(CLIPS[i]);
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void letClipEnd() {
        // One second outlasts the 400 ms duration set in decodable, so the playing clip completes
        // before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void everyButtonPlaysItsOwnClip() {
        MainActivity activity = open(true);
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            assertEquals(clip(CLIPS[i]), shadowOf(activity.mp).getDataSource());
            assertTrue(activity.mp.isPlaying());
            letClipEnd();
        }
    }

    @Test
    public void tapWhileClipPlaysIsIgnoredAndNextTapAfterItPlays() {
        MainActivity activity = open(true);
        activity.findViewById(R.id.btnFiat).performClick();
        activity.findViewById(R.id.btnOhneHumor).performClick();
        ShadowMediaPlayer fiat = shadowOf(activity.mp);
        assertEquals(clip(R.raw.fiat), fiat.getDataSource());

        letClipEnd();
        activity.findViewById(R.id.btnOhneHumor).performClick();
        // END shows the first player was released when the later tap replaced it.
        assertEquals(ShadowMediaPlayer.State.END, fiat.getState());
        assertEquals(clip(R.raw.ohnehumor), shadowOf(activity.mp).getDataSource());
        assertTrue(activity.mp.isPlaying());
    }

    @Test
    public void clipThatCannotBePreparedDropsTheTap() {
        MainActivity activity = open(false);
        activity.findViewById(R.id.btnFiat).performClick();
        // The failed tap must leave exactly one log entry under the Player tag.
        assertEquals(1, ShadowLog.getLogsForTag("Player").size());

        // Registering the clip afterwards shows the failed tap leaves nothing that blocks the next
        // one.
        decodable(R.raw.fiat);
        activity.findViewById(R.id.btnFiat).performClick();
        assertTrue(activity.mp.isPlaying());
    }
}
