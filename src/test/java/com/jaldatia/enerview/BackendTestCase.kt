package com.jaldatia.enerview

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.RSAUtils
import com.jaldatia.common_base.util.Store
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Runs each test with the backend stand-in on the port of the app's setting (R.string.server_url),
 * fresh from its seed.
 */
@RunWith(RobolectricTestRunner::class)
abstract class BackendTestCase {
    protected val context: Context = RuntimeEnvironment.getApplication()
    protected lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        Store.getInstance(context).clearAll()
        backend = BackendServer.start(Uri.parse(context.getString(R.string.server_url)).port)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Idles the main looper until [done] holds, for at most ten seconds. */
    protected fun waitFor(what: String = "the answer", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** POSTs [body] to the stand-in as the app does, with the stored token, and returns the reply. */
    protected fun post(path: String, body: String = "{}"): JsonObject {
        val request = Request.Builder()
            .url("http://127.0.0.1:${backend.port()}$path")
            .header("Authorization", Store.getInstance(context).getString(Common.login_token))
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /**
     * Logs the stand-in's demo user in and keeps what LoginActivity keeps, for tests that start
     * behind the login screen.
     */
    protected fun loginAsDemo() {
        RSAUtils.pubKey = post("/api/app/v1/user/getPublicKey")["data"].asString
        val password = RSAUtils.encryptByPublicKey(DEMO_PASSWORD)
        val user = post("/api/app/v1/user/login", """{"email":"$DEMO_EMAIL","password":"$password"}""")["data"].asJsonObject
        val store = Store.getInstance(context)
        store.syncPutBoolean(Common.login_state, true)
        store.syncPutObject(Common.login_user, DEMO_EMAIL)
        store.syncPutString(Common.LOGIN_TYPE, user["type"].asString)
        store.syncPutString(Common.login_token, user["token"].asString)
    }

    companion object {
        const val DEMO_EMAIL = "demo@example.com"
        const val DEMO_PASSWORD = "Demo@2024"
    }
}
