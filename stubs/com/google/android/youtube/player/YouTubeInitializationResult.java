package com.google.android.youtube.player;

/**
 * Stand-in for the video player library's setup result, which no registry serves: why a player's setup
 * ended as it did.
 */
public enum YouTubeInitializationResult {
    /**
     * Four values only; the library's enum has more.
     */
    SUCCESS,
    NETWORK_ERROR,
    SERVICE_MISSING,
    INTERNAL_ERROR
}
