/*
 * Builds one shared Retrofit instance, with Gson conversion and RxJava2 call adapters, on top of a
 * lazily created OkHttpClient.Builder kept in the companion object. The companion holds all the
 * state, so every Builder instance reads and writes the same base URL, context, client builder,
 * timeouts and interceptor. init or create must run first, because getCache reads the lateinit
 * context and createRetrofit reads the lateinit baseUrl. A Retrofit keeps the client that was
 * built when createRetrofit ran, so timeout or interceptor changes applied later by build() reach
 * requests only after createRetrofit runs again.
 */
package com.jaldatia.request.core

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HttpHelper {
    companion object {
        lateinit var baseUrl: String
        lateinit var context: Context
        /**
         * Replaced on every createRetrofit call, so create hands out a service built from the
         * latest instance.
         */
        var retrofit: Retrofit? = null
        var httpHelper: HttpHelper? = null
        var okHttpBuilder: OkHttpClient.Builder? = null
        private var connectTimeout: Long? = null
        private var writeTimeout: Long? = null
        private var readTimeout: Long? = null
        private var interceptor: Interceptor? = null


        /**
         * Double-checked locking on the class object creates the instance once, on the first call,
         * and returns that same instance afterwards.
         */
        fun getInstance(): HttpHelper? {
            if (httpHelper == null) {
                synchronized(HttpHelper::class.java) {

                    if (httpHelper == null) {

                        httpHelper = HttpHelper()
                    }
                }
            }

            return httpHelper
        }

        /**
         * Stores context and baseUrl before building, because the default client's cache and the
         * Retrofit base URL both read them.
         */
        fun init(context: Context, baseUrl: String) {
            this.context = context
            this.baseUrl = baseUrl
            //默认的初始化
            HttpHelper.Builder().initOkHttp()
                .createRetrofit()
                .build()


        }

        @Synchronized
        fun <T> create(cls: Class<T>?, baseUrl: String): T {
            this.baseUrl = baseUrl
            HttpHelper.Builder().initOkHttp().createRetrofit().setConnectTimeout(10)
                .build()

            // Rebuilds Retrofit after build() has applied the 10-second connect timeout, since the
            // Retrofit made in the chain above still holds a client built before that change.
            HttpHelper.Builder().createRetrofit()
            // A null cls or an unset retrofit makes checkNotNull throw IllegalStateException
            // instead of creating a service.
            checkNotNull(cls)
            checkNotNull(retrofit)
            return retrofit!!.create(cls)
        }
    }


    /**
     *外部可以通过Builder进行初始化OkHttpClient进行自定义的属性设置
     * 1.添加拦截器
     */
    class Builder {
        /**
         * Default for every timeout in the new client, in seconds.
         */
        private val duration = 10L
        /**
         * The client builder is created only once across all Builder instances, so later calls
         * keep its existing cache, timeouts and interceptors.
         */
        fun initOkHttp(): Builder {
            if (okHttpBuilder == null) {
                synchronized(HttpHelper::class.java) {
                    if (okHttpBuilder == null) {
                        okHttpBuilder = createOkHttpClient()
                    }
                }
            }

            return this
        }

        /**
         * Values are in seconds and take effect only when build() runs; they stay in the
         * companion, so later build() calls apply them again.
         */
        fun setConnectTimeout(in_connectTimeout: Long): Builder {
            connectTimeout = in_connectTimeout
            return this
        }

        fun setWriteTimeout(in_writeTimeout: Long): Builder {
            writeTimeout = in_writeTimeout
            return this
        }

        fun setReadTimeout(in_readTimeout: Long): Builder {
            readTimeout = in_readTimeout
            return this
        }

        /**
         * Only one interceptor is pending at a time; a second call before build() replaces the
         * first.
         */
        fun addInterceptor(mInterceptor: Interceptor): Builder {
            interceptor = mInterceptor
            return this
        }

        /**
         * Needs initOkHttp to have run first, or okHttpBuilder!! throws NullPointerException.
         */
        fun createRetrofit(): Builder {
            val builder = createRetrofit(baseUrl)
            builder.client(okHttpBuilder!!.build())
            retrofit = builder.build()

            return this
        }

        fun build() {
            if (okHttpBuilder != null) {
                if (connectTimeout != null) {
                    okHttpBuilder!!.connectTimeout(connectTimeout!!, TimeUnit.SECONDS)
                }
                if (writeTimeout != null) {
                    okHttpBuilder!!.writeTimeout(writeTimeout!!, TimeUnit.SECONDS)
                }
                if (readTimeout != null) {
                    okHttpBuilder!!.readTimeout(readTimeout!!, TimeUnit.SECONDS)
                }
                // contains compares by equality, so calling build() again with the same
                // interceptor does not add it a second time.
                if (interceptor != null && !okHttpBuilder!!.interceptors().contains(interceptor!!)) {
                    okHttpBuilder!!.addInterceptor(interceptor!!)
                }
                okHttpBuilder!!.build()
            }


        }

        /**
         * Interceptors run in the order added: the header interceptor hands its rewritten request
         * to LogInterceptor, and LogInterceptor's rebuilt response comes back through it.
         */
        private fun createOkHttpClient(): OkHttpClient.Builder {
            return OkHttpClient.Builder()
                .cache(getCache())
                .connectTimeout(duration, TimeUnit.SECONDS)
                .writeTimeout(duration, TimeUnit.SECONDS)
                .readTimeout(duration, TimeUnit.SECONDS)
                .callTimeout(duration, TimeUnit.SECONDS)
                .addInterceptor(RInterceptor.addHeaderIntercept())
                .addInterceptor(LogInterceptor())
        }


        private fun getCache(): Cache {
            val httpCacheDirectory = File(context.cacheDir, "HttpCache")
            //设置缓存大小为10M
            val cacheSize = 10 * 1024 * 1024L
            // 10 * 1024 * 1024 gives 10,485,760 bytes, stored under the app's cache directory.
            return Cache(httpCacheDirectory, cacheSize)
        }

        private fun createRetrofit(baseUrl: String): Retrofit.Builder {
            // Retrofit rejects a base URL whose path does not end in "/", throwing
            // IllegalArgumentException when the builder is set.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        }


        /**
         添加公共Header
         */
        private fun addHeaderInterceptor(): Interceptor {
            return Interceptor { chain ->
                val originalRequest = chain.request()
                val request = originalRequest.newBuilder()
                    .header("User-Agent", "")
                    .method(originalRequest.method, originalRequest.body)
                    .build()
                chain.proceed(request)
            }
        }
    }


}
