/*
 * Kotlin Function1 callback that turns a list position into a redirect. Given an Integer index, it
 * drops the call if fewer than 1000 ms have passed since the last accepted one, using the static
 * HomeFragment.countdownMillis shared by every instance and kind. It then looks up the DayData at
 * that index and turns each of its seven text fields into either its non-blank value or "". It
 * passes them, with the stored activity, in a new RedirectDataClass to a new Redirect's
 * handleRedirect. All four kind branches run these same steps and return Unit.INSTANCE.
 */
package com.valmenex;

import android.app.Activity;
import android.os.SystemClock;

import app.calreto.earning.payout.CommonClass.NinjaFunction;
import app.calreto.earning.payout.CommonClass.Redirect;
import app.calreto.earning.payout.Fragment.HomeFragment;
import app.calreto.earning.payout.NinjaResponse.HomeResponse.DayData;
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RedirectHandler implements Function1 {

    /**
     * Selects the switch branch. Every branch runs the same steps, so any value gives the same
     * result; values other than 0 to 2 reach the default branch.
     */
    public final int kind;
    /**
     * May be null; then no element is looked up, and all seven fields passed on are empty strings.
     */
    public final ArrayList list;
    /**
     * Passed as the first argument of every RedirectDataClass built here, as it was given.
     */
    public final Activity activity;

    public RedirectHandler(ArrayList arrayList, Activity activity, int i) {
        this.kind = i;
        this.list = arrayList;
        this.activity = activity;
    }

    /**
     * The argument must be a non-null Integer. The unboxing cast runs before the try, so a null or
     * another type throws out of invoke instead of being printed.
     */
    @Override
    public final Object invoke(Object obj) {
        // Declared here, unlike the other six fields, and assigned on every path of a branch
        // before the RedirectDataClass is built.
        String idText;
        // Returned from every exit, including the debounce skip and a caught failure, so the
        // caller cannot tell whether a redirect was started.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                int intValue = ((Integer) obj).intValue();
                // Debounce against the shared stamp: with the last accepted call at 5000 ms, a
                // call at 5600 ms gives 600 < 1000 and is dropped, while one at 6000 ms gives 1000
                // and goes on. elapsedRealtime counts from boot and is not moved by wall-clock
                // changes.
                if (SystemClock.elapsedRealtime() - HomeFragment.countdownMillis < 1000) {
                    return unit;
                }
                // The stamp is updated before the try, so a call that later fails still opens a
                // new 1000 ms window. The field is static, so that window also blocks calls to
                // every other handler instance.
                HomeFragment.countdownMillis = SystemClock.elapsedRealtime();
                try {
                    ArrayList arrayList = this.list;
                    // An index outside 0 to size - 1 throws IndexOutOfBoundsException, which the
                    // catch below prints. A null list gives a null dayData instead, so nothing
                    // throws.
                    DayData dayData = arrayList != null ? (DayData) arrayList.get(intValue) : null;
                    String displayNoText;
                    // Each field follows the same rule: no dayData, a null value, or text that
                    // NinjaFunction.isBlankText flags becomes ""; any other value is kept as
                    // returned, with no trimming here. For example, a getDisplayNo of null gives a
                    // displayNoText of "".
                    if (dayData != null) {
                        displayNoText = dayData.getDisplayNo();
                        if (displayNoText != null) {
                            // The non-blank value is kept unchanged; the null in the other arm
                            // only feeds the fallback to "" on the next line.
                            String value = !NinjaFunction.isBlankText(displayNoText) ? displayNoText : null;
                            displayNoText = value == null ? "" : value;
                        } else {
                            displayNoText = "";
                        }
                    } else {
                        displayNoText = "";
                    }
                    String offerIdText;
                    // A dayData that exists but has no offer id still goes on to the redirect,
                    // with offerIdText as "".
                    if (dayData != null) {
                        offerIdText = dayData.getOfferId();
                        if (offerIdText != null) {
                            String value2 = !NinjaFunction.isBlankText(offerIdText) ? offerIdText : null;
                            offerIdText = value2 == null ? "" : value2;
                        } else {
                            offerIdText = "";
                        }
                    } else {
                        offerIdText = "";
                    }
                    String sliderUrlText;
                    // Missing or blank slider URLs also become "", so handleRedirect never gets
                    // null for any of the seven strings.
                    if (dayData != null) {
                        sliderUrlText = dayData.getSliderURL();
                        if (sliderUrlText != null) {
                            String value3 = !NinjaFunction.isBlankText(sliderUrlText) ? sliderUrlText : null;
                            sliderUrlText = value3 == null ? "" : value3;
                        } else {
                            sliderUrlText = "";
                        }
                    } else {
                        sliderUrlText = "";
                    }
                    String photosText;
                    if (dayData != null) {
                        photosText = dayData.getPhotos();
                        if (photosText != null) {
                            String value4 = !NinjaFunction.isBlankText(photosText) ? photosText : null;
                            photosText = value4 == null ? "" : value4;
                        } else {
                            photosText = "";
                        }
                    } else {
                        photosText = "";
                    }
                    String eventNameText;
                    if (dayData != null) {
                        eventNameText = dayData.getEventName();
                        if (eventNameText != null) {
                            String value5 = !NinjaFunction.isBlankText(eventNameText) ? eventNameText : null;
                            eventNameText = value5 == null ? "" : value5;
                        } else {
                            eventNameText = "";
                        }
                    } else {
                        eventNameText = "";
                    }
                    String titleText;
                    // Each getter is called once and its result reused, so the value passed on is
                    // the same one that was checked.
                    if (dayData != null) {
                        titleText = dayData.getTitle();
                        if (titleText != null) {
                            String value6 = !NinjaFunction.isBlankText(titleText) ? titleText : null;
                            titleText = value6 == null ? "" : value6;
                        } else {
                            titleText = "";
                        }
                    } else {
                        titleText = "";
                    }
                    if (dayData != null) {
                        // A blank id becomes "" just like the other fields; nothing here rejects a
                        // redirect whose fields are all empty.
                        String id = dayData.getId();
                        if (id != null) {
                            String value7 = !NinjaFunction.isBlankText(id) ? id : null;
                            idText = value7 == null ? "" : value7;
                        } else {
                            idText = "";
                        }
                    } else {
                        idText = "";
                    }
                    // RedirectDataClass takes its strings by position, in the order display
                    // number, offer id, slider URL, photos, event name, title, id. Swapping two
                    // would still compile but mislabel them. A new Redirect is made for each
                    // accepted call.
                    new Redirect().handleRedirect(new RedirectDataClass(activity,displayNoText, offerIdText, sliderUrlText, photosText, eventNameText, titleText, idText));

                } catch (Exception e ) {
                    // Catches failures from the lookup, the getters and handleRedirect alike. The
                    // call still counts for the debounce because the stamp was set before the try.
                    e.printStackTrace();
                }
                return unit;

            // Same steps as kind 0, including the shared 1000 ms debounce and the printed error.
            case 1:
                // Also takes the activity from the field, so the handler's kind never changes
                // which activity is passed on.
                Activity activity1 = this.activity;
                int intValue1 = ((Integer) obj).intValue();
                // Shares HomeFragment.countdownMillis with kind 0, kind 2 and the default branch,
                // so a kind-0 call less than a second ago makes this branch return early.
                if (SystemClock.elapsedRealtime() - HomeFragment.countdownMillis < 1000) {
                    return unit;
                }
                HomeFragment.countdownMillis = SystemClock.elapsedRealtime();
                try {
                    ArrayList arrayList = this.list;
                    // With a list of [a, b, c], an index of 1 selects b, and an index of 3 throws
                    // and is caught below.
                    DayData dayData = arrayList != null ? (DayData) arrayList.get(intValue1) : null;
                    String displayNoText;
                    if (dayData != null) {
                        // The normalization here matches kind 0 field for field, so a change to
                        // one branch's rule has to be repeated in all four to keep them alike.
                        displayNoText = dayData.getDisplayNo();
                        if (displayNoText != null) {
                            String value = !NinjaFunction.isBlankText(displayNoText) ? displayNoText : null;
                            displayNoText = value == null ? "" : value;
                        } else {
                            displayNoText = "";
                        }
                    } else {
                        displayNoText = "";
                    }
                    String offerIdText;
                    if (dayData != null) {
                        offerIdText = dayData.getOfferId();
                        if (offerIdText != null) {
                            String value2 = !NinjaFunction.isBlankText(offerIdText) ? offerIdText : null;
                            offerIdText = value2 == null ? "" : value2;
                        } else {
                            offerIdText = "";
                        }
                    } else {
                        offerIdText = "";
                    }
                    String sliderUrlText;
                    if (dayData != null) {
                        sliderUrlText = dayData.getSliderURL();
                        if (sliderUrlText != null) {
                            String value3 = !NinjaFunction.isBlankText(sliderUrlText) ? sliderUrlText : null;
                            sliderUrlText = value3 == null ? "" : value3;
                        } else {
                            sliderUrlText = "";
                        }
                    } else {
                        sliderUrlText = "";
                    }
                    String photosText;
                    if (dayData != null) {
                        photosText = dayData.getPhotos();
                        if (photosText != null) {
                            String value4 = !NinjaFunction.isBlankText(photosText) ? photosText : null;
                            photosText = value4 == null ? "" : value4;
                        } else {
                            photosText = "";
                        }
                    } else {
                        photosText = "";
                    }
                    String eventNameText;
                    if (dayData != null) {
                        eventNameText = dayData.getEventName();
                        if (eventNameText != null) {
                            String value5 = !NinjaFunction.isBlankText(eventNameText) ? eventNameText : null;
                            eventNameText = value5 == null ? "" : value5;
                        } else {
                            eventNameText = "";
                        }
                    } else {
                        eventNameText = "";
                    }
                    String titleText;
                    if (dayData != null) {
                        titleText = dayData.getTitle();
                        if (titleText != null) {
                            String value6 = !NinjaFunction.isBlankText(titleText) ? titleText : null;
                            titleText = value6 == null ? "" : value6;
                        } else {
                            titleText = "";
                        }
                    } else {
                        titleText = "";
                    }
                    if (dayData != null) {
                        String id = dayData.getId();
                        if (id != null) {
                            String value7 = !NinjaFunction.isBlankText(id) ? id : null;
                            idText = value7 == null ? "" : value7;
                        } else {
                            idText = "";
                        }
                    } else {
                        idText = "";
                    }
                    // Any exception thrown by handleRedirect itself is caught below.
                    new Redirect().handleRedirect(new RedirectDataClass(activity1,displayNoText, offerIdText, sliderUrlText, photosText, eventNameText, titleText, idText));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;

            // Same steps as kind 0, including the shared 1000 ms debounce and the printed error.
            case 2:
                Activity activity2 = this.activity;
                // A negative Integer passes the debounce and, when the list is not null, then
                // fails in arrayList.get. The catch prints that failure, and by then the stamp has
                // already been updated.
                int intValue2 = ((Integer) obj).intValue();
                if (SystemClock.elapsedRealtime() - HomeFragment.countdownMillis < 1000) {
                    return unit;
                }
                // Set from a second elapsedRealtime read, so the stored stamp can be slightly
                // later than the time just compared.
                HomeFragment.countdownMillis = SystemClock.elapsedRealtime();
                try {
                    ArrayList arrayList = this.list;
                    // The element is cast to DayData; an element of another type throws
                    // ClassCastException, which is caught below.
                    DayData dayData = arrayList != null ? (DayData) arrayList.get(intValue2) : null;
                    String displayNoText;
                    if (dayData != null) {
                        displayNoText = dayData.getDisplayNo();
                        if (displayNoText != null) {
                            String value = !NinjaFunction.isBlankText(displayNoText) ? displayNoText : null;
                            displayNoText = value == null ? "" : value;
                        } else {
                            displayNoText = "";
                        }
                    } else {
                        displayNoText = "";
                    }
                    String offerIdText;
                    if (dayData != null) {
                        offerIdText = dayData.getOfferId();
                        if (offerIdText != null) {
                            String value2 = !NinjaFunction.isBlankText(offerIdText) ? offerIdText : null;
                            offerIdText = value2 == null ? "" : value2;
                        } else {
                            offerIdText = "";
                        }
                    } else {
                        offerIdText = "";
                    }
                    String sliderUrlText;
                    if (dayData != null) {
                        sliderUrlText = dayData.getSliderURL();
                        if (sliderUrlText != null) {
                            String value3 = !NinjaFunction.isBlankText(sliderUrlText) ? sliderUrlText : null;
                            sliderUrlText = value3 == null ? "" : value3;
                        } else {
                            sliderUrlText = "";
                        }
                    } else {
                        sliderUrlText = "";
                    }
                    String photosText;
                    if (dayData != null) {
                        photosText = dayData.getPhotos();
                        // As in kind 0, an empty photos value is passed on as "" rather than
                        // skipped.
                        if (photosText != null) {
                            String value4 = !NinjaFunction.isBlankText(photosText) ? photosText : null;
                            photosText = value4 == null ? "" : value4;
                        } else {
                            photosText = "";
                        }
                    } else {
                        photosText = "";
                    }
                    String eventNameText;
                    if (dayData != null) {
                        eventNameText = dayData.getEventName();
                        if (eventNameText != null) {
                            String value5 = !NinjaFunction.isBlankText(eventNameText) ? eventNameText : null;
                            eventNameText = value5 == null ? "" : value5;
                        } else {
                            eventNameText = "";
                        }
                    } else {
                        eventNameText = "";
                    }
                    String titleText;
                    if (dayData != null) {
                        titleText = dayData.getTitle();
                        if (titleText != null) {
                            String value6 = !NinjaFunction.isBlankText(titleText) ? titleText : null;
                            titleText = value6 == null ? "" : value6;
                        } else {
                            titleText = "";
                        }
                    } else {
                        titleText = "";
                    }
                    if (dayData != null) {
                        String id = dayData.getId();
                        if (id != null) {
                            String value7 = !NinjaFunction.isBlankText(id) ? id : null;
                            idText = value7 == null ? "" : value7;
                        } else {
                            idText = "";
                        }
                    } else {
                        idText = "";
                    }
                    // Passes activity2, which is this.activity, so this branch's output depends
                    // only on the list element and the activity.
                    new Redirect().handleRedirect(new RedirectDataClass(activity2,displayNoText, offerIdText, sliderUrlText, photosText, eventNameText, titleText, idText));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;

            // Handles every kind other than 0, 1 and 2, negatives included, with the same steps,
            // debounce and printed error as kind 0.
            default:
                Activity activity3 = this.activity;
                // The index is read before the debounce, so a null argument throws even when the
                // call would have been dropped.
                int intValue3 = ((Integer) obj).intValue();
                if (SystemClock.elapsedRealtime() - HomeFragment.countdownMillis < 1000) {
                    // Example: after a call accepted at 12000 ms, calls at 12100 and 12999 return
                    // at once, and the next call at 13000 or later goes on.
                    return unit;
                }
                HomeFragment.countdownMillis = SystemClock.elapsedRealtime();
                try {
                    ArrayList arrayList = this.list;
                    // A null list skips the lookup, so every field below becomes "", and a
                    // RedirectDataClass of seven empty strings is still handed on.
                    DayData dayData = arrayList != null ? (DayData) arrayList.get(intValue3) : null;
                    String displayNoText;
                    if (dayData != null) {
                        displayNoText = dayData.getDisplayNo();
                        if (displayNoText != null) {
                            String value = !NinjaFunction.isBlankText(displayNoText) ? displayNoText : null;
                            displayNoText = value == null ? "" : value;
                        } else {
                            displayNoText = "";
                        }
                    } else {
                        displayNoText = "";
                    }
                    String offerIdText;
                    if (dayData != null) {
                        offerIdText = dayData.getOfferId();
                        if (offerIdText != null) {
                            String value2 = !NinjaFunction.isBlankText(offerIdText) ? offerIdText : null;
                            offerIdText = value2 == null ? "" : value2;
                        } else {
                            offerIdText = "";
                        }
                    } else {
                        offerIdText = "";
                    }
                    String sliderUrlText;
                    if (dayData != null) {
                        sliderUrlText = dayData.getSliderURL();
                        if (sliderUrlText != null) {
                            String value3 = !NinjaFunction.isBlankText(sliderUrlText) ? sliderUrlText : null;
                            sliderUrlText = value3 == null ? "" : value3;
                        } else {
                            sliderUrlText = "";
                        }
                    } else {
                        sliderUrlText = "";
                    }
                    String photosText;
                    if (dayData != null) {
                        photosText = dayData.getPhotos();
                        if (photosText != null) {
                            String value4 = !NinjaFunction.isBlankText(photosText) ? photosText : null;
                            photosText = value4 == null ? "" : value4;
                        } else {
                            photosText = "";
                        }
                    } else {
                        photosText = "";
                    }
                    String eventNameText;
                    if (dayData != null) {
                        eventNameText = dayData.getEventName();
                        if (eventNameText != null) {
                            String value5 = !NinjaFunction.isBlankText(eventNameText) ? eventNameText : null;
                            eventNameText = value5 == null ? "" : value5;
                        } else {
                            eventNameText = "";
                        }
                    } else {
                        eventNameText = "";
                    }
                    String titleText;
                    if (dayData != null) {
                        titleText = dayData.getTitle();
                        if (titleText != null) {
                            String value6 = !NinjaFunction.isBlankText(titleText) ? titleText : null;
                            titleText = value6 == null ? "" : value6;
                        } else {
                            titleText = "";
                        }
                    } else {
                        titleText = "";
                    }
                    if (dayData != null) {
                        // The id read here ends up in idText, the method-level variable, rather
                        // than in a new local.
                        String id = dayData.getId();
                        if (id != null) {
                            String value7 = !NinjaFunction.isBlankText(id) ? id : null;
                            idText = value7 == null ? "" : value7;
                        } else {
                            idText = "";
                        }
                    } else {
                        idText = "";
                    }
                    // Built only after all seven strings are resolved; a failure in any getter
                    // skips the redirect entirely.
                    new Redirect().handleRedirect(new RedirectDataClass(activity3,displayNoText, offerIdText, sliderUrlText, photosText, eventNameText, titleText, idText));

                } catch (Exception e) {
                    // Prints the stack trace and ends the branch; nothing is shown to the user
                    // here.
                    e.printStackTrace();
                }
                return unit;
        }
    }
}
