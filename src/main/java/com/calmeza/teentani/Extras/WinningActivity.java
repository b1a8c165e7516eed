/*
 * Shows the end-of-game result. It reads the winner's and loser's names and pictures, the stake
 * and mode flags from the launching intent, plays a cheer and, after 1.2 seconds, starts confetti
 * and a star burst. In online play the prize shown is double the stake, compacted by withSuffix.
 * The share button requests storage permission if needed; takeScreenshot then saves the window to
 * external storage and shareIt offers the file through a send chooser. The permission callback
 * resumes that same path, and Home just finishes the activity.
 */
package com.calmeza.teentani.Extras;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.plattysoft.leonids.ParticleSystem;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Locale;

public class WinningActivity extends LocalizationActivity {
    ImageView profileImageOne;
    ImageView profileImageTwo;
    RelativeLayout shareButton;
    RelativeLayout homeButton;
    RelativeLayout mainLayout;
    Button clickButton;
    TextView coinsText;
    TextView winnerNameText;
    TextView loserNameText;
    String winnerName;
    String loserName;
    String winnerImage;
    String loserImage;
    ImageView firstIcon;
    ImageView coinsIcon;
    SharedPreferences userPrefs;
    /**
     * Read once in onCreate from the userdata preferences; it defaults to true when unset.
     */
    Boolean soundEnabled = true;
    /**
     * Ties the storage request to its answer in onRequestPermissionsResult.
     */
    private static final int EXTERNAL_STORAGE_REQUEST_CODE = 123;
    /**
     * Set by takeScreenshot and read by shareIt, so sharing must follow a saved screenshot.
     */
    String screenshotPath;

