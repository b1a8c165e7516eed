package com.calmeza.teentani.Extras;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;

/**
 * Result screen of a game against the computer. "Play again" asks OnePlayerActivity (through
 * Globals.isReplay, read in its onResume) to reset the board; "home" lets it close, back to the menu.
 */
public class AiWinningActivity extends LocalizationActivity {
    TextView resultText;
    RelativeLayout playAgainButton;
    RelativeLayout homeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aiwinning_layout);
        resultText = findViewById(R.id.resulttext);
        playAgainButton = findViewById(R.id.playagainbtn);
        homeButton = findViewById(R.id.homebtn);

        Intent intent = getIntent();
        if (intent.getBooleanExtra("iswinner", false)) {
            resultText.setText(R.string.offline_youwon);
        } else {
            resultText.setText(R.string.offline_youlost);
        }

        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.isReplay = true;
                finish();
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
