/*
 * Exercises the tutorial screen PromoScreen. It is reached from the menu's how-to-play button,
 * played move by move to its final prompt, and then left through its play-now button, which leads
 * to the bet screen or, when a bet is given, straight into an online game. Tutorial steps wait on
 * java.util.Timer threads as well as on the main looper, so prompts are polled within a bound
 * rather than read once. Each test must call start, because the teardown pauses, stops and
 * destroys the controller it sets, and then stops the shared timers. The last test checks that the
 * menu's sound switch silences the tutorial.
 */
package com.calmeza.teentani.Extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calmeza.teentani.R;
import com.calmeza.teentani.ScreenTimers;
import com.calmeza.teentani.PlayerModules.PlayOnlineActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromoScreenTest {

    /**
     * Set by start; the teardown closes whichever screen start built last.
     */
    private ActivityController<PromoScreen> controller;
    private PromoScreen activity;

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(PromoScreen.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void destroy() {
        controller.pause().stop().destroy();
        // the tutorial's one-off Timers outlive the screen: none may play into the next test
        ScreenTimers.stopAll();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Advances the main looper's clock by 1.1 seconds, so steps the tap posted with a delay
        // have run before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The home menu, as a returning player sees it. */
    private static LoginActivity menu() {
        // A stored id makes the menu open as it does for a returning player, instead of showing
        // the log-in form.
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", 0).edit()
                .putString("id", "me").putString("name", "Asha").commit();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The tutorial's pauses run on java.util.Timer threads: wait (bounded) for the next prompt. */
    private void awaitText(int string) throws InterruptedException {
        String expected = activity.getString(string);
        TextView detail = activity.findViewById(R.id.detailText);
        // Runs up to 100 rounds of 50 ms of real sleep, giving the Timer threads about five
        // seconds; each round also advances the looper 1.1 seconds to run what those threads
        // posted.
        for (int i = 0; i < 100 && !expected.equals(detail.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        assertEquals(expected, detail.getText().toString());
    }

    @Test
    public void howToPlayRunsTheTutorialToPlayNowWhichLeadsToTheBetScreen() throws InterruptedException {
        LoginActivity home = menu();
        home.findViewById(R.id.howtoplaybtn).performClick();
        start(shadowOf(home).getNextStartedActivity());
        // The taps follow the prompts: the first move asked for is question3 and then bead goti6,
        // after which goti3 is shown.
        tap(R.id.question3);
        awaitText(R.string.tapabead);
        tap(R.id.goti6);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goti3).getVisibility());
        // the opponent's move, then the player's turn again
        awaitText(R.string.againturn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goti1).getVisibility());
        tap(R.id.question2);
        awaitText(R.string.tapabead2);
        tap(R.id.goti3);
        awaitText(R.string.hurrah);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.middleline).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playnow).getVisibility());

        // Opened from the menu, the tutorial has no bet, so play now goes to BettingActivity
        // without a betgold extra, and the tutorial closes.
        activity.findViewById(R.id.playnow).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BettingActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("betgold"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forAFirstGamePlayNowStartsTheGameWithTheBet() {
        // as BettingActivity starts it for a first game
        start(new Intent(RuntimeEnvironment.getApplication(), PromoScreen.class).putExtra("betgold", 2000L));
        // With a betgold extra, play now skips the bet screen and starts PlayOnlineActivity
        // carrying the same 2000.
        activity.findViewById(R.id.playnow).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayOnlineActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(2000, game.getLongExtra("betgold", 0));
    }

    @Test
    public void theTutorialIsSilentWhenSoundIsSwitchedOffInTheMenu() {
        final List<DataSource> played = new ArrayList<>();
        // Records each data source a MediaPlayer prepares during the test; returning an empty
        // MediaInfo lets preparation go ahead.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                played.add(source);
                return new ShadowMediaPlayer.MediaInfo();
            }
        });
        CheckBox sound = menu().findViewById(R.id.soundcheck);
        assertTrue(sound.isChecked());
        // Sound is on by default; one click turns it off before the tutorial opens, and nothing is
        // played.
        sound.performClick();
        start(new Intent(RuntimeEnvironment.getApplication(), PromoScreen.class));
        assertTrue(played.isEmpty());
        // The first tutorial is torn down here before the next start replaces the controller,
        // which the teardown then closes.
        controller.pause().stop().destroy();

        // Turning sound back on makes the next tutorial prepare exactly one sound.
        sound.performClick();
        start(new Intent(RuntimeEnvironment.getApplication(), PromoScreen.class));
        assertEquals(1, played.size());
    }
}
