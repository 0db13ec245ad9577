/*
 * Android activity that hosts the game. It opens on the loading screen, forwards back, pause and
 * resume to whichever screen is current, and keeps two scores. The game screen fills in the
 * current score. saveScore compares it with the best score read from the activity's private
 * preferences and writes all three fields back when the current score wins.
 */
package com.solmenix.game;

import android.content.SharedPreferences;

import com.solmenix.R;
import com.solmenix.framework.Score;
import com.solmenix.framework.Screen;
import com.solmenix.framework.implementation.AndroidGame;
import com.solmenix.framework.implementation.AndroidScore;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GameMain extends AndroidGame {
    
    /**
     * Makes loadMusic run only on the first getInitScreen call for this activity instance.
     */
    private boolean firstTimeCreate = true;
    private Score highestScore, currentScore;

    // Implement initScreen method.
    @Override
    public Screen getInitScreen() {
        if (firstTimeCreate) {
            Assets.loadMusic(this);
            firstTimeCreate = false;
        }
        // Each call starts a fresh current score and rereads the stored best, so highestScore
        // reflects what was last saved.
        currentScore = new AndroidScore();
        highestScore = loadScore();
        return new LoadingScreen(this); 
    }

    // Implement back button on actual device below screens custom back button handled.
    @Override
    public void onBackPressed() {
        getCurrentScreen().backButton();
    }

    // Load high score from the device.
    @Override
    public Score loadScore() {
        Date currentDate = new Date();
        SimpleDateFormat currentSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Score tempScore = new AndroidScore();
        SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
        tempScore.setMajorScore(preferences.getInt(getString(R.string.MAJOR_SCORE_TAG), 0));
        tempScore.setSecondaryScore(preferences.getInt(getString(R.string.SECONDARY_SCORE_TAG), 0));
        // Missing keys default to level 0, 0 steps and today's date in yyyy-MM-dd form.
        tempScore.setTimeStamp(preferences.getString(getString(R.string.TIMESTAMP_TAG), currentSimpleDateFormat.format(currentDate)));
        return tempScore;
    }

    // Save high score onto the device.
    @Override
    public void saveScore() {
        // && binds tighter than ||, so a score wins with a higher level, or with the same level in
        // fewer steps. For example, a stored 5 levels in 40 steps is replaced by 5 in 30 but not
        // by 5 in 40.
        if (this.currentScore.getMajorScore() > highestScore.getMajorScore() || this.currentScore.getMajorScore() == highestScore.getMajorScore()
            && this.currentScore.getSecondaryScore() < highestScore.getSecondaryScore()) {

            highestScore.setMajorScore(this.currentScore.getMajorScore());
            highestScore.setSecondaryScore(this.currentScore.getSecondaryScore());
            Date currentDate = new Date();
            SimpleDateFormat currentSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            highestScore.setTimeStamp(currentSimpleDateFormat.format(currentDate));
            SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
            // Each field is written through its own editor and applied separately.
            preferences.edit().putInt(getString(R.string.MAJOR_SCORE_TAG), highestScore.getMajorScore()).apply();
            preferences.edit().putInt(getString(R.string.SECONDARY_SCORE_TAG), highestScore.getSecondaryScore()).apply();
            preferences.edit().putString(getString(R.string.TIMESTAMP_TAG), highestScore.getTimeStamp()).apply();
        }
    }

    // Override highestScore method.
    @Override
    public Score highestScore() {
        return highestScore;
    }

    // Override currentScore method.
    @Override
    public Score currentScore(){
        return currentScore;
    }

    // Override onResume method.
    @Override
    public void onResume() {
        super.onResume();
        getCurrentScreen().resume();
    }

    // Override onPause method.
    @Override
    public void onPause() {
        super.onPause();
        getCurrentScreen().pause();
    }    
}
