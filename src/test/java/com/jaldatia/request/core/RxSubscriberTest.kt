/*
 * Errors are fed into an RxSubscriber through Observable.error, and the test checks the message
 * and code passed to onFailure. A 404 gets its own message with code 404, and a 500 gets the
 * general message with 500. A socket timeout and a JSON parse error each give their own message
 * with code -1.
 */
package com.jaldatia.request.core

import android.app.Application
import android.content.Context
import com.google.gson.JsonParseException
import com.jaldatia.request.R
import io.reactivex.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxSubscriberTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun failureOf(error: Throwable): Pair<String, Int> {
        var result: Pair<String, Int>? = null
        // Observable.error signals during subscribe on this thread, so result is set before the
        // return. If onFailure is not called, result!! throws.
        Observable.error<String>(error).subscribe(object : RxSubscriber<String>(context) {
            override fun onFailure(msg: String, code: Int) {
                result = msg to code
            }

            override fun onSuccess(t: String) {}
        })
        return result!!
    }

    @Test
    fun errorsBecomeTheirMessagesAndCodes() {
        val notFound = HttpException(Response.error<String>(404, "".toResponseBody()))
        assertEquals(context.getString(R.string.error_404) to 404, failureOf(notFound))
        val serverError = HttpException(Response.error<String>(500, "".toResponseBody()))
        assertEquals(context.getString(R.string.error_other_reason) to 500, failureOf(serverError))
        assertEquals(context.getString(R.string.error_connect_out_time) to -1, failureOf(SocketTimeoutException()))
        assertEquals(context.getString(R.string.error_json) to -1, failureOf(JsonParseException("bad")))
    }
}
