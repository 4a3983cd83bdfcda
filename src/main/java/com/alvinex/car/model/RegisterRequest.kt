/*
 * Sign-up body whose six values come from native functions. The companion init loads native-lib
 * when the class is initialized, before any instance exists, so each property initializer can call
 * its external function as an object is built.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose

class RegisterRequest {



    companion object {
        init {
            System.loadLibrary("native-lib")
        }
    }
    external fun Uid(): String
    external fun Pwd(): String
    external fun Fnm(): String
    external fun Uemail(): String
    external fun UIMEI(): String
    external fun Ref(): String



    @Expose
    var signinId: String = Uid()

    @Expose
    var signinPwd: String = Pwd()

    @Expose
    var firstName: String = Fnm()

    @Expose
    @set:JvmName("setmUserEmail")
    var mUserEmail: String = Uemail()

    @Expose
    @set:JvmName("setmUsrIMEI")
    var mUsrIMEI: String = UIMEI()

    @Expose
    @get:JvmName("getmUsrReferal")
    @set:JvmName("setmUsrReferal")
    var mUsrReferal: String = Ref()

}
