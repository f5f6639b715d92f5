/*
 * Delegates each stage of an AsyncTask to managed Mono code: the framework's pre-execute,
 * background and post-execute callbacks are forwarded in that order to native stubs registered by
 * the static initializer. Construction with an Activity activates the managed peer with that
 * activity as its constructor argument, while the parameterless constructor activates it with
 * none.
 */
package garlatro.garlatro;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class singlepost_loaduserimg extends AsyncTask implements IGCUserPeer {
    public static final String __md_methods;
    private ArrayList refList;

    // Binds the native methods to the managed type in the Mono runtime.
    static {
        __md_methods = "n_onPreExecute:()V:GetOnPreExecuteHandler\nn_onPostExecute:(Ljava/lang/Object;)V:GetOnPostExecute_Ljava_lang_Object_Handler\nn_doInBackground:([Ljava/lang/Object;)Ljava/lang/Object;:GetDoInBackground_arrayLjava_lang_Object_Handler\n";
        mono.android.Runtime.register("GarlaTro.singlepost+loaduserimg, GarlaTro", singlepost_loaduserimg.class,
                __md_methods);
    }

    public singlepost_loaduserimg() {
        if (getClass() == singlepost_loaduserimg.class) {
            // The getClass check confines activation to direct instances; a subclass running this
            // constructor through super() skips it.
            TypeManager.Activate("GarlaTro.singlepost+loaduserimg, GarlaTro", "", this, new Object[0]);
        }
    }

    public singlepost_loaduserimg(Activity activity) {
        if (getClass() == singlepost_loaduserimg.class) {
            TypeManager.Activate("GarlaTro.singlepost+loaduserimg, GarlaTro", "Android.App.Activity, Mono.Android",
                    this, new Object[]{activity});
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
        // params is the varargs array given to execute, passed to managed code as one Object
        // array; the managed result becomes the argument of onPostExecute.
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
