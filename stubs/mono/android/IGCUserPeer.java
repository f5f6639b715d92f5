package mono.android;

/**
 * Stand-in for the Mono runtime's IGCUserPeer: what each Java peer of a managed object implements, so
 * that the runtime can keep the objects it hands the peer reachable from Java.
 */
public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
