/*
 * Implements the support-library MenuBuilder.Callback by delegating to a managed Mono type, so
 * menu item selection and menu mode changes are handled in managed code. The static block
 * registers both native stubs together with the invoker for the callback interface. The
 * constructor taking a singlepost activity passes it on to the managed constructor, and the object
 * holds no Java-side state except refList.
 */
package garlatro.garlatro;

import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class singlepost_callbackmenu implements IGCUserPeer, MenuBuilder.Callback {
    public static final String __md_methods;
    private ArrayList refList;

    // Binds the native methods to the managed type in the Mono runtime.
    static {
        __md_methods = "n_onMenuItemSelected:(Landroid/support/v7/view/menu/MenuBuilder;Landroid/view/MenuItem;)Z:GetOnMenuItemSelected_Landroid_support_v7_view_menu_MenuBuilder_Landroid_view_MenuItem_Handler:Android.Support.V7.View.Menu.MenuBuilder/ICallbackInvoker, Xamarin.Android.Support.v7.AppCompat\nn_onMenuModeChange:(Landroid/support/v7/view/menu/MenuBuilder;)V:GetOnMenuModeChange_Landroid_support_v7_view_menu_MenuBuilder_Handler:Android.Support.V7.View.Menu.MenuBuilder/ICallbackInvoker, Xamarin.Android.Support.v7.AppCompat\n";
        mono.android.Runtime.register("GarlaTro.singlepost+callbackmenu, GarlaTro", singlepost_callbackmenu.class,
                __md_methods);
    }

    public singlepost_callbackmenu() {
        if (getClass() == singlepost_callbackmenu.class) {
            TypeManager.Activate("GarlaTro.singlepost+callbackmenu, GarlaTro", "", this, new Object[0]);
        }
    }

    public singlepost_callbackmenu(singlepost activity) {
        if (getClass() == singlepost_callbackmenu.class) {
            // The declared managed parameter type, singlepost, must match the activity in the
            // argument array; with an empty string the parameterless constructor is chosen
            // instead.
            TypeManager.Activate("GarlaTro.singlepost+callbackmenu, GarlaTro", "GarlaTro.singlepost, GarlaTro",
                    this, new Object[]{activity});
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
        // Whatever boolean the managed handler returns goes back to MenuBuilder unchanged; under
        // the Callback contract true means the selection was handled.
        return n_onMenuItemSelected(builder, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder builder) {
        n_onMenuModeChange(builder);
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
        // Clearing keeps the list allocated for later adds; a peer that never added anything has
        // no list to clear.
        if (refList != null) {
            refList.clear();
        }
    }

    private native boolean n_onMenuItemSelected(MenuBuilder builder, MenuItem item);

    private native void n_onMenuModeChange(MenuBuilder builder);
}
