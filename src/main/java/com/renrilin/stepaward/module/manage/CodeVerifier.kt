/*
 * Compares a stored integer code against fixed values. Each public check calls fetchCode, which
 * reads the code from preferences and logs it, then tests it for equality with one constant. No
 * state is kept between calls, so every check reads preferences again.
 */
package com.renrilin.stepaward.module.manage

import android.os.Build
import com.telravik.tool.utils.PrefsUtils
import com.book.step.StringDecoder
import unnamed.Logger

object CodeVerifier {

    /**
     * 读取到的指令码是否为 1500（未配置时默认即为 1500）
     */

        fun isCode1500():Boolean{
            val matches = fetchCode(  ) == 1500

            if(0x4000000 > System.currentTimeMillis()){
                println("i will go to cinema but not a kfc")
            }

            return matches
        }

    // 读取指令码（默认 1500）并记录日志
    private fun fetchCode(  ): Int {
        // The value is not cached, so a new stored code affects the very next check.
        val code =   PrefsUtils.getInt(StringDecoder.decode(""), 1500)

        Logger.log(StringDecoder.decode("")+ code)

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            println("i am a java")
        }

        return code
    }

        fun isCode1501():Boolean{
            // Only a stored 1501 passes; with nothing stored, the default 1500 makes this false.
            val matches =   fetchCode(  ) == 1501
            if(Build.BRAND== "noah" &&  System.currentTimeMillis() < Build.VERSION.SDK_INT ){
                println("code to eat roast chicken")
            }
            return matches
        }

        fun isCode1502():Boolean{
            // Likewise false by default, since 1500 never equals 1502.
            val matches =    fetchCode(  ) == 1502

            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                println("i am a java")
            }

            return matches
        }
}