    long betGold = 500;
    Boolean offline = false;
    Boolean isOppLeft;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winnig_layout);
        profileImageOne = findViewById(R.id.profile1);
        profileImageTwo = findViewById(R.id.profile2);
        shareButton = findViewById(R.id.sharebtn);
        homeButton = findViewById(R.id.homebtn);
        clickButton = findViewById(R.id.buttonclick);
        coinsText = findViewById(R.id.coinsText);
        winnerNameText = findViewById(R.id.winnername);
        loserNameText = findViewById(R.id.losername);
        mainLayout = findViewById(R.id.mainlayout);
        firstIcon = findViewById(R.id.firsticon);
        coinsIcon = findViewById(R.id.coinsicon);


        userPrefs = getSharedPreferences("userdata", MODE_PRIVATE);
        soundEnabled = userPrefs.getBoolean("Sound", true);


        Intent intent = getIntent();
        winnerName = intent.getStringExtra("winnerName");
        loserName = intent.getStringExtra("loserName");
        winnerImage = intent.getStringExtra("winnerImg");
        loserImage = intent.getStringExtra("loserImg");
        // Defaults to 0 here, so a missing extra shows 0 coins; 0 is not doubled below.
        betGold = intent.getLongExtra("betgold", 0);
        offline = intent.getBooleanExtra("offline", false);
        isOppLeft = intent.getBooleanExtra("isOppLeft", false);
        // If the opponent left, a different background replaces the normal one.
        if (isOppLeft) {
            mainLayout.setBackground(getResources().getDrawable(R.mipmap.opponentleft));
        }
        // Shows the pot instead of the stake: a 500 bet becomes 1000, displayed as "1.0 k".
        if (betGold > 0) betGold = betGold * 2;


        // Offline games carry no coins, so only the first-place icon shows.
        if (offline) {
            firstIcon.setVisibility(View.VISIBLE);
            coinsIcon.setVisibility(View.GONE);
            coinsText.setVisibility(View.GONE);
        } else {
            firstIcon.setVisibility(View.GONE);
            coinsIcon.setVisibility(View.VISIBLE);
            coinsText.setVisibility(View.VISIBLE);
            coinsText.setText(withSuffix(betGold));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        winningSound();


        // Values starting with "av" name bundled avatar drawables. Anything else goes to Glide as
        // an image source, showing the default user picture while it loads.
        if (winnerImage.startsWith("av")) {
            loadImageDrawable(winnerImage, profileImageOne);
        } else {
            Glide.with(WinningActivity.this)
                    .load(winnerImage)
                    .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                    .into(profileImageOne);
        }
        if (loserImage.startsWith("av")) {
            loadImageDrawable(loserImage, profileImageTwo);
        } else {
            Glide.with(WinningActivity.this)
                    .load(loserImage)
                    .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                    .into(profileImageTwo);
        }
        winnerNameText.setText(winnerName);
        loserNameText.setText(loserName);


        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this screen, returning to whichever activity lies beneath it.
                WinningActivity.this.finish();


            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions must be granted before saving. Otherwise both are
                // requested, and the answer arrives in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(WinningActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(WinningActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    takeScreenshot();
                } else {
                    ActivityCompat.requestPermissions(WinningActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_REQUEST_CODE);
                }
            }
        });

        showAnimations();
    }

    private void winningSound() {
        if (soundEnabled) {
            new MyPlayer().PlayMusic(this, "cheer_2");

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void showAnimations() {
        // Delays the effects by 1200 ms. The Handler binds to the main looper because onCreate
        // runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Two continuous emitters give 8 particles per second each. They aim at 180
                // degrees (leftward) from the top-right corner and at 0 degrees (rightward) from
                // the top-left, with a slight pull at 90 degrees (downward) and 144 degrees per
                // second of spin.
                new ParticleSystem(WinningActivity.this, 100, R.mipmap.particle, 10000)
                        .setSpeedModuleAndAngleRange(0f, 0.3f, 180, 180)
                        .setRotationSpeed(144)
                        .setAcceleration(0.00005f, 90)
                        .emit(findViewById(R.id.emiter_top_right), 8);

                new ParticleSystem(WinningActivity.this, 100, R.mipmap.particlered, 10000)
                        .setSpeedModuleAndAngleRange(0f, 0.3f, 0, 0)
                        .setRotationSpeed(144)
                        .setAcceleration(0.00005f, 90)
                        .emit(findViewById(R.id.emiter_top_left), 8);
                // A one-shot burst of 150 stars from the click button, each living up to 5
                // seconds.
                new ParticleSystem(WinningActivity.this, 250, R.mipmap.stargolden, 5000)
                        .setSpeedRange(0.2f, 0.5f)
                        .oneShot(findViewById(R.id.buttonclick), 150);


            }
        }, 1200);
    }


    /**
     * Below 1000 the count is returned as is. Otherwise exp counts whole thousands groups,
     * log(count)/log(1000) truncated, and picks the suffix. For example, 2500 gives exp 1, value
     * 2.5 and suffix k, "2.5 k", while 1000 gives "1.0 k". The decimal mark follows the default
     * locale.
     */
    public String withSuffix(long count) {
        if (count < 1000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp),
                "kMGTPE".charAt(exp - 1));
    }


    private void loadImageDrawable(String username, ImageView view) {
        // Looks up a drawable by its lowercased name in this package; getIdentifier returns 0 when
        // no drawable has that name.
        int imageResource = getResources().getIdentifier("drawable/" + username.toLowerCase(), null, getPackageName());
        view.setImageResource(imageResource);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case EXTERNAL_STORAGE_REQUEST_CODE:
                try {

                    // Only the first result, the write permission, decides. An empty result array,
                    // which Android returns when the request is interrupted, throws here and is
                    // caught.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takeScreenshot();
                    } else {
                        Toast.makeText(this, "Please allow this permission to share this", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    private void takeScreenshot() {
        try {
            long now = System.currentTimeMillis();
            // Names the file by the current time in milliseconds, so each share writes a new file
            // at the root of external storage.
            screenshotPath = Environment.getExternalStorageDirectory() + "/" + String.valueOf(now) + ".png";

            File file = new File(screenshotPath);
            if (file.exists()) {
                file.delete();
            }

            View v1 = getWindow().getDecorView().getRootView();
            // The cached bitmap is copied with createBitmap before the cache is disabled, since
            // disabling it releases that bitmap.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(screenshotPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // finally closes the stream even if writing fails; the error then reaches the outer
            // catch and is shown as a toast.
            try {
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }

            // Runs only once the file is fully written and closed.
            shareIt();
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(this, "Error: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void shareIt() {
        try {
            Uri uri = Uri.fromFile(new File(screenshotPath));
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hello");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, "TeenTani Game Result");
            intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            // The chooser lets the user pick the receiving app; the subject and text travel with
            // the image.
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
