/*
 * Immutable value wrapping one int license state. Equality, hash and text form all derive from
 * that int alone, so two instances with the same state are interchangeable as keys or in
 * comparisons.
 */
package app.license;

import app.fontsize.TextHelpers;

public final class LicenseInfo {
    public final int licenseState;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LicenseInfo) && this.licenseState == ((LicenseInfo) other).licenseState;
    }

    public int hashCode() {
        return Integer.hashCode(this.licenseState);
    }

    public String toString() {
        return TextHelpers.appendAndFinish(new StringBuilder("LicenseInfo(licenseState="), this.licenseState, ")");
    }

    public LicenseInfo(int licenseState) {
        this.licenseState = licenseState;
    }
}
