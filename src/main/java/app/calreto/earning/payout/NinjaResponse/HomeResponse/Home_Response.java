/*
 * Holds one parsed reply as plain String fields, a few lists and one HomeDialog, all exposed
 * through getters; deserialization fills the values, not a constructor. Numbers, flags, URLs and
 * ids all arrive as text, so each reader parses or compares them itself. Only eight fields have
 * setters, so code can overwrite those after parsing, while every other value stays as the reply
 * sent it.
 */
package app.calreto.earning.payout.NinjaResponse.HomeResponse;

import java.util.ArrayList;

/**
 * The SUMOOSARKARI (home) reply. Each JSON key equals its field name. It is kept in the preferences
 * as JSON (HomeData) and read back by most screens; the offer-wall switches are copied across a logout.
 */
public class Home_Response {
    /**
     * No field has an initializer, so any value the reply leaves out stays null, and every getter
     * may return null.
     */
    private String active;
    private String information;
    private String useridtoken;
    private String consoleGmailId;
    private String isSubmitEvent;
    private String firstEventName;
    private String adJumpDisplay;
    private String adjoeHashKey;
    private String appLovinAdsDisplay;
    private String appPrizeDisplay;
    private String appPrizeCountryLocale;
    private String applicationNewName;
    private String applicationUrlHome;
    private String updateMessageHome;
    private String forceUpdateEnabled;
    private String bottomSheetVisibility;
    /**
     * These values are kept as Strings like everything else; a reader doing arithmetic must parse
     * them and decide how to treat null or non-numeric text.
     */
    private String coinPointValue;
    private String currencyName;
    private String revenue;
    private String earningPoint;
    private String earningTitle;
    /**
     * Flag-like fields such as displayWelcomeBonusPopup are Strings, not booleans, so a check
     * compares text and the reader decides which strings count as on.
     */
    private String displayWelcomeBonusPopup;
    private String welcomeBonusHome;
    private String welcomeDialogShowInterstitial;
    private String homeBottom;
    private String homebottomGridTitle;
    private String homebottomGridDesc;
    private String homebottomGridSpan;
    /**
     * homelovinAppOpenID, homelovinInterstitialID and rewardedAdId have no setters, so they cannot
     * be changed after parsing and always hold what the reply carried.
     */
    private String homelovinAppOpenID;
    private String homelovinInterstitialID;
    private String rewardedAdId;
    /**
     * hotOfferIconOrLottie sits beside both hotOfferIconURL and hotOfferIconValue; the class
     * stores all three and leaves the choice between them to the reader.
     */
    private String hotOfferIconOrLottie;
    private String hotOfferIconURL;
    private String hotOfferIconValue;
    /**
     * The hotOffers, scanAndPay, titleCard and earnpoint groups repeat similar suffixes (title,
     * id, offerId, photos, slider URL, event name, screen number) with differing capitalisation,
     * e.g. hotOffersofferId but earnpointOfferID. Each getter follows its own field exactly, so
     * match the spelling, not the pattern.
     */
    private String hotOffersVisible;
    private String hotOffersTitle;
    private String hotOffersId;
    private String hotOffersofferId;
    private String hotOffersphotos;
    private String hotOfferssliderURL;
    private String hotOffersEventName;
    private String hotOffersScreenNumber;
    /**
     * These three offer-wall values have setters, unlike the fields around them, so their getters
     * can return a value written after parsing instead of the reply's value.
     */
    private String offerToroAppId;
    private String offerToroDisplay;
    private String offerToroSecretKey;
    private String playtimeSDKDisplay;
    private String pubScaleDisplay;
    private String poweredByImageDisplay;
    private String profileFeedBack;
    /**
     * scanAndPayImage and scanAndPayUrl sit apart from the id/offerId/photos group, so the group
     * has two image fields, scanAndPayImage and scanAndPayphotos, and nothing links them.
     */
    private String scanAndPayImage;
    private String scanAndPayUrl;
    private String scanAndPayVisible;
    private String scanAndPayDisplayNumber;
    private String scanAndPayEventName;
    private String scanAndPayId;
    private String scanAndPayTitle;
    private String scanAndPayofferId;
    private String scanAndPayphotos;
    private String scanAndPaysliderURL;
    private String scanPointsValue;
    private String showUpEveryTime;
    /**
     * textUpTo, upToPoint and upToDescription are separate Strings; nothing here joins them into
     * one message.
     */
    private String textUpTo;
    private String upToPoint;
    private String upToDescription;
    /**
     * titleButtonValue and titleURL are kept whatever titleButtonVisible says; the class applies
     * no rule between them.
     */
    private String titleButtonValue;
    private String titleButtonVisible;
    private String titleURL;
    private String titleCardScreenNumber;
    private String titleCardofferId;
    private String titleCardsliderURL;
    private String titleCardphotos;
    private String titleCardEventName;
    private String titleCardTitle;
    private String titleCardId;
    private String earnpointtitle;
    private String earnpointscreennumber;
    private String earnpointUrl;
    private String earnpointPhotos;
    private String earnpointOfferID;
    private String earnpointId;
    private String earnpointEventName;
    /**
     * List fields are null, not empty, when the reply omits them. HomeTopGridAdapter declares a
     * non-null ArrayList<ThreeGrid>, so passing it a null getThreeGrid() throws when the adapter
     * is constructed.
     */
    private ArrayList<FinalData> finalDataList;
    private ArrayList<HomebottomGrid> homebottomGrid;
    private ArrayList<ThreeGrid> threeGrid;
    private ArrayList<ScanAndPaySlider> scanAndPaySlider;
    /**
     * titleCard is a list of plain Strings, unlike the other lists, which hold model objects.
     */
    private ArrayList<String> titleCard;
    /**
     * A single nested object; it also stays null when the reply has no homeDialog key.
     */
    private HomeDialog homeDialog;

