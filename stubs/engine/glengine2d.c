/*
 * Stand-in for the native game engine libglengine2d.so, which is not part of this repository.
 * It implements every native method that the Java side declares, so that
 * System.loadLibrary("glengine2d") and the calls run for real, but it decides no game rules:
 * - Init calls COpenGLHelper.InstallPlugins(), as the engine does at start, and creates the
 *   engine-owned event App:NetworkAvailableChanged;
 * - a real event registry: CreateEvent / CreateEventContainer / CreateEventInEventContainer give
 *   a stable id per name ("Container:Name" inside a container), GetEventByName looks it up,
 *   AddEventListener counts listeners and GetEventListenerCount answers from that count;
 * - every other call prints one line through Java's System.out with its arguments;
 *   Update and Render print nothing.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_EVENTS 1024
#define LINE_SIZE 4096

static pthread_mutex_t s_lock = PTHREAD_MUTEX_INITIALIZER;
static char *s_names[MAX_EVENTS + 1];   /* index = event id; 0 is "no event" */
static int s_listeners[MAX_EVENTS + 1];
static int s_count = 0;

/* ---- output through Java's System.out ---- */

static void say(JNIEnv *env, const char *fmt, ...)
{
    char line[LINE_SIZE];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(line, sizeof line, fmt, ap);
    va_end(ap);

    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jclass stream = (*env)->GetObjectClass(env, out);
    jmethodID println = (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V");
    jstring text = (*env)->NewStringUTF(env, line);
    (*env)->CallVoidMethod(env, out, println, text);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, stream);
    (*env)->DeleteLocalRef(env, out);
    (*env)->DeleteLocalRef(env, system);
}

/* Copies a Java string into buf ("null" for null). */
static const char *jstr(JNIEnv *env, jstring s, char *buf, size_t size)
{
    if (s == NULL) {
        snprintf(buf, size, "null");
        return buf;
    }
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(buf, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return buf;
}

/* Any object as text: arrays (also nested and primitive) through Arrays.deepToString, maps entry by
 * entry with their values formatted the same way, the rest through String.valueOf. */
static const char *jobj(JNIEnv *env, jobject o, char *buf, size_t size)
{
    jclass mapClass = (*env)->FindClass(env, "java/util/Map");
    if (o != NULL && (*env)->IsInstanceOf(env, o, mapClass)) {
        jmethodID entrySet = (*env)->GetMethodID(env, mapClass, "entrySet", "()Ljava/util/Set;");
        jclass setClass = (*env)->FindClass(env, "java/util/Set");
        jmethodID toArray = (*env)->GetMethodID(env, setClass, "toArray", "()[Ljava/lang/Object;");
        jclass entryClass = (*env)->FindClass(env, "java/util/Map$Entry");
        jmethodID getKey = (*env)->GetMethodID(env, entryClass, "getKey", "()Ljava/lang/Object;");
        jmethodID getValue = (*env)->GetMethodID(env, entryClass, "getValue", "()Ljava/lang/Object;");
        jobject set = (*env)->CallObjectMethod(env, o, entrySet);
        jobjectArray entries = (jobjectArray) (*env)->CallObjectMethod(env, set, toArray);
        jsize n = (*env)->GetArrayLength(env, entries);
        size_t used = (size_t) snprintf(buf, size, "{");
        for (jsize i = 0; i < n && used < size; i++) {
            char key[LINE_SIZE], value[LINE_SIZE];
            jobject entry = (*env)->GetObjectArrayElement(env, entries, i);
            jobject k = (*env)->CallObjectMethod(env, entry, getKey);
            jobject v = (*env)->CallObjectMethod(env, entry, getValue);
            used += (size_t) snprintf(buf + used, size - used, "%s%s=%s", i ? ", " : "",
                                      jobj(env, k, key, sizeof key), jobj(env, v, value, sizeof value));
            (*env)->DeleteLocalRef(env, v);
            (*env)->DeleteLocalRef(env, k);
            (*env)->DeleteLocalRef(env, entry);
        }
        if (used < size)
            snprintf(buf + used, size - used, "}");
        (*env)->DeleteLocalRef(env, entries);
        (*env)->DeleteLocalRef(env, set);
        (*env)->DeleteLocalRef(env, entryClass);
        (*env)->DeleteLocalRef(env, setClass);
        (*env)->DeleteLocalRef(env, mapClass);
        return buf;
    }
    (*env)->DeleteLocalRef(env, mapClass);

    jclass objectClass = (*env)->FindClass(env, "java/lang/Object");
    jobjectArray wrap = (*env)->NewObjectArray(env, 1, objectClass, o);
    jclass arrays = (*env)->FindClass(env, "java/util/Arrays");
    jmethodID deep = (*env)->GetStaticMethodID(env, arrays, "deepToString", "([Ljava/lang/Object;)Ljava/lang/String;");
    jstring text = (jstring) (*env)->CallStaticObjectMethod(env, arrays, deep, wrap);
    char whole[LINE_SIZE];
    jstr(env, text, whole, sizeof whole);
    size_t len = strlen(whole);
    /* drop the brackets of the wrapping array */
    if (len >= 2)
        whole[len - 1] = '\0';
    snprintf(buf, size, "%s", len >= 2 ? whole + 1 : whole);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, arrays);
    (*env)->DeleteLocalRef(env, wrap);
    (*env)->DeleteLocalRef(env, objectClass);
    return buf;
}

