package backup

import com.google.android.gms.tasks.OnSuccessListener

/** Passes a successful sign-out on to onSignedOut. */
class SignOutSuccessListener(private val onSignedOut: (Void?) -> Unit) : OnSuccessListener<Void> {

    override fun onSuccess(result: Void?) {
        onSignedOut(result)
    }
}
