/*
 * Forwards Firebase instance-ID token refresh callbacks from Android into a managed Mono type. The
 * static block registers the native method table before any instance exists, the constructor
 * attaches a managed peer, and onTokenRefresh hands off to the native stub. refList keeps Java
 * objects reachable for the managed side until monodroidClearReferences empties it.
 */
package garlatro.garlatro;

import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MyFirebaseIIDService extends FirebaseInstanceIdService implements IGCUserPeer {
    /**
     * Each newline-terminated entry pairs a native method name and its JNI signature with the
     * managed handler getter that supplies the implementation.
     */
    public static final String __md_methods;
    private ArrayList refList;

    // Binds the native methods to the managed type in the Mono runtime.
    static {
        __md_methods = "n_onTokenRefresh:()V:GetOnTokenRefreshHandler\n";
        mono.android.Runtime.register("GarlaTro.MyFirebaseIIDService, GarlaTro", MyFirebaseIIDService.class,
                __md_methods);
    }

    public MyFirebaseIIDService() {
        if (getClass() == MyFirebaseIIDService.class) {
            TypeManager.Activate("GarlaTro.MyFirebaseIIDService, GarlaTro", "", this, new Object[0]);
        }
    }

    @Override
    public void onTokenRefresh() {
        n_onTokenRefresh();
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

    private native void n_onTokenRefresh();
}