    public String getActive() { return active; }
    public String getInformation() { return information; }
    public String getUseridtoken() { return useridtoken; }
    public String getConsoleGmailId() { return consoleGmailId; }
    public String getIsSubmitEvent() { return isSubmitEvent; }
    public String getFirstEventName() { return firstEventName; }
    public String getAdJumpDisplay() { return adJumpDisplay; }
    /**
     * Each of the eight setters only replaces its field in memory; the stored HomeData JSON keeps
     * the old value until this object is serialised again and passed to setHomeData.
     */
    public void setAdJumpDisplay(String adJumpDisplay) { this.adJumpDisplay = adJumpDisplay; }
    public String getAdjoeHashKey() { return adjoeHashKey; }
    public String getAppLovinAdsDisplay() { return appLovinAdsDisplay; }
    public String getAppPrizeDisplay() { return appPrizeDisplay; }
    /**
     * appPrizeCountryLocale has a setter too, unlike the other text fields that are not switches.
     */
    public void setAppPrizeDisplay(String appPrizeDisplay) { this.appPrizeDisplay = appPrizeDisplay; }
    public String getAppPrizeCountryLocale() { return appPrizeCountryLocale; }
    public void setAppPrizeCountryLocale(String appPrizeCountryLocale) { this.appPrizeCountryLocale = appPrizeCountryLocale; }
    public String getApplicationNewName() { return applicationNewName; }
    public String getApplicationUrlHome() { return applicationUrlHome; }
    public String getUpdateMessageHome() { return updateMessageHome; }
    /**
     * forceUpdateEnabled, updateMessageHome and applicationUrlHome are independent Strings; the
     * class does not require a URL when the flag is set, so a reader must check each one.
     */
    public String getForceUpdateEnabled() { return forceUpdateEnabled; }
    public String getBottomSheetVisibility() { return bottomSheetVisibility; }
    public String getCoinPointValue() { return coinPointValue; }
    public String getCurrencyName() { return currencyName; }
    public String getRevenue() { return revenue; }
    public String getEarningPoint() { return earningPoint; }
    public String getEarningTitle() { return earningTitle; }
    public String getDisplayWelcomeBonusPopup() { return displayWelcomeBonusPopup; }
    public String getWelcomeBonusHome() { return welcomeBonusHome; }
    public String getWelcomeDialogShowInterstitial() { return welcomeDialogShowInterstitial; }
    public String getHomeBottom() { return homeBottom; }
    public String getHomebottomGridTitle() { return homebottomGridTitle; }
    public String getHomebottomGridDesc() { return homebottomGridDesc; }
    public String getHomebottomGridSpan() { return homebottomGridSpan; }
    public String getHomelovinAppOpenID() { return homelovinAppOpenID; }
    public String getHomelovinInterstitialID() { return homelovinInterstitialID; }
    public String getRewardedAdId() { return rewardedAdId; }
    public String getHotOfferIconOrLottie() { return hotOfferIconOrLottie; }
    public String getHotOfferIconURL() { return hotOfferIconURL; }
    public String getHotOfferIconValue() { return hotOfferIconValue; }
    public String getHotOffersVisible() { return hotOffersVisible; }
    public String getHotOffersTitle() { return hotOffersTitle; }
    public String getHotOffersId() { return hotOffersId; }
    public String getHotOffersofferId() { return hotOffersofferId; }
    public String getHotOffersphotos() { return hotOffersphotos; }
    public String getHotOfferssliderURL() { return hotOfferssliderURL; }
    public String getHotOffersEventName() { return hotOffersEventName; }
    public String getHotOffersScreenNumber() { return hotOffersScreenNumber; }
    public String getOfferToroAppId() { return offerToroAppId; }
    public void setOfferToroAppId(String offerToroAppId) { this.offerToroAppId = offerToroAppId; }
    public String getOfferToroDisplay() { return offerToroDisplay; }
    public void setOfferToroDisplay(String offerToroDisplay) { this.offerToroDisplay = offerToroDisplay; }
    public String getOfferToroSecretKey() { return offerToroSecretKey; }
    public void setOfferToroSecretKey(String offerToroSecretKey) { this.offerToroSecretKey = offerToroSecretKey; }
    public String getPlaytimeSDKDisplay() { return playtimeSDKDisplay; }
    public void setPlaytimeSDKDisplay(String playtimeSDKDisplay) { this.playtimeSDKDisplay = playtimeSDKDisplay; }
    public String getPubScaleDisplay() { return pubScaleDisplay; }
    public void setPubScaleDisplay(String pubScaleDisplay) { this.pubScaleDisplay = pubScaleDisplay; }
    public String getPoweredByImageDisplay() { return poweredByImageDisplay; }
    public String getProfileFeedBack() { return profileFeedBack; }
    public String getScanAndPayImage() { return scanAndPayImage; }
    public String getScanAndPayUrl() { return scanAndPayUrl; }
    public String getScanAndPayVisible() { return scanAndPayVisible; }
    public String getScanAndPayDisplayNumber() { return scanAndPayDisplayNumber; }
    public String getScanAndPayEventName() { return scanAndPayEventName; }
    public String getScanAndPayId() { return scanAndPayId; }
    public String getScanAndPayTitle() { return scanAndPayTitle; }
    public String getScanAndPayofferId() { return scanAndPayofferId; }
    public String getScanAndPayphotos() { return scanAndPayphotos; }
    public String getScanAndPaysliderURL() { return scanAndPaysliderURL; }
    public String getScanPointsValue() { return scanPointsValue; }
    public String getShowUpEveryTime() { return showUpEveryTime; }
    public String getTextUpTo() { return textUpTo; }
    public String getUpToPoint() { return upToPoint; }
    public String getUpToDescription() { return upToDescription; }
    public String getTitleButtonValue() { return titleButtonValue; }
    public String getTitleButtonVisible() { return titleButtonVisible; }
    public String getTitleURL() { return titleURL; }
    public String getTitleCardScreenNumber() { return titleCardScreenNumber; }
    public String getTitleCardofferId() { return titleCardofferId; }
    public String getTitleCardsliderURL() { return titleCardsliderURL; }
    public String getTitleCardphotos() { return titleCardphotos; }
    public String getTitleCardEventName() { return titleCardEventName; }
    public String getTitleCardTitle() { return titleCardTitle; }
    public String getTitleCardId() { return titleCardId; }
    public String getEarnpointtitle() { return earnpointtitle; }
    public String getEarnpointscreennumber() { return earnpointscreennumber; }
    public String getEarnpointUrl() { return earnpointUrl; }
    public String getEarnpointPhotos() { return earnpointPhotos; }
    public String getEarnpointOfferID() { return earnpointOfferID; }
    public String getEarnpointId() { return earnpointId; }
    public String getEarnpointEventName() { return earnpointEventName; }
    /**
     * Getters return the stored reference itself, so a caller that changes a returned list also
     * changes the list this object holds.
     */
    public ArrayList<FinalData> getFinalDataList() { return finalDataList; }
    public ArrayList<HomebottomGrid> getHomebottomGrid() { return homebottomGrid; }
    public ArrayList<ThreeGrid> getThreeGrid() { return threeGrid; }
    public ArrayList<ScanAndPaySlider> getScanAndPaySlider() { return scanAndPaySlider; }
    public ArrayList<String> getTitleCard() { return titleCard; }
    public HomeDialog getHomeDialog() { return homeDialog; }
}
