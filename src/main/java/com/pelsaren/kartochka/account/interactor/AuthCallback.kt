/*
 * Groups one listener contract per AccountRepository request, through which results and error
 * codes come back.
 */
package com.pelsaren.kartochka.account.interactor

interface AuthCallback {

  interface SendPhoneCode {

    fun onErrorSend(code: Int)

  }

  interface Auth {

    fun onSuccessAuth()

    fun onErrorAuth(code: Int)

  }

  interface ChangeNumber {

    fun onSuccessUpdateNumber()

    fun onErrorUpdate()

  }

}
