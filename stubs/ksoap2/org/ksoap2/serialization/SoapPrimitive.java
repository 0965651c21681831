// Stand-in for ksoap2, which is not served on the registries here: the app only declares
// unused fields of this type (SignUpActivity, CreatePasswordActivity), so an empty class is enough.
package org.ksoap2.serialization;

public class SoapPrimitive {
}
