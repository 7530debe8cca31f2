// Stand-in for the push service's WakeMessage: a notice that the app was woken up. The stand-in never sends one; receivers only log it.
package com.engagelab.privates.core.api;

public class WakeMessage {

    @Override
    public String toString() {
        return "WakeMessage{}";
    }
}
