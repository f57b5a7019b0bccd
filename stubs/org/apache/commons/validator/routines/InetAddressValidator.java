/*
 * STAND-IN for commons-validator 1.7's InetAddressValidator, which the Kafka broker (the MPI
 * stand-in broker of the tests) uses to check listener addresses. The build must keep
 * commons-validator 1.1.4 (Struts 1.1 needs its ValidatorUtil), which has no routines package.
 * Only the members the broker calls: literal IPv4 and IPv6 addresses.
 */
package org.apache.commons.validator.routines;

import java.util.regex.Pattern;

public class InetAddressValidator {

    private static final InetAddressValidator VALIDATOR = new InetAddressValidator();
    private static final Pattern IPV4 = Pattern.compile("^(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}$");
    private static final Pattern IPV6 = Pattern.compile("^[0-9a-fA-F:.]+(%\\w+)?$");

    public static InetAddressValidator getInstance() {
        return VALIDATOR;
    }

    public boolean isValid(String inetAddress) {
        return isValidInet4Address(inetAddress) || isValidInet6Address(inetAddress);
    }

    public boolean isValidInet4Address(String inet4Address) {
        return inet4Address != null && IPV4.matcher(inet4Address).matches();
    }

    public boolean isValidInet6Address(String inet6Address) {
        return inet6Address != null && inet6Address.indexOf(':') >= 0 && IPV6.matcher(inet6Address).matches();
    }
}
