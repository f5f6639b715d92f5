/*
 * Drives every peer of the app once against a managed side that prints each activation and each
 * call it receives. The managed side is installed first, and the services, the post screen, the
 * four tasks, the player listener and the menu callback follow in turn. Each callback's arguments,
 * and the answers the managed side gives, appear on standard output.
 */
package garlatro.garlatro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.List;

import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: Robolectric plays Android and a printing hook plays the app's managed side. Run it
 * with `mvn -q test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Item id that the managed side treats as taken; the menu below adds it as "open", so only
     * that item reports true.
     */
    private static final int OPEN_POST = 1;

    @Test
    public void run() throws Exception {
        // Must come before any peer is built, because TypeManager.Activate throws
        // IllegalStateException while no managed side is set.
        TypeManager.setManagedSide((type, signature, instance, parameters) -> {
            System.out.println("managed: activate " + type + " (" + signature + ") " + Arrays.toString(parameters));
            // One Managed per activated peer; it captures type so every later call line names the
            // managed type of its peer.
            return (method, args) -> {
                System.out.println("managed: " + type + " " + method + " " + Arrays.deepToString(args));
                return switch (method) {
                    // args[0] is the array given to execute, so execute("first", "second") yields
                    // "fetched [first, second]", which task.get() then prints.
                    case "n_doInBackground" -> "fetched " + Arrays.toString((Object[]) args[0]);
                    // args[1] is the selected MenuItem: id 1 gives true, and id 2 ("share") gives
                    // false.
                    case "n_onMenuItemSelected" -> ((MenuItem) args[1]).getItemId() == OPEN_POST;
                    default -> null;
                };
            };
        });

        MyFirebaseMessagingService messaging = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Both messages go to the same service, so its one managed object logs two
        // n_onMessageReceived calls.
        messaging.onMessageReceived(new RemoteMessage.Builder("app@push").addData("post", "41").build());
        messaging.onMessageReceived(new RemoteMessage.Builder("app@push").addData("post", "42").build());
        Robolectric.setupService(MyFirebaseIIDService.class).onTokenRefresh();

        singlepost post = Robolectric.buildActivity(singlepost.class).create(new Bundle()).get();
        Intent pick = new Intent(Intent.ACTION_PICK);
        post.startActivityForResult(pick, 3);
        // Delivers the result for request code 3, so onActivityResult reaches managed with 3,
        // RESULT_OK and the extra-bearing Intent.
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("image", "photo.jpg"));
        TextToSpeech speech = new TextToSpeech(post, post);
        // The activity is its own init listener, so this SUCCESS status goes to its n_onInit.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        post.onBackPressed();

        RemoteMessage message = new RemoteMessage.Builder("app@push").addData("image", "cover.png").build();
        for (AsyncTask task : List.of(new MyFirebaseMessagingService_getimg(messaging, message),
                new splash_fetchdata(post), new singlepost_fetchdata(post), new singlepost_loaduserimg(post))) {
            // task.get() blocks until doInBackground has returned; idling the main looper then
            // runs the onPostExecute it posted before the next task starts.
            task.execute("first", "second");
            System.out.println("host: " + task.getClass().getSimpleName() + " background result: " + task.get());
            shadowOf(Looper.getMainLooper()).idle();
        }

        singlepost_initializeit player = new singlepost_initializeit();
        // The player interfaces declare no methods, so empty anonymous classes are enough to pass
        // as arguments.
        YouTubePlayer.Provider provider = new YouTubePlayer.Provider() {
        };
        player.onInitializationSuccess(provider, new YouTubePlayer() {
        }, false);
        player.onInitializationFailure(provider, YouTubeInitializationResult.NETWORK_ERROR);

        MenuBuilder menu = new MenuBuilder(post);
        menu.setCallback(new singlepost_callbackmenu(post));
        // performItemAction goes through the callback's onMenuItemSelected, so the printed boolean
        // is the managed side's answer.
        System.out.println("host: open post taken: " + menu.performItemAction(menu.add(0, OPEN_POST, 0, "open"), 0));
        System.out.println("host: share taken: " + menu.performItemAction(menu.add(0, 2, 0, "share"), 0));
        // Sends onMenuModeChange through the same callback.
        menu.changeMenuMode();
    }
}