/* Object[] event arguments, each formatted by jobj. */
static const char *jargs(JNIEnv *env, jobjectArray params, char *buf, size_t size)
{
    jsize n = params ? (*env)->GetArrayLength(env, params) : 0;
    size_t used = (size_t) snprintf(buf, size, "[");
    for (jsize i = 0; i < n && used < size; i++) {
        char arg[LINE_SIZE];
        jobject o = (*env)->GetObjectArrayElement(env, params, i);
        used += (size_t) snprintf(buf + used, size - used, "%s%s", i ? ", " : "", jobj(env, o, arg, sizeof arg));
        (*env)->DeleteLocalRef(env, o);
    }
    if (used < size)
        snprintf(buf + used, size - used, "]");
    return buf;
}

/* ---- event registry ---- */

static jlong find_event(const char *name)
{
    for (int i = 1; i <= s_count; i++)
        if (strcmp(s_names[i], name) == 0)
            return i;
    return 0;
}

static jlong create_event(const char *name)
{
    pthread_mutex_lock(&s_lock);
    jlong id = find_event(name);
    if (id == 0 && s_count < MAX_EVENTS) {
        s_names[++s_count] = strdup(name);
        id = s_count;
    }
    pthread_mutex_unlock(&s_lock);
    return id;
}

static const char *event_name(jlong id)
{
    return (id > 0 && id <= s_count) ? s_names[id] : "<no event>";
}

/* ---- com.helper.glengine.GLRenderer ---- */

#define RENDERER(ret, name) JNIEXPORT ret JNICALL Java_com_helper_glengine_GLRenderer_##name

RENDERER(void, Init)(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&s_lock);
    /* a new engine has no listeners yet; event ids stay stable per name for the process */
    memset(s_listeners, 0, sizeof s_listeners);
    pthread_mutex_unlock(&s_lock);
    create_event("App:NetworkAvailableChanged");
    say(env, "Init()");

    jclass helper = (*env)->FindClass(env, "com/helper/glengine/COpenGLHelper");
    jmethodID install = (*env)->GetStaticMethodID(env, helper, "InstallPlugins", "()V");
    (*env)->CallStaticVoidMethod(env, helper, install);
    (*env)->DeleteLocalRef(env, helper);
}

RENDERER(void, ChangeWindowSize)(JNIEnv *env, jobject self, jint facing, jint rotation, jint width, jint height)
{
    say(env, "ChangeWindowSize(%d, %d, %dx%d)", facing, rotation, width, height);
}

RENDERER(void, DestroyResources)(JNIEnv *env, jobject self) { say(env, "DestroyResources()"); }
RENDERER(void, RecreateResources)(JNIEnv *env, jobject self) { say(env, "RecreateResources()"); }
RENDERER(void, Update)(JNIEnv *env, jobject self, jfloat deltaSeconds) { }
RENDERER(void, Render)(JNIEnv *env, jobject self) { }

RENDERER(void, PlatformInit)(JNIEnv *env, jobject self, jobject activity, jobject assets,
                             jint x, jint y, jint width, jint height, jint version)
{
    say(env, "PlatformInit(%d, %d, %dx%d, version %d)", x, y, width, height, version);
}

RENDERER(jlong, PlatformStart)(JNIEnv *env, jobject self)
{
    say(env, "PlatformStart()");
    return 1;
}

RENDERER(void, OnTouchEvent)(JNIEnv *env, jobject self, jint action, jint pointerId, jfloat x, jfloat y, jfloat deltaX, jfloat deltaY)
{
    say(env, "OnTouchEvent(%d, %d, %.1f, %.1f, %.1f, %.1f)", action, pointerId, x, y, deltaX, deltaY);
}

RENDERER(void, OnOrientationEvent)(JNIEnv *env, jobject self, jfloat x, jfloat y, jfloat z, jlong timestamp)
{
    say(env, "OnOrientationEvent(%.3f, %.3f, %.3f, %lld)", x, y, z, (long long) timestamp);
}

RENDERER(void, OnAccelerometerEvent)(JNIEnv *env, jobject self, jfloat x, jfloat y, jfloat z, jlong timestamp)
{
    say(env, "OnAccelerometerEvent(%.3f, %.3f, %.3f, %lld)", x, y, z, (long long) timestamp);
}

RENDERER(jboolean, OnKeyEvent)(JNIEnv *env, jobject self, jint keyCode, jboolean down)
{
    say(env, "OnKeyEvent(%d, %s)", keyCode, down ? "true" : "false");
    return JNI_TRUE;
}

