package com.calmeza.teentani;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeza.teentani.fcm.FcmNotificationBuilder;

/**
 * Base of every screen. The screens build androidx AlertDialogs on themselves, so it is an
 * AppCompat activity; they call nothing else on it. It hands the invite sender a Context for its
 * settings and sets where the country flags are (flag_base_url).
 */
public class LocalizationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FcmNotificationBuilder.setContext(this);
        Globals.flagBaseUrl = getResources().getString(R.string.flag_base_url);
    }
}
