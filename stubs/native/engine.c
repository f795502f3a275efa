/* Stands in for the cocos2d-x engine's native side: each call prints what it received. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *fmt, ...) {
    char line[1024];
    va_list args;
    va_start(args, fmt);
    vsnprintf(line, sizeof line, fmt, args);
    va_end(args);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system, (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT jint JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    (*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6);
    say(env, "engine: stand-in loaded");
    return JNI_VERSION_1_6;
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_VideoActivity_onVideoComplete(JNIEnv *env, jclass cls) {
    say(env, "engine: onVideoComplete");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_onBundleDownloadCompleted(JNIEnv *env, jclass cls, jstring name, jstring path) {
    const char *n = (*env)->GetStringUTFChars(env, name, NULL), *p = (*env)->GetStringUTFChars(env, path, NULL);
    say(env, "engine: onBundleDownloadCompleted %s %s", n, p);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, path, p);
}

JNIEXPORT void JNICALL Java_common_platform_SendMessage2Cpp(JNIEnv *env, jclass cls, jstring name, jstring value) {
    const char *n = (*env)->GetStringUTFChars(env, name, NULL), *v = (*env)->GetStringUTFChars(env, value, NULL);
    say(env, "engine: SendMessage2Cpp %s %s", n, v);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, value, v);
}
