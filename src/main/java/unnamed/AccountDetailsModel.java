/*
 * Holds a response read by Jackson: a status code, a message and a reference id, plus a list of
 * DataBean entries with address, contact, client node and coordinate fields. Unknown JSON keys are
 * skipped at both levels, so extra server fields do not fail parsing. The outer class exposes
 * getters only, while DataBean pairs most of its getters with setters. Calling toString on the
 * outer object prints each entry through DataBean.toString.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Applies only to this class; nested types do not inherit it, which is why DataBean carries its
 * own copy.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountDetailsModel
{
  /**
   * Null when the response has no data key; getData returns it as-is, so callers must handle null.
   */
  private List<DataBean> data;
  private String message;
  /**
   * No getter or setter touches this field; it appears only in toString.
   */
  private String referenceId;
  /**
   * Primitive, so a response without a status leaves 0 rather than null.
   */
  private int status;
  
  public List<DataBean> getData()
  {
    return this.data;
  }
  
  public String getMessage()
  {
    return this.message;
  }
  
  public int getStatus()
  {
    return this.status;
  }
  
  @Override
  public String toString()
  {
    // Strings are wrapped in single quotes, so a null message prints as message='null'. Data
    // prints through List.toString, for example data=[DataBean{...}], or data=null when absent.
    return "AccountDetailsModel{status=" + this.status + ", message='" + this.message + '\'' + ", referenceId='" + this.referenceId + '\'' + ", data=" + this.data + '}';
  }
  
  /**
   * Static nested, so entries can be constructed without an enclosing AccountDetailsModel
   * instance.
   */
  @JsonIgnoreProperties(ignoreUnknown=true)
  public static class DataBean
  {
    private String address;
    private String addressLine1;
    private String addressLine2;
    private String apartment;
    private String city;
    private int clientId;
    private String clientNodeAddressCd;
    private String clientNodeCd;
    private int clientNodeId;
    private String clientNodeName;
    private String clientNodePhone;
    private String country;
    private String emailAddress;
    /**
     * Like subClientId, lat and lng, this field has no getter or setter and is read only by
     * toString.
     */
    private String isPrimaryAddress;
    private String landmark;
    /**
     * Primitive doubles default to 0.0 when the JSON omits them, so a missing coordinate prints as
     * lat=0.0.
     */
    private double lat;
    private double lng;
    private String locality;
    private String name;
    private String pincode;
    /**
     * state and clientNodeAddressCd have getters but no setters.
     */
    private String state;
    private String streetName;
    private String subClientId;
    
    public String getAddress()
    {
      return this.address;
    }
    
    public int getClientId()
    {
      return this.clientId;
    }
    
    public String getLandmark()
    {
      return this.landmark;
    }
    
    public String getAddressLine1()
    {
      return this.addressLine1;
    }
    
    public String getAddressLine2()
    {
      return this.addressLine2;
    }
    
    public String getApartment()
    {
      return this.apartment;
    }
    
    public String getCity()
    {
      return this.city;
    }
    
    public String getClientNodeAddressCd()
    {
      return this.clientNodeAddressCd;
    }
    
    public String getClientNodeCd()
    {
      return this.clientNodeCd;
    }
    
    public int getClientNodeId()
    {
      return this.clientNodeId;
    }
    
    public String getClientNodeName()
    {
      return this.clientNodeName;
    }
    
    public String getClientNodePhone()
    {
      return this.clientNodePhone;
    }
    
    public String getCountry()
    {
      return this.country;
    }
    
    public String getEmailAddress()
    {
      return this.emailAddress;
    }
    
    public String getLocality()
    {
      return this.locality;
    }
    
    public String getPincode()
    {
      return this.pincode;
    }
    
    public String getState()
    {
      return this.state;
    }
    
    public String getStreetName()
    {
      return this.streetName;
    }
    
    public void setAddress(String address)
    {
      this.address = address;
    }
    
    public void setAddressLine1(String addressLine1)
    {
      this.addressLine1 = addressLine1;
    }
    
    public void setAddressLine2(String addressLine2)
    {
      this.addressLine2 = addressLine2;
    }
    
    public void setApartment(String apartment)
    {
      this.apartment = apartment;
    }
    
    public void setCity(String city)
    {
      this.city = city;
    }
    
    public void setClientId(int clientId)
    {
      this.clientId = clientId;
    }
    
    public void setClientNodeCd(String clientNodeCd)
    {
      this.clientNodeCd = clientNodeCd;
    }
    
    public void setClientNodeId(int clientNodeId)
    {
      this.clientNodeId = clientNodeId;
    }
    
    public void setClientNodeName(String clientNodeName)
    {
      this.clientNodeName = clientNodeName;
    }
    
    public void setClientNodePhone(String clientNodePhone)
    {
      this.clientNodePhone = clientNodePhone;
    }
    
    public void setCountry(String country)
    {
      this.country = country;
    }
    
    public void setEmailAddress(String emailAddress)
    {
      this.emailAddress = emailAddress;
    }
    
    public void setLandmark(String landmark)
    {
      this.landmark = landmark;
    }
    
    public void setLocality(String locality)
    {
      this.locality = locality;
    }
    
    public void setPincode(String pincode)
    {
      this.pincode = pincode;
    }
    
    public void setStreetName(String streetName)
    {
      this.streetName = streetName;
    }
    
    @Override
    public String toString()
    {
      // Leaves out apartment, landmark, locality, streetName, clientNodeAddressCd and name, so
      // those never appear in logs built from toString.
      return "DataBean{lat=" + this.lat + ", lng=" + this.lng + ", clientId=" + this.clientId + ", subClientId='" + this.subClientId + '\'' + ", clientNodePhone='" + this.clientNodePhone + '\'' + ", emailAddress='" + this.emailAddress + '\'' + ", clientNodeId=" + this.clientNodeId + ", clientNodeCd='" + this.clientNodeCd + '\'' + ", address='" + this.address + '\'' + ", pincode='" + this.pincode + '\'' + ", addressLine1='" + this.addressLine1 + '\'' + ", addressLine2='" + this.addressLine2 + '\'' + ", isPrimaryAddress='" + this.isPrimaryAddress + '\'' + ", city='" + this.city + '\'' + ", country='" + this.country + '\'' + ", state='" + this.state + '\'' + ", clientNodeName='" + this.clientNodeName + '\'' + '}';
    }
  }
}
