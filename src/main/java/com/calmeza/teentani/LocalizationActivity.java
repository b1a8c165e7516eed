package com.calmeza.teentani;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen. The screens build androidx AlertDialogs on themselves, so it is an
 * AppCompat activity; they call nothing else on it.
 */
public class LocalizationActivity extends AppCompatActivity {
}
