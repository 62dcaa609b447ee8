/*
 * Sends account requests through the injected API and reports each outcome to an AuthCallback
 * listener instead of returning values. Phone code sending and login use enqueued Retrofit calls.
 * The number update is an Rx chain that runs on the IO scheduler, delivers on the main thread and
 * is held in a shared CompositeDisposable that unSubscribe clears. A successful login writes
 * tokens to StorageInfo, and the number update reads the access token from there.
 */
package com.pelsaren.kartochka.account.interactor

import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.data.api.API
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.data.model.account.AuthResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountRepository @Inject constructor(
  private val api: API
) {

  /**
   * Holds only number-update subscriptions, so clearing it stops a pending update from reaching
   * its contract.
   */
  private val disposable = CompositeDisposable()

  /**
   * Only failures are reported. A network failure gives -1, and a non-2xx response gives its HTTP
   * code. A 2xx body whose success flag is absent or false also gives its code. A true flag or a
   * null body fires no callback.
   */
  fun sendPhoneCode(numberPhone: String, contract: AuthCallback.SendPhoneCode) {
    api.sendPhoneCode(numberPhone)
      .enqueue(object : Callback<Map<String, Any>> {
        override fun onFailure(call: Call<Map<String, Any>>, t: Throwable) {
          contract.onErrorSend(-1)
        }

        override fun onResponse(call: Call<Map<String, Any>>, response: Response<Map<String, Any>>) {
          if (response.isSuccessful) {
            response.body()?.let {
              try {
                // A non-Boolean value throws a cast exception, which the empty catch swallows, so
                // no callback fires.
                val isSuccess = if (it.containsKey("success")) it["success"] as Boolean else false
                if (!isSuccess) {
                  contract.onErrorSend(response.code())
                }
              } catch (e: Exception) {
              }
            }
          } else {
            contract.onErrorSend(response.code())
          }
        }

      })
  }

  /**
   * The success flag is mapped to a Boolean, so the subscriber only chooses between success and
   * error. A stream error ends in the same onErrorUpdate as a false flag.
   */
  fun updateNumberPhone(contract: AuthCallback.ChangeNumber, phone: String? = null, phoneCode: String? = null) {
    disposable.add(
      api.updateNumberPhone(phone, phoneCode, URL.BEARER + StorageInfo.accessToken)
        .map {
          if (it.containsKey("success"))
            it["success"] as Boolean
          else false
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe (
          { response ->
            if (response) {
              contract.onSuccessUpdateNumber()
            } else {
              contract.onErrorUpdate()
            }
          },
          {
            contract.onErrorUpdate()
          }
        )
    )
  }

  fun auth(contract: AuthCallback.Auth, email: String? = null, password: String? = null, numberPhone: String? = null, code: String? = null) {
    // All four credentials are optional and forwarded as given. A network failure reports -1.
    api.auth(email, password, numberPhone, code)
      .enqueue(object : Callback<AuthResponse> {
        override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
          contract.onErrorAuth(-1)
        }

        override fun onResponse(call: Call<AuthResponse>, response: Response<AuthResponse>) {
          if (response.isSuccessful) {
            response.body()?.let {
              if (it.success!!) {
                it.data?.let {
                  // Tokens are stored only when present, yet onSuccessAuth still fires. A null
                  // data block is reported as an error with the HTTP status.
                  it.token?.let {
                    // Both tokens are unwrapped with !!, so a token block lacking either one
                    // throws here.
                    StorageInfo.refreshToken = it.refreshToken!!
                    StorageInfo.accessToken = it.accessToken!!
                  }
                  contract.onSuccessAuth()
                } ?: contract.onErrorAuth(response.code())
              } else {
                contract.onErrorAuth(response.code())
              }
            }
          } else {
            // Errors while reading or parsing the error body, including a missing registration
            // key, end in the catch, which reports the HTTP code. For example, a 400 with
            // unparsable text gives 400. A null error body fires no callback.
            try {
              response.errorBody()?.let {
               // 666 marks an error body whose "registration" flag is set
               if (JSONObject(it.string()).getBoolean("registration")) {
                 contract.onErrorAuth(666)
               } else {
                 contract.onErrorAuth(response.code())
               }
             }
            } catch (e: Exception) {
              contract.onErrorAuth(response.code())
            }
          }
        }
      })

  }

  fun unSubscribe() {
    disposable.clear()
  }

}
