/*
 * Thin static wrapper over MMKV's default instance for storing and reading simple values by key.
 * Each call fetches the default instance, so MMKV must be initialized before any method is used.
 */
package com.lorlezo.shared.util

import com.tencent.mmkv.MMKV

class Preference {
    companion object {
        fun put(
            key: String,
            any: Any?,
        ) {
            // A null value is ignored and does not delete an existing entry; use remove for that.
            if (any != null) {
                val kv: MMKV = MMKV.defaultMMKV()
                // Only String, Int, Long and Boolean are stored; a value of any other type is
                // silently dropped.
                when (any) {
                    is String -> {
                        kv.encode(key, any)
                    }
                    is Int -> {
                        kv.encode(key, any)
                    }
                    is Long -> {
                        kv.encode(key, any)
                    }
                    is Boolean -> {
                        kv.encode(key, any)
                    }
                }
            }
        }

        fun getBoolean(key: String): Boolean {
            val kv: MMKV = MMKV.defaultMMKV()
            // A missing key reads as false, like getInt and getLong reading 0 and getString
            // reading null.
            return kv.decodeBool(key, false)
        }

        fun getInt(key: String): Int {
            val kv: MMKV = MMKV.defaultMMKV()
            return kv.decodeInt(key, 0)
        }

        fun getLong(key: String): Long {
            val kv: MMKV = MMKV.defaultMMKV()
            return kv.decodeLong(key, 0)
        }

        fun getString(key: String): String? {
            val kv: MMKV = MMKV.defaultMMKV()
            return kv.decodeString(key)
        }

        fun remove(key: String) {
            val kv: MMKV = MMKV.defaultMMKV()
            kv.remove(key)
        }

        fun clearData() {
            val kv: MMKV = MMKV.defaultMMKV()
            // Clears only this fixed set of session, token and locale keys; all other stored keys
            // survive.
            kv.remove("x-authorization")
            kv.remove("adIdUpdatedAt")
            kv.remove("x-reauthorization")
            kv.remove("last_reauth_timestamp")
            kv.remove("push_token")
            kv.remove("user_locale")
        }
    }
}
