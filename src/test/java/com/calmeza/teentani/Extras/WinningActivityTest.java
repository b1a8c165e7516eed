/*
 * Opens WinningActivity with the extras an online game passes and checks the result screen: the
 * coins won, the winner's avatar and the loser's name. It then follows the share button through a
 * storage permission request to a chooser that wraps a send Intent carrying the screenshot as a
 * file. The permission is granted by hand because Robolectric shows no prompt. The test ends with
 * the home button closing the screen.
 */
package com.calmeza.teentani.Extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeza.teentani.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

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
        // The winner gets twice the 500 stake, 1000, which is shown as "1.0 k".
        assertEquals("1.0 k", coins.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.firsticon).getVisibility());
        // The winnerImg string "av1" is resolved to the drawable of the same name.
        assertEquals(R.drawable.av1, shadowOf(((ImageView) a.findViewById(R.id.profile1)).getDrawable()).getCreatedFromResId());
        assertEquals("Ravi", ((TextView) a.findViewById(R.id.losername)).getText().toString());

        // sharing: the screen asks for storage, the player allows it, the picture goes to a chooser as a file
        a.findViewById(R.id.sharebtn).performClick();
        // The request lists write storage, then read storage, in that order.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The result is delivered directly with the request's own code, as the system would
        // deliver it after the player allows both permissions.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // A file-scheme Uri pointing at a non-empty file shows the picture was written out before
        // the chooser started.
        assertEquals("file", picture.getScheme());
        assertTrue(new File(picture.getPath()).length() > 0);

        // The home button closes the result screen.
        a.findViewById(R.id.homebtn).performClick();
        assertTrue(a.isFinishing());
    }
}
