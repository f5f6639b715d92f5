/*
 * Bridges an Android AsyncTask to a managed Mono implementation: onPreExecute, doInBackground and
 * onPostExecute each forward to a native stub registered in the static block. Under AsyncTask's
 * contract the framework calls onPreExecute on the UI thread, doInBackground on a worker thread,
 * then onPostExecute on the UI thread with whatever doInBackground returned, so the managed code
 * sees that same order and those threads. The two-argument constructor hands a messaging service
 * and a RemoteMessage to the managed constructor.
 */
package garlatro.garlatro;

import android.os.AsyncTask;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MyFirebaseMessagingService_getimg extends AsyncTask implements IGCUserPeer {
    public static final String __md_methods;
    private ArrayList refList;

    // Binds the native methods to the managed type in the Mono runtime.
    static {
        __md_methods = "n_onPreExecute:()V:GetOnPreExecuteHandler\nn_onPostExecute:(Ljava/lang/Object;)V:GetOnPostExecute_Ljava_lang_Object_Handler\nn_doInBackground:([Ljava/lang/Object;)Ljava/lang/Object;:GetDoInBackground_arrayLjava_lang_Object_Handler\n";
        mono.android.Runtime.register("GarlaTro.MyFirebaseMessagingService+getimg, GarlaTro",
                MyFirebaseMessagingService_getimg.class, __md_methods);
    }

    public MyFirebaseMessagingService_getimg() {
        if (getClass() == MyFirebaseMessagingService_getimg.class) {
            TypeManager.Activate("GarlaTro.MyFirebaseMessagingService+getimg, GarlaTro", "", this, new Object[0]);
        }
    }

    public MyFirebaseMessagingService_getimg(MyFirebaseMessagingService service, RemoteMessage message) {
        if (getClass() == MyFirebaseMessagingService_getimg.class) {
            // The second argument lists the managed parameter types, colon-separated, in the same
            // order as the Object array, so the service maps to the first type and the message to
            // the second.
            TypeManager.Activate("GarlaTro.MyFirebaseMessagingService+getimg, GarlaTro",
                    "GarlaTro.MyFirebaseMessagingService, GarlaTro:Firebase.Messaging.RemoteMessage, Xamarin.Firebase.Messaging",
                    this, new Object[]{service, message});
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
        // The returned Object comes straight from managed code and becomes the argument AsyncTask
        // later passes to onPostExecute.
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
