/*
 * Lets a tap on the refresh image pick a random integer between two entered bounds, in either
 * order, and show it with a click sound. onCreate finds the views, loads a banner ad, prepares a
 * SoundPool with the click sample, sets hints by locale and then installs the touch listener. The
 * listener reads both bounds into shared fields, draws the value and calls Sound. onDestroy
 * releases the pool.
 */
package com.brametor.numbergenerator;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    ImageView refresh;
    TextView number;
    EditText from,to;
    /**
     * Parsed bounds, kept between taps; a field whose text fails to parse keeps its previous
     * value, 0 before any successful parse.
     */
    int fromNum,toNum;
    private static final String TAG = "MainActivity";
    private AdView mAdView;
    private int mSoundId = 1;
    private SoundPool mSoundPool;
    private int mStreamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        refresh = findViewById(R.id.refresh);
        number = findViewById(R.id.number);
        from = findViewById(R.id.from);
        to = findViewById(R.id.to);

        mAdView = findViewById(R.id.adView);

        // Create an ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        // Allows up to 4 simultaneous streams on the music audio stream.
        mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool.load(this, R.raw.click, 1);

        //Choose language
        if (Locale.getDefault().getLanguage().equals("ru")  || Locale.getDefault().getLanguage().equals("uk") || Locale.getDefault().getLanguage().equals("be")){

            from.setHint("От");
            to.setHint("До");

        }else {

            from.setHint("From");
            to.setHint("To");

        }


        // onTouch listener
        refresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN must return true, or the view would not receive the matching
                // ACTION_UP that does the work; other actions return false.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        refresh.setAlpha(0.4f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        refresh.setAlpha(1f);

                        // Nothing happens unless both fields hold text.
                        if (TextUtils.isEmpty(from.getText().toString()) || TextUtils.isEmpty(to.getText().toString())) {
                            //do nothing
                        } else {

                            // generating the random number
                            try {
                                // A parse error is swallowed, so the comparison below uses
                                // whatever the fields last held.
                                fromNum = Integer.parseInt(from.getText().toString());
                                toNum = Integer.parseInt(to.getText().toString());
                            } catch (NumberFormatException e) {

                            }

                            // nextDouble is in [0,1), so the offset stays below the span and the
                            // result never exceeds the upper bound.
                            if (fromNum < toNum) {
                                // create random object
                                final Random randomGenerator = new Random();
                                // Span is inclusive: from 3 to 7 gives 0..4 plus 3, so 3..7. It is
                                // counted in long, as it can be wider than the int range.
                                final int randomNum = (int) (fromNum + (long) (randomGenerator.nextDouble() * ((long) toNum - fromNum + 1)));

                                number.setText(Integer.toString(randomNum));

                                // Sound
                                Sound();

                            } else if (fromNum > toNum) {
                                // create random object
                                final Random randomGenerator2 = new Random();
                                // Same inclusive draw with the bounds swapped, so from 9 to 2
                                // yields 2..9.
                                final int randomNum = (int) (toNum + (long) (randomGenerator2.nextDouble() * ((long) fromNum - toNum + 1)));

                                number.setText(Integer.toString(randomNum));

                                // Sound
                                Sound();


                            } else {
                                //There is just one number possible, so display it
                                number.setText(Integer.toString(fromNum));

                                // Sound
                                Sound();

                            }
                        }


                        return true;

                    default:
                        return false;
                }
            }
        });

    }

    // sound method
    public void Sound() {
            // Plays the sample at full left and right volume, priority 1, no loop, normal rate,
            // keeping the returned stream ID.
            mStreamId = mSoundPool.play(mSoundId, 1, 1, 1, 0, 1f);
    }

    @Override
    protected void onDestroy() {
        // Frees the pool's native audio resources before the activity is torn down.
        mSoundPool.release();
        super.onDestroy();
    }
}
