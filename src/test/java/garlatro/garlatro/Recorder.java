package garlatro.garlatro;

import static org.junit.Assert.fail;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;

import mono.android.TypeManager;

/**
 * The managed side for the tests: records each activation, and each call that reaches a managed object
 * with the result that it gives back.
 */
final class Recorder implements TypeManager.ManagedSide {
    record Activation(String type, String signature, Object instance, Object[] parameters) {
    }

    record Call(Object peer, String method, Object[] args, Thread thread, Object result) {
    }

    /**
     * Copy-on-write lists, since calls are recorded from the background thread of doInBackground
     * while the test thread reads them.
     */
    private final List<Activation> activations = new CopyOnWriteArrayList<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final BiFunction<String, Object[], Object> results;

    Recorder(BiFunction<String, Object[], Object> results) {
        this.results = results;
    }

    @Override
    public TypeManager.Managed activate(String type, String signature, Object instance, Object[] parameters) {
        activations.add(new Activation(type, signature, instance, parameters));
        // The call is recorded after results runs so it holds the value returned; if results
        // throws, nothing is recorded.
        return (method, args) -> {
            Object result = results.apply(method, args);
            calls.add(new Call(instance, method, args, Thread.currentThread(), result));
            return result;
        };
    }

    /** The activation of peer, or null where it had none. */
    Activation activation(Object peer) {
        // Peers are matched by identity, first activation only.
        return activations.stream().filter(a -> a.instance() == peer).findFirst().orElse(null);
    }

    List<Call> callsTo(Object peer) {
        return calls.stream().filter(c -> c.peer() == peer).toList();
    }

    /** The arguments of the last call of method that reached the managed object of peer. */
    Object[] argsOf(Object peer, String method) {
        List<Call> made = callsTo(peer).stream().filter(c -> c.method().equals(method)).toList();
        // fail throws, so an empty list never reaches get below.
        if (made.isEmpty()) {
            fail(method + " did not reach managed");
        }
        return made.get(made.size() - 1).args();
    }
}
