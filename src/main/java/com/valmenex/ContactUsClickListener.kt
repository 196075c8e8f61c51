/*
 * Handles the contact-us screen's buttons by mode: modes 0 and 1 send the text typed in queryEdit
 * through APIRepositry.submitJadugoli with the stored email, the user's number, the screen's
 * emptyText and ids from the launching intent, and any other mode goes back. Both submit modes
 * check the network first and show NinjaDialog's simple dialog when offline. Mode 0 passes "1" as
 * the last argument and submits even empty text, while mode 1 requires non-blank text and passes
 * an empty last argument.
 */
package com.valmenex

import android.widget.Toast

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Activity.ContactUs
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

class ContactUsClickListener(
    val contactUs: ContactUs,
    val mode: Int
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> {
                if (NinjaFunction().isNetworkConnected(contactUs)) {
                    APIRepositry(contactUs).submitJadugoli(
                        SSPCalreTo().gmail,
                        contactUs.binding.queryEdit.text.toString().trim {
                            // Trimming drops every character whose code is at or below space, so
                            // control characters at either end go too; "  hi\n" becomes "hi".
                            it <= ' '
                        },
                        contactUs.user.usernumber.toString(),
                        contactUs.emptyText,
                        contactUs.intent.extras?.getString("withdrawId").orEmpty(),
                        contactUs.intent.extras?.getString("transactionId").orEmpty(),
                        (contactUs.intent.extras?.getString("ticketId")).orEmpty(),
                        "1"
                    )
                } else NinjaDialog(contactUs).showSimpleDialog()
            }

            1 -> {
                if (NinjaFunction().isNetworkConnected(contactUs)) {
                    val ticketDataTxt =
                        contactUs.binding.queryEdit.text.toString().trim {
                            it <= ' '
                        }
                    // Blank input only shows a prompt, worded for a ticket when hasTicketId is set
                    // and for feedback otherwise; nothing is submitted.
                    if (ticketDataTxt.length <= 0) {
                        contactUs.apply {
                            if (hasTicketId) Toast.makeText(
                                contactUs,
                                "Please enter your ticket details",
                                Toast.LENGTH_SHORT
                            ).show() else Toast.makeText(
                                contactUs,
                                "Please enter feedback",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    if (ticketDataTxt.length > 0) {
                        // Extras containing withdrawId pass all three ids on; extras without that
                        // key lead to no call at all. With no extras, the request goes out with
                        // every id blank.
                        if (contactUs.intent.extras != null) {
                            if (contactUs.intent.extras!!
                                    .containsKey("withdrawId")
                            ) APIRepositry(contactUs).submitJadugoli(
                                SSPCalreTo().gmail,
                                contactUs.binding.queryEdit.text.toString().trim {
                                    it <= ' '
                                },
                                contactUs.user.usernumber.toString(),
                                contactUs.emptyText,
                                contactUs.intent.extras?.getString("withdrawId").orEmpty(),
                                contactUs.intent.extras?.getString("transactionId").orEmpty(),
                                contactUs.intent.extras?.getString("ticketId").orEmpty(),
                                "",
                            )
                        } else APIRepositry(contactUs).submitJadugoli(
                            SSPCalreTo().gmail,
                            contactUs.binding.queryEdit.text.toString().trim {
                                it <= ' '
                            },
                            contactUs.user.usernumber.toString(),
                            contactUs.emptyText,
                            "",
                            "",
                            "",
                            "",
                        )
                    }
                } else NinjaDialog(contactUs).showSimpleDialog()
            }
            else -> {
                // Any mode other than 0 or 1 leaves the screen through the back action.
                contactUs.onBackPressed()
            }
        }
    }

}
