/*
 * Acts as a YouTube player initialization listener whose outcomes are handled in managed Mono
 * code. The player library reports the outcome through onInitializationSuccess or
 * onInitializationFailure, and each forwards its arguments unchanged to a native stub registered
 * when the class is loaded. Only a parameterless constructor exists, so the managed peer is always
 * created without arguments.
 */
package garlatro.garlatro;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class singlepost_initializeit implements IGCUserPeer, YouTubePlayer.OnInitializedListener {
    public static final String __md_methods;
    private ArrayList refList;

    // Binds the native methods to the managed type in the Mono runtime.
    static {
        // Both entries carry the managed invoker for the OnInitializedListener interface as a
        // fourth field; the $ in YouTubePlayer$Provider is the JNI form of the nested Provider
        // interface.
        __md_methods = "n_onInitializationFailure:(Lcom/google/android/youtube/player/YouTubePlayer$Provider;Lcom/google/android/youtube/player/YouTubeInitializationResult;)V:GetOnInitializationFailure_Lcom_google_android_youtube_player_YouTubePlayer_Provider_Lcom_google_android_youtube_player_YouTubeInitializationResult_Handler:YouTube.Player.IYouTubePlayerOnInitializedListenerInvoker, YouTube.Player.Android\nn_onInitializationSuccess:(Lcom/google/android/youtube/player/YouTubePlayer$Provider;Lcom/google/android/youtube/player/YouTubePlayer;Z)V:GetOnInitializationSuccess_Lcom_google_android_youtube_player_YouTubePlayer_Provider_Lcom_google_android_youtube_player_YouTubePlayer_ZHandler:YouTube.Player.IYouTubePlayerOnInitializedListenerInvoker, YouTube.Player.Android\n";
        mono.android.Runtime.register("GarlaTro.singlepost+initializeit, GarlaTro", singlepost_initializeit.class,
                __md_methods);
    }

    public singlepost_initializeit() {
        if (getClass() == singlepost_initializeit.class) {
            TypeManager.Activate("GarlaTro.singlepost+initializeit, GarlaTro", "", this, new Object[0]);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // errorReason arrives as the library's result object; turning it into a message or a
        // recovery step is left to the managed handler.
        n_onInitializationFailure(provider, errorReason);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // wasRestored is passed through as given; the player library sets it when the player comes
        // back from previously saved state.
        n_onInitializationSuccess(provider, player, wasRestored);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason);

    private native void n_onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored);
}
