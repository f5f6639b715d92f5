/*
 * Runs an AsyncTask whose three steps all live in managed Mono code, and the Java class only
 * forwards each framework callback to a native stub registered at class load. The constructor that
 * takes an Activity passes it to the managed constructor. refList keeps Java objects the managed
 * side hands over reachable until monodroidClearReferences empties it.
 */
package garlatro.garlatro;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class singlepost_fetchdata extends AsyncTask implements IGCUserPeer {
    public static final String __md_methods;
    private ArrayList refList;

    // Binds the native methods to the managed type in the Mono runtime.
    static {
        __md_methods = "n_onPreExecute:()V:GetOnPreExecuteHandler\nn_onPostExecute:(Ljava/lang/Object;)V:GetOnPostExecute_Ljava_lang_Object_Handler\nn_doInBackground:([Ljava/lang/Object;)Ljava/lang/Object;:GetDoInBackground_arrayLjava_lang_Object_Handler\n";
        mono.android.Runtime.register("GarlaTro.singlepost+fetchdata, GarlaTro", singlepost_fetchdata.class,
                __md_methods);
    }

    public singlepost_fetchdata() {
        if (getClass() == singlepost_fetchdata.class) {
            TypeManager.Activate("GarlaTro.singlepost+fetchdata, GarlaTro", "", this, new Object[0]);
        }
    }

    public singlepost_fetchdata(Activity activity) {
        if (getClass() == singlepost_fetchdata.class) {
            // The type string names the managed Activity wrapper for the single element of the
            // argument array.
            TypeManager.Activate("GarlaTro.singlepost+fetchdata, GarlaTro", "Android.App.Activity, Mono.Android",
                    this, new Object[]{activity});
        }
    }

    @Override
    public void onPreExecute() {
        n_onPreExecute();
    }

    @Override
    public void onPostExecute(Object result) {
        // result is exactly the value n_doInBackground returned earlier, delivered by AsyncTask on
        // the UI thread.
        n_onPostExecute(result);
    }

    @Override
    public Object doInBackground(Object[] params) {
        return n_doInBackground(params);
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

    private native Object n_doInBackground(Object[] params);

    private native void n_onPostExecute(Object result);

    private native void n_onPreExecute();
}
