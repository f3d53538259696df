/*
 * Wraps one private SharedPreferences file as typed getters and setters for the user's profile,
 * credentials, chosen market and bet settings. The constructor opens the file and one editor, and
 * every setter reuses that editor. Each setter writes one key and commits synchronously, so the
 * value is on disk when the call returns. Getters return null for any key never written, except
 * isFirstTimeLaunch, which defaults to true, and getThemeId, which defaults to 0.
 */
package com.obdatra.online_matka.Utility.session;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {

    int PRIVATE_MODE = 0;
    Context _context;
    SharedPreferences pref;
    /**
     * Created once in the constructor and shared by every setter; each commit flushes whatever
     * that editor holds.
     */
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "NtwSoftwares";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String UserId = "UserId";
    private static final String FirstName = "FirstName";
    private static final String UserImage = "UserImage";
    private static final String CurrentLocation = "CurrentLocation";
    private static final String Gender = "Gender";
    private static final String Password = "Password";
    private static final String LoginStatus = "Loginstatus";
    private static final String USERNAME = "uname";
    private static final String AUTH = "auth";
    private static final String MARKET_NAME = "Mname";
    private static final String MARKET_ID = "Mid";
    /**
     * Stored as a String, so callers parse it themselves and must handle null before the first
     * setBatMaxNum.
     */
    private static final String batMaxNum = "max";
    private static final String pin = "pin";
    private static final String OPENCLOSE = "op_cl";
    private static final String ISPLAYAVAILABLE = "isplay";
    private static final String URL = "url";
    private static final String MOB = "mob";
    private static final String BETTYPE = "bettype";




    /**
     * Android caches SharedPreferences by name, so several Session instances read the same data,
     * though each holds its own editor.
     */
    public Session(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously and blocks the calling thread, so a setter called on the
        // main thread waits on disk I/O.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstTimeLaunch(false) is stored.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
    /**
     * Writing null removes a key, so the getters return null again afterwards. The user name, auth
     * token, market name and id, open/close flag, play flag, theme and first-launch flag are not
     * listed, so they survive a reset.
     */
    public void resetData(){

        editor.putString(UserId, null);
        editor.putString(FirstName, null);
        editor.putString(UserImage, null);
        editor.putString(CurrentLocation, null);
        editor.putString(Gender, null);
        editor.putString(Password, null);
        editor.putString(LoginStatus, null);
        editor.putString(pin, null);
        editor.putString(batMaxNum, null);
        editor.putString(URL, null);
        editor.putString(MOB, null);
        editor.putString(BETTYPE, null);
        editor.commit();
    }

    public String getUserId() {
        return pref.getString(UserId, null);
    }

    public int getThemeId() {
        // No setter in this class writes "themeid", so within this class the result is the default
        // 0.
        return pref.getInt("themeid", 0);
    }

    public String getFirstName() {
        return pref.getString(FirstName, null);
    }

    public String getLoginStatus() {
        return pref.getString(LoginStatus, null);
    }

    public String getUserImage() {
        return pref.getString(UserImage, null);
    }

    public String getCurrentLocation() {
        return pref.getString(CurrentLocation, null);
    }

    public String getUserName() {
        return pref.getString(USERNAME, null);
    }

    public String getGender() {
        return pref.getString(Gender, null);
    }
    public String getBatMaxNum(){
        return pref.getString(batMaxNum,null);
    }
    public String getPin(){
        return pref.getString(pin,null);
    }

    public String getPassword() {
        return pref.getString(Password, null);
    }
    /**
     * The market name and id are kept apart from resetData, so the last chosen market stays after
     * a reset.
     */
    public String getMarketName(){return pref.getString(MARKET_NAME,null);}
    public String getMarketID(){return pref.getString(MARKET_ID,null);}
    /**
     * Cleared only by setAuth(null), since resetData does not touch this key.
     */
    public String getAuth(){return pref.getString(AUTH,null);}
    public String getMob(){return pref.getString(MOB,null);}
    public String getBetType(){return pref.getString(BETTYPE,null);}

    public void setBetType(String value){
        editor.putString(BETTYPE, value);
        editor.commit();
    }
    public void setMob(String value){
        editor.putString(MOB, value);
        editor.commit();
    }
    public String getURL(){return pref.getString(URL,null);}

    public void setURL(String value){
        editor.putString(URL, value);
        editor.commit();
    }
    public void setMarketName(String value){
        editor.putString(MARKET_NAME, value);
        editor.commit();
    }
    public void setMarketId(String value){
        editor.putString(MARKET_ID, value);
        editor.commit();
    }

    public void setBatMaxNum(String bat) {
        editor.putString(batMaxNum, bat);
        editor.commit();
    }

    public void setLoginStatus(String value) {
        editor.putString(LoginStatus, value);
        editor.commit();
    }
    public void setPin(String value) {
        editor.putString(pin, value);
        editor.commit();
    }

    public void setUserId(String value) {
        editor.putString(UserId, value);
        editor.commit();
    }

    public void setFirstName(String value) {
        editor.putString(FirstName, value);
        editor.commit();
    }

    /**
     * Writes the same UserImage key as setEditUserImagePath, so whichever of the two runs last
     * decides what getUserImage returns.
     */
    public void setUserImage(String imageUrl) {
        editor.putString(UserImage, imageUrl);
        editor.commit();
    }

    public void setCurrentLocation(String currentLocation) {
        editor.putString(CurrentLocation, currentLocation);
        editor.commit();
    }

    public void setEditUserImagePath(String imagePath) {
        editor.putString(UserImage, imagePath);
        editor.commit();
    }

    public void setGender(String value) {
        editor.putString(Gender, value);
        editor.commit();
    }

    public void setPassword(String value) {
        editor.putString(Password, value);
        editor.commit();
    }

    public void setUserName(String uname) {
        editor.putString(USERNAME, uname);
        editor.commit();
    }
    public void setAuth(String value) {
        editor.putString(AUTH, value);
        editor.commit();
    }
    public void setOpenClose(String value) {
        editor.putString(OPENCLOSE, value);
        editor.commit();
    }
    public void setIsPlayAvailable(String value) {
        editor.putString(ISPLAYAVAILABLE, value);
        editor.commit();
    }
    public String getIsPlayAvailable(){
        return pref.getString(ISPLAYAVAILABLE,null);
    }
    public String getOpenClose(){
        return pref.getString(OPENCLOSE,null);
    }
}
