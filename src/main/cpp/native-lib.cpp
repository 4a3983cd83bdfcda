// native-lib: MainString() gives the API's base URL from the CAR_API_URL setting (a server on
// this machine); RegisterRequest's fields start empty, and the sign-up form fills them.
#include <jni.h>
#include <stdlib.h>

#define STRING(cls, name, value) extern "C" JNIEXPORT jstring JNICALL \
    Java_com_alvinex_car_##cls##_##name(JNIEnv *env, jobject) { return env->NewStringUTF(value); }

static const char *baseUrl() {
    const char *url = getenv("CAR_API_URL");
    return url ? url : "http://localhost:8080/";
}

STRING(activity_CustumDrawerActivity, MainString, baseUrl())
STRING(activity_LoginActivity, MainString, baseUrl())
STRING(model_RegisterRequest, Uid, "")
STRING(model_RegisterRequest, Pwd, "")
STRING(model_RegisterRequest, Fnm, "")
STRING(model_RegisterRequest, Uemail, "")
STRING(model_RegisterRequest, UIMEI, "")
STRING(model_RegisterRequest, Ref, "")
