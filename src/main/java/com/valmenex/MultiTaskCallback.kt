package com.valmenex

/**
 * Callback shared by several app call sites; [kind] selects what it does.
 */
class MultiTaskCallback(val kind: Int) :
    com.google.android.gms.tasks.OnCompleteListener<String> {

    /**
     * In every branch a failed task is dropped with no callback or log. A successful result is a
     * String; kind 0 also takes none (analytics may have no app instance id).
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<String>) {
        when (kind) {
            0 -> {
                if (task.isSuccessful) {
                    // Kind 0 stores the token under the "ApplicationInstanceID" preference.
                    val token = task.result
                    val ssp = app.calreto.earning.payout.SSPCalreTo.SSPCalreTo()
                    val editor = ssp.prefs!!.Editor()
                    editor.putString("ApplicationInstanceID", token)
                    editor.apply()
                }
            }
            1 -> {
                if (task.isSuccessful) {
                    // Kind 1 and the default branch do the same thing: they save the token through
                    // setFmcToken.
                    val token = task.result as String
                    app.calreto.earning.payout.SSPCalreTo.SSPCalreTo()
                        .setFmcToken(token.toString())
                }
            }
            else -> {
                if (task.isSuccessful) {
                    val token = task.result as String
                    app.calreto.earning.payout.SSPCalreTo.SSPCalreTo()
                        .setFmcToken(token.toString())
                }
            }
        }
    }
}
