/*
 * Forwards an AsyncTask's lifecycle to a managed Mono type, with one native stub per callback. The
 * static block registers all of them when the class is first loaded, so they resolve before any
 * instance calls them. An Activity handed to the one-argument constructor becomes the argument of
 * the managed constructor. refList holds references on behalf of the managed peer between
 * monodroidAddReference and monodroidClearReferences.
 */
package garlatro.garlatro;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class splash_fetchdata extends AsyncTask implements IGCUserPeer {
    public static final String __md_methods;
    private ArrayList refList;

    // Binds the native methods to the managed type in the Mono runtime.
    static {
        // There are three entries, one per overridden AsyncTask method, each giving the native
        // name, its JNI signature and the managed handler getter; the Object-array signature of
        // doInBackground reflects AsyncTask's raw varargs parameter.
        __md_methods = "n_onPreExecute:()V:GetOnPreExecuteHandler\nn_onPostExecute:(Ljava/lang/Object;)V:GetOnPostExecute_Ljava_lang_Object_Handler\nn_doInBackground:([Ljava/lang/Object;)Ljava/lang/Object;:GetDoInBackground_arrayLjava_lang_Object_Handler\n";
        mono.android.Runtime.register("GarlaTro.splash+fetchdata, GarlaTro", splash_fetchdata.class, __md_methods);
    }

    public splash_fetchdata() {
        if (getClass() == splash_fetchdata.class) {
            TypeManager.Activate("GarlaTro.splash+fetchdata, GarlaTro", "", this, new Object[0]);
        }
    }

    public splash_fetchdata(Activity activity) {
        if (getClass() == splash_fetchdata.class) {
            TypeManager.Activate("GarlaTro.splash+fetchdata, GarlaTro", "Android.App.Activity, Mono.Android", this,
                    new Object[]{activity});
        }
    }

    @Override
    public void onPreExecute() {
        n_onPreExecute();
    }

    @Override
    public void onPostExecute(Object result) {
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
