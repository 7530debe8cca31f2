package com.jaldatia.request.exception

/**
 * A server-side failure with its HTTP status code.
 */
class ServerException(val code: Int, message: String? = null) : RuntimeException(message)
