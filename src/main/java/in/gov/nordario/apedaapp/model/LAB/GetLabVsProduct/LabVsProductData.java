package in.gov.nordario.apedaapp.model.LAB.GetLabVsProduct;

/**
 * Row type of LabVsProductResponse, which no route returns, so it maps no key.
 */
public class LabVsProductData {
}
