/*
 * Keeps login flags for farmer, lab and state users, the chosen language, and user, lab and state
 * or district identifiers in one app-private preference file. Each setter opens a fresh editor,
 * puts a single key and commits it, and each getter reads the same key back. Every instance reads
 * and writes the same file, so a value saved through one instance is seen by all others, such as
 * the dialog that reads the state agency ID.
 */
package in.gov.nordario.apedaapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to one app-private preference file, "nordario_app"; every getter returns false or null
 * when its key was never written.
 */
public class SharedPrefs {

  private final Context context;
  private final String DBNAME = "nordario_app";

  /**
   * Static, so all instances share it; each constructor replaces it with a handle to the same
   * named file, which keeps every instance pointing at the same data.
   */
  private static SharedPreferences sharedPreferences;

  /**
   * Also static; every setter replaces it with a new editor before putting its key, so no edit
   * left pending from an earlier call is committed with the next one.
   */
  private static SharedPreferences.Editor spEditor;

  /**
   * These key names are what is stored on the device, so renaming one, for example "state_id",
   * makes values saved under the old name unreadable. They are public and not final, so changing
   * one on an instance changes only which key that instance uses.
   */
  public String farmerLoginStatus = "farmer_login_status";
  public String labLoginStatus = "lab_login_status";
  public String stateLoginStatus = "state_login_status";
  public String aadharNo = "aadhar_no";
  public String stateAgencyId = "state_id";
  public String loginId = "login_id";
  public String labUserId = "user_id";
  public String labUserName = "user_name";
  public String labId = "lab_id";
  public String sgStateCode = "sg_state_code";
  public String sgDistrictCode = "sg_district_code";
  public String sgStateName = "sg_state_name";
  public String sgDistrictName = "sg_district_name";
  public String language = "language";

  /**
   * MODE_PRIVATE limits the file to this app.
   */
  public SharedPrefs(Context context){
    this.context = context;
    sharedPreferences = context.getSharedPreferences(DBNAME, Context.MODE_PRIVATE);
  }

  public void setFarmerLoginStatus(boolean loginStatus){
    spEditor = sharedPreferences.edit();
    spEditor.putBoolean(farmerLoginStatus, loginStatus);
    // commit() writes synchronously before returning, so a getter called right afterwards on any
    // instance sees the new value.
    spEditor.commit();
  }

  public boolean getFarmerLoginStatus() {
    return sharedPreferences.getBoolean(farmerLoginStatus, false);
  }

  public void setLabLoginStatus(boolean loginStatus){
    spEditor = sharedPreferences.edit();
    spEditor.putBoolean(labLoginStatus, loginStatus);
    spEditor.commit();
  }

  public boolean getLabLoginStatus() {
    return sharedPreferences.getBoolean(labLoginStatus, false);
  }

  /**
   * The parameter hides the key field of the same name, so this.language is the key and language
   * is the value; every string setter below follows the same pattern.
   */
  public void setLanguage(String language){
    spEditor = sharedPreferences.edit();
    spEditor.putString(this.language, language);
    spEditor.commit();
  }

  public String getLanguage() {
    return sharedPreferences.getString(language, null);
  }


  /**
   * After removal, getLanguage returns null again, the same as before any language was set.
   */
  public void removeLanguage(){
    spEditor = sharedPreferences.edit();
    spEditor.remove(language);
    spEditor.commit();
  }

  public void setStateLoginStatus(boolean loginStatus){
    spEditor = sharedPreferences.edit();
    spEditor.putBoolean(stateLoginStatus, loginStatus);
    spEditor.commit();
  }

  public boolean getStateLoginStatus() {
    return sharedPreferences.getBoolean(stateLoginStatus, false);
  }

  public void setAadharNo(String aadharNo){
    spEditor = sharedPreferences.edit();
    spEditor.putString(this.aadharNo, aadharNo);
    spEditor.commit();
  }

  public String getAadharNo() {
    return sharedPreferences.getString(aadharNo, null);
  }

  public void setStateAgencyId(String stateAgencyId){
    spEditor = sharedPreferences.edit();
    spEditor.putString(this.stateAgencyId, stateAgencyId);
    spEditor.commit();
  }

  /**
   * Returns null until setStateAgencyId has been called, and that null is what the approve-farm
   * request then carries.
   */
  public String getStateAgencyId() {
    return sharedPreferences.getString(stateAgencyId, null);
  }

  public void setLoginId(String loginId){
    spEditor = sharedPreferences.edit();
    spEditor.putString(this.loginId, loginId);
    spEditor.commit();
  }

  public String getLoginId() {
    return sharedPreferences.getString(loginId, null);
  }

    public void setLabUserId(String labUserId){
        spEditor = sharedPreferences.edit();
        spEditor.putString(this.labUserId, labUserId);
        spEditor.commit();
    }

    public String getLabUserId() {
        return sharedPreferences.getString(labUserId, null);
    }

    public void setLabUserName(String labUserName){
        spEditor = sharedPreferences.edit();
        spEditor.putString(this.labUserName, labUserName);
        spEditor.commit();
    }

    public String getLabUserName() {
        return sharedPreferences.getString(labUserName, null);
    }

    public void setLabId(String labId){
        spEditor = sharedPreferences.edit();
        spEditor.putString(this.labId, labId);
        spEditor.commit();
    }

    public String getLabId() {
        return sharedPreferences.getString(labId, null);
    }

  public void setSGStateCode(String sgStateCode){
    spEditor = sharedPreferences.edit();
    spEditor.putString(this.sgStateCode, sgStateCode);
    spEditor.commit();
  }

  public String getSGStateCode() {
    return sharedPreferences.getString(sgStateCode, null);
  }

  public void setSGDistrictCode(String sgDistrictCode){
    spEditor = sharedPreferences.edit();
    spEditor.putString(this.sgDistrictCode, sgDistrictCode);
    spEditor.commit();
  }

  public String getSGDistrictCode() {
    return sharedPreferences.getString(sgDistrictCode, null);
  }

  public void setSGStateName(String sgStateName){
    spEditor = sharedPreferences.edit();
    spEditor.putString(this.sgStateName, sgStateName);
    spEditor.commit();
  }

  public String getSGStateName() {
    return sharedPreferences.getString(sgStateName, null);
  }

  public void setSGDistrictName(String sgDistrictName){
    spEditor = sharedPreferences.edit();
    spEditor.putString(this.sgDistrictName, sgDistrictName);
    spEditor.commit();
  }

  public String getSGDistrictName() {
    return sharedPreferences.getString(sgDistrictName, null);
  }

}
