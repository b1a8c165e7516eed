/*
 * Runs the start screen. On first start it asks for a name and creates the player, writing its
 * profile both to the userdata preferences and to a Users document in Firestore keyed by a random
 * UUID; later starts find the stored id and go straight to the menu. The menu buttons open the
 * game screens, and the challenge button loads the player's buddies from Firestore in two rounds
 * before starting a challenge. The sound and vibration boxes write their settings straight to the
 * preferences, and a stored flag can start a Facebook sign-in when the screen opens.
 */
package com.calmeza.teentani.Extras;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Models.FriendItem;
import com.calmeza.teentani.R;
import com.calmeza.teentani.PlayerModules.OnePlayerActivity;
import com.calmeza.teentani.PlayerModules.TwoPlayerActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.realm.Realm;

/**
 * The start: creates the local (guest) player once, then shows the home menu with one button
 * per way to play.
 */
public class LoginActivity extends LocalizationActivity {

    /**
     * The buttons read the name and id from these preferences when clicked, not when the screen is
     * built, so a player created by the start button is seen by every menu button.
     */
    private SharedPreferences sharedPreferences;
    /**
     * onCreate leaves exactly one of these visible: the name form or the menu.
     */
    private LinearLayout loginlayout, menulayout;
    private TextView welcomeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);

        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        loginlayout = findViewById(R.id.loginlayout);
        menulayout = findViewById(R.id.menulayout);
        welcomeText = findViewById(R.id.welcomeText);
        final EditText nameText = findViewById(R.id.nameText);
        Button startbtn = findViewById(R.id.startbtn);

        startbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameText.getText().toString().trim();
                // A name of only spaces trims to empty and is refused, with the error shown on the
                // field.
                if (name.isEmpty()) {
                    nameText.setError(getString(R.string.nameempty));
                    return;
                }
                // The menu is then shown in place on this screen, without starting another
                // activity.
                createPlayer(name);
                showMenu();
            }
        });

        Button oneplayerbtn = findViewById(R.id.oneplayerbtn);
        final EditText secondNameText = findViewById(R.id.secondNameText);
        Button twoplayersbtn = findViewById(R.id.twoplayersbtn);
        Button playonlinebtn = findViewById(R.id.playonlinebtn);
        Button privatetablebtn = findViewById(R.id.privatetablebtn);
        Button challengebtn = findViewById(R.id.challengebtn);
        Button howtoplaybtn = findViewById(R.id.howtoplaybtn);
        CheckBox soundcheck = findViewById(R.id.soundcheck);
        CheckBox vibratecheck = findViewById(R.id.vibratecheck);

        oneplayerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, OnePlayerActivity.class);
                intent.putExtra("player1", sharedPreferences.getString("name", ""));
                startActivity(intent);
            }
        });
        twoplayersbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second player's name is only passed on, never stored; an empty one is
                // refused like the first name.
                String secondName = secondNameText.getText().toString().trim();
                if (secondName.isEmpty()) {
                    secondNameText.setError(getString(R.string.nameempty));
                    return;
                }
                Intent intent = new Intent(LoginActivity.this, TwoPlayerActivity.class);
                intent.putExtra("player1", sharedPreferences.getString("name", ""));
                intent.putExtra("player2", secondName);
                startActivity(intent);
            }
        });
        playonlinebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started here with no extras, unlike the challenge below, which passes
                // isChallenge, the buddy's id and coins.
                startActivity(new Intent(LoginActivity.this, BettingActivity.class));
            }
        });
        privatetablebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, Create_Table.class));
            }
        });
        // The player's game buddies (Users/{id}/GameBuddies) by name: the one picked is challenged.
        challengebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FirebaseFirestore db = FirebaseFirestore.getInstance();
                // The buddy list lives under the player's own Users document, and each document id
                // in it is taken as that buddy's Users id.
                db.collection("Users").document(sharedPreferences.getString("id", "")).collection("GameBuddies")
                        .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // A failed read and an empty list give the same no-buddies
                                // message.
                                if (!task.isSuccessful() || task.getResult().size() == 0) {
                                    Toast.makeText(LoginActivity.this, R.string.pvt_nobuddies, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Each buddy's profile is fetched on its own; whenAllSuccess fails
                                // as a whole if any single fetch fails, which again shows the
                                // no-buddies message, and otherwise returns the snapshots in the
                                // order of the tasks.
                                List<Task<DocumentSnapshot>> users = new ArrayList<>();
                                for (DocumentSnapshot buddy : task.getResult().getDocuments())
                                    users.add(db.collection("Users").document(buddy.getId()).get());
                                Tasks.<DocumentSnapshot>whenAllSuccess(users).addOnCompleteListener(new OnCompleteListener<List<DocumentSnapshot>>() {
                                    @Override
                                    public void onComplete(@NonNull Task<List<DocumentSnapshot>> task) {
                                        if (!task.isSuccessful()) {
                                            Toast.makeText(LoginActivity.this, R.string.pvt_nobuddies, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        final List<DocumentSnapshot> buddies = new ArrayList<>();
                                        List<String> names = new ArrayList<>();
                                        for (DocumentSnapshot user : task.getResult()) {
                                            // Buddies without a Users document are dropped, and
                                            // buddies and names are filled together, so one index
                                            // refers to the same player in both lists.
                                            if (user.exists()) {
                                                buddies.add(user);
                                                names.add(user.getString("Name"));
                                            }
                                        }
                                        new AlertDialog.Builder(LoginActivity.this).setTitle(R.string.challengebuddy)
                                                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // which is the index tapped in the dialog and is
                                                        // used directly on buddies thanks to that shared
                                                        // order, e.g. tapping the second name sends
                                                        // buddies.get(1)'s id and coins.
                                                        Intent intent = new Intent(LoginActivity.this, BettingActivity.class);
                                                        intent.putExtra("isChallenge", true);
                                                        intent.putExtra("id", buddies.get(which).getId());
                                                        intent.putExtra("coins", (long) buddies.get(which).getLong("Coins"));
                                                        startActivity(intent);
                                                    }
                                                }).show();
                                    }
                                });
                            }
                        });
            }
        });
        howtoplaybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The how-to-play screen is opened with isBet set.
                startActivity(new Intent(LoginActivity.this, PromoScreen.class).putExtra("isBet", true));
            }
        });
        // Both settings default to on when never stored, the same values createPlayer writes; each
        // change is saved as soon as the box is toggled.
        soundcheck.setChecked(sharedPreferences.getBoolean("Sound", true));
        soundcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreferences.edit().putBoolean("Sound", isChecked).apply();
            }
        });
        vibratecheck.setChecked(sharedPreferences.getBoolean("Vibrate", true));
        vibratecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreferences.edit().putBoolean("Vibrate", isChecked).apply();
            }
        });

        // An empty stored id means no player exists yet, so the name form is shown; otherwise the
        // menu appears directly.
        if (sharedPreferences.getString("id", "").isEmpty()) {
            loginlayout.setVisibility(View.VISIBLE);
            menulayout.setVisibility(View.GONE);
        } else {
            showMenu();
        }

        // The log-in dialog (BettingActivity, Create_Table) sent the guest here to sign in.
        if (sharedPreferences.getBoolean("gofb", false)) {
            // The flag is cleared before the sign-in starts, so creating this screen again does
            // not start it a second time.
            sharedPreferences.edit().putBoolean("gofb", false).apply();
            facebookLogin();
        }
    }

    /**
     * Facebook sign-in keeps the player (id, coins, stats) and makes it a Facebook player; its
     * Facebook friends who play (app-scoped ids: their Users ids) replace those kept in Realm.
     * A cancelled or failed sign-in leaves the guest as it was, on the menu.
     */
    private void facebookLogin() {
        // The callback is registered on the shared LoginManager each time this runs; cancel and
        // error do nothing, so only a successful sign-in changes any state.
        LoginManager.getInstance().registerCallback(new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The player's own profile is requested with the new access token; the friends and
                // their picture URLs are read from the object it returns.
                GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object) {
                        // The Facebook flag is written both locally and to the player's Users
                        // document, and the document update is not awaited.
                        sharedPreferences.edit().putBoolean("isFacebook", true).apply();
                        FirebaseFirestore.getInstance().collection("Users").document(sharedPreferences.getString("id", ""))
                                .update("isFacebook", true);
                        JSONArray friends = object.optJSONObject("friends").optJSONArray("data");
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            // deleteAll empties the whole default Realm, not only the earlier
                            // friends, so after the commit it holds just the friends from this
                            // sign-in.
                            realm.deleteAll();
                            for (int i = 0; i < friends.length(); i++) {
                                JSONObject friend = friends.optJSONObject(i);
                                FriendItem item = new FriendItem();
                                // Each friend keeps its id and the URL found under
                                // picture.data.url.
                                item.setUserId(friend.optString("id"));
                                item.setPictureURL(friend.optJSONObject("picture").optJSONObject("data").optString("url"));
                                realm.copyToRealm(item);
                            }
                            realm.commitTransaction();
                        } finally {
                            // If anything throws between begin and commit, the transaction is
                            // still open here and is cancelled, so the Realm keeps its earlier
                            // content; after a commit nothing is cancelled, and the instance is
                            // closed in both cases.
                            if (realm.isInTransaction())
                                realm.cancelTransaction();
                            realm.close();
                        }
                    }
                }).executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
        // The sign-in starts with the stored id, name and picture name, after the callback above
        // is registered so that the outcome reaches it.
        LoginManager.getInstance().logIn(sharedPreferences.getString("id", ""),
                sharedPreferences.getString("name", ""), sharedPreferences.getString("imageUrl", ""));
    }

    private void createPlayer(String name) {
        // This random UUID becomes both the id in the preferences and the name of the player's
        // Users document.
        String id = UUID.randomUUID().toString();
        long timestamp = System.currentTimeMillis();
        // The player number falls between 100000 and 999999: Math.random() stays below 1, so 0.5
        // gives 100000 + 450000 = 550000 and the largest result keeps six digits.
        String playerid = String.valueOf(100000 + (long) (Math.random() * 900000));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("id", id);
        editor.putString("name", name);
        // av1 names a bundled avatar, which the buddy list draws from the drawables because it
        // starts with av.
        editor.putString("imageUrl", "av1");
        // Some keys differ from the Users document only in case (coins and Coins, country and
        // Country), so code reading either store must use that store's spelling.
        editor.putLong("coins", 5000);
        editor.putLong("timestamp", timestamp);
        editor.putBoolean("Sound", true);
        editor.putBoolean("Vibrate", true);
        editor.putBoolean("isFacebook", false);
        editor.putLong("Level", 1);
        editor.putString("Signature", "");
        editor.putString("Playerid", playerid);
        editor.putString("country", "");
        editor.putLong("Total_Games", 0);
        editor.putLong("Games_Won", 0);
        editor.putString("Win_Rate", "0");
        editor.putLong("Win_Streak", 0);
        editor.putLong("Total_Earning", 0);
        // Total_Games and the two level point counters are stored only here; the Users document
        // has no such fields.
        editor.putLong("Total_Level_Points", 20);
        editor.putLong("Earned_Level_Points", 0);
        // apply writes in the background, but the new values can be read at once, which showMenu
        // relies on right after this method returns.
        editor.apply();

        // The player's own profile, as the other screens read it from Users/{id}.
        Map<String, Object> user = new HashMap<>();
        user.put("Id", id);
        user.put("Name", name);
        user.put("ImageUrl", "av1");
        // The messaging stand-in hands out no token: the player's own id serves as its messaging
        // token. An invite addressed to it is delivered to this phone's fcm.InviteMessagingService.
        user.put("FirebaseToken", id);
        user.put("DeviceType", "android");
        user.put("Timestamp", timestamp);
        // Coins and the counters are stored as longs, the type getLong returns when the challenge
        // dialog reads a buddy's Coins.
        user.put("Coins", 5000L);
        user.put("Level", 1L);
        user.put("Signature", "");
        user.put("Total_Earning", 0L);
        user.put("Playerid", playerid);
        user.put("League", "");
        user.put("Games_Won", 0L);
        user.put("Win_Rate", "0");
        user.put("Win_Streak", 0L);
        user.put("Country", "");
        user.put("City", "");
        // The new player starts as online, not playing, with the online status not hidden.
        user.put("OnlineStatus", true);
        user.put("Hide_Online", false);
        user.put("isPlaying", false);
        user.put("isFacebook", false);
        // set replaces any document under this id, and the write is not awaited, so the menu
        // appears whether or not it succeeds.
        FirebaseFirestore.getInstance().collection("Users").document(id).set(user);
    }

    private void showMenu() {
        loginlayout.setVisibility(View.GONE);
        menulayout.setVisibility(View.VISIBLE);
        // The welcome text is formatted from the stored name, so it also works when the menu is
        // shown directly on a later start.
        welcomeText.setText(getString(R.string.welcome, sharedPreferences.getString("name", "")));
    }
}