RENDERER(void, OnStartNative)(JNIEnv *env, jobject self) { say(env, "OnStartNative()"); }
RENDERER(void, OnStopNative)(JNIEnv *env, jobject self) { say(env, "OnStopNative()"); }
RENDERER(void, OnNativeResume)(JNIEnv *env, jobject self) { say(env, "OnNativeResume()"); }
RENDERER(void, OnNativePause)(JNIEnv *env, jobject self) { say(env, "OnNativePause()"); }
RENDERER(void, OnRecreateGraphicsContext)(JNIEnv *env, jobject self) { say(env, "OnRecreateGraphicsContext()"); }

RENDERER(void, OnPictureLoad)(JNIEnv *env, jobject self, jboolean bundle, jstring url, jint size)
{
    char u[LINE_SIZE];
    say(env, "OnPictureLoad(%s, %s, %d)", bundle ? "true" : "false", jstr(env, url, u, sizeof u), size);
}

RENDERER(void, SendEvent)(JNIEnv *env, jobject self, jlong eventId, jobjectArray params)
{
    char args[LINE_SIZE];
    jargs(env, params, args, sizeof args);
    say(env, "SendEvent(%s, %s)", event_name(eventId), args);
}

RENDERER(void, SendEventOneParam)(JNIEnv *env, jobject self, jlong eventId, jobject param)
{
    char arg[LINE_SIZE];
    jobj(env, param, arg, sizeof arg);
    say(env, "SendEvent(%s, [%s])", event_name(eventId), arg);
}

RENDERER(jlong, CreateEvent)(JNIEnv *env, jobject self, jstring name)
{
    char n[LINE_SIZE];
    jlong id = create_event(jstr(env, name, n, sizeof n));
    say(env, "CreateEvent(%s) = %lld", n, (long long) id);
    return id;
}

RENDERER(jlong, CreateEventContainer)(JNIEnv *env, jobject self, jstring name, jboolean localize)
{
    char n[LINE_SIZE];
    jlong id = create_event(jstr(env, name, n, sizeof n));
    say(env, "CreateEventContainer(%s, %s) = %lld", n, localize ? "true" : "false", (long long) id);
    return id;
}

RENDERER(jlong, CreateEventInEventContainer)(JNIEnv *env, jobject self, jlong containerId, jstring name)
{
    char n[LINE_SIZE], full[2 * LINE_SIZE];
    pthread_mutex_lock(&s_lock);
    snprintf(full, sizeof full, "%s:%s", event_name(containerId), jstr(env, name, n, sizeof n));
    pthread_mutex_unlock(&s_lock);
    jlong id = create_event(full);
    say(env, "CreateEvent(%s) = %lld", full, (long long) id);
    return id;
}

RENDERER(void, SetTextLabel)(JNIEnv *env, jobject self, jstring text, jboolean confirmed)
{
    char t[LINE_SIZE];
    say(env, "SetTextLabel(%s, %s)", jstr(env, text, t, sizeof t), confirmed ? "true" : "false");
}

RENDERER(jlong, AddEventListener)(JNIEnv *env, jobject self, jlong eventId, jobject listener)
{
    jlong count = 0;
    pthread_mutex_lock(&s_lock);
    if (eventId > 0 && eventId <= s_count)
        count = ++s_listeners[eventId];
    pthread_mutex_unlock(&s_lock);
    say(env, "AddEventListener(%s) = %lld", event_name(eventId), (long long) count);
    return count;
}

RENDERER(jlong, GetEventByName)(JNIEnv *env, jobject self, jstring name)
{
    char n[LINE_SIZE];
    jstr(env, name, n, sizeof n);
    pthread_mutex_lock(&s_lock);
    jlong id = find_event(n);
    pthread_mutex_unlock(&s_lock);
    return id;
}

RENDERER(jint, GetEventListenerCount)(JNIEnv *env, jobject self, jlong eventId)
{
    pthread_mutex_lock(&s_lock);
    jint count = (eventId > 0 && eventId <= s_count) ? s_listeners[eventId] : 0;
    pthread_mutex_unlock(&s_lock);
    return count;
}

RENDERER(jboolean, AddPlugin)(JNIEnv *env, jobject self, jstring name, jstring helper)
{
    char n[LINE_SIZE], h[LINE_SIZE];
    say(env, "AddPlugin(%s, %s)", jstr(env, name, n, sizeof n), jstr(env, helper, h, sizeof h));
    return JNI_TRUE;
}

RENDERER(void, Terminate)(JNIEnv *env, jobject self) { say(env, "Terminate()"); }

/* ---- com.helper.glengine.GooglePlayGameServiceHelper ---- */

JNIEXPORT jboolean JNICALL Java_com_helper_glengine_GooglePlayGameServiceHelper_OnLoadSavedGames(
        JNIEnv *env, jclass cls, jstring gameId, jbyteArray data, jobject metaData, jboolean success, jint eventId)
{
    char g[LINE_SIZE], d[LINE_SIZE], m[LINE_SIZE];
    say(env, "OnLoadSavedGames(%s, %s, %s, %s, %d)", jstr(env, gameId, g, sizeof g),
        jobj(env, data, d, sizeof d), jobj(env, metaData, m, sizeof m), success ? "true" : "false", eventId);
    return success;
}
