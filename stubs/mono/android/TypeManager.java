package mono.android;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for the Mono runtime's TypeManager: asks the managed side, which whoever embeds the runtime
 * sets, for the managed object of a peer, and keeps it, by identity, for the peer's native calls.
 */
public final class TypeManager {
    /** The app's managed side: gives the managed object of a peer that is being activated. */
    public interface ManagedSide {
        Managed activate(String typeName, String signature, Object instance, Object[] parameterList);
    }

    /** A managed object: runs the call of one of its peer's native methods and returns the result. */
    public interface Managed {
        Object invoke(String method, Object[] args);
    }

    private static final Map<Object, Managed> managedObjects = Collections.synchronizedMap(new IdentityHashMap<>());
    private static volatile ManagedSide managedSide;

    private TypeManager() {
    }

    public static void setManagedSide(ManagedSide side) {
        managedSide = side;
    }

    /**
     * Mono's Activate calls native code; this stub asks the managed side instead.
     */
    public static void Activate(String typeName, String sig, Object instance, Object[] parameterList) {
        ManagedSide side = managedSide;
        if (side == null) {
            throw new IllegalStateException("No managed side to activate " + typeName);
        }
        managedObjects.put(instance, side.activate(typeName, sig, instance, parameterList));
    }

    static Managed managedObject(Object instance) {
        Managed managed = managedObjects.get(instance);
        if (managed == null) {
            throw new IllegalStateException("No managed object for " + instance.getClass().getName());
        }
        return managed;
    }
}
