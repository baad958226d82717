package com.jalnolin.bestseller.business.api

/**
 * 接口返回的错误：code 为响应的 status，message 为响应的 message（Kotlin 调用方按非空使用）
 */
class ApiException(val code: Int, message: String?) : RuntimeException(message) {
    override val message: String = message ?: ""
}
