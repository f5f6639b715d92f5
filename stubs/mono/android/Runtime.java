package mono.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Mono runtime's registration: binds each entry of a peer's method table, through the
 * binder library (binder.c), to a trampoline that hands the call to dispatch.
 */
public final class Runtime {
    private static final Map<Class<?>, String> managedTypes = new ConcurrentHashMap<>();

    static {
        System.loadLibrary("monobinder");
    }

    private Runtime() {
    }

    /** Binds each newline-ended entry "name:signature:connector[:invoker type]" of methods. */
    public static void register(String managedType, Class nativeClass, String methods) {
        // Mono's register is native; this stub records the type for managedType and binds here.
        managedTypes.put(nativeClass, managedType);
        for (String entry : methods.split("\n")) {
            String[] parts = entry.split(":");
            // The shape keeps int and boolean parameters and writes each object or array as L.
            bind(nativeClass, parts[0], parts[1], parts[1].replaceAll("\\[*L[^;]*;|\\[+[A-Z]", "L"));
        }
    }

    /** The managed type that nativeClass registered, or null. */
    public static String managedType(Class<?> nativeClass) {
        return managedTypes.get(nativeClass);
    }

    private static native void bind(Class<?> nativeClass, String name, String signature, String shape);

    /** Hands the call of the native method that called this to the managed object of self. */
    static Object dispatch(Object self, Object[] args) {
        String method = StackWalker.getInstance()
                .walk(frames -> frames.filter(StackWalker.StackFrame::isNativeMethod).findFirst())
                .orElseThrow().getMethodName();
        return TypeManager.managedObject(self).invoke(method, args);
    }

    static boolean dispatchBoolean(Object self, Object[] args) {
        return (Boolean) dispatch(self, args);
    }
}
