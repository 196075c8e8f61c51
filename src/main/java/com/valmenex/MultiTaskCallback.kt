package com.valmenex

/**
 * Callback shared by several app call sites; [kind] selects what it does.
 */
class MultiTaskCallback(val kind: Int) :
    com.google.android.gms.tasks.OnCompleteListener<String> {

    /**
     * In every branch a failed task is dropped with no callback or log. A successful result must
     * be a String, or the cast throws.
     */
    override fun onComplete(p0: com.google.android.gms.tasks.Task<String>) {
        when (kind) {
            0 -> {
                if (p0.isSuccessful) {
                    // Kind 0 stores the token under the "ApplicationInstanceID" preference.
                    val token = p0.result as String?
                    val reward = app.calreto.earning.payout.SSPCalreTo.SSPCalreTo()
                    val editor = reward.prefs!!.Editor()
                    editor.putString("ApplicationInstanceID", token)
                    editor.apply()
                }
            }
            1 -> {
                if (p0.isSuccessful) {
                    // Kind 1 and the default branch do the same thing: they save the token through
                    // setFmcToken.
                    val token = p0.result as String
                    app.calreto.earning.payout.SSPCalreTo.SSPCalreTo()
                        .setFmcToken(token.toString())
                }
            }
            else -> {
                if (p0.isSuccessful) {
                    val token = p0.result as String
                    app.calreto.earning.payout.SSPCalreTo.SSPCalreTo()
                        .setFmcToken(token.toString())
                }
            }
        }
    }
}
