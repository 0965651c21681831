/*
 * Declares five private string fields and no methods that read them.
 */
package in.gov.nordario.apedaapp.model;

public class RegisterAppFarmListModel {
    private String farmID, product, subProduct, variety, season;
}
