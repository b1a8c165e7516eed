package com.calmeza.teentani.Extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeza.teentani.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WinningActivityTest {

    @Test
    public void onlineResultShowsTheDoubledStakeAndTheAvatar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinningActivity.class)
                .putExtra("winnerName", "Asha").putExtra("loserName", "Ravi")
                .putExtra("winnerImg", "av1").putExtra("loserImg", "")
                .putExtra("betgold", 500L);
        WinningActivity a = Robolectric.buildActivity(WinningActivity.class, intent).setup().get();

        TextView coins = a.findViewById(R.id.coinsText);
        assertEquals(View.VISIBLE, coins.getVisibility());
        assertEquals("1.0 k", coins.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.firsticon).getVisibility());
        assertEquals(R.drawable.av1, shadowOf(((ImageView) a.findViewById(R.id.profile1)).getDrawable()).getCreatedFromResId());
        assertEquals("Ravi", ((TextView) a.findViewById(R.id.losername)).getText().toString());

        a.findViewById(R.id.homebtn).performClick();
        assertTrue(a.isFinishing());
    }
}
