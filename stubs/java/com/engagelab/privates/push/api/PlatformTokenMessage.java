// Stand-in for the push service's PlatformTokenMessage: a vendor push platform's token. The stand-in never sends one; receivers only log it.
package com.engagelab.privates.push.api;

public class PlatformTokenMessage {

    @Override
    public String toString() {
        return "PlatformTokenMessage{}";
    }
}
