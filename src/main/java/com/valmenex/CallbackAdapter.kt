/*
 * Routes three kinds of UI and sign-in callbacks through one object: [kind] picks a branch and
 * [target] is cast to the screen that branch serves. When sign-in completes, it reads the
 * signed-in user's profile, signs out of Firebase and sends the name, email and photo link to
 * APIRepositry as a registration. On scroll, reaching the bottom of a NestedScrollView raises a
 * page counter and requests the next page, capped by a page count stored in SSPCalreTo prefs. On a
 * slider item click, it copies the slider's fields into a RedirectDataClass and hands it to
 * Redirect.
 */
package com.valmenex

import androidx.core.widget.NestedScrollView

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.NinjaOffer
import app.calreto.earning.payout.Activity.ScanAndPayActivity
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.HomeResponse.ScanAndPaySlider
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.RefreHistoryFragment.FragmentFirst
import app.calreto.earning.payout.RefreHistoryFragment.FragmentSecond
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.customviews.ScanAnaPayPagerAdapter

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

/**
 * Shared callback that dispatches on [kind] to the handler belonging to [target].
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int,
) :
    NestedScrollView.OnScrollChangeListener, ScanAnaPayPagerAdapter.OnItemClickListener,
    OnCompleteListener<com.google.firebase.auth.AuthResult> {

    /**
     * Kind values are only unique within one interface. Each instance must be reached only
     * through the interface its kind was chosen for, or the casts fail with ClassCastException.
     */
    override fun onComplete(task: Task<com.google.firebase.auth.AuthResult>) {
        // Only kind 0 has a branch, so for any other kind a completed sign-in task does nothing.
        when (kind) {
            0 -> {
                val logIn = target as LogIn
                var fName = ""
                var lName = ""
                var picUrl = ""
                try {
                    if (task.isSuccessful) {
                        logIn.mAuth = FirebaseAuth.getInstance()
                        // The user is captured before signOut on the next line, so its profile
                        // fields can still be read afterwards. If there is no current user, the
                        // `!!` below throws, the catch swallows it, and no registration is sent.
                        val logInAuth = FirebaseAuth.getInstance().currentUser
                        logIn.mAuth.signOut()
                        val personName = logInAuth!!.displayName
                        if (personName != null) {
                            if (personName.contains(" ")) {
                                // The name is split at the first space: "Ana Maria Lopez" gives
                                // fName "Ana" and a raw lName " Maria Lopez", which the trim turns
                                // into "Maria Lopez". A name with no space becomes fName alone,
                                // and lName stays "".
                                val space = personName.indexOf(" ")
                                fName = personName.substring(0, space)
                                lName = personName.substring(space)
                                lName = lName.trim()
                            } else {
                                fName = personName
                            }
                        }
                        // Kotlin's toString on a null value returns the text "null", so a missing
                        // email or photo arrives here as that four-letter string rather than as
                        // null.
                        val personEmail = logInAuth.email.toString()
                        val personPhoto = logInAuth.photoUrl.toString()
                        if (!NinjaFunction().isBlankText(personPhoto)) {
                            picUrl = logInAuth.photoUrl.toString().trim()
                            // replace swaps every occurrence of "96" anywhere in the URL, not only
                            // one part of it: ".../s96-c/a.jpg" becomes ".../s256-c/a.jpg".
                            picUrl = picUrl.replace("96", "256")
                        }
                        APIRepositry(logIn).submitRegistration(fName, lName, personEmail, picUrl, logIn.referralCode)
                    } else {
                        // A failed sign-in task also clears any Firebase session.
                        FirebaseAuth.getInstance().signOut()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * scrollY is the new vertical scroll offset.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            1 -> {
                val ninjaOffer = target as NinjaOffer
                // The bottom is detected by an exact match. With a child 2400 px tall inside an
                // 800 px view, this fires only when scrollY is exactly 1600.
                if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    if (ninjaOffer.page < SSPCalreTo().prefs.getInt("OfferPageNumber")) {
                        // The page number is raised before the request is made, so it advances
                        // whether or not that request succeeds. Once it reaches the stored
                        // "OfferPageNumber", no more pages are requested.
                        ninjaOffer.page += 1
                        APIRepositry(ninjaOffer).submitMojinjoy(ninjaOffer.page)
                    }
                }
            }
            3 -> {
                val fragmentFirst = target as FragmentFirst
                if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    // pageIndex is read through the class itself, so every FragmentFirst shares
                    // one counter. Kind 1 also uses "HistoryPageNumber" as the limit for this
                    // counter.
                    if (FragmentFirst.pageIndex < SSPCalreTo().prefs.getInt("HistoryPageNumber")) {
                        FragmentFirst.pageIndex += 1
                        APIRepositry(fragmentFirst.requireActivity()).submitHistory(
                            FragmentFirst.pageIndex,
                            fragmentFirst.historyId
                        )
                    }
                }
            }
            else -> {
                // Every kind other than 1 and 3 reaches this branch, including 0 and 2.
                val fragmentSecond = target as FragmentSecond
                if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    if (FragmentSecond.pageIndex < SSPCalreTo().prefs.getInt("HistoryPageNumber")) {
                        FragmentSecond.pageIndex += 1
                        APIRepositry(fragmentSecond.requireActivity()).submitHistory(
                            FragmentSecond.pageIndex,
                            fragmentSecond.historyId
                        )
                    }
                }
            }
        }

    }

    override fun onItemClick(position: Int) {
        val scanAndPayActivity = target as ScanAndPayActivity
        // The slider list is indexed without a null check, and this line sits outside the try, so
        // a null list or an out-of-range position throws to the caller.
        val photosBlank = NinjaFunction().isBlankText(scanAndPayActivity.HomeModelResponce.scanAndPaySlider[position].photos)
        // Missing or blank slider fields are passed on as empty strings.
        try {
            if (!photosBlank) {
                val slider: ScanAndPaySlider? = scanAndPayActivity.HomeModelResponce.scanAndPaySlider?.get(position)
                // After the activity, the constructor receives, in order: displayNo, offerId,
                // sliderURL, photos, EventName, Title and Id. Any exception from building or
                // handling the redirect is swallowed by the empty catch.
                Redirect().handleRedirect(
                    RedirectDataClass(
                        scanAndPayActivity,
                        slider?.displayNo?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.offerId?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.sliderURL?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.photos?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.EventName?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.Title?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.Id?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                    )
                )
            } else {
                val slider: ScanAndPaySlider? = scanAndPayActivity.HomeModelResponce.scanAndPaySlider?.get(position)
                Redirect().handleRedirect(
                    RedirectDataClass(
                        scanAndPayActivity,
                        slider?.displayNo?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.offerId?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.sliderURL?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.photos?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.EventName?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.Title?.takeIf { !NinjaFunction().isBlankText(it) } ?: "",
                        slider?.Id?.takeIf { !NinjaFunction().isBlankText(it) } ?: ""
                    )
                )
            }
        } catch (e: Exception) {

        }

    }

}
