package data;

/**
 * One post office as PostOfficeActivity reads it, with the keys its taps open.
 */
public class PostOffice {
    /**
     * Every field is a String and stays null until it is set.
     */
    public String officeName, pincode, districtName, stateName, officeType, deliveryStatus, divisionName;
    public String regionName, circleName, taluk, telephone, relatedSubOffice, relatedHeadOffice;
    public String officeKey, districtKey, stateKey;
}
