/*
 * Checks that every peer class registers a managed type and activates it when constructed. It also
 * checks that each callback reaches the managed object with its own arguments, on the expected
 * thread, with the managed result passed back. A Recorder installed before each test captures
 * every activation and call, and lookups match peers by identity. Because Recorder instances are
 * per test, a test sees only the peers it built itself.
 */
package garlatro.garlatro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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

import java.util.List;
import java.util.Map;

import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android framework classes that the peers extend and call into.
 */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    /**
     * Replaced before each test, so lookups never see activations left over from other tests.
     */
    private Recorder managed;

    @Before
    public void setManagedSide() {
        // Only two methods need real results: doInBackground returns its params as a List, and
        // menu selection is true just for item id 1; every other call returns null.
        managed = new Recorder((method, args) -> switch (method) {
            case "n_doInBackground" -> List.of((Object[]) args[0]);
            case "n_onMenuItemSelected" -> ((MenuItem) args[1]).getItemId() == 1;
            default -> null;
        });
        TypeManager.setManagedSide(managed);
    }

    @Test
    public void eachPeerLoadsBoundAndActivatesTheManagedTypeItRegistered() {
        // buildService(...).get() and buildActivity(...).get() only construct the object without
        // running lifecycle callbacks, so any activation seen here comes from the constructors.
        List<Object> peers = List.of(Robolectric.buildService(MyFirebaseMessagingService.class).get(),
                Robolectric.buildService(MyFirebaseIIDService.class).get(),
                Robolectric.buildActivity(singlepost.class).get(), new MyFirebaseMessagingService_getimg(),
                new splash_fetchdata(), new singlepost_fetchdata(), new singlepost_loaduserimg(),
                new singlepost_initializeit(), new singlepost_callbackmenu());
        for (Object peer : peers) {
            // Runtime.register records the managed type under the exact peer class; null here
            // means that class never registered.
            String registered = Runtime.managedType(peer.getClass());
            assertNotNull(peer.getClass().getName(), registered);
            // The type the peer activated with must equal the one its class registered.
            assertEquals(registered, managed.activation(peer).type());
        }
    }

    @Test
    public void pushMessageAndTokenRefreshReachTheServicesManagedObjects() {
        MyFirebaseMessagingService messaging = Robolectric.setupService(MyFirebaseMessagingService.class);
        RemoteMessage message = new RemoteMessage(new Bundle());
        messaging.onMessageReceived(message);
        MyFirebaseIIDService tokens = Robolectric.setupService(MyFirebaseIIDService.class);
        tokens.onTokenRefresh();

        // argsOf returns the arguments of the last matching call; onTokenRefresh takes none, so an
        // empty array arrives.
        assertArrayEquals(new Object[]{message}, managed.argsOf(messaging, "n_onMessageReceived"));
        assertArrayEquals(new Object[0], managed.argsOf(tokens, "n_onTokenRefresh"));
    }

    @Test
    public void postScreenCallbacksReachManagedWithTheirArguments() {
        Bundle state = new Bundle();
        // create(state) passes this same Bundle through to n_onCreate.
        singlepost activity = Robolectric.buildActivity(singlepost.class).create(state).get();
        Intent request = new Intent(Intent.ACTION_PICK);
        Intent data = new Intent();
        // Request code 7 is checked below as the first onActivityResult argument, boxed to Integer
        // along with RESULT_OK.
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        activity.onBackPressed();
        TextToSpeech speech = new TextToSpeech(activity, activity);
        // ERROR rather than SUCCESS shows the status value is forwarded as given.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.ERROR);

        assertArrayEquals(new Object[]{state}, managed.argsOf(activity, "n_onCreate"));
        assertArrayEquals(new Object[]{7, Activity.RESULT_OK, data}, managed.argsOf(activity, "n_onActivityResult"));
        assertArrayEquals(new Object[0], managed.argsOf(activity, "n_onBackPressed"));
        assertArrayEquals(new Object[]{TextToSpeech.ERROR}, managed.argsOf(activity, "n_onInit"));
    }

    @Test
    public void taskRunsItsStepsInManagedAndPostsTheBackgroundResult() throws Exception {
        singlepost_fetchdata task = new singlepost_fetchdata(Robolectric.buildActivity(singlepost.class).get());
        Object[] params = {"first", "second"};
        // execute runs onPreExecute here and doInBackground on a worker thread; get() waits for
        // the worker, and idle() runs onPostExecute on the main looper.
        task.execute(params);
        task.get();
        shadowOf(Looper.getMainLooper()).idle();

        List<Recorder.Call> calls = managed.callsTo(task);
        assertEquals(List.of("n_onPreExecute", "n_doInBackground", "n_onPostExecute"),
                calls.stream().map(Recorder.Call::method).toList());
        // onPreExecute runs on the thread that called execute, and doInBackground runs on another
        // thread.
        assertSame(Thread.currentThread(), calls.get(0).thread());
        assertNotSame(Thread.currentThread(), calls.get(1).thread());
        // The varargs array itself, not a copy, reaches managed as the single doInBackground
        // argument.
        assertSame(params, calls.get(1).args()[0]);
        // The List that doInBackground returned is the object onPostExecute receives.
        assertSame(calls.get(1).result(), calls.get(2).args()[0]);
    }

    @Test
    public void taskPeersActivateWithTheirConstructorSignatureAndArguments() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).get();
        RemoteMessage message = new RemoteMessage(new Bundle());
        singlepost activity = Robolectric.buildActivity(singlepost.class).get();
        MyFirebaseMessagingService_getimg imageTask = new MyFirebaseMessagingService_getimg(service, message);
        // Maps each task to the constructor arguments it was built with; iteration order does not
        // matter, since each entry is checked on its own.
        Map<AsyncTask, Object[]> tasks = Map.of(imageTask, new Object[]{service, message},
                new splash_fetchdata(activity), new Object[]{activity}, new singlepost_fetchdata(activity),
                new Object[]{activity}, new singlepost_loaduserimg(activity), new Object[]{activity});
        tasks.forEach((task, arguments) -> {
            Recorder.Activation activation = managed.activation(task);
            assertEquals(Runtime.managedType(task.getClass()), activation.type());
            // The signature lists one colon-separated part per constructor parameter, so (service,
            // message) has two parts and (activity) has one.
            assertEquals(arguments.length, activation.signature().split(":").length);
            assertArrayEquals(arguments, activation.parameters());
        });
        // The first signature part of the image task names the managed type registered for the
        // service class.
        assertEquals(Runtime.managedType(MyFirebaseMessagingService.class),
                managed.activation(imageTask).signature().split(":")[0]);
    }

    @Test
    public void playerSetupSuccessAndFailureReachManaged() {
        singlepost_initializeit listener = new singlepost_initializeit();
        YouTubePlayer.Provider provider = new YouTubePlayer.Provider() {
        };
        YouTubePlayer player = new YouTubePlayer() {
        };
        listener.onInitializationSuccess(provider, player, true);
        listener.onInitializationFailure(provider, YouTubeInitializationResult.SERVICE_MISSING);

        assertArrayEquals(new Object[]{provider, player, true}, managed.argsOf(listener, "n_onInitializationSuccess"));
        assertArrayEquals(new Object[]{provider, YouTubeInitializationResult.SERVICE_MISSING},
                managed.argsOf(listener, "n_onInitializationFailure"));
    }

    @Test
    public void menuCallbackReturnsWhatManagedDecidesAndPassesModeChanges() {
        singlepost activity = Robolectric.buildActivity(singlepost.class).get();
        singlepost_callbackmenu callback = new singlepost_callbackmenu(activity);
        MenuBuilder menu = new MenuBuilder(activity);
        menu.setCallback(callback);

        // Item id 1 matches the managed rule and is taken; id 2 gets false.
        assertTrue(menu.performItemAction(menu.add(0, 1, 0, "taken"), 0));
        assertFalse(menu.performItemAction(menu.add(0, 2, 0, "passed"), 0));
        menu.changeMenuMode();
        // The callback was activated with the activity it was constructed with.
        assertArrayEquals(new Object[]{activity}, managed.activation(callback).parameters());
        assertArrayEquals(new Object[]{menu}, managed.argsOf(callback, "n_onMenuModeChange"));
    }

    @Test
    public void subclassOfAPeerDoesNotActivateThePeersManagedType() {
        // An anonymous subclass is not a registered peer class, so constructing one records no
        // activation.
        assertNull(managed.activation(new singlepost_initializeit() {
        }));
    }
}
