/*
 * Hands each incoming Firebase push message to a managed Mono type. Class initialization registers
 * the one native method, the constructor creates the managed counterpart, and onMessageReceived
 * passes the RemoteMessage through unchanged to n_onMessageReceived, whose body lives on the
 * managed side.
 */
package garlatro.garlatro;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements IGCUserPeer {
    public static final String __md_methods;
    private ArrayList refList;

    // Binds the native methods to the managed type in the Mono runtime.
    static {
        __md_methods = "n_onMessageReceived:(Lcom/google/firebase/messaging/RemoteMessage;)V:GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler\n";
        mono.android.Runtime.register("GarlaTro.MyFirebaseMessagingService, GarlaTro",
                MyFirebaseMessagingService.class, __md_methods);
    }

    public MyFirebaseMessagingService() {
        // Activation happens only for an instance of exactly this class, not a subclass; the empty
        // signature string selects the managed parameterless constructor.
        if (getClass() == MyFirebaseMessagingService.class) {
            TypeManager.Activate("GarlaTro.MyFirebaseMessagingService, GarlaTro", "", this, new Object[0]);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        n_onMessageReceived(message);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // The list is created on the first added reference, so a peer that never receives one
        // allocates nothing.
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

    private native void n_onMessageReceived(RemoteMessage message);
}
