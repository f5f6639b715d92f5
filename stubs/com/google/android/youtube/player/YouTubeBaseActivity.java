package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the video player library's base activity, which no registry serves: the Activity that
 * hosts a player.
 */
public class YouTubeBaseActivity extends Activity {
}
