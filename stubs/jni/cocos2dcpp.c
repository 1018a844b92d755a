/*
 * Stand-in for libcocos2dcpp, the game's native library: the engine and its Lua scripts are not
 * rebuilt here. It holds the two native methods of com.priravik.and.sg and prints each call
 * through android.util.Log, as the game would see it. No Lua runs, so execLua answers "".
 */
#include <jni.h>
#include <stdio.h>

static void printLine(JNIEnv *env, const char *text)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"),
                                (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_priravik_and_sg_doCallback(JNIEnv *env, jclass cls, jint srcid, jint code, jstring data)
{
    const char *text = data ? (*env)->GetStringUTFChars(env, data, NULL) : NULL;
    char line[4096];
    snprintf(line, sizeof line, "doCallback srcid=%d code=%d data=%s", (int) srcid, (int) code, text ? text : "null");
    if (text)
        (*env)->ReleaseStringUTFChars(env, data, text);
    printLine(env, line);
}

JNIEXPORT jstring JNICALL Java_com_priravik_and_sg_execLua(JNIEnv *env, jclass cls, jint id, jstring param)
{
    const char *text = param ? (*env)->GetStringUTFChars(env, param, NULL) : NULL;
    char line[4096];
    snprintf(line, sizeof line, "execLua id=%d param=%s", (int) id, text ? text : "null");
    if (text)
        (*env)->ReleaseStringUTFChars(env, param, text);
    printLine(env, line);
    return (*env)->NewStringUTF(env, "");
}
