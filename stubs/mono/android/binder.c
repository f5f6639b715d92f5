/*
 * Stand-in for the Mono runtime's native side: binds a peer's native methods to trampolines, one for
 * each shape of signature that the peers declare, and each trampoline hands `this` and its boxed
 * arguments to mono.android.Runtime.dispatch.
 */
#include <jni.h>
#include <string.h>

static jclass runtime;
static jmethodID dispatch;
static jmethodID dispatchBoolean;

static jobject box(JNIEnv *env, const char *class_name, const char *signature, jint value)
{
    jclass cls = (*env)->FindClass(env, class_name);
    return (*env)->CallStaticObjectMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "valueOf", signature), value);
}

static jobject integer(JNIEnv *env, jint value)
{
    return box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", value);
}

static jobjectArray array(JNIEnv *env, jsize count, const jobject *items)
{
    jobjectArray args = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/Object"), NULL);
    for (jsize i = 0; i < count; i++)
        (*env)->SetObjectArrayElement(env, args, i, items[i]);
    return args;
}

static jobject call(JNIEnv *env, jobject self, jsize count, const jobject *items)
{
    return (*env)->CallStaticObjectMethod(env, runtime, dispatch, self, array(env, count, items));
}

static void v(JNIEnv *env, jobject self)
{
    call(env, self, 0, NULL);
}

static void vL(JNIEnv *env, jobject self, jobject a)
{
    call(env, self, 1, &a);
}

static void vI(JNIEnv *env, jobject self, jint a)
{
    jobject args[] = {integer(env, a)};
    call(env, self, 1, args);
}

static void vIIL(JNIEnv *env, jobject self, jint a, jint b, jobject c)
{
    jobject args[] = {integer(env, a), integer(env, b), c};
    call(env, self, 3, args);
}

static void vLL(JNIEnv *env, jobject self, jobject a, jobject b)
{
    jobject args[] = {a, b};
    call(env, self, 2, args);
}

static jboolean zLL(JNIEnv *env, jobject self, jobject a, jobject b)
{
    jobject args[] = {a, b};
    return (*env)->CallStaticBooleanMethod(env, runtime, dispatchBoolean, self, array(env, 2, args));
}

static void vLLZ(JNIEnv *env, jobject self, jobject a, jobject b, jboolean c)
{
    jobject args[] = {a, b, box(env, "java/lang/Boolean", "(Z)Ljava/lang/Boolean;", c)};
    call(env, self, 3, args);
}

static jobject lL(JNIEnv *env, jobject self, jobject a)
{
    return call(env, self, 1, &a);
}

static const struct {
    const char *shape;
    void *trampoline;
} trampolines[] = {
    {"()V", v}, {"(L)V", vL}, {"(I)V", vI}, {"(IIL)V", vIIL},
    {"(LL)V", vLL}, {"(LL)Z", zLL}, {"(LLZ)V", vLLZ}, {"(L)L", lL},
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass cls, jclass peer, jstring name,
                                                      jstring signature, jstring shape)
{
    if (runtime == NULL) {
        runtime = (*env)->NewGlobalRef(env, cls);
        dispatch = (*env)->GetStaticMethodID(env, cls, "dispatch",
                                             "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        dispatchBoolean = (*env)->GetStaticMethodID(env, cls, "dispatchBoolean",
                                                    "(Ljava/lang/Object;[Ljava/lang/Object;)Z");
    }
    const char *shape_chars = (*env)->GetStringUTFChars(env, shape, NULL);
    void *trampoline = NULL;
    for (size_t i = 0; i < sizeof trampolines / sizeof trampolines[0]; i++)
        if (strcmp(trampolines[i].shape, shape_chars) == 0)
            trampoline = trampolines[i].trampoline;
    if (trampoline == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsupportedOperationException"), shape_chars);
    } else {
        JNINativeMethod method = {(char *) (*env)->GetStringUTFChars(env, name, NULL),
                                  (char *) (*env)->GetStringUTFChars(env, signature, NULL), trampoline};
        (*env)->RegisterNatives(env, peer, &method, 1);
        (*env)->ReleaseStringUTFChars(env, name, method.name);
        (*env)->ReleaseStringUTFChars(env, signature, method.signature);
    }
    (*env)->ReleaseStringUTFChars(env, shape, shape_chars);
}
