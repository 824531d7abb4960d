/*
 * Runs the app's main screen: a full-screen layout with a banner ad, two buttons that each open
 * another screen behind an interstitial ad, and an audio playlist built from bundled assets. The
 * playlist is shown in a RecyclerView and played by a JcPlayerView. onCreate hands the playlist to
 * the player first and then builds the adapter from the player's own playlist, so the list and the
 * player read the same items. Player callbacks come back to this activity: time changes become a
 * played fraction per row, and pause or completion keep the list visible. The back key shows a
 * dialog instead of leaving, and only its QUIT button finishes the activity.
 */
package com.BelmeTor.KPOP;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MainActivity extends AppCompatActivity implements OnInvalidPathListener,JcPlayerManagerListener {
    /**
     * Built fresh on every back press in onBackPressed; it holds only the most recent dialog
     * builder.
     */
    AlertDialog.Builder builder;
    /**
     * Shown before BestVideosCeline opens. It is reloaded after each close because an interstitial
     * can be shown only once per load.
     */
    InterstitialAd allvideointer;
    /**
     * Same pattern as allvideointer, but it guards the CelineAlbumVideos screen.
     */
    InterstitialAd albumvideointer;

    private RecyclerView recyclerView;
    private AdView abdulbanner;

    private JcPlayerView player;
    private AudioAdapter audioAdapter;
    private static final String TAG = MainActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or the platform throws. Together
        // with FLAG_FULLSCREEN it hides both the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Push setup: notifications that arrive while the app is in the foreground still show as
        // notifications, and the device unsubscribes when the user disables notifications.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        abdulbanner = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        abdulbanner.loadAd(adRequest);

        // Both interstitials use the same ad unit string but are separate objects, so each loads,
        // shows and reloads on its own.
        allvideointer=new InterstitialAd(this);
        allvideointer.setAdUnitId(getString(R.string.anakuinter));
        allvideointer.loadAd(new AdRequest.Builder().build());

        albumvideointer=new InterstitialAd(this);
        albumvideointer.setAdUnitId(getString(R.string.anakuinter));
        albumvideointer.loadAd(new AdRequest.Builder().build());

        Button allvideo = (Button)findViewById(R.id.allvideo);
        allvideo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        // If the ad has not loaded yet or failed to load, the next screen opens at
                        // once, so the button never waits on the ad network.
                        if(allvideointer.isLoaded()){
                            allvideointer.show();}
                        else {startActivity(new Intent(MainActivity.this,BestVideosCeline.class));}


                    }}
        );

        // When the ad is shown, navigation happens here rather than in the click handler, because
        // show() returns at once. Reloading before starting the next screen means a later click
        // can show a fresh ad.
        allvideointer.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                allvideointer.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(MainActivity.this,BestVideosCeline.class));
            }

        });


        Button albumvideo = (Button)findViewById(R.id.albumvideo);

        albumvideo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        // Same ad-or-navigate choice as the allvideo button, using the second
                        // interstitial and CelineAlbumVideos.
                        if(albumvideointer.isLoaded()){
                            albumvideointer.show();}
                        else {startActivity(new Intent(MainActivity.this,CelineAlbumVideos.class));}


                    }}
        );

        albumvideointer.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                albumvideointer.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(MainActivity.this,CelineAlbumVideos.class));
            }

        });




        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A single space replaces the default label, so the toolbar shows no visible title.
        getSupportActionBar().setTitle(" ");

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        player = (JcPlayerView) findViewById(R.id.jcplayer);
        player.setVisibility(View.VISIBLE);

        // Each entry pairs a display title with an asset file named 1.mp3 to 33.mp3. The order of
        // these 33 adds is the playback and list order.
        ArrayList<JcAudio> jcAudios = new ArrayList<>();
        jcAudios.add(JcAudio.createFromAssets("My Heart Will Go On Ost Titanic ", "1.mp3"));
        jcAudios.add(JcAudio.createFromAssets("The Power Of Love  ", "2.mp3"));
        jcAudios.add(JcAudio.createFromAssets("It s All Coming Back to Me Now  ", "3.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Because You Loved Me  ", "4.mp3"));
        jcAudios.add(JcAudio.createFromAssets("All By Myself ", "5.mp3"));
        jcAudios.add(JcAudio.createFromAssets("I m Alive  ", "6.mp3"));
        jcAudios.add(JcAudio.createFromAssets("THAT S THE WAY IT IS  ", "7.mp3"));
        jcAudios.add(JcAudio.createFromAssets("I Drove All Night  ", "8.mp3"));
        jcAudios.add(JcAudio.createFromAssets("A New Day Has Come ", "9.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Pour Que Tu M Aimes Encore  ", "10.mp3"));
        jcAudios.add(JcAudio.createFromAssets("To Love You More  ", "11.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Beauty And The Beast  ", "12.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Ashes ", "13.mp3"));
        jcAudios.add(JcAudio.createFromAssets("How Does A Moment Last Forever  ", "14.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Where Does My Heart Beat Now  ", "15.mp3"));
        jcAudios.add(JcAudio.createFromAssets("I m Your Angel  ", "16.mp3"));
        jcAudios.add(JcAudio.createFromAssets("The Prayer  ", "17.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Just Walk Away ", "18.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Loved Me Back to Life  ", "19.mp3"));
        jcAudios.add(JcAudio.createFromAssets("If You Asked Me To  ", "20.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Goodbye s The Saddest Word  ", "21.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Immortality ", "22.mp3"));
        jcAudios.add(JcAudio.createFromAssets("When I Fall In Love  ", "23.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Flying On My Own  ", "24.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Tell Him  ", "25.mp3"));
        jcAudios.add(JcAudio.createFromAssets("If Walls Could Talk  ", "26.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Imperfections  ", "27.mp3"));
        jcAudios.add(JcAudio.createFromAssets("I Surrender  ", "28.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Lying Down  ", "29.mp3"));
        jcAudios.add(JcAudio.createFromAssets("I Love You ", "30.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Love Can Move Mountains  ", "31.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Then You Look At Me  ", "32.mp3"));
        jcAudios.add(JcAudio.createFromAssets("My Heart Will Go On   ", "33.mp3"));

        // Must run before adapterSetup, which reads player.getMyPlaylist(). It passes this
        // activity, which implements both player listener interfaces.
        player.initPlaylist(jcAudios, this);
        adapterSetup();
        TextView marqueeText = (TextView) findViewById(R.id.anditex6);
        // A TextView marquee scrolls only while it is selected, so this line starts the scrolling.
        marqueeText.setSelected(true);





    }


    /**
     * Binds the adapter to the player's playlist and routes row taps to AudioItemListener. Change
     * animations are turned off so row updates redraw in place without a cross-fade; removeItem
     * switches them on only for the length of a removal.
     */
    protected void adapterSetup() {
        audioAdapter = new AudioAdapter(player.getMyPlaylist());
        audioAdapter.setOnItemClickListener(new AudioItemListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(audioAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks the player to post its notification each time the activity leaves the foreground.
        player.createNotification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the player together with the activity; onCreate sets up a new player if the screen
        // is created again.
        player.kill();
    }

    @Override
    public void onPathError(JcAudio jcAudio) {
        // Reports an entry the player could not open by showing its path, followed by " with
        // problems", in a long toast.
        Toast.makeText(this, jcAudio.getPath() + " with problems", Toast.LENGTH_LONG).show();
    }

    /**
     * position must be a valid index into the player's playlist. The item is looked up before it
     * is removed, and then the adapter is told that the row at that same position is gone.
     */
    private void removeItem(int position) {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(true);
        player.removeAudio(player.getMyPlaylist().get(position));
        // Change animations are put back to false right after this, matching the setting from
        // adapterSetup.
        audioAdapter.notifyItemRemoved(position);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    class AudioItemListener implements AudioAdapter.OnItemClickListener {
        @Override
        public void onSongItemDeleteClicked(int position) {
            // The index is zero-based, so tapping delete on the first row shows "Delete song at
            // position 0".
            Toast.makeText(MainActivity.this, "Delete song at position " + position, Toast.LENGTH_LONG).show();
            removeItem(position);
        }

        @Override
        public void onItemClick(int position) {
            // Plays the entry at the tapped index, taken from the player's own playlist so that
            // the row and the played item match.
            player.playAudio(player.getMyPlaylist().get(position));
            recyclerView.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
        }
    }

    private void updateProgress(final JcStatus jcStatus) {
        // The values are read here only for the debug log. The UI update below reads the status
        // again.
        long duration =jcStatus.getDuration() ;
        long currentPosition =jcStatus.getCurrentPosition();
        Log.d(TAG, "Song Marlowe = " + "" + ", song duration = " + duration + "\n song position = " + currentPosition);

        // The adapter update is posted to the UI thread whichever thread delivered onTimeChanged.
        // Example: a duration of 200000 and a position of 50000 give 1 - 150000/200000f = 0.25.
        // The subtraction is done in long and the division in float. A zero duration makes the
        // fraction NaN or infinite.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // fraction of the song already played
                audioAdapter.updateProgress(jcStatus.getJcAudio(), 1-(jcStatus.getDuration()-jcStatus.getCurrentPosition())/(float)jcStatus.getDuration());
            }
        });
    }


    @Override
    public void onCompletedAudio() {
        // After a track ends, the list stays visible so that the next song can be chosen.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onContinueAudio(@NotNull JcStatus jcStatus) {

    }

    @Override
    public void onJcpError(@NotNull Throwable throwable) {

    }

    @Override
    public void onPaused(@NotNull JcStatus jcStatus) {
        // Pausing also keeps the list visible, the same as completion.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlaying(@NotNull JcStatus jcStatus) {

    }


    @Override
    public void onPreparedAudio(@NotNull JcStatus jcStatus) {

    }

    @Override
    public void onStopped(@NotNull JcStatus jcStatus) {



    }

    @Override
    public void onTimeChanged(JcStatus jcStatus) {
        // Called by the player as playback time moves on; each call refreshes the tapped row's
        // progress through updateProgress.
        updateProgress(jcStatus);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the share, rate, more-apps and update items to the toolbar.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case starts an external activity and then falls through to the superclass result.
        // Ids that are not listed do nothing here.
        switch (item.getItemId()) {
            case R.id.share_button:
                // A plain-text share goes through a chooser, so the user picks the target app.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, "Hey Friend Check This out app https://play.google.com/store/apps/details?id=com.BelmeTor.KPOP");
                i.putExtra(Intent.EXTRA_SUBJECT, "Your Subject Here");
                startActivity(Intent.createChooser(i,"Share Using"));
                break;
            // The rate and update items open the same store listing, and each first shows its own
            // toast.
            case R.id.rate:
                Toast.makeText(getApplicationContext(), "Rate Us", Toast.LENGTH_LONG).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.BelmeTor.KPOP")));
                break;

            case R.id.moreapp:
                Toast.makeText(getApplicationContext(), "More Apps", Toast.LENGTH_LONG).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                break;

            case R.id.Update:
                Toast.makeText(getApplicationContext(), "Latest version Installed", Toast.LENGTH_LONG).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.BelmeTor.KPOP")));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {


        // Before Honeycomb the default dialog constructor is used. From API 11 onward the builder
        // is given an explicit theme argument.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            builder = new AlertDialog.Builder(this);
        }
        else
        {
            builder = new AlertDialog.Builder(this, -3);
        }

        // super.onBackPressed is never called, so the back key only opens this dialog and never
        // closes the screen directly.
        builder.setTitle("Thank You");
        builder.setMessage("Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ");
        builder.setNegativeButton("RATE US", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Opens the store listing and thanks the user. The activity stays open behind the
                // page that was launched.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.BelmeTor.KPOP"));
                startActivity(goToMarket);
                Toast.makeText(MainActivity.this, "Thank you for your Rating", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setPositiveButton("QUIT", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The only way the back flow ends this activity.
                finish();
            }
        });
        builder.show();
    }

}
