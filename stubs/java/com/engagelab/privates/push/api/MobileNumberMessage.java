// Stand-in for the push service's MobileNumberMessage: the answer to setting a mobile number. The stand-in never sends one; receivers only log it.
package com.engagelab.privates.push.api;

public class MobileNumberMessage {

    @Override
    public String toString() {
        return "MobileNumberMessage{}";
    }
}
