/* Stand-in for the app's native-lib (no source or library in the project): HmacEncoder's
 * stringFromJNI returns the HMAC key that a setting gives, the system property scanner.hmac.key,
 * or else the environment variable SCANNER_HMAC_KEY; empty when neither is set. No key is built in.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o libnative-lib.so native-lib.c */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_belsavia_scanscanner_billing_security_HmacEncoder_stringFromJNI(JNIEnv *env, jobject thiz, jobject context) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, "scanner.hmac.key");
    jstring key = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name);
    if (key != NULL) {
        return key;
    }
    const char *fromEnv = getenv("SCANNER_HMAC_KEY");
    return (*env)->NewStringUTF(env, fromEnv != NULL ? fromEnv : "");
}
