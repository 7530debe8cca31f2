package com.jaldatia.request.core

import android.content.Context
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.request.R
import com.jaldatia.request.exception.ServerException
import com.jaldatia.request.utils.NetworkUtils
import com.google.gson.JsonParseException
import io.reactivex.observers.DefaultObserver
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Base observer that turns any error into a localized message and a status code and passes them to
 * onFailure, while each value goes to onSuccess. The error path checks the exception type in a
 * fixed order: unknown host, HTTP status, timeout, JSON parsing, connection refusal, then
 * ServerException. The context is used only to load string resources.
 */
abstract class RxSubscriber<T>(val activity: Context) : DefaultObserver<T>() {


    override  fun onStart() {
        LogUtil.d( "onStart");
    }

  override  fun onComplete() {
      LogUtil.d( "onComplete");

  }


  override fun onError(e: Throwable) {
        handleError(e);
    }

      private fun handleError(t: Throwable) {
          LogUtil.e("t====="+t)
            var message: String
            // Stays -1 unless the error is an HttpException or ServerException; a
            // SocketTimeoutException, for example, reports -1 with the timeout message.
            var statusCode = -1
            if (t is UnknownHostException) {
                message = activity.resources.getString(R.string.error_other_reason)
            } else if (t is HttpException) {
                statusCode = t.code()
                // HttpException 404 yields the error_404 message with code 404; any status other
                // than 401, 403 or 404 falls back to the generic message.
                when (statusCode) {
                    401 -> {
                        message = activity.resources.getString(R.string.error_401)
                    }

                    403 ->{
                        message = activity.resources.getString(R.string.error_403)
                    }
                    404 ->{
                        message = activity.resources.getString(R.string.error_404)
                    }



                    else ->{
                        message = activity.resources.getString(R.string.error_other_reason)

                    }

                }
            } else if (t is SocketTimeoutException) {
                message = activity.resources.getString(R.string.error_connect_out_time)
            } else if (t is JsonParseException || t is JSONException) {
                message = activity.resources.getString(R.string.error_json)
            } else if (t is ConnectException) {
                // A refused connection with the network up reports the 503 message; with no
                // network it reports the no-network message.
                if (NetworkUtils.isNetworkAvailable()) {
                    message =activity.resources.getString(R.string.error_503)
                } else {
                    message = activity.resources.getString(R.string.error_net)

                }
            } else if (t is ServerException) {
                statusCode = t.code
                // Codes 500, 502, 503 and 504 have their own messages; 501 and every other code
                // get the generic one.
                when (statusCode) {
                    500 -> {
                          message = activity.resources.getString(R.string.error_500)
                    }
                    502 -> {
                          message = activity.resources.getString(R.string.error_502)
                    }
                    503 -> {
                          message = activity.resources.getString(R.string.error_503)

                    }

                    504 -> {
                        message = activity.resources.getString(R.string.error_504)
                    }

                    else ->{
                        message = activity.resources.getString(R.string.error_other_reason)

                    }


                }
            } else {
              message = activity.resources.getString(R.string.error_other_reason)
              LogUtil.d("-------1 "+t.getLocalizedMessage())
            }
          LogUtil.d("message "+message)
            // Calls onComplete before onFailure, so a subclass that overrides onComplete sees it
            // run on errors as well.
            onComplete()
            onFailure(message, statusCode)

        }

       override fun onNext(t: T) {
              onSuccess(t)
      }

    private fun onNoNetWork() {
    }

    private fun showLoading() {
    }

    abstract fun onFailure(msg: String, code: Int)
    abstract fun onSuccess(t: T)


    protected fun showProgress() {
    }
}
