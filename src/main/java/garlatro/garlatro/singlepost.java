/*
 * Backs a YouTube player activity whose lifecycle, activity results, back-button handling and
 * text-to-speech initialization all run in managed Mono code. Each overridden callback only
 * forwards its arguments to a native stub registered at class load, and none of them calls the
 * superclass here. Android requires super.onCreate during onCreate, so that call has to come from
 * the managed implementation.
 */
package garlatro.garlatro;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.google.android.youtube.player.YouTubeBaseActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class singlepost extends YouTubeBaseActivity implements IGCUserPeer, TextToSpeech.OnInitListener {
    public static final String __md_methods;
    private ArrayList refList;

    // Binds the native methods to the managed type in the Mono runtime.
    static {
        // Unlike the lifecycle entries, the onInit entry carries a fourth field, the managed
        // invoker type for the TextToSpeech listener interface, since that method comes from an
        // implemented interface rather than the activity base class.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\nn_onBackPressed:()V:GetOnBackPressedHandler\nn_onInit:(I)V:GetOnInit_IHandler:Android.Speech.Tts.TextToSpeech/IOnInitListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
        mono.android.Runtime.register("GarlaTro.singlepost, GarlaTro", singlepost.class, __md_methods);
    }

    public singlepost() {
        if (getClass() == singlepost.class) {
            TypeManager.Activate("GarlaTro.singlepost, GarlaTro", "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        n_onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        n_onBackPressed();
    }

    @Override
    public void onInit(int status) {
        // status is the TextToSpeech initialization result code, passed through unchanged.
        n_onInit(status);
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

    private native void n_onActivityResult(int requestCode, int resultCode, Intent data);

    private native void n_onBackPressed();

    private native void n_onCreate(Bundle savedInstanceState);

    private native void n_onInit(int status);
}
