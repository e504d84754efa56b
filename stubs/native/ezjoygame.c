/*
 * Stand-in for the native engine libezjoygame, the game itself, which is not rebuilt here.
 * It implements only the native methods that the Java code calls. Each logs its name and
 * arguments through android.util.Log with the tag "ezjoygame" and calls nothing back.
 */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *line)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "ezjoygame"), (*env)->NewStringUTF(env, line));
}

/* Logs "name(first, second)" with count (0 to 2) string arguments, each cut to 400 bytes. */
static void logStrings(JNIEnv *env, const char *name, int count, jstring first, jstring second)
{
    jstring args[2] = { first, second };
    char line[1024];
    int n = snprintf(line, sizeof line, "%.100s(", name);
    for (int i = 0; i < count; i++) {
        const char *s = args[i] ? (*env)->GetStringUTFChars(env, args[i], NULL) : NULL;
        n += snprintf(line + n, sizeof line - n, "%s%.400s", i ? ", " : "", s ? s : "null");
        if (s)
            (*env)->ReleaseStringUTFChars(env, args[i], s);
    }
    snprintf(line + n, sizeof line - n, ")");
    logLine(env, line);
}

JNIEXPORT void JNICALL Java_com_valberia_render_GameActivity_nativeSetApkPath(JNIEnv *env, jclass cls, jstring apkPath)
{
    logStrings(env, "nativeSetApkPath", 1, apkPath, NULL);
}

JNIEXPORT void JNICALL Java_com_valberia_render_GameActivity_nativeInit(JNIEnv *env, jclass cls, jint width, jint height)
{
    char line[64];
    snprintf(line, sizeof line, "nativeInit(%d, %d)", (int) width, (int) height);
    logLine(env, line);
}

JNIEXPORT void JNICALL Java_com_valberia_render_GameActivity_nativeRender(JNIEnv *env, jclass cls)
{
    logStrings(env, "nativeRender", 0, NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_valberia_helper_EzAppUtils_onGiftCardKey(JNIEnv *env, jclass cls, jstring key)
{
    logStrings(env, "onGiftCardKey", 1, key, NULL);
}

JNIEXPORT void JNICALL Java_com_valberia_helper_EzAppUtils_onMailMessage(JNIEnv *env, jclass cls, jstring mailID, jstring text)
{
    logStrings(env, "onMailMessage", 2, mailID, text);
}

JNIEXPORT void JNICALL Java_com_valberia_helper_EzAppUtils_onRewardVideoDone(JNIEnv *env, jclass cls, jstring placement)
{
    logStrings(env, "onRewardVideoDone", 1, placement, NULL);
}

JNIEXPORT void JNICALL Java_com_valberia_helper_EzAppUtils_onRewardVideoClosed(JNIEnv *env, jclass cls, jstring placement)
{
    logStrings(env, "onRewardVideoClosed", 1, placement, NULL);
}

JNIEXPORT void JNICALL Java_com_valberia_helper_EzAppUtils_onIAPPaied(JNIEnv *env, jclass cls, jstring orderID, jstring userData)
{
    logStrings(env, "onIAPPaied", 2, orderID, userData);
}
