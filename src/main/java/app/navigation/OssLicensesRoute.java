/*
 * Route to the open-source licenses screen at path oss-licenses, built once as OSS_LICENSES with
 * no argument factory, argument name or transition.
 */
package app.navigation;

import transition.TransitionBase;

public final class OssLicensesRoute extends NavRoute {
    public static final OssLicensesRoute OSS_LICENSES;

    static {

        OSS_LICENSES = new OssLicensesRoute("oss-licenses", null, null, null, false, 126);
    }

    public OssLicensesRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Every OssLicensesRoute is equal to every other, in step with its constant hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OssLicensesRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -189348858;
    }

    @Override
    public String toString() {
        return "OssLicenses";
    }
}
