/*
 * Plays a short audio clip from the app's raw resources when one of the layout's buttons is
 * tapped, and shows a banner ad. onCreate sets the layout and loads the ad. onCreateOptionsMenu
 * inflates the options menu, then looks up each button, creates the first player and gives each
 * button a listener that passes one clip id to playSound. The buttons are wired in the menu
 * callback rather than in onCreate. The shared mp field holds the one current player: playSound
 * ignores a tap while it plays and otherwise replaces it with a player for the new clip.
 */
package com.solveren.inscope21soundboard;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends ActionBarActivity {

    /**
     * One field per sound button. Each is set by findViewById in onCreateOptionsMenu and used only
     * there, to attach its listener.
     */
    Button btnHessIsJa, btnDeinErnst, btnFiat, btnGutenMorgen, btnJucktMichNicht, btnWarscheinlich, btnHabIchGesagt, btnNiggaha, btnAbgenommen, btnNoetigeEtwas, btnRuhigerMensch, btnJucktDenNicht, btnOhneHumor;
    /**
     * The single player shared by all buttons. Because a new clip starts only when this one is not
     * playing, at most one clip sounds at a time.
     */
    MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The layout must hold an AdView under this id; if the lookup found nothing, the loadAd
        // call below would throw.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A request built with no extra options beyond the builder's defaults.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // This unprepared player reports isPlaying() as false, so the first tap always passes the
        // check in playSound.
        mp = new MediaPlayer();
        btnHessIsJa = (Button) findViewById(R.id.btnHessIsja);
        btnHessIsJa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listeners differ only in the raw resource id they pass. A new button needs
                // its own view id, its own raw clip and a copy of this pattern.
                int r = R.raw.hessisja;
                playSound(r);
            }
        });
        btnDeinErnst = (Button) findViewById(R.id.btnDeinErnst);
        btnDeinErnst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.deinernst;
                playSound(r);
            }
        });
        btnFiat = (Button) findViewById(R.id.btnFiat);
        btnFiat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.fiat;
                playSound(r);
            }
        });
        btnGutenMorgen = (Button) findViewById(R.id.btnGutenMorgen);
        btnGutenMorgen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.gutenmorgen;
                playSound(r);
            }
        });
        btnJucktMichNicht = (Button) findViewById(R.id.btnJucktMichNicht);
        btnJucktMichNicht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.jucktmichnicht;
                playSound(r);
            }
        });
        btnWarscheinlich = (Button) findViewById(R.id.btnWarscheinlich);
        btnWarscheinlich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.warscheinlich;
                playSound(r);
            }
        });
        btnHabIchGesagt = (Button) findViewById(R.id.btnHabIchGesagt);
        btnHabIchGesagt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.habichgesagt;
                playSound(r);
            }
        });
        btnNiggaha = (Button) findViewById(R.id.btnNiggaha);
        btnNiggaha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.niggahaha;
                playSound(r);
            }
        });
        btnAbgenommen = (Button) findViewById(R.id.btnAbgenommen);
        btnAbgenommen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.abgenommen;
                playSound(r);
            }
        });
        btnNoetigeEtwas = (Button) findViewById(R.id.btnNoetigeEtwas);
        btnNoetigeEtwas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.noetigeetwas;
                playSound(r);
            }
        });
        btnRuhigerMensch = (Button) findViewById(R.id.btnRuhigerMensch);
        btnRuhigerMensch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.ruhigermensch;
                playSound(r);
            }
        });
        btnJucktDenNicht = (Button) findViewById(R.id.btnJucktDenNicht);
        btnJucktDenNicht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.jucktdennicht;
                playSound(r);
            }
        });
        btnOhneHumor = (Button) findViewById(R.id.btnOhneHumor);
        btnOhneHumor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int r = R.raw.ohnehumor;
                playSound(r);
            }
        });
        // Returning true lets the inflated menu be shown.
        return true;
    }

    private void playSound(int resource){
        try{
            // A tap that arrives while a clip is still playing is dropped, not queued, and the
            // playing clip is not cut off.
            if(mp == null || !mp.isPlaying()) {
                Uri path = Uri.parse("android.resource://" + getPackageName() + "/" + resource);
                // Each accepted tap releases the idle player and swaps mp for a new one bound to
                // the chosen clip, so the next isPlaying() check tests that clip.
                if(mp != null) mp.release();
                mp = MediaPlayer.create(MainActivity.this, path);
                // MediaPlayer.create returns null when the clip can't be prepared; the exception
                // from start() then lands in the catch below, and the next tap tries anew.
                mp.start();
            }
        }
        catch(Exception e){
            // Any failure, including one from release or start, is only logged at debug level
            // under the tag Player. The tap then gives no sound and no message to the user.
            Log.d("Player", ""+e);
        }
    }

}
