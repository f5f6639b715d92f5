package com.google.android.youtube.player;

/**
 * Stand-in for the video player library's player, which no registry serves, with the provider that
 * sets it up and the listener told how the setup went.
 */
public interface YouTubePlayer {
    /**
     * Declares no initialize, unlike the library's Provider.
     */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
