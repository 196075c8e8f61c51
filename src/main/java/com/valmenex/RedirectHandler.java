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

/**
 * Handles a tap on a list item by its position and starts a redirect built from that item's
 * fields. All four kinds run the same steps. Every call returns Unit, including calls that are
 * ignored or that fail.
 */
public final class RedirectHandler implements Function1 {

    public final int kind;
    public final ArrayList list;
    public final Activity activity;

    public RedirectHandler(ArrayList arrayList, Activity activity, int i) {
        this.kind = i;
        this.list = arrayList;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String TurId;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                // The argument must be an Integer position. Any other type throws
                // ClassCastException before the debounce check, and it is not caught.
                int intValue = ((Integer) obj).intValue();
                // Taps less than 1000 ms after the last accepted one are ignored. The timestamp is
                // a static field on HomeFragment, so it is shared by every handler and every kind.
                // For example, a tap accepted at 5000 ms blocks any tap until 6000 ms.
                if (SystemClock.elapsedRealtime() - HomeFragment.countdownMillis < 1000) {
                    return unit;
                }
                // The timestamp is stored before the try, so a tap that later fails still starts a
                // new 1000 ms window.
                HomeFragment.countdownMillis = SystemClock.elapsedRealtime();
                try {
                    ArrayList arrayList = this.list;
                    // A null list gives a null item. Every field then becomes empty and the
                    // redirect still runs. An out-of-range position throws inside the try and is
                    // swallowed, so no redirect happens.
                    DayData dayData = arrayList != null ? (DayData) arrayList.get(intValue) : null;
                    String ImageText;
                    // Each field follows the same rule: a null item, a null value or a value that
                    // isBlankText reports as blank all become "". Only non-blank text is passed on
                    // as it is.
                    if (dayData != null) {
                        ImageText = dayData.getDisplayNo();
                        if (ImageText != null) {
                            String value = !NinjaFunction.isBlankText(ImageText) ? ImageText : null;
                            ImageText = value == null ? "" : value;
                        } else {
                            ImageText = "";
                        }
                    } else {
                        ImageText = "";
                    }
                    String LiveURL;
                    if (dayData != null) {
                        LiveURL = dayData.getOfferId();
                        if (LiveURL != null) {
                            String value2 = !NinjaFunction.isBlankText(LiveURL) ? LiveURL : null;
                            LiveURL = value2 == null ? "" : value2;
                        } else {
                            LiveURL = "";
                        }
                    } else {
                        LiveURL = "";
                    }
                    String BackupURL;
                    if (dayData != null) {
                        BackupURL = dayData.getSliderURL();
                        if (BackupURL != null) {
                            String value3 = !NinjaFunction.isBlankText(BackupURL) ? BackupURL : null;
                            BackupURL = value3 == null ? "" : value3;
                        } else {
                            BackupURL = "";
                        }
                    } else {
                        BackupURL = "";
                    }
                    String ImageURL;
                    if (dayData != null) {
                        ImageURL = dayData.getPhotos();
                        if (ImageURL != null) {
                            String value4 = !NinjaFunction.isBlankText(ImageURL) ? ImageURL : null;
                            ImageURL = value4 == null ? "" : value4;
                        } else {
                            ImageURL = "";
                        }
                    } else {
                        ImageURL = "";
                    }
                    String OfferTy;
                    if (dayData != null) {
                        OfferTy = dayData.getEventName();
                        if (OfferTy != null) {
                            String value5 = !NinjaFunction.isBlankText(OfferTy) ? OfferTy : null;
                            OfferTy = value5 == null ? "" : value5;
                        } else {
                            OfferTy = "";
                        }
                    } else {
                        OfferTy = "";
                    }
                    String Myi;
                    if (dayData != null) {
                        Myi = dayData.getTitle();
                        if (Myi != null) {
                            String value6 = !NinjaFunction.isBlankText(Myi) ? Myi : null;
                            Myi = value6 == null ? "" : value6;
                        } else {
                            Myi = "";
                        }
                    } else {
                        Myi = "";
                    }
                    if (dayData != null) {
                        String id = dayData.getId();
                        if (id != null) {
                            String value7 = !NinjaFunction.isBlankText(id) ? id : null;
                            TurId = value7 == null ? "" : value7;
                        } else {
                            TurId = "";
                        }
                    } else {
                        TurId = "";
                    }
                    // The argument order must match the RedirectDataClass constructor. Every field
                    // is non-null at this point.
                    new Redirect().handleRedirect(new RedirectDataClass(activity,ImageText, LiveURL, BackupURL, ImageURL, OfferTy, Myi, TurId));

                } catch (Exception e ) {
                    e.printStackTrace();
                }
                return unit;

            // Same steps as kind 0, including the shared 1000 ms debounce and the printed error.
            case 1:
                Activity activity1 = this.activity;
                int intValue1 = ((Integer) obj).intValue();
                // Shares the HomeFragment timestamp with every other kind, so a tap handled by one
                // kind also blocks the others.
                if (SystemClock.elapsedRealtime() - HomeFragment.countdownMillis < 1000) {
                    return unit;
                }
                HomeFragment.countdownMillis = SystemClock.elapsedRealtime();
                try {
                    ArrayList arrayList = this.list;
                    // A null list leads to an empty-field redirect. A bad position is swallowed by
                    // the catch below.
                    DayData dayData = arrayList != null ? (DayData) arrayList.get(intValue1) : null;
                    String ImageText;
                    if (dayData != null) {
                        ImageText = dayData.getDisplayNo();
                        if (ImageText != null) {
                            String value = !NinjaFunction.isBlankText(ImageText) ? ImageText : null;
                            ImageText = value == null ? "" : value;
                        } else {
                            ImageText = "";
                        }
                    } else {
                        ImageText = "";
                    }
                    String LiveURL;
                    if (dayData != null) {
                        LiveURL = dayData.getOfferId();
                        if (LiveURL != null) {
                            String value2 = !NinjaFunction.isBlankText(LiveURL) ? LiveURL : null;
                            LiveURL = value2 == null ? "" : value2;
                        } else {
                            LiveURL = "";
                        }
                    } else {
                        LiveURL = "";
                    }
                    String BackupURL;
                    if (dayData != null) {
                        BackupURL = dayData.getSliderURL();
                        if (BackupURL != null) {
                            String value3 = !NinjaFunction.isBlankText(BackupURL) ? BackupURL : null;
                            BackupURL = value3 == null ? "" : value3;
                        } else {
                            BackupURL = "";
                        }
                    } else {
                        BackupURL = "";
                    }
                    String ImageURL;
                    if (dayData != null) {
                        ImageURL = dayData.getPhotos();
                        if (ImageURL != null) {
                            String value4 = !NinjaFunction.isBlankText(ImageURL) ? ImageURL : null;
                            ImageURL = value4 == null ? "" : value4;
                        } else {
                            ImageURL = "";
                        }
                    } else {
                        ImageURL = "";
                    }
                    String OfferTy;
                    if (dayData != null) {
                        OfferTy = dayData.getEventName();
                        if (OfferTy != null) {
                            String value5 = !NinjaFunction.isBlankText(OfferTy) ? OfferTy : null;
                            OfferTy = value5 == null ? "" : value5;
                        } else {
                            OfferTy = "";
                        }
                    } else {
                        OfferTy = "";
                    }
                    String Myi;
                    if (dayData != null) {
                        Myi = dayData.getTitle();
                        if (Myi != null) {
                            String value6 = !NinjaFunction.isBlankText(Myi) ? Myi : null;
                            Myi = value6 == null ? "" : value6;
                        } else {
                            Myi = "";
                        }
                    } else {
                        Myi = "";
                    }
                    if (dayData != null) {
                        String id = dayData.getId();
                        if (id != null) {
                            String value7 = !NinjaFunction.isBlankText(id) ? id : null;
                            TurId = value7 == null ? "" : value7;
                        } else {
                            TurId = "";
                        }
                    } else {
                        TurId = "";
                    }
                    // Every string is non-null here. Missing or blank fields are "".
                    new Redirect().handleRedirect(new RedirectDataClass(activity1,ImageText, LiveURL, BackupURL, ImageURL, OfferTy, Myi, TurId));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;

            // Same steps as kind 0, including the shared 1000 ms debounce and the printed error.
            case 2:
                Activity activity2 = this.activity;
                int intValue2 = ((Integer) obj).intValue();
                if (SystemClock.elapsedRealtime() - HomeFragment.countdownMillis < 1000) {
                    return unit;
                }
                HomeFragment.countdownMillis = SystemClock.elapsedRealtime();
                try {
                    ArrayList arrayList = this.list;
                    // A null list leads to an empty-field redirect. A bad position is swallowed by
                    // the catch below.
                    DayData dayData = arrayList != null ? (DayData) arrayList.get(intValue2) : null;
                    String ImageText;
                    if (dayData != null) {
                        ImageText = dayData.getDisplayNo();
                        if (ImageText != null) {
                            String value = !NinjaFunction.isBlankText(ImageText) ? ImageText : null;
                            ImageText = value == null ? "" : value;
                        } else {
                            ImageText = "";
                        }
                    } else {
                        ImageText = "";
                    }
                    String LiveURL;
                    if (dayData != null) {
                        LiveURL = dayData.getOfferId();
                        if (LiveURL != null) {
                            String value2 = !NinjaFunction.isBlankText(LiveURL) ? LiveURL : null;
                            LiveURL = value2 == null ? "" : value2;
                        } else {
                            LiveURL = "";
                        }
                    } else {
                        LiveURL = "";
                    }
                    String BackupURL;
                    if (dayData != null) {
                        BackupURL = dayData.getSliderURL();
                        if (BackupURL != null) {
                            String value3 = !NinjaFunction.isBlankText(BackupURL) ? BackupURL : null;
                            BackupURL = value3 == null ? "" : value3;
                        } else {
                            BackupURL = "";
                        }
                    } else {
                        BackupURL = "";
                    }
                    String ImageURL;
                    if (dayData != null) {
                        ImageURL = dayData.getPhotos();
                        if (ImageURL != null) {
                            String value4 = !NinjaFunction.isBlankText(ImageURL) ? ImageURL : null;
                            ImageURL = value4 == null ? "" : value4;
                        } else {
                            ImageURL = "";
                        }
                    } else {
                        ImageURL = "";
                    }
                    String OfferTy;
                    if (dayData != null) {
                        OfferTy = dayData.getEventName();
                        if (OfferTy != null) {
                            String value5 = !NinjaFunction.isBlankText(OfferTy) ? OfferTy : null;
                            OfferTy = value5 == null ? "" : value5;
                        } else {
                            OfferTy = "";
                        }
                    } else {
                        OfferTy = "";
                    }
                    String Myi;
                    if (dayData != null) {
                        Myi = dayData.getTitle();
                        if (Myi != null) {
                            String value6 = !NinjaFunction.isBlankText(Myi) ? Myi : null;
                            Myi = value6 == null ? "" : value6;
                        } else {
                            Myi = "";
                        }
                    } else {
                        Myi = "";
                    }
                    if (dayData != null) {
                        String id = dayData.getId();
                        if (id != null) {
                            String value7 = !NinjaFunction.isBlankText(id) ? id : null;
                            TurId = value7 == null ? "" : value7;
                        } else {
                            TurId = "";
                        }
                    } else {
                        TurId = "";
                    }
                    // Every string is non-null here. Missing or blank fields are "".
                    new Redirect().handleRedirect(new RedirectDataClass(activity2,ImageText, LiveURL, BackupURL, ImageURL, OfferTy, Myi, TurId));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;

            // Every kind other than 0, 1 and 2 ends up here and runs the same steps.
            default:
                Activity activity3 = this.activity;
                int intValue3 = ((Integer) obj).intValue();
                if (SystemClock.elapsedRealtime() - HomeFragment.countdownMillis < 1000) {
                    return unit;
                }
                HomeFragment.countdownMillis = SystemClock.elapsedRealtime();
                try {
                    ArrayList arrayList = this.list;
                    // A null list leads to an empty-field redirect. A bad position is swallowed by
                    // the catch below.
                    DayData dayData = arrayList != null ? (DayData) arrayList.get(intValue3) : null;
                    String ImageText;
                    if (dayData != null) {
                        ImageText = dayData.getDisplayNo();
                        if (ImageText != null) {
                            String value = !NinjaFunction.isBlankText(ImageText) ? ImageText : null;
                            ImageText = value == null ? "" : value;
                        } else {
                            ImageText = "";
                        }
                    } else {
                        ImageText = "";
                    }
                    String LiveURL;
                    if (dayData != null) {
                        LiveURL = dayData.getOfferId();
                        if (LiveURL != null) {
                            String value2 = !NinjaFunction.isBlankText(LiveURL) ? LiveURL : null;
                            LiveURL = value2 == null ? "" : value2;
                        } else {
                            LiveURL = "";
                        }
                    } else {
                        LiveURL = "";
                    }
                    String BackupURL;
                    if (dayData != null) {
                        BackupURL = dayData.getSliderURL();
                        if (BackupURL != null) {
                            String value3 = !NinjaFunction.isBlankText(BackupURL) ? BackupURL : null;
                            BackupURL = value3 == null ? "" : value3;
                        } else {
                            BackupURL = "";
                        }
                    } else {
                        BackupURL = "";
                    }
                    String ImageURL;
                    if (dayData != null) {
                        ImageURL = dayData.getPhotos();
                        if (ImageURL != null) {
                            String value4 = !NinjaFunction.isBlankText(ImageURL) ? ImageURL : null;
                            ImageURL = value4 == null ? "" : value4;
                        } else {
                            ImageURL = "";
                        }
                    } else {
                        ImageURL = "";
                    }
                    String OfferTy;
                    if (dayData != null) {
                        OfferTy = dayData.getEventName();
                        if (OfferTy != null) {
                            String value5 = !NinjaFunction.isBlankText(OfferTy) ? OfferTy : null;
                            OfferTy = value5 == null ? "" : value5;
                        } else {
                            OfferTy = "";
                        }
                    } else {
                        OfferTy = "";
                    }
                    String Myi;
                    if (dayData != null) {
                        Myi = dayData.getTitle();
                        if (Myi != null) {
                            String value6 = !NinjaFunction.isBlankText(Myi) ? Myi : null;
                            Myi = value6 == null ? "" : value6;
                        } else {
                            Myi = "";
                        }
                    } else {
                        Myi = "";
                    }
                    if (dayData != null) {
                        String id = dayData.getId();
                        if (id != null) {
                            String value7 = !NinjaFunction.isBlankText(id) ? id : null;
                            TurId = value7 == null ? "" : value7;
                        } else {
                            TurId = "";
                        }
                    } else {
                        TurId = "";
                    }
                    // Every string is non-null here. Missing or blank fields are "".
                    new Redirect().handleRedirect(new RedirectDataClass(activity3,ImageText, LiveURL, BackupURL, ImageURL, OfferTy, Myi, TurId));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
        }
    }
}
